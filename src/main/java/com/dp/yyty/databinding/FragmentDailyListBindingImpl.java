/*
 * Builds the fragment_daily_list binding. mapBindings walks the inflated tree into an eight-slot
 * array, with the root LinearLayout at 0 and the seven id-bearing views at the indices given in
 * sViewsWithIds. The private constructor reorders those slots to the parent's parameters. Nothing
 * is bound from data, so mDirtyFlags only records whether a pass is pending between invalidateAll
 * and executeBindings.
 */
package com.dp.yyty.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dp.yyty.R;

public class FragmentDailyListBindingImpl extends FragmentDailyListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices follow layout position: hint layout 1, list 2, then the user row 3 to 7. Index 0
        // is kept for the root.
        sViewsWithIds.put(R.id.hl_contribute_day, 1);
        sViewsWithIds.put(R.id.rv_contribute_daily, 2);
        sViewsWithIds.put(R.id.iv_daily_user_avatar, 3);
        sViewsWithIds.put(R.id.iv_daily_user_nickname, 4);
        sViewsWithIds.put(R.id.iv_daily_user_level, 5);
        sViewsWithIds.put(R.id.iv_daily_user_contribute, 6);
        sViewsWithIds.put(R.id.iv_daily_user_go, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDailyListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is one root slot plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentDailyListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the parent's name order. For example, ivDailyUserContribute is
        // the third parameter, but R.id.iv_daily_user_contribute maps to 6, so it receives
        // bindings[6].
        super(bindingComponent, root, 0
            , (com.dp.hawkeye.common.widget.HintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // The root has no id entry, so mapBindings puts it at index 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag so that setRootTag can store this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pass pending right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit 0x1 under the lock, then schedules the pass outside it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a pass is pending, including the all-ones starting value.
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
        // No observed fields exist, so every notice returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes in one locked step, so a concurrent invalidateAll is not lost.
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
