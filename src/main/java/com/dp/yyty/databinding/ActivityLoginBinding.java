/*
 * Holds the login screen's six typed view handles and the static factories that create or attach
 * them. The inflate and bind overloads without a component each forward to a deprecated twin with
 * DataBindingUtil's default component. That twin reaches ViewDataBinding's inflateInternal or bind
 * with R.layout.activity_login. The protected constructor is the only writer of the final fields,
 * so a subclass must locate every view before it calls it.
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
 * Holds the 6 views with ids in activity_login.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnLogin;
    @NonNull
    public final com.dp.yyty.ui.view.square.ZpPhoneEditText edtPhone;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llLoginQq;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llLoginWechat;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLoginSerPolicy;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLoginUserPolicy;

    /**
     * Parameter order matches field order, which is alphabetical by name (btnLogin first,
     * tvLoginUserPolicy last) and not the order of the layout. A subclass must pass its views in
     * this order, or two views of the same type, such as the two LinearLayoutCompats, would land
     * in each other's fields.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnLogin
        , com.dp.yyty.ui.view.square.ZpPhoneEditText edtPhone
        , androidx.appcompat.widget.LinearLayoutCompat llLoginQq
        , androidx.appcompat.widget.LinearLayoutCompat llLoginWechat
        , androidx.appcompat.widget.AppCompatTextView tvLoginSerPolicy
        , androidx.appcompat.widget.AppCompatTextView tvLoginUserPolicy
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.edtPhone = edtPhone;
        this.llLoginQq = llLoginQq;
        this.llLoginWechat = llLoginWechat;
        this.tvLoginSerPolicy = tvLoginSerPolicy;
        this.tvLoginUserPolicy = tvLoginUserPolicy;
    }

    //bindings
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or in the two-argument twin, so R.layout.activity_login is
        // the only layout these factories inflate.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and does not attach, so the caller decides where the inflated root
        // goes.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }
    public static ActivityLoginBinding bind(@NonNull View view) {
        // Binds a view already inflated from activity_login, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an activity_login layout.
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
