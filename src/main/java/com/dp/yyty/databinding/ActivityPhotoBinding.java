/*
 * Binding for activity_photo. No view in that layout has an id, so the class declares no view
 * fields and adds only factory methods. The inflate overloads create a new tree from the layout,
 * and the bind overloads wrap a tree that is already inflated. Overloads without a component
 * argument use DataBindingUtil's default component and delegate to the deprecated variant.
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
 * Binding of activity_photo; its views have no ids, so it holds none.
 */
public abstract class ActivityPhotoBinding extends ViewDataBinding {

    protected ActivityPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // ActivityPhotoBindingImpl passes a local field count of 0, since nothing observable is
        // tracked.
        super(_bindingComponent, _root, _localFieldCount);
    }

    //bindings
    @NonNull
    public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPhotoBinding>inflateInternal(inflater, R.layout.activity_photo, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the returned root stays detached until the caller adds
        // it to a hierarchy.
        return ViewDataBinding.<ActivityPhotoBinding>inflateInternal(inflater, R.layout.activity_photo, null, false, component);
    }
    public static ActivityPhotoBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPhotoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_photo.
        return (ActivityPhotoBinding)bind(component, view, R.layout.activity_photo);
    }
}
