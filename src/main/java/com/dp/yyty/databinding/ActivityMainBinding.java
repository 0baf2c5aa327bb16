/*
 * Exposes the main screen's pager and bottom navigation view as typed fields, along with static
 * factories. Each inflate or bind overload without a component passes DataBindingUtil's default
 * component to a deprecated twin. That twin calls into ViewDataBinding with
 * R.layout.activity_main, so every path yields a binding for that one layout. The two fields are
 * set once by the protected constructor from views the subclass found.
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
 * Holds the 2 views with ids in activity_main.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx bvHomeNavigation;
    @NonNull
    public final androidx.viewpager.widget.ViewPager vpMainPager;

    /**
     * bvHomeNavigation comes before vpMainPager in both fields and parameters, and a subclass must
     * keep that order.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx bvHomeNavigation
        , androidx.viewpager.widget.ViewPager vpMainPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bvHomeNavigation = bvHomeNavigation;
        this.vpMainPager = vpMainPager;
    }

    //bindings
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; when it is given and attachToRoot is true, the inflated tree is added
        // to it.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller decides where the root view
        // goes.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an activity_main layout.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
