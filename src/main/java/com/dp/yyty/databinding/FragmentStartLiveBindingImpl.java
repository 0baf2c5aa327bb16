/*
 * Implements the fragment_start_live binding. mapBindings walks the inflated tree into a
 * twenty-slot array, slots 1 to 19 are cast into the base-class fields, and slot 0 is kept as the
 * RelativeLayout root. The layout has no variables or observed fields, so the dirty-flag cycle
 * only marks a first rebind as pending at construction and clears it when executeBindings runs.
 * Every read and write of the flag happens under the instance lock.
 */
package com.dp.yyty.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dp.yyty.R;

public class FragmentStartLiveBindingImpl extends FragmentStartLiveBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a fixed slot number that the constructor indexes by. The array length of 20
        // passed to mapBindings is one root slot plus these nineteen ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_icons_texts, 1);
        sViewsWithIds.put(R.id.rl_start_icons, 2);
        sViewsWithIds.put(R.id.tv_start_icon_first, 3);
        sViewsWithIds.put(R.id.tv_start_icon_second, 4);
        sViewsWithIds.put(R.id.tv_start_icon_third, 5);
        sViewsWithIds.put(R.id.rl_start_texts, 6);
        sViewsWithIds.put(R.id.rl_status_un_author, 7);
        sViewsWithIds.put(R.id.rl_start_name, 8);
        sViewsWithIds.put(R.id.edt_start_realname, 9);
        sViewsWithIds.put(R.id.edt_start_cardid, 10);
        sViewsWithIds.put(R.id.rl_next_step, 11);
        sViewsWithIds.put(R.id.btn_next_step_one, 12);
        sViewsWithIds.put(R.id.cb_read_live_policy, 13);
        sViewsWithIds.put(R.id.tv_policy_live, 14);
        sViewsWithIds.put(R.id.ll_start_success, 15);
        sViewsWithIds.put(R.id.rl_start_re_author, 16);
        sViewsWithIds.put(R.id.tv_not_pass_reason, 17);
        sViewsWithIds.put(R.id.btn_start_re_author, 18);
        sViewsWithIds.put(R.id.rl_start_success, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentStartLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentStartLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are chosen by id, not by position in the table. For example, btn_next_step_one is
        // slot 12, so bindings[12] becomes btnNextStepOne; edt_start_realname is slot 9 and
        // edt_start_cardid is slot 10, which is why bindings[10] comes before bindings[9]. A cast
        // throws ClassCastException if a view's type in the layout no longer matches.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[13]
            , (com.dp.hawkeye.common.widget.ClearEditText) bindings[10]
            , (com.dp.hawkeye.common.widget.ClearEditText) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Slot 0 is the top-level view, cast to RelativeLayout; a different root type in the
        // layout throws here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag leaves setRootTag's entry as the only link from the view back to
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The binding starts with a rebind pending, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 replaces the all-ones initial value, because nothing else is
                // tracked.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it immediately.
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
            // Returns true whatever variableId is passed, since the layout has no variable to
            // match.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields no observable is ever registered, so there is no change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting the flags inside the same lock as the read keeps a concurrent
            // invalidateAll from being lost between the two steps.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
