/*
 * Fills the thirteen view fields of the fragment_search_all binding from one pass over the
 * inflated tree. The static table gives each id a slot from 1 to 13 in layout order, and
 * mapBindings returns a fourteen-entry array with the root LinearLayout in slot 0. The private
 * constructor then reorders those slots into the parent's alphabetical parameter list. The
 * remaining methods only track one dirty bit, since the layout has no variables and no observed
 * fields.
 */
package com.dp.yyty.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dp.yyty.R;

public class FragmentSearchAllBindingImpl extends FragmentSearchAllBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hl_search_all, 1);
        sViewsWithIds.put(R.id.rl_author_header, 2);
        sViewsWithIds.put(R.id.tv_search_author_title, 3);
        sViewsWithIds.put(R.id.tv_search_author_num, 4);
        sViewsWithIds.put(R.id.rv_search_focus, 5);
        sViewsWithIds.put(R.id.rl_live_header, 6);
        sViewsWithIds.put(R.id.tv_search_live_title, 7);
        sViewsWithIds.put(R.id.tv_search_live_num, 8);
        sViewsWithIds.put(R.id.rv_search_lives, 9);
        sViewsWithIds.put(R.id.rl_news_header, 10);
        sViewsWithIds.put(R.id.tv_search_news_title, 11);
        sViewsWithIds.put(R.id.tv_search_news_num, 12);
        // Slots run from 1 to 13 with none skipped, which is why 14 is passed as the array size.
        sViewsWithIds.put(R.id.rv_search_news, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSearchAllBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSearchAllBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so the slot numbers jump. The headers
        // from slots 2, 6 and 10 come first, then the lists from 5, 9 and 13, then count and title
        // pairs such as slot 4 and then slot 3 for tvSearchAuthorNum and tvSearchAuthorTitle.
        super(bindingComponent, root, 0
            , (com.dp.hawkeye.common.widget.HintLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag listed in the mapping below, so setting it marks the
                // whole binding dirty.
                mDirtyFlags = 0x1L;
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
            // Every variableId is reported as set, and the value is dropped.
            return variableSet;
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
            // Resetting to zero here makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
