/*
 * Exposes three views with ids in activity_user_focus (a HintLayout, a RecyclerView and a
 * SmartRefreshLayout) as public final fields, and offers static factories to inflate the layout or
 * bind an existing tree. The factories call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_user_focus. These yield the concrete subclass, which
 * finds the views and passes them into the protected constructor. Overloads without a component
 * use DataBindingUtil.getDefaultComponent().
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
 * Holds the 3 views with ids in activity_user_focus.
 */
public abstract class ActivityUserFocusBinding extends ViewDataBinding {

    @NonNull
    public final com.dp.hawkeye.common.widget.HintLayout hlStatusHint;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvUserFocus;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout srlUserFocus;

    /**
     * Arguments arrive in alphabetical field order. For instance, rvUserFocus is second here but
     * the subclass reads it from slot 3.
     */
    protected ActivityUserFocusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dp.hawkeye.common.widget.HintLayout hlStatusHint
        , androidx.recyclerview.widget.RecyclerView rvUserFocus
        , com.scwang.smartrefresh.layout.SmartRefreshLayout srlUserFocus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hlStatusHint = hlStatusHint;
        this.rvUserFocus = rvUserFocus;
        this.srlUserFocus = srlUserFocus;
    }

    //bindings
    @NonNull
    public static ActivityUserFocusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUserFocusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, root only contributes layout parameters and the inflated tree
        // is returned unattached.
        return ViewDataBinding.<ActivityUserFocusBinding>inflateInternal(inflater, R.layout.activity_user_focus, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityUserFocusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUserFocusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityUserFocusBinding>inflateInternal(inflater, R.layout.activity_user_focus, null, false, component);
    }
    /**
     * Uses the default component. The view must be the root of an activity_user_focus tree,
     * because the lookup is keyed by that layout id.
     */
    public static ActivityUserFocusBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUserFocusBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityUserFocusBinding)bind(component, view, R.layout.activity_user_focus);
    }
}
