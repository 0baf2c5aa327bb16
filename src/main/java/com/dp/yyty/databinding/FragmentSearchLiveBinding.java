/*
 * Typed holder for the hint layout and recycler view of fragment_search_live. The inflate
 * overloads create the views from the layout, while bind wraps a view tree that already exists.
 * Every overload funnels into the library call that returns the concrete subclass, whose
 * constructor fills the two final fields.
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
 * Holds the 2 views with ids in fragment_search_live.
 */
public abstract class FragmentSearchLiveBinding extends ViewDataBinding {

    @NonNull
    public final com.dp.hawkeye.common.widget.HintLayout hlSearchLive;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSearchLive;

    /**
     * Called only by a subclass, which passes views it has already located; the local field count
     * goes straight to ViewDataBinding.
     */
    protected FragmentSearchLiveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dp.hawkeye.common.widget.HintLayout hlSearchLive
        , androidx.recyclerview.widget.RecyclerView rvSearchLive
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hlSearchLive = hlSearchLive;
        this.rvSearchLive = rvSearchLive;
    }

    //bindings
    @NonNull
    public static FragmentSearchLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil and may be null when none was
        // registered.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSearchLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflate routes for this class reach inflateInternal with
        // R.layout.fragment_search_live; only root and attachToRoot differ.
        return ViewDataBinding.<FragmentSearchLiveBinding>inflateInternal(inflater, R.layout.fragment_search_live, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSearchLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSearchLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSearchLiveBinding>inflateInternal(inflater, R.layout.fragment_search_live, null, false, component);
    }
    public static FragmentSearchLiveBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSearchLiveBinding bind(@NonNull View view, @Nullable Object component) {
        // The library chooses the binding by the layout id passed here, so the result is a
        // fragment_search_live binding and the cast fits.
        return (FragmentSearchLiveBinding)bind(component, view, R.layout.fragment_search_live);
    }
}
