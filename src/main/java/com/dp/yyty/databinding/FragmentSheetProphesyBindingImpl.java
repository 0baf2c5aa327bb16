/*
 * Implements the fragment_sheet_prophesy binding by mapping the inflated tree into a seven-slot
 * array and handing slots 1 to 6 to the base-class fields, keeping slot 0 as the RelativeLayout
 * root. Construction ends by marking the binding dirty. Because no variables or observables exist,
 * the only later work is clearing that flag in executeBindings, under the instance lock.
 */
package com.dp.yyty.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dp.yyty.R;

public class FragmentSheetProphesyBindingImpl extends FragmentSheetProphesyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The array length of 7 passed to mapBindings is one root slot plus these six id slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_prophesy_top, 1);
        sViewsWithIds.put(R.id.iv_profit, 2);
        sViewsWithIds.put(R.id.iv_question, 3);
        sViewsWithIds.put(R.id.hl_prophesy_layout, 4);
        sViewsWithIds.put(R.id.dtl_prophesy, 5);
        sViewsWithIds.put(R.id.vp_prophesy, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentSheetProphesyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSheetProphesyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are taken from the slots named in the table, not in table order. For example,
        // R.id.dtl_prophesy maps to 5, so bindings[5] becomes dtlProphesy, and rl_prophesy_top
        // maps to 1 and becomes rlProphesyTop. Each cast throws ClassCastException if the layout's
        // view type changes.
        super(bindingComponent, root, 0
            , (com.angcyo.tablayout.DslTabLayout) bindings[5]
            , (com.dp.hawkeye.common.widget.HintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag leaves setRootTag's entry as the only link from the view back to
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending rebind, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Reports success for any id, since no variable exists to reject it.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the base class was told there are 0 local fields, so no observable
        // is ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags inside the lock means a later invalidateAll cannot be lost between
            // the read and the reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
