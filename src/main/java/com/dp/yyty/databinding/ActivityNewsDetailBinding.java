/*
 * Base binding for the news-detail screen. It exposes 22 typed views and a bindable NewsDetail
 * value that the subclass turns into on-screen text. The protected constructor sets every view
 * field once; mNewsDetail is the only mutable state, written through the abstract setNewsDetail
 * and read back by getNewsDetail. Static inflate and bind overloads without a component pass
 * DataBindingUtil's default component to deprecated twins. Those twins call into ViewDataBinding
 * with R.layout.activity_news_detail, so every factory path binds that one layout.
 */
package com.dp.yyty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dp.yyty.R;

/**
 * Holds the 22 views with ids in activity_news_detail. The newsDetail variable feeds the bound texts.
 */
public abstract class ActivityNewsDetailBinding extends ViewDataBinding {

    @NonNull
    public final com.dp.hawkeye.common.widget.RegexEditText edtCommentDiscuss;
    @NonNull
    public final com.dp.hawkeye.common.widget.RegexEditText edtCommentSmall;
    @NonNull
    public final com.dp.hawkeye.common.widget.HintLayout hlStatusHint;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCommentAvatar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivNewsDetailLikeIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivNewsShare;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llNewsCommentNumIcon;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llNewsDetail;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llNewsDetailLike;
    @NonNull
    public final android.widget.RelativeLayout rlCommentClose;
    @NonNull
    public final android.widget.RelativeLayout rlCommentEmpty;
    @NonNull
    public final android.widget.RelativeLayout rlCommentOpen;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvNewsComment;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout srlDetail;
    @NonNull
    public final androidx.core.widget.NestedScrollView svNewsDetail;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCommentNum;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton tvCommentOpenUpload;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNewsCommentNum;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNewsCommentNumBottom;
    /**
     * This is the only public view field whose text the subclass sets from data: it shows
     * newsDetail's like count as a string. The other public views are left for callers to fill.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNewsDetailLikeNum;
    @NonNull
    public final android.widget.TextView tvNewsRichText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPushTime;

    @Bindable
    protected com.dp.yyty.http.response.news.NewsDetail mNewsDetail;

    /**
     * Parameters follow the alphabetical field order, not the order of the layout. A subclass
     * passes each view from whatever slot mapBindings gave it, so swapping two arguments of the
     * same type, such as the three RelativeLayouts or the two RegexEditTexts, would mix up the
     * fields without any error.
     */
    protected ActivityNewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dp.hawkeye.common.widget.RegexEditText edtCommentDiscuss
        , com.dp.hawkeye.common.widget.RegexEditText edtCommentSmall
        , com.dp.hawkeye.common.widget.HintLayout hlStatusHint
        , androidx.appcompat.widget.AppCompatImageView ivCommentAvatar
        , androidx.appcompat.widget.AppCompatImageView ivNewsDetailLikeIcon
        , androidx.appcompat.widget.AppCompatImageView ivNewsShare
        , androidx.appcompat.widget.LinearLayoutCompat llNewsCommentNumIcon
        , androidx.appcompat.widget.LinearLayoutCompat llNewsDetail
        , androidx.appcompat.widget.LinearLayoutCompat llNewsDetailLike
        , android.widget.RelativeLayout rlCommentClose
        , android.widget.RelativeLayout rlCommentEmpty
        , android.widget.RelativeLayout rlCommentOpen
        , androidx.recyclerview.widget.RecyclerView rvNewsComment
        , com.scwang.smartrefresh.layout.SmartRefreshLayout srlDetail
        , androidx.core.widget.NestedScrollView svNewsDetail
        , androidx.appcompat.widget.AppCompatTextView tvCommentNum
        , androidx.appcompat.widget.AppCompatButton tvCommentOpenUpload
        , androidx.appcompat.widget.AppCompatTextView tvNewsCommentNum
        , androidx.appcompat.widget.AppCompatTextView tvNewsCommentNumBottom
        , androidx.appcompat.widget.AppCompatTextView tvNewsDetailLikeNum
        , android.widget.TextView tvNewsRichText
        , androidx.appcompat.widget.AppCompatTextView tvPushTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtCommentDiscuss = edtCommentDiscuss;
        this.edtCommentSmall = edtCommentSmall;
        this.hlStatusHint = hlStatusHint;
        this.ivCommentAvatar = ivCommentAvatar;
        this.ivNewsDetailLikeIcon = ivNewsDetailLikeIcon;
        this.ivNewsShare = ivNewsShare;
        this.llNewsCommentNumIcon = llNewsCommentNumIcon;
        this.llNewsDetail = llNewsDetail;
        this.llNewsDetailLike = llNewsDetailLike;
        this.rlCommentClose = rlCommentClose;
        this.rlCommentEmpty = rlCommentEmpty;
        this.rlCommentOpen = rlCommentOpen;
        this.rvNewsComment = rvNewsComment;
        this.srlDetail = srlDetail;
        this.svNewsDetail = svNewsDetail;
        this.tvCommentNum = tvCommentNum;
        this.tvCommentOpenUpload = tvCommentOpenUpload;
        this.tvNewsCommentNum = tvNewsCommentNum;
        this.tvNewsCommentNumBottom = tvNewsCommentNumBottom;
        this.tvNewsDetailLikeNum = tvNewsDetailLikeNum;
        this.tvNewsRichText = tvNewsRichText;
        this.tvPushTime = tvPushTime;
    }

    /**
     * An implementation must store the value and schedule a rebind so the bound texts follow it.
     * Null is accepted: the texts are cleared and the like count shows "0".
     */
    public abstract void setNewsDetail(@Nullable com.dp.yyty.http.response.news.NewsDetail newsDetail);

    @Nullable
    public com.dp.yyty.http.response.news.NewsDetail getNewsDetail() {
        // Returns the last value given to setNewsDetail, or null if none was given.
        return mNewsDetail;
    }

    //bindings
    @NonNull
    public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or in the two-argument twin, so activity_news_detail is the
        // only layout these factories inflate.
        return ViewDataBinding.<ActivityNewsDetailBinding>inflateInternal(inflater, R.layout.activity_news_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and leaves the root unattached.
        return ViewDataBinding.<ActivityNewsDetailBinding>inflateInternal(inflater, R.layout.activity_news_detail, null, false, component);
    }
    public static ActivityNewsDetailBinding bind(@NonNull View view) {
        // Binds an already-inflated view, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNewsDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an activity_news_detail layout.
        return (ActivityNewsDetailBinding)bind(component, view, R.layout.activity_news_detail);
    }
}
