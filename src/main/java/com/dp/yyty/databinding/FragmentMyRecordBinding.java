/*
 * Declares typed handles for the two id-bearing views of fragment_my_record and the static entry
 * points that produce a binding for that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_my_record, and both bind overloads end in
 * ViewDataBinding.bind with the same layout id. The overloads without a component argument fill in
 * DataBindingUtil's default component. The fields are set once, through the protected constructor,
 * which FragmentMyRecordBindingImpl calls with views found in the inflated tree.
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
 * Holds the 2 views with ids in fragment_my_record.
 */
public abstract class FragmentMyRecordBinding extends ViewDataBinding {

    @NonNull
    public final com.dp.hawkeye.common.widget.HintLayout hlProphesyRecordLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvRecord;

    /**
     * _localFieldCount tells the base class how many observable fields to track;
     * FragmentMyRecordBindingImpl passes 0.
     */
    protected FragmentMyRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dp.hawkeye.common.widget.HintLayout hlProphesyRecordLayout
        , androidx.recyclerview.widget.RecyclerView rvRecord
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hlProphesyRecordLayout = hlProphesyRecordLayout;
        this.rvRecord = rvRecord;
    }

    //bindings
    @NonNull
    public static FragmentMyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the returned view is
        // left detached.
        return ViewDataBinding.<FragmentMyRecordBinding>inflateInternal(inflater, R.layout.fragment_my_record, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMyRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the layout is inflated without a container's layout
        // parameters and is not attached anywhere.
        return ViewDataBinding.<FragmentMyRecordBinding>inflateInternal(inflater, R.layout.fragment_my_record, null, false, component);
    }
    public static FragmentMyRecordBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMyRecordBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMyRecordBinding)bind(component, view, R.layout.fragment_my_record);
    }
}
