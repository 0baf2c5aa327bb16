/*
 * Fills every view slot of activity_chat_room in one tree walk, then passes the views to the
 * abstract binding in its constructor's parameter order. The static table ties each view id to a
 * slot index. The private constructor casts each slot to its field type and then claims the root.
 * Because nothing is bound, the rebinding methods only maintain mDirtyFlags under the instance
 * lock.
 */
package com.dp.yyty.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dp.yyty.R;

public class ActivityChatRoomBindingImpl extends ActivityChatRoomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers 1 to 27 are indexes into the bindings array, not view ids. For example,
        // R.id.av_head maps to 9, so bindings[9] is cast to LottieAnimationView and becomes
        // avHead. Adding a view means adding a slot here, raising the count passed to mapBindings
        // and inserting a cast in the matching parameter position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_background, 1);
        sViewsWithIds.put(R.id.rl_room_detail, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.av_image, 4);
        sViewsWithIds.put(R.id.tv_value, 5);
        sViewsWithIds.put(R.id.tv_follow_type, 6);
        sViewsWithIds.put(R.id.iv_close, 7);
        sViewsWithIds.put(R.id.ll_mai, 8);
        sViewsWithIds.put(R.id.av_head, 9);
        sViewsWithIds.put(R.id.ll_head, 10);
        sViewsWithIds.put(R.id.iv_chat_anchor_head, 11);
        sViewsWithIds.put(R.id.iv_acather, 12);
        sViewsWithIds.put(R.id.tv_home_play_name, 13);
        sViewsWithIds.put(R.id.ll_notice, 14);
        sViewsWithIds.put(R.id.tv_ic, 15);
        sViewsWithIds.put(R.id.rv_mai, 16);
        sViewsWithIds.put(R.id.rv_mai2, 17);
        sViewsWithIds.put(R.id.ll_end, 18);
        sViewsWithIds.put(R.id.rv_chat_msg, 19);
        sViewsWithIds.put(R.id.edt_say, 20);
        sViewsWithIds.put(R.id.tv_down, 21);
        sViewsWithIds.put(R.id.iv_sy, 22);
        sViewsWithIds.put(R.id.iv_mai, 23);
        sViewsWithIds.put(R.id.iv_more, 24);
        sViewsWithIds.put(R.id.ll_chat_open, 25);
        sViewsWithIds.put(R.id.et_sms, 26);
        sViewsWithIds.put(R.id.tv_chat_send, 27);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * All bits set at creation, so the binding reports pending work until executeBindings first
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityChatRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots: the root at index 0 plus the 27 ids mapped above. A count smaller than the
        // highest slot plus one would leave mapped views with no room in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityChatRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the abstract constructor's alphabetical order, not slot order. That is
        // why the indexes jump, as in 9, 4, 20, 26 for avHead, avImage, edtSay and etSms. Each
        // cast must match the type declared on the matching field.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[25]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (com.dp.yyty.ui.view.square.MarqueTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Slot 0 holds the root, which here is a RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after the root tag is set, so the first scheduled rebind sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than OR-ing them, since 0x1 is the only bit in use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means invalidateAll or construction has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every variableId and stores nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (the local field count is 0), so no change can require
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only the reset of the flags happens here; no view receives a value.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
