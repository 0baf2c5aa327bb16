/*
 * Implements the activity_user_info binding, which has no variables and no observed fields.
 * Construction walks the inflated tree once and puts each view that has an id into an array slot
 * chosen by sViewsWithIds. The root LinearLayout takes slot 0, and the slots are then passed to
 * the parent constructor. The dirty flag only records that a bind is pending: invalidateAll sets
 * it and schedules a pass, hasPendingBindings reports it, and executeBindings clears it.
 */
package com.dp.yyty.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dp.yyty.R;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding {

    /**
     * There are no included layouts, so mapBindings has no include tags to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array. Index 0 is kept for the root, so
        // the ids take 1 through 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_head, 1);
        sViewsWithIds.put(R.id.iv_user_info_avatar, 2);
        sViewsWithIds.put(R.id.rl_edit_nickname, 3);
        sViewsWithIds.put(R.id.tv_edit_nickname, 4);
        sViewsWithIds.put(R.id.rl_edit_sex, 5);
        sViewsWithIds.put(R.id.tv_edit_sex, 6);
        sViewsWithIds.put(R.id.rl_edit_birth, 7);
        sViewsWithIds.put(R.id.tv_edit_birth, 8);
        sViewsWithIds.put(R.id.rl_edit_address, 9);
        sViewsWithIds.put(R.id.tv_edit_address, 10);
        sViewsWithIds.put(R.id.tv_edit_mobile, 11);
        sViewsWithIds.put(R.id.tv_edit_uid, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 is the array size: the root at index 0 plus the twelve mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means the base class registers no change listeners. The slots are
        // reordered to fit the parent's alphabetical parameters. For example, rlEditAddress
        // receives bindings[9] because R.id.rl_edit_address was mapped to 9.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        // The root has no entry in sViewsWithIds, so mapBindings places it at index 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, so that setRootTag can then store
        // this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a bind pending from the start. mDirtyFlags is nonzero until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the only flag bit, 0x1, while holding the lock, then calls requestRebind outside
        // it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as invalidateAll and executeBindings, so a flag set on another thread
        // is seen here.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no localFieldId matches and every change notice is reported as
        // causing no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one synchronized step, so an invalidateAll that runs
        // between the read and the reset is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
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
