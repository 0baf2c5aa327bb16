/*
 * Gives typed access to the twelve views that carry ids in the activity_user_info layout. Those
 * are an avatar inside a header frame, four RelativeLayout rows (nickname, sex, birth, address)
 * each paired with a text view, and text views for mobile and uid. The inflate overloads create
 * the tree from R.layout.activity_user_info, and the bind overloads wrap a tree that is already
 * inflated. Both paths go through ViewDataBinding, which builds the instance and hands the views
 * to the protected constructor. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() instead.
 */
package com.dp.yyty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dp.yyty.R;

/**
 * Holds the 12 views with ids in activity_user_info.
 */
public abstract class ActivityUserInfoBinding extends ViewDataBinding {

    /**
     * Every view field is final and assigned only in the constructor, so it refers to the same
     * view object for the life of the binding.
     */
    @NonNull
    public final android.widget.FrameLayout flHead;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivUserInfoAvatar;
    @NonNull
    public final android.widget.RelativeLayout rlEditAddress;
    @NonNull
    public final android.widget.RelativeLayout rlEditBirth;
    @NonNull
    public final android.widget.RelativeLayout rlEditNickname;
    @NonNull
    public final android.widget.RelativeLayout rlEditSex;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvEditAddress;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvEditBirth;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvEditMobile;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvEditNickname;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvEditSex;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvEditUid;

    /**
     * The views arrive in alphabetical order of field name, not in layout order, so a subclass
     * must put each view in its matching slot. _localFieldCount is the number of observable fields
     * the base class tracks.
     */
    protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flHead
        , androidx.appcompat.widget.AppCompatImageView ivUserInfoAvatar
        , android.widget.RelativeLayout rlEditAddress
        , android.widget.RelativeLayout rlEditBirth
        , android.widget.RelativeLayout rlEditNickname
        , android.widget.RelativeLayout rlEditSex
        , androidx.appcompat.widget.AppCompatTextView tvEditAddress
        , androidx.appcompat.widget.AppCompatTextView tvEditBirth
        , androidx.appcompat.widget.AppCompatTextView tvEditMobile
        , androidx.appcompat.widget.AppCompatTextView tvEditNickname
        , androidx.appcompat.widget.AppCompatTextView tvEditSex
        , androidx.appcompat.widget.AppCompatTextView tvEditUid
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flHead = flHead;
        this.ivUserInfoAvatar = ivUserInfoAvatar;
        this.rlEditAddress = rlEditAddress;
        this.rlEditBirth = rlEditBirth;
        this.rlEditNickname = rlEditNickname;
        this.rlEditSex = rlEditSex;
        this.tvEditAddress = tvEditAddress;
        this.tvEditBirth = tvEditBirth;
        this.tvEditMobile = tvEditMobile;
        this.tvEditNickname = tvEditNickname;
        this.tvEditSex = tvEditSex;
        this.tvEditUid = tvEditUid;
    }

    //bindings
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component stays null unless DataBindingUtil.setDefaultComponent has been
        // called.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Follows the LayoutInflater rule: when attachToRoot is false, root only supplies layout
        // parameters and the returned root stays detached.
        return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent container, so the root view gets no layout parameters from one.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false inflates the layout standalone, and the caller must add getRoot()
        // to a parent.
        return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
    }
    public static ActivityUserInfoBinding bind(@NonNull View view) {
        // Meant for a view already inflated from this layout, and uses the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind resolves the binding for R.layout.activity_user_info, and the cast narrows
        // the result to this type.
        return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
    }
}
