/*
 * Connects the views of the live-chat fragment layout to the typed fields of
 * FragmentLiveChatBinding. A static table maps each view id to a slot in the array that
 * mapBindings fills from the inflated tree. The private constructor casts those slots, hands them
 * to the base class, and marks everything dirty. The layout has no variables and no observed
 * fields, so the dirty flag only records whether a pass is pending, and executeBindings clears it
 * without updating any view.
 */
package com.dp.yyty.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dp.yyty.R;

public class FragmentLiveChatBindingImpl extends FragmentLiveChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root layout, which has no entry here.
        // The 18 ids plus the root give the 19 slots requested in the public constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_live_chat_avatar, 1);
        sViewsWithIds.put(R.id.tv_live_chat_nickname, 2);
        sViewsWithIds.put(R.id.tv_live_chat_focus, 3);
        sViewsWithIds.put(R.id.iv_live_chat_isfollow, 4);
        sViewsWithIds.put(R.id.tv_marquee, 5);
        sViewsWithIds.put(R.id.ul_live_chat, 6);
        sViewsWithIds.put(R.id.iv_live_isfollow_icon, 7);
        sViewsWithIds.put(R.id.ul_live_prophesy, 8);
        sViewsWithIds.put(R.id.ul_live_prophesy_title, 9);
        sViewsWithIds.put(R.id.tv_live_prophesy, 10);
        sViewsWithIds.put(R.id.iv_live_prophesy_icon, 11);
        sViewsWithIds.put(R.id.rv_live_chat, 12);
        sViewsWithIds.put(R.id.tv_edit_start, 13);
        sViewsWithIds.put(R.id.ll_prophesy_gift, 14);
        sViewsWithIds.put(R.id.tv_chat_prophesy, 15);
        sViewsWithIds.put(R.id.tv_chat_gift, 16);
        sViewsWithIds.put(R.id.rl_layout_gift, 17);
        sViewsWithIds.put(R.id.lottie_double_click, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentLiveChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 19 must match the table plus the root; a smaller count would leave a slot
        // index out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentLiveChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are listed in the base constructor's parameter order, not slot order: slot 1
        // (avatar) goes first, while slot 18 comes sixth. The 0 means this binding watches no
        // observable fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (com.zzy.rewardlayout.RewardLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (com.dp.hawkeye.common.widget.RegexEditText) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.zxn.expand.ExpandLayout) bindings[6]
            , (com.zxn.expand.ExpandLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the layout gave the root view, and setRootTag then records this binding
        // on it so the binding can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x1, so hasPendingBindings returns true until the first executeBindings runs.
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
        // The flags are copied and zeroed under the lock so a concurrent invalidateAll is not
        // lost; no view reads the copy.
        long dirtyFlags = 0;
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
