/*
 * Gives typed access to the three views with ids in the activity_nick_name layout: a
 * RegexEditText, a TitleBar and an AppCompatTextView. Each static inflate or bind overload without
 * a component argument fetches DataBindingUtil's default component and forwards to the deprecated
 * overload that takes one. The view fields are set only once, by the protected constructor, which
 * ActivityNickNameBindingImpl calls with the views it has found in the inflated tree.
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
 * Holds the 3 views with ids in activity_nick_name.
 */
public abstract class ActivityNickNameBinding extends ViewDataBinding {

    @NonNull
    public final com.dp.hawkeye.common.widget.RegexEditText edtNickname;
    @NonNull
    public final com.hjq.bar.TitleBar tbTitlebar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNameNum;

    /**
     * _localFieldCount is the number of observable slots the base class tracks;
     * ActivityNickNameBindingImpl passes 0.
     */
    protected ActivityNickNameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dp.hawkeye.common.widget.RegexEditText edtNickname
        , com.hjq.bar.TitleBar tbTitlebar
        , androidx.appcompat.widget.AppCompatTextView tvNameNum
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtNickname = edtNickname;
        this.tbTitlebar = tbTitlebar;
        this.tvNameNum = tvNameNum;
    }

    //bindings
    @NonNull
    public static ActivityNickNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a null root and attachToRoot false, the returned tree is detached, and the caller
        // must add it to a hierarchy.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNickNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityNickNameBinding>inflateInternal(inflater, R.layout.activity_nick_name, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityNickNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNickNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and no attachment, so the root's layout parameters are not resolved
        // against any parent.
        return ViewDataBinding.<ActivityNickNameBinding>inflateInternal(inflater, R.layout.activity_nick_name, null, false, component);
    }
    public static ActivityNickNameBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNickNameBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view tree already inflated from activity_nick_name instead of inflating a new
        // one; the cast assumes the view came from that layout.
        return (ActivityNickNameBinding)bind(component, view, R.layout.activity_nick_name);
    }
}
