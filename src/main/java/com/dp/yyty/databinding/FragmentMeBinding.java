/*
 * Declares typed handles for the profile fragment layout, plus a bindable userInfo variable and
 * the inflate and bind entry points. The protected constructor takes the seventeen id-bearing
 * views in a fixed order and stores each one in a final field. setUserInfo is left to the
 * subclass, which stores the value in mUserInfo and schedules the texts to refresh; getUserInfo
 * reads the field back. Entry points without a component fetch the default component from
 * DataBindingUtil and forward to the deprecated overloads that take one.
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
 * Holds the 17 views with ids in fragment_me. The userInfo variable feeds the bound texts.
 */
public abstract class FragmentMeBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnUserLogin;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivUserAvatar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivUserBg;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivUserEdit;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivUserLevel;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llUserInfo;
    @NonNull
    public final android.widget.RelativeLayout rlAboutPlayer;
    @NonNull
    public final android.widget.RelativeLayout rlBecomePlayer;
    @NonNull
    public final android.widget.RelativeLayout rlFocusPlayer;
    @NonNull
    public final android.widget.RelativeLayout rlMyAccount;
    @NonNull
    public final android.widget.RelativeLayout rlMyLevel;
    @NonNull
    public final android.widget.RelativeLayout rlSetting;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMeFocus;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout srlMe;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMeAccountNum;
    @NonNull
    public final android.view.View vMeAboutLine;
    @NonNull
    public final android.view.View vMeBecomeLine;

    /**
     * Written only by setUserInfo; it may be null, in which case the bound texts fall back to null
     * and "0".
     */
    @Bindable
    protected com.dp.yyty.http.response.user.UserInfo mUserInfo;

    protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnUserLogin
        , androidx.appcompat.widget.AppCompatImageView ivUserAvatar
        , androidx.appcompat.widget.AppCompatImageView ivUserBg
        , androidx.appcompat.widget.AppCompatImageView ivUserEdit
        , androidx.appcompat.widget.AppCompatImageView ivUserLevel
        , androidx.appcompat.widget.LinearLayoutCompat llUserInfo
        , android.widget.RelativeLayout rlAboutPlayer
        , android.widget.RelativeLayout rlBecomePlayer
        , android.widget.RelativeLayout rlFocusPlayer
        , android.widget.RelativeLayout rlMyAccount
        , android.widget.RelativeLayout rlMyLevel
        , android.widget.RelativeLayout rlSetting
        , androidx.recyclerview.widget.RecyclerView rvMeFocus
        , com.scwang.smartrefresh.layout.SmartRefreshLayout srlMe
        , androidx.appcompat.widget.AppCompatTextView tvMeAccountNum
        , android.view.View vMeAboutLine
        , android.view.View vMeBecomeLine
    ) {
        // _localFieldCount sizes the table of observed fields; the subclass passes 0, so changes
        // inside a UserInfo object are not watched and only a new setUserInfo call refreshes the
        // texts.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnUserLogin = btnUserLogin;
        this.ivUserAvatar = ivUserAvatar;
        this.ivUserBg = ivUserBg;
        this.ivUserEdit = ivUserEdit;
        this.ivUserLevel = ivUserLevel;
        this.llUserInfo = llUserInfo;
        this.rlAboutPlayer = rlAboutPlayer;
        this.rlBecomePlayer = rlBecomePlayer;
        this.rlFocusPlayer = rlFocusPlayer;
        this.rlMyAccount = rlMyAccount;
        this.rlMyLevel = rlMyLevel;
        this.rlSetting = rlSetting;
        this.rvMeFocus = rvMeFocus;
        this.srlMe = srlMe;
        this.tvMeAccountNum = tvMeAccountNum;
        this.vMeAboutLine = vMeAboutLine;
        this.vMeBecomeLine = vMeBecomeLine;
    }

    /**
     * Implementations store the value and schedule a rebind; in the subclass, setVariable routes
     * BR.userInfo to this method.
     */
    public abstract void setUserInfo(@Nullable com.dp.yyty.http.response.user.UserInfo userInfo);

    @Nullable
    public com.dp.yyty.http.response.user.UserInfo getUserInfo() {
        // Returns whatever the last setUserInfo stored, or null before any call.
        return mUserInfo;
    }

    //bindings
    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout params; with true, the new view is
        // added to it.
        return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent, so the root gets no parent layout params until it is added.
        return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
    }
    public static FragmentMeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is passed along so the binding produced is this layout's class, as the
        // cast requires.
        return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
    }
}
