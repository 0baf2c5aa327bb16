/*
 * Gives typed access to the HintLayout and RecyclerView of fragment_profit_daily, and offers the
 * static ways to obtain that binding: inflating the layout or binding an already inflated view.
 * The non-deprecated overloads add DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones, which hold the only references to R.layout.fragment_profit_daily.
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
 * Holds the 2 views with ids in fragment_profit_daily.
 */
public abstract class FragmentProfitDailyBinding extends ViewDataBinding {

    /**
     * Final, so each field points at the same view for the life of the binding.
     */
    @NonNull
    public final com.dp.hawkeye.common.widget.HintLayout hlProfitLayoutDay;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvProfitDaily;

    protected FragmentProfitDailyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dp.hawkeye.common.widget.HintLayout hlProfitLayoutDay
        , androidx.recyclerview.widget.RecyclerView rvProfitDaily
    ) {
        // The base class receives _localFieldCount, which FragmentProfitDailyBindingImpl sets to 0
        // because it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.hlProfitLayoutDay = hlProfitLayoutDay;
        this.rvProfitDaily = rvProfitDaily;
    }

    //bindings
    @NonNull
    public static FragmentProfitDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a root with attachToRoot true adds the inflated layout to that root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProfitDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentProfitDailyBinding>inflateInternal(inflater, R.layout.fragment_profit_daily, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentProfitDailyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProfitDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentProfitDailyBinding>inflateInternal(inflater, R.layout.fragment_profit_daily, null, false, component);
    }
    /**
     * view is expected to be the root of a fragment_profit_daily layout, because the layout id
     * passed below is fixed.
     */
    public static FragmentProfitDailyBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentProfitDailyBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentProfitDailyBinding)bind(component, view, R.layout.fragment_profit_daily);
    }
}
