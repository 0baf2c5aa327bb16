/*
 * Exposes the seven views of the activity_setting layout as public final fields, with static
 * factories that either inflate that layout or wrap a view tree already inflated from it. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind keyed by
 * R.layout.activity_setting. The data binding library then builds the concrete subclass, which
 * finds the views and passes them into the protected constructor. Overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that
 * take it explicitly.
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
 * Holds the 7 views with ids in activity_setting.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnExitLogin;
    @NonNull
    public final android.widget.RelativeLayout rlSettingAbout;
    @NonNull
    public final android.widget.RelativeLayout rlSettingCache;
    @NonNull
    public final android.widget.RelativeLayout rlSettingEdition;
    @NonNull
    public final android.widget.RelativeLayout rlSettingPolicy;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSettingCache;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSettingEdition;

    /**
     * Takes the views already located by the subclass. The parameters are ordered alphabetically
     * by field name rather than by position in the layout, so the subclass must match this order
     * when it casts its array slots.
     */
    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnExitLogin
        , android.widget.RelativeLayout rlSettingAbout
        , android.widget.RelativeLayout rlSettingCache
        , android.widget.RelativeLayout rlSettingEdition
        , android.widget.RelativeLayout rlSettingPolicy
        , androidx.appcompat.widget.AppCompatTextView tvSettingCache
        , androidx.appcompat.widget.AppCompatTextView tvSettingEdition
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnExitLogin = btnExitLogin;
        this.rlSettingAbout = rlSettingAbout;
        this.rlSettingCache = rlSettingCache;
        this.rlSettingEdition = rlSettingEdition;
        this.rlSettingPolicy = rlSettingPolicy;
        this.tvSettingCache = tvSettingCache;
        this.tvSettingEdition = tvSettingEdition;
    }

    //bindings
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent only provides layout parameters, and the returned
        // binding's root is left unattached.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root gets no layout parameters from a container and
        // is never attached to one.
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
    }
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view passed in must be the root of a tree inflated from activity_setting, since the
     * lookup that picks the binding is keyed by that layout id.
     */
    @Deprecated
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
    }
}
