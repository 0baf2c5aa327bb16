/*
 * Concrete news-detail binding that copies four values from a NewsDetail into text views. The
 * public constructor has mapBindings fill a 26-slot array. The private constructor casts the named
 * slots into the base class fields and keeps slots 0 to 3 as private views. setNewsDetail, or
 * setVariable with BR.newsDetail, stores the value, raises dirty bit 0x1 and requests a rebind;
 * invalidateAll raises 0x2 instead. executeBindings takes and clears the bits. When either bit is
 * set, it reads the title, author, source name and like count and writes them to mboundView1 to 3
 * and tvNewsDetailLikeNum.
 */
package com.dp.yyty.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dp.yyty.R;
import com.dp.yyty.BR;

public class ActivityNewsDetailBindingImpl extends ActivityNewsDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1, 2, 3 and 13 have no entry because those views carry binding expressions;
        // mapBindings finds them by their binding tags instead. Slot 0 is the root RelativeLayout.
        sViewsWithIds.put(R.id.hl_status_hint, 4);
        sViewsWithIds.put(R.id.srl_detail, 5);
        sViewsWithIds.put(R.id.sv_news_detail, 6);
        sViewsWithIds.put(R.id.ll_news_detail, 7);
        sViewsWithIds.put(R.id.tv_push_time, 8);
        sViewsWithIds.put(R.id.tv_news_rich_text, 9);
        sViewsWithIds.put(R.id.tv_news_comment_num, 10);
        sViewsWithIds.put(R.id.ll_news_detail_like, 11);
        sViewsWithIds.put(R.id.iv_news_detail_like_icon, 12);
        sViewsWithIds.put(R.id.rl_comment_empty, 14);
        sViewsWithIds.put(R.id.rv_news_comment, 15);
        sViewsWithIds.put(R.id.rl_comment_close, 16);
        sViewsWithIds.put(R.id.edt_comment_small, 17);
        sViewsWithIds.put(R.id.ll_news_comment_num_icon, 18);
        sViewsWithIds.put(R.id.tv_news_comment_num_bottom, 19);
        sViewsWithIds.put(R.id.iv_news_share, 20);
        sViewsWithIds.put(R.id.rl_comment_open, 21);
        sViewsWithIds.put(R.id.iv_comment_avatar, 22);
        sViewsWithIds.put(R.id.edt_comment_discuss, 23);
        sViewsWithIds.put(R.id.tv_comment_num, 24);
        sViewsWithIds.put(R.id.tv_comment_open_upload, 25);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityNewsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots cover indices 0 through 25, the highest being tv_comment_open_upload.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityNewsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base parameters are alphabetical by field name, so slots are picked out of order. For
        // example, edtCommentDiscuss comes first and takes slot 23. The tvNewsDetailLikeNum
        // argument is slot 13, one of the slots without an id entry.
        super(bindingComponent, root, 0
            , (com.dp.hawkeye.common.widget.RegexEditText) bindings[23]
            , (com.dp.hawkeye.common.widget.RegexEditText) bindings[17]
            , (com.dp.hawkeye.common.widget.HintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatButton) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each bound view's tag is cleared once the view is captured, so the tags mapBindings used
        // do not stay on the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        // The like-count view is a base field but also has an expression, so its tag is cleared
        // like those of the private views.
        this.tvNewsDetailLikeNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It is separate from 0x1, so a full refresh and a
                // newsDetail change can both be recorded.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the value unused and returns false, telling the caller this layout
        // has no such variable.
        if (BR.newsDetail == variableId) {
            setNewsDetail((com.dp.yyty.http.response.news.NewsDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNewsDetail(@Nullable com.dp.yyty.http.response.news.NewsDetail newsDetail) {
        // The field is set before the bit, so whichever pass runs next reads the new value.
        this.mNewsDetail = newsDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.newsDetail);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and resetting the bits under the lock means a setNewsDetail call that races
            // this pass sets its bit again and causes another pass, rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.String newsDetailTitle = null;
        java.lang.String newsDetailAuthor = null;
        java.lang.String newsDetailSourceName = null;
        // Starts at 0, so a null newsDetail still gives the text "0" through String.valueOf; a
        // like count of 42 becomes "42".
        int newsDetailLikeNum = 0;
        java.lang.String stringValueOfNewsDetailLikeNum = null;
        com.dp.yyty.http.response.news.NewsDetail newsDetail = mNewsDetail;

        // The mask 0x3 covers both bits. After setNewsDetail the flags are 0x1, and 0x1 & 0x3 = 1;
        // after invalidateAll, 0x2 & 0x3 = 2. Either way all four texts are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null newsDetail leaves the three strings null, so those texts are cleared.
                if (newsDetail != null) {
                    // read newsDetail.title
                    newsDetailTitle = newsDetail.getTitle();
                    // read newsDetail.author
                    newsDetailAuthor = newsDetail.getAuthor();
                    // read newsDetail.sourceName
                    newsDetailSourceName = newsDetail.getSourceName();
                    // read newsDetail.likeNum
                    newsDetailLikeNum = newsDetail.getLikeNum();
                }
                // read String.valueOf(newsDetail.likeNum)
                stringValueOfNewsDetailLikeNum = java.lang.String.valueOf(newsDetailLikeNum);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, newsDetailTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, newsDetailAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, newsDetailSourceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewsDetailLikeNum, stringValueOfNewsDetailLikeNum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newsDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
