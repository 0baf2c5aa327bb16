/*
 * Gives typed access to the eight views with ids in activity_search: a ClearEditText, a
 * HintLayout, a LinearLayoutCompat, two RecyclerViews, a DslTabLayout, an AppCompatTextView and a
 * ViewPager. An inflate overload builds a new tree from the layout, and a bind overload wraps a
 * tree that is already inflated. Overloads without a component argument use DataBindingUtil's
 * default component and forward to their deprecated variant. All eight view fields are final and
 * are set once by the protected constructor, which ActivitySearchBindingImpl calls.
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
 * Holds the 8 views with ids in activity_search.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {

    @NonNull
    public final com.dp.hawkeye.common.widget.ClearEditText edtSearch;
    @NonNull
    public final com.dp.hawkeye.common.widget.HintLayout hlSearch;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llSearchResult;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSearchAdvice;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSearchRecommend;
    @NonNull
    public final com.angcyo.tablayout.DslTabLayout tlSearch;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSearchCancel;
    @NonNull
    public final androidx.viewpager.widget.ViewPager vpSearch;

    /**
     * Views are passed in alphabetical order of field name, not in the slot order that
     * ActivitySearchBindingImpl uses; the two RecyclerView parameters share a type, so swapping
     * them would still compile.
     */
    protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dp.hawkeye.common.widget.ClearEditText edtSearch
        , com.dp.hawkeye.common.widget.HintLayout hlSearch
        , androidx.appcompat.widget.LinearLayoutCompat llSearchResult
        , androidx.recyclerview.widget.RecyclerView rvSearchAdvice
        , androidx.recyclerview.widget.RecyclerView rvSearchRecommend
        , com.angcyo.tablayout.DslTabLayout tlSearch
        , androidx.appcompat.widget.AppCompatTextView tvSearchCancel
        , androidx.viewpager.widget.ViewPager vpSearch
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtSearch = edtSearch;
        this.hlSearch = hlSearch;
        this.llSearchResult = llSearchResult;
        this.rvSearchAdvice = rvSearchAdvice;
        this.rvSearchRecommend = rvSearchRecommend;
        this.tlSearch = tlSearch;
        this.tvSearchCancel = tvSearchCancel;
        this.vpSearch = vpSearch;
    }

    //bindings
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and forwards to the overload that takes one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_search under root and binds it; with attachToRoot true, the tree is
        // also attached to root.
        return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the returned root is detached until the caller places
        // it.
        return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
    }
    public static ActivitySearchBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a tree already inflated from activity_search; the cast assumes that layout.
        return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
    }
}
