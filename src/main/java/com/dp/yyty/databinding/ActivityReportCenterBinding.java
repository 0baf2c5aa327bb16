/*
 * Gives typed access to the four views with ids in activity_report_center: a ClearEditText, a
 * RecyclerView, a NestedScrollView and an AppCompatTextView. Callers get an instance either by
 * inflating the layout through an inflate overload or by wrapping an existing tree with bind.
 * Overloads without a component argument fetch DataBindingUtil's default component and delegate to
 * their deprecated counterpart. The protected constructor sets the final view fields once, with
 * views supplied by ActivityReportCenterBindingImpl.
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
 * Holds the 4 views with ids in activity_report_center.
 */
public abstract class ActivityReportCenterBinding extends ViewDataBinding {

    @NonNull
    public final com.dp.hawkeye.common.widget.ClearEditText edtReport;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvReport;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvReportLength;

    /**
     * Fields come in alphabetical order; ActivityReportCenterBindingImpl supplies slots 3, 2, 1
     * and 4 for them.
     */
    protected ActivityReportCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dp.hawkeye.common.widget.ClearEditText edtReport
        , androidx.recyclerview.widget.RecyclerView rvReport
        , androidx.core.widget.NestedScrollView scrollView
        , androidx.appcompat.widget.AppCompatTextView tvReportLength
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtReport = edtReport;
        this.rvReport = rvReport;
        this.scrollView = scrollView;
        this.tvReportLength = tvReportLength;
    }

    //bindings
    @NonNull
    public static ActivityReportCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityReportCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_report_center and binds it; if attachToRoot is true, the new tree is
        // added to root.
        return ViewDataBinding.<ActivityReportCenterBinding>inflateInternal(inflater, R.layout.activity_report_center, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityReportCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityReportCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachment false leaves the returned root detached, to be added by
        // the caller.
        return ViewDataBinding.<ActivityReportCenterBinding>inflateInternal(inflater, R.layout.activity_report_center, null, false, component);
    }
    public static ActivityReportCenterBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityReportCenterBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from activity_report_center; the cast assumes that layout.
        return (ActivityReportCenterBinding)bind(component, view, R.layout.activity_report_center);
    }
}
