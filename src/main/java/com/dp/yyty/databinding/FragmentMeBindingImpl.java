/*
 * Fills FragmentMeBinding's view fields from the inflated profile layout and binds three unnamed
 * text views to the userInfo variable. setUserInfo stores the object, sets dirty bit 0x1 and asks
 * for a rebind, while invalidateAll sets bit 0x2. When either bit is set, executeBindings reads
 * the nickname, room id and fan count and writes them into those three texts. The constructor runs
 * invalidateAll, so the first pass fills the texts even before any user info arrives.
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

public class FragmentMeBindingImpl extends FragmentMeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 are left out of this table because they are the three text views without
        // ids that the expressions fill; the ids start at slot 4, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl_me, 4);
        sViewsWithIds.put(R.id.iv_user_bg, 5);
        sViewsWithIds.put(R.id.ll_user_info, 6);
        sViewsWithIds.put(R.id.iv_user_avatar, 7);
        sViewsWithIds.put(R.id.iv_user_level, 8);
        sViewsWithIds.put(R.id.iv_user_edit, 9);
        sViewsWithIds.put(R.id.btn_user_login, 10);
        sViewsWithIds.put(R.id.rl_my_account, 11);
        sViewsWithIds.put(R.id.tv_me_account_num, 12);
        sViewsWithIds.put(R.id.rl_focus_player, 13);
        sViewsWithIds.put(R.id.rv_me_focus, 14);
        sViewsWithIds.put(R.id.rl_my_level, 15);
        sViewsWithIds.put(R.id.rl_become_player, 16);
        sViewsWithIds.put(R.id.v_me_become_line, 17);
        sViewsWithIds.put(R.id.rl_about_player, 18);
        sViewsWithIds.put(R.id.v_me_about_line, 19);
        sViewsWithIds.put(R.id.rl_setting, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 1, 2 and 3 hold the nickname, room id and fan count texts, in that order.
     */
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

    public FragmentMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots cover the root, the three expression-bound texts and the 17 id-bearing views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order rather than slot order; for example, slot
        // 10 (the login button) is passed first and slot 4 (the refresh layout) fourteenth.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        // The tags are cleared on each bound view before the binding is recorded on the root, so
        // the layout's own tags are not left on these views.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; it falls within the 0x3 mask that executeBindings
                // tests, so the three texts are written on the first pass even when userInfo is
                // still null.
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
        // Only BR.userInfo is accepted; any other id returns false. A value that is not a UserInfo
        // fails the cast with a ClassCastException.
        if (BR.userInfo == variableId) {
            setUserInfo((com.dp.yyty.http.response.user.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserInfo(@Nullable com.dp.yyty.http.response.user.UserInfo userInfo) {
        this.mUserInfo = userInfo;
        synchronized(this) {
            // Setting the bit under the lock keeps it from being lost if executeBindings is
            // resetting the flags at the same moment.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the new value before the views are refreshed.
        notifyPropertyChanged(BR.userInfo);
        // Only schedules a pass; the texts change when executeBindings runs, not during this call.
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
            mDirtyFlags = 0;
        }
        java.lang.String userInfoNickName = null;
        java.lang.String userInfoRoomId = null;
        int userInfoFansNum = 0;
        java.lang.String stringValueOfUserInfoFansNum = null;
        com.dp.yyty.http.response.user.UserInfo userInfo = mUserInfo;

        // The check passes when bit 0x1 (new userInfo), bit 0x2 (invalidate all) or both are set.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null userInfo, nickname and room id stay null and the fan count stays 0,
                // so the third text shows "0".
                if (userInfo != null) {
                    // read userInfo.nickName
                    userInfoNickName = userInfo.getNickName();
                    // read userInfo.roomId
                    userInfoRoomId = userInfo.getRoomId();
                    // read userInfo.fansNum
                    userInfoFansNum = userInfo.getFansNum();
                }
                // read String.valueOf(userInfo.fansNum)
                stringValueOfUserInfoFansNum = java.lang.String.valueOf(userInfoFansNum);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userInfoNickName);
            // The room id text is written in the same pass as the nickname, so both always come
            // from the same userInfo.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userInfoRoomId);
            // The fan count is shown through String.valueOf; a fansNum of 12, for example, becomes
            // "12".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringValueOfUserInfoFansNum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
