/*
 * Declares the binding type for fragment_profit_weekly: two public final view fields, a protected
 * constructor that stores them, and static inflate and bind factories. Calls without a component
 * argument supply DataBindingUtil's default component and then take the same path as the
 * deprecated variants. That path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.fragment_profit_weekly.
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
 * Holds the 2 views with ids in fragment_profit_weekly.
 */
public abstract class FragmentProfitWeeklyBinding extends ViewDataBinding {

    @NonNull
    public final com.dp.hawkeye.common.widget.HintLayout hlProfitLayoutWeekly;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvProfitWeekly;

    /**
     * Called by FragmentProfitWeeklyBindingImpl once it has located the views. The base
     * constructor runs first, then the two handles are stored.
     */
    protected FragmentProfitWeeklyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dp.hawkeye.common.widget.HintLayout hlProfitLayoutWeekly
        , androidx.recyclerview.widget.RecyclerView rvProfitWeekly
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hlProfitLayoutWeekly = hlProfitLayoutWeekly;
        this.rvProfitWeekly = rvProfitWeekly;
    }

    //bindings
    @NonNull
    public static FragmentProfitWeeklyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProfitWeeklyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentProfitWeeklyBinding>inflateInternal(inflater, R.layout.fragment_profit_weekly, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentProfitWeeklyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProfitWeeklyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the three-argument inflate with a null root and attachToRoot false. The caller
        // decides where to add the returned root view.
        return ViewDataBinding.<FragmentProfitWeeklyBinding>inflateInternal(inflater, R.layout.fragment_profit_weekly, null, false, component);
    }
    public static FragmentProfitWeeklyBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentProfitWeeklyBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding that the library associates with view for this layout id, cast to
        // this type.
        return (FragmentProfitWeeklyBinding)bind(component, view, R.layout.fragment_profit_weekly);
    }
}
