/*
 * Gives typed access to the account screen's layout: one final field per view with an id, filled
 * once by the constructor. Static inflate and bind entry points all route to ViewDataBinding with
 * R.layout.activity_account. The overloads without a component pass DataBindingUtil's default
 * component, and the deprecated ones take it explicitly. The subclass ActivityAccountBindingImpl
 * supplies the views by position.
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
 * Holds the 9 views with ids in activity_account.
 */
public abstract class ActivityAccountBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnConfirmInvest;
    @NonNull
    public final com.dp.hawkeye.common.widget.RegexEditText edtMyAccountCoins;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llAccountDetails;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llMyAccountWillGet;
    @NonNull
    public final com.zhy.view.flowlayout.TagFlowLayout tflInvest;
    @NonNull
    public final com.zhy.view.flowlayout.TagFlowLayout tflPay;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvInvestPolicy;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMyAccountYue;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvShouldHaveNum;

    /**
     * _localFieldCount is the number of observable fields this binding tracks, and the subclass
     * passes 0. The view arguments must match the layout's view types, or the subclass's casts
     * fail.
     */
    protected ActivityAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnConfirmInvest
        , com.dp.hawkeye.common.widget.RegexEditText edtMyAccountCoins
        , androidx.appcompat.widget.LinearLayoutCompat llAccountDetails
        , androidx.appcompat.widget.LinearLayoutCompat llMyAccountWillGet
        , com.zhy.view.flowlayout.TagFlowLayout tflInvest
        , com.zhy.view.flowlayout.TagFlowLayout tflPay
        , androidx.appcompat.widget.AppCompatTextView tvInvestPolicy
        , androidx.appcompat.widget.AppCompatTextView tvMyAccountYue
        , androidx.appcompat.widget.AppCompatTextView tvShouldHaveNum
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirmInvest = btnConfirmInvest;
        this.edtMyAccountCoins = edtMyAccountCoins;
        this.llAccountDetails = llAccountDetails;
        this.llMyAccountWillGet = llMyAccountWillGet;
        this.tflInvest = tflInvest;
        this.tflPay = tflPay;
        this.tvInvestPolicy = tvInvestPolicy;
        this.tvMyAccountYue = tvMyAccountYue;
        this.tvShouldHaveNum = tvShouldHaveNum;
    }

    //bindings
    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so most callers need only this overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_account under root, attaching it only if attachToRoot
        // is true, and returns the binding created for it.
        return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the root view's layout_ attributes get no LayoutParams until the
        // view is added to a container.
        return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, null, false, component);
    }
    public static ActivityAccountBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAccountBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects view to be the root of an inflated activity_account, because the shared bind
        // looks up the binding by that layout id.
        return (ActivityAccountBinding)bind(component, view, R.layout.activity_account);
    }
}
