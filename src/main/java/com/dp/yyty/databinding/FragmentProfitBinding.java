/*
 * Exposes the DslTabLayout and ViewPager of fragment_profit as public final fields and offers
 * static factories that build a binding for that layout. The inflate and bind overloads without a
 * component argument fill in DataBindingUtil's default component and delegate to their deprecated
 * counterparts. Those pass R.layout.fragment_profit to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind.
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
 * Holds the 2 views with ids in fragment_profit.
 */
public abstract class FragmentProfitBinding extends ViewDataBinding {

    @NonNull
    public final com.angcyo.tablayout.DslTabLayout dtlProfitList;
    @NonNull
    public final androidx.viewpager.widget.ViewPager vpProfitList;

    /**
     * Both view arguments are stored as given. FragmentProfitBindingImpl supplies them from the
     * slots its id table assigns: the tab layout from slot 1 and the pager from slot 2.
     */
    protected FragmentProfitBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.angcyo.tablayout.DslTabLayout dtlProfitList
        , androidx.viewpager.widget.ViewPager vpProfitList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dtlProfitList = dtlProfitList;
        this.vpProfitList = vpProfitList;
    }

    //bindings
    @NonNull
    public static FragmentProfitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProfitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; attachToRoot decides whether the inflated view is added to it.
        return ViewDataBinding.<FragmentProfitBinding>inflateInternal(inflater, R.layout.fragment_profit, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentProfitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProfitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentProfitBinding>inflateInternal(inflater, R.layout.fragment_profit, null, false, component);
    }
    public static FragmentProfitBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentProfitBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding returned for this layout id being a
        // FragmentProfitBinding. The overload above that takes no component reaches here with the
        // default component.
        return (FragmentProfitBinding)bind(component, view, R.layout.fragment_profit);
    }
}
