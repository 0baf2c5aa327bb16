/*
 * Exposes the five views with ids in activity_sms_code, including an MNPasswordEditText, as public
 * final fields, together with static inflate and bind factories. Each factory hands
 * R.layout.activity_sms_code to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The
 * concrete subclass then resolves the views and passes them to the protected constructor.
 * Overloads that lack a component argument fill in DataBindingUtil.getDefaultComponent().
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
 * Holds the 5 views with ids in activity_sms_code.
 */
public abstract class ActivitySmsCodeBinding extends ViewDataBinding {

    @NonNull
    public final com.dp.hawkeye.common.widget.MNPasswordEditText edtSmsCode;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSmsPhone;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSmsSerPolicy;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSmsTime;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSmsUserPolicy;

    /**
     * Parameters follow alphabetical field order, and the subclass must pass its array slots in
     * this sequence. For example, edtSmsCode comes first although it is read from slot 2.
     */
    protected ActivitySmsCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dp.hawkeye.common.widget.MNPasswordEditText edtSmsCode
        , androidx.appcompat.widget.AppCompatTextView tvSmsPhone
        , androidx.appcompat.widget.AppCompatTextView tvSmsSerPolicy
        , androidx.appcompat.widget.AppCompatTextView tvSmsTime
        , androidx.appcompat.widget.AppCompatTextView tvSmsUserPolicy
    ) {
        // The fields are final and set only here, so each binding keeps the same view references
        // for its whole lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.edtSmsCode = edtSmsCode;
        this.tvSmsPhone = tvSmsPhone;
        this.tvSmsSerPolicy = tvSmsSerPolicy;
        this.tvSmsTime = tvSmsTime;
        this.tvSmsUserPolicy = tvSmsUserPolicy;
    }

    //bindings
    @NonNull
    public static ActivitySmsCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySmsCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root; otherwise root only
        // contributes layout parameters.
        return ViewDataBinding.<ActivitySmsCodeBinding>inflateInternal(inflater, R.layout.activity_sms_code, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySmsCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySmsCodeBinding>inflateInternal(inflater, R.layout.activity_sms_code, null, false, component);
    }
    public static ActivitySmsCodeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySmsCodeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library returning the binding class generated for
        // activity_sms_code for this view.
        return (ActivitySmsCodeBinding)bind(component, view, R.layout.activity_sms_code);
    }
}
