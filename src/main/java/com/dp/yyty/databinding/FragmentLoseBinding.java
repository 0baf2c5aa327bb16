/*
 * Declares typed handles for the tab layout and view pager of the lose-list fragment layout, along
 * with the inflate and bind entry points. Overloads without a component fetch the default
 * component from DataBindingUtil and forward to the deprecated overloads that take one. The
 * protected constructor sets both final fields once from views supplied by a subclass.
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
 * Holds the 2 views with ids in fragment_lose.
 */
public abstract class FragmentLoseBinding extends ViewDataBinding {

    @NonNull
    public final com.angcyo.tablayout.DslTabLayout dtlLoseList;
    @NonNull
    public final androidx.viewpager.widget.ViewPager vpLoseList;

    protected FragmentLoseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.angcyo.tablayout.DslTabLayout dtlLoseList
        , androidx.viewpager.widget.ViewPager vpLoseList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dtlLoseList = dtlLoseList;
        this.vpLoseList = vpLoseList;
    }

    //bindings
    @NonNull
    public static FragmentLoseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLoseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout params; with true, the view is added
        // to it.
        return ViewDataBinding.<FragmentLoseBinding>inflateInternal(inflater, R.layout.fragment_lose, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentLoseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLoseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root has no parent layout params until it is placed.
        return ViewDataBinding.<FragmentLoseBinding>inflateInternal(inflater, R.layout.fragment_lose, null, false, component);
    }
    public static FragmentLoseBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLoseBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes this layout's id so the binding produced matches the cast.
        return (FragmentLoseBinding)bind(component, view, R.layout.fragment_lose);
    }
}
