/*
 * Gives typed access to the four RelativeLayouts with ids in the activity_policy layout. The
 * inflate overloads build a new tree from the layout, and the bind overloads wrap one that is
 * already inflated. Overloads without a component argument fetch DataBindingUtil's default
 * component and forward to the deprecated overload. The four fields are final and are filled once
 * by the protected constructor, which ActivityPolicyBindingImpl calls.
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
 * Holds the 4 views with ids in activity_policy.
 */
public abstract class ActivityPolicyBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout rlPolicyChange;
    @NonNull
    public final android.widget.RelativeLayout rlPolicyLive;
    @NonNull
    public final android.widget.RelativeLayout rlPolicySecret;
    @NonNull
    public final android.widget.RelativeLayout rlPolicyUser;

    /**
     * Parameters arrive in alphabetical order of field name, not in slot order;
     * ActivityPolicyBindingImpl passes slot 4 first and slot 1 last.
     */
    protected ActivityPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout rlPolicyChange
        , android.widget.RelativeLayout rlPolicyLive
        , android.widget.RelativeLayout rlPolicySecret
        , android.widget.RelativeLayout rlPolicyUser
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlPolicyChange = rlPolicyChange;
        this.rlPolicyLive = rlPolicyLive;
        this.rlPolicySecret = rlPolicySecret;
        this.rlPolicyUser = rlPolicyUser;
    }

    //bindings
    @NonNull
    public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the activity_policy layout under the given parent; when attachToRoot is true,
        // the new tree is also added to that parent.
        return ViewDataBinding.<ActivityPolicyBinding>inflateInternal(inflater, R.layout.activity_policy, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the result is a detached tree.
        return ViewDataBinding.<ActivityPolicyBinding>inflateInternal(inflater, R.layout.activity_policy, null, false, component);
    }
    public static ActivityPolicyBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPolicyBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view inflated from activity_policy; the cast assumes the returned
        // binding belongs to that layout.
        return (ActivityPolicyBinding)bind(component, view, R.layout.activity_policy);
    }
}
