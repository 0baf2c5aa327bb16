/*
 * Gives typed access to the three views with ids in fragment_home_news: a HintLayout, a
 * RecyclerView and a SmartRefreshLayout. The protected constructor sets each field once. The
 * static inflate and bind overloads all reduce to ViewDataBinding calls with
 * R.layout.fragment_home_news, and the overloads without a component argument pass
 * DataBindingUtil's default component.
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
 * Holds the 3 views with ids in fragment_home_news.
 */
public abstract class FragmentHomeNewsBinding extends ViewDataBinding {

    /**
     * Taken from slot 1 of the array built by FragmentHomeNewsBindingImpl.
     */
    @NonNull
    public final com.dp.hawkeye.common.widget.HintLayout hlStatusHint;
    /**
     * Slot 3 in the Impl, even though it is the second constructor argument.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvInformation;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout srlHomeNews;

    /**
     * Parameters follow field-name order; callers must map the layout's slots onto this order
     * themselves.
     */
    protected FragmentHomeNewsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dp.hawkeye.common.widget.HintLayout hlStatusHint
        , androidx.recyclerview.widget.RecyclerView rvInformation
        , com.scwang.smartrefresh.layout.SmartRefreshLayout srlHomeNews
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hlStatusHint = hlStatusHint;
        this.rvInformation = rvInformation;
        this.srlHomeNews = srlHomeNews;
    }

    //bindings
    @NonNull
    public static FragmentHomeNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new tree is added to root or root only lends layout
        // parameters.
        return ViewDataBinding.<FragmentHomeNewsBinding>inflateInternal(inflater, R.layout.fragment_home_news, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentHomeNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view is neither attached nor given container layout
        // parameters.
        return ViewDataBinding.<FragmentHomeNewsBinding>inflateInternal(inflater, R.layout.fragment_home_news, null, false, component);
    }
    public static FragmentHomeNewsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHomeNewsBinding bind(@NonNull View view, @Nullable Object component) {
        // The fixed layout id means the view must come from fragment_home_news; the cast narrows
        // the general result.
        return (FragmentHomeNewsBinding)bind(component, view, R.layout.fragment_home_news);
    }
}
