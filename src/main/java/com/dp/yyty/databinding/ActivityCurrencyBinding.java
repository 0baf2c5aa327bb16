/*
 * Gives typed access to the refuse and right-away text views of the activity_currency layout, and
 * offers static factories that inflate that layout or wrap a view already inflated from it. The
 * short overloads fetch DataBindingUtil's default component and delegate. The deprecated ones pass
 * the layout id to inflateInternal or to the inherited bind, so each entry point returns this type
 * with both fields set from the tree.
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
 * Holds the 2 views with ids in activity_currency.
 */
public abstract class ActivityCurrencyBinding extends ViewDataBinding {

    /**
     * Final; set once in the constructor from the mapped tree.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvRefuse;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvRightAway;

    /**
     * The subclass passes the two text views in the order refuse, then right-away; the local field
     * count goes to the superclass to size its observer slots.
     */
    protected ActivityCurrencyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView tvRefuse
        , androidx.appcompat.widget.AppCompatTextView tvRightAway
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvRefuse = tvRefuse;
        this.tvRightAway = tvRightAway;
    }

    //bindings
    @NonNull
    public static ActivityCurrencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null when none was registered.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCurrencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout params and the tree is not
        // added to it.
        return ViewDataBinding.<ActivityCurrencyBinding>inflateInternal(inflater, R.layout.activity_currency, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCurrencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root's layout params come only from where the caller
        // adds it.
        return ViewDataBinding.<ActivityCurrencyBinding>inflateInternal(inflater, R.layout.activity_currency, null, false, component);
    }
    public static ActivityCurrencyBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCurrencyBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited bind resolves the view by this layout id, so the cast holds only for a
        // view inflated from activity_currency.
        return (ActivityCurrencyBinding)bind(component, view, R.layout.activity_currency);
    }
}
