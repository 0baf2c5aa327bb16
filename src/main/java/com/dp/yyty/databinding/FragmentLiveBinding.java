/*
 * Gives typed access to the three id'd views of fragment_live: a HintLayout, a RecyclerView and a
 * SmartRefreshLayout. The protected constructor stores each view once in a final field. Every
 * static inflate or bind overload funnels into ViewDataBinding with R.layout.fragment_live, using
 * DataBindingUtil's default component when none is passed.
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
 * Holds the 3 views with ids in fragment_live.
 */
public abstract class FragmentLiveBinding extends ViewDataBinding {

    /**
     * Slot 1 in FragmentLiveBindingImpl's array.
     */
    @NonNull
    public final com.dp.hawkeye.common.widget.HintLayout hlStatusHint;
    /**
     * Slot 3, though it is the second constructor parameter.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvAllLive;
    /**
     * SmartRefreshLayout in slot 2.
     */
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout srlLives;

    /**
     * Parameters follow field-name order, so the slot-to-argument mapping is done by the subclass.
     */
    protected FragmentLiveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dp.hawkeye.common.widget.HintLayout hlStatusHint
        , androidx.recyclerview.widget.RecyclerView rvAllLive
        , com.scwang.smartrefresh.layout.SmartRefreshLayout srlLives
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hlStatusHint = hlStatusHint;
        this.rvAllLive = rvAllLive;
        this.srlLives = srlLives;
    }

    //bindings
    @NonNull
    public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot chooses between adding the tree to root and only borrowing root's layout
        // parameters.
        return ViewDataBinding.<FragmentLiveBinding>inflateInternal(inflater, R.layout.fragment_live, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the root view is returned without container layout
        // parameters.
        return ViewDataBinding.<FragmentLiveBinding>inflateInternal(inflater, R.layout.fragment_live, null, false, component);
    }
    public static FragmentLiveBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLiveBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the general result. The view has to come from fragment_live, because
        // that layout id is fixed.
        return (FragmentLiveBinding)bind(component, view, R.layout.fragment_live);
    }
}
