/*
 * Exposes the two buttons and the CropImageView with ids in activity_square_crop as final fields,
 * with static factories that inflate the layout or bind an already inflated tree. All factories
 * reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_square_crop. The resulting subclass passes the located views into the
 * protected constructor. Factories without a component argument use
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
 * Holds the 3 views with ids in activity_square_crop.
 */
public abstract class ActivitySquareCropBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnCancel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnFinish;
    @NonNull
    public final com.dp.yyty.ui.view.square.CropImageView ccvCircle;

    /**
     * Parameter order is alphabetical by field, so ccvCircle comes last although the subclass
     * reads it from slot 1.
     */
    protected ActivitySquareCropBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnCancel
        , androidx.appcompat.widget.AppCompatButton btnFinish
        , com.dp.yyty.ui.view.square.CropImageView ccvCircle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnFinish = btnFinish;
        this.ccvCircle = ccvCircle;
    }

    //bindings
    @NonNull
    public static ActivitySquareCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySquareCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Unless attachToRoot is true, root only supplies layout parameters and the inflated tree
        // stays detached.
        return ViewDataBinding.<ActivitySquareCropBinding>inflateInternal(inflater, R.layout.activity_square_crop, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySquareCropBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySquareCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySquareCropBinding>inflateInternal(inflater, R.layout.activity_square_crop, null, false, component);
    }
    /**
     * The view must be the root of an activity_square_crop tree, because the lookup is keyed by
     * that layout id.
     */
    public static ActivitySquareCropBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySquareCropBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySquareCropBinding)bind(component, view, R.layout.activity_square_crop);
    }
}
