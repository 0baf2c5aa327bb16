/*
 * Exposes the four views of activity_show_idcard_pic (a button, two image views and a
 * LinearLayoutCompat) as final fields and provides static factories to create them. The inflate
 * overloads go through ViewDataBinding.inflateInternal and bind goes through ViewDataBinding.bind,
 * both with R.layout.activity_show_idcard_pic. The generated subclass then locates the views and
 * calls the protected constructor. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated versions that take one.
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
 * Holds the 4 views with ids in activity_show_idcard_pic.
 */
public abstract class ActivityShowIdcardPicBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnShowUse;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivShowPic;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivShowRotate;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llShowRecap;

    /**
     * The subclass supplies these in alphabetical field order, not layout order. For example,
     * btnShowUse is the first parameter here even though the subclass reads it from slot 4.
     */
    protected ActivityShowIdcardPicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnShowUse
        , androidx.appcompat.widget.AppCompatImageView ivShowPic
        , androidx.appcompat.widget.AppCompatImageView ivShowRotate
        , androidx.appcompat.widget.LinearLayoutCompat llShowRecap
    ) {
        // The subclass passes zero as the observed-field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnShowUse = btnShowUse;
        this.ivShowPic = ivShowPic;
        this.ivShowRotate = ivShowRotate;
        this.llShowRecap = llShowRecap;
    }

    //bindings
    @NonNull
    public static ActivityShowIdcardPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityShowIdcardPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent only supplies layout parameters unless attachToRoot is true, in which case
        // the inflated tree is added to it.
        return ViewDataBinding.<ActivityShowIdcardPicBinding>inflateInternal(inflater, R.layout.activity_show_idcard_pic, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityShowIdcardPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityShowIdcardPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityShowIdcardPicBinding>inflateInternal(inflater, R.layout.activity_show_idcard_pic, null, false, component);
    }
    /**
     * Binds an existing view using the default component. The view is expected to be the root of
     * an activity_show_idcard_pic tree.
     */
    public static ActivityShowIdcardPicBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityShowIdcardPicBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityShowIdcardPicBinding)bind(component, view, R.layout.activity_show_idcard_pic);
    }
}
