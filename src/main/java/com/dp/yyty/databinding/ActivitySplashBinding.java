/*
 * Exposes the two views with ids in activity_splash as final fields, plus static inflate and bind
 * factories. The factories pass R.layout.activity_splash to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, which build the concrete subclass. That subclass finds the views and calls
 * the protected constructor. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * Holds the 2 views with ids in activity_splash.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {

    /**
     * Declared as a plain ImageView, so code using this field gets only ImageView methods.
     */
    @NonNull
    public final android.widget.ImageView tvSplashDebug;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSplashVersion;

    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView tvSplashDebug
        , androidx.appcompat.widget.AppCompatTextView tvSplashVersion
    ) {
        // The subclass passes zero observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSplashDebug = tvSplashDebug;
        this.tvSplashVersion = tvSplashVersion;
    }

    //bindings
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null, and with attachToRoot false the returned tree is not added to it.
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
    }
    public static ActivitySplashBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only for a view at the root of an activity_splash tree, because the lookup is
        // keyed by that layout id.
        return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
    }
}
