/*
 * Gives typed access to the bind button and phone input of the activity_bind_phone_num layout, and
 * offers static factories that either inflate that layout or wrap a view already inflated from it.
 * Every inflate overload ends in inflateInternal with this layout id, and every bind overload ends
 * in the inherited bind with the same id. Each call yields an object of this type whose two fields
 * point at views found in that tree.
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
 * Holds the 2 views with ids in activity_bind_phone_num.
 */
public abstract class ActivityBindPhoneNumBinding extends ViewDataBinding {

    /**
     * Final and set once in the constructor, so a later binding pass can never point this at
     * another view.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnBind;
    @NonNull
    public final com.dp.yyty.ui.view.square.ZpPhoneEditText edtBindPhone;

    /**
     * Receives views already located by the subclass; the local field count goes to the
     * superclass, which sizes its observer slots by it.
     */
    protected ActivityBindPhoneNumBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnBind
        , com.dp.yyty.ui.view.square.ZpPhoneEditText edtBindPhone
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBind = btnBind;
        this.edtBindPhone = edtBindPhone;
    }

    //bindings
    @NonNull
    public static ActivityBindPhoneNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil and may be null when none was
        // registered.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBindPhoneNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout params and the inflated root is
        // not added to it.
        return ViewDataBinding.<ActivityBindPhoneNumBinding>inflateInternal(inflater, R.layout.activity_bind_phone_num, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityBindPhoneNumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBindPhoneNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the root gets no parent layout params until the
        // caller adds it somewhere.
        return ViewDataBinding.<ActivityBindPhoneNumBinding>inflateInternal(inflater, R.layout.activity_bind_phone_num, null, false, component);
    }
    public static ActivityBindPhoneNumBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBindPhoneNumBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited bind resolves the view by this layout id, so the cast holds only for a
        // view inflated from activity_bind_phone_num.
        return (ActivityBindPhoneNumBinding)bind(component, view, R.layout.activity_bind_phone_num);
    }
}
