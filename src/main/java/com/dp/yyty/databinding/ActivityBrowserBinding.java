/*
 * Wraps the activity_browser layout, whose views have no ids, so it exposes only the root through
 * the superclass. The inflate and bind overloads pair up: the short forms fetch DataBindingUtil's
 * default component, and the deprecated forms pass the layout id to inflateInternal or to the
 * inherited bind.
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
 * Binding of activity_browser; its views have no ids, so it holds none.
 */
public abstract class ActivityBrowserBinding extends ViewDataBinding {

    /**
     * Takes no view arguments because the layout gives it none to hold; only the component, root
     * and local field count go up.
     */
    protected ActivityBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    //bindings
    @NonNull
    public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null if the app never set one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true the inflated tree is added to root.
        return ViewDataBinding.<ActivityBrowserBinding>inflateInternal(inflater, R.layout.activity_browser, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root is inflated with no parent, so it has no layout params until the caller
        // attaches it.
        return ViewDataBinding.<ActivityBrowserBinding>inflateInternal(inflater, R.layout.activity_browser, null, false, component);
    }
    public static ActivityBrowserBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBrowserBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited bind resolves the view by this layout id, so the cast holds only for a
        // view inflated from activity_browser.
        return (ActivityBrowserBinding)bind(component, view, R.layout.activity_browser);
    }
}
