/*
 * Typed view holder for one item_home_recommend card, exposing six final fields: three image views
 * and three text views. The static inflate and bind methods add only a layout id and a component.
 * The library returns the concrete subclass, which finds the views and passes them to the
 * protected constructor, so callers never look views up by id themselves.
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
 * Holds the views of one live card of item_home_recommend: cover, prophecy badge, title, avatar, name and heat.
 */
public abstract class ItemHomeRecommendBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivHomeRecommendAvatar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivHomeRecommendBg;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvHomeRecommendHotNum;
    /**
     * This field holds an image view, not a text view.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView tvHomeRecommendIspro;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvHomeRecommendName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvHomeRecommendTitle;

    /**
     * Parameters run in field-name order; the subclass maps layout slots onto them, so adding a
     * view means touching both.
     */
    protected ItemHomeRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivHomeRecommendAvatar
        , androidx.appcompat.widget.AppCompatImageView ivHomeRecommendBg
        , androidx.appcompat.widget.AppCompatTextView tvHomeRecommendHotNum
        , androidx.appcompat.widget.AppCompatImageView tvHomeRecommendIspro
        , androidx.appcompat.widget.AppCompatTextView tvHomeRecommendName
        , androidx.appcompat.widget.AppCompatTextView tvHomeRecommendTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHomeRecommendAvatar = ivHomeRecommendAvatar;
        this.ivHomeRecommendBg = ivHomeRecommendBg;
        this.tvHomeRecommendHotNum = tvHomeRecommendHotNum;
        this.tvHomeRecommendIspro = tvHomeRecommendIspro;
        this.tvHomeRecommendName = tvHomeRecommendName;
        this.tvHomeRecommendTitle = tvHomeRecommendTitle;
    }

    //bindings
    public static ItemHomeRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil; that value is null until the app sets
        // one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a parent given and attachToRoot false, the card gets the parent's layout params but
        // is not added; the caller adds it.
        return ViewDataBinding.<ItemHomeRecommendBinding>inflateInternal(inflater, R.layout.item_home_recommend, root, attachToRoot, component);
    }
    @NonNull
    public static ItemHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent at all, so root size attributes that need parent layout params are not
        // applied.
        return ViewDataBinding.<ItemHomeRecommendBinding>inflateInternal(inflater, R.layout.item_home_recommend, null, false, component);
    }
    @NonNull
    public static ItemHomeRecommendBinding bind(@NonNull View view) {
        // Wraps an already inflated card view, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHomeRecommendBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fits because the layout id here selects which binding the library returns.
        return (ItemHomeRecommendBinding)bind(component, view, R.layout.item_home_recommend);
    }
}
