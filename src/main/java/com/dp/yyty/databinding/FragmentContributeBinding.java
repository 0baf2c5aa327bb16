/*
 * Gives typed access to the two views that carry ids in fragment_contribute: a DslTabLayout and a
 * ViewPager, both held in final fields set by the protected constructor. The inflate overloads
 * create the views from R.layout.fragment_contribute, and the bind overloads wrap a tree that is
 * already inflated. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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
 * Holds the 2 views with ids in fragment_contribute.
 */
public abstract class FragmentContributeBinding extends ViewDataBinding {

    @NonNull
    public final com.angcyo.tablayout.DslTabLayout dtlContributeList;
    @NonNull
    public final androidx.viewpager.widget.ViewPager vpContribute;

    /**
     * The views come in field-name order, so dtlContributeList precedes vpContribute whatever
     * their order in the layout.
     */
    protected FragmentContributeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.angcyo.tablayout.DslTabLayout dtlContributeList
        , androidx.viewpager.widget.ViewPager vpContribute
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dtlContributeList = dtlContributeList;
        this.vpContribute = vpContribute;
    }

    //bindings
    @NonNull
    public static FragmentContributeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentContributeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters. When it is true, the
        // inflated tree is added to root.
        return ViewDataBinding.<FragmentContributeBinding>inflateInternal(inflater, R.layout.fragment_contribute, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentContributeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentContributeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must attach getRoot() itself.
        return ViewDataBinding.<FragmentContributeBinding>inflateInternal(inflater, R.layout.fragment_contribute, null, false, component);
    }
    public static FragmentContributeBinding bind(@NonNull View view) {
        // Uses the default component for a view already inflated from fragment_contribute.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentContributeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the base result, and the view must come from fragment_contribute.
        return (FragmentContributeBinding)bind(component, view, R.layout.fragment_contribute);
    }
}
