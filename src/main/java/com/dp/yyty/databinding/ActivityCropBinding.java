/*
 * Holds the crop screen layout's views for callers: the cancel and finish buttons and the
 * ccvCircle crop view, each set once in the constructor. Static methods inflate the layout or bind
 * a view already inflated from it; those without a component supply DataBindingUtil's default
 * component and forward to the deprecated ones, which call ViewDataBinding.
 */
package com.dp.yyty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dp.yyty.R;

public abstract class ActivityCropBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnCancel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnFinish;
    @NonNull
    public final com.dp.hawkeye.common.ui.view.CircleCropView ccvCircle;

    /**
     * A subclass passes the views in this parameter order, btnCancel, btnFinish, ccvCircle,
     * whatever slots it found them in.
     */
    protected ActivityCropBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnCancel, androidx.appcompat.widget.AppCompatButton btnFinish
        , com.dp.hawkeye.common.ui.view.CircleCropView ccvCircle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnFinish = btnFinish;
        this.ccvCircle = ccvCircle;
    }

    //bindings
    public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters; with true, the inflated view
        // is added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCropBinding>inflateInternal(inflater, R.layout.activity_crop, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the returned root view is detached.
        return ViewDataBinding.<ActivityCropBinding>inflateInternal(inflater, R.layout.activity_crop, null, false, component);
    }
    @NonNull
    public static ActivityCropBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCropBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base bind result, made with this layout's id, to this type.
        return (ActivityCropBinding)bind(component, view, R.layout.activity_crop);
    }
}
