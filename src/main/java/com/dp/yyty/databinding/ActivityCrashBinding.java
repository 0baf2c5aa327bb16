/*
 * Holds the crash screen layout's two buttons, btnCrashLog and btnCrashRestart, set once in the
 * constructor. Static methods inflate the layout or bind a view already inflated from it; the
 * overloads without a component fill in DataBindingUtil's default component and forward to the
 * deprecated ones, which call ViewDataBinding.
 */
package com.dp.yyty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dp.yyty.R;

public abstract class ActivityCrashBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnCrashLog;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnCrashRestart;

    /**
     * Parameters come in the order btnCrashLog then btnCrashRestart, which the subclass must keep
     * when passing views from its slots.
     */
    protected ActivityCrashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnCrashLog
        , androidx.appcompat.widget.AppCompatButton btnCrashRestart
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCrashLog = btnCrashLog;
        this.btnCrashRestart = btnCrashRestart;
    }

    //bindings
    public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only lends
        // layout parameters.
        return ViewDataBinding.<ActivityCrashBinding>inflateInternal(inflater, R.layout.activity_crash, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the result is detached and the caller attaches it.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCrashBinding>inflateInternal(inflater, R.layout.activity_crash, null, false, component);
    }
    @NonNull
    public static ActivityCrashBinding bind(@NonNull View view) {
        // Delegates with the default component to the deprecated bind overload.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCrashBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCrashBinding)bind(component, view, R.layout.activity_crash);
    }
}
