/*
 * Gives typed access to the seven views that carry ids in fragment_daily_list. They are a
 * HintLayout, a RecyclerView, and a user row made of avatar and level images plus nickname,
 * contribution and go text views. The protected constructor stores them in final fields. The
 * inflate overloads create the tree from R.layout.fragment_daily_list and the bind overloads wrap
 * an inflated one. Both reach the constructor through ViewDataBinding, and overloads without a
 * component use DataBindingUtil.getDefaultComponent().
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
 * Holds the 7 views with ids in fragment_daily_list.
 */
public abstract class FragmentDailyListBinding extends ViewDataBinding {

    @NonNull
    public final com.dp.hawkeye.common.widget.HintLayout hlContributeDay;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivDailyUserAvatar;
    /**
     * These fields use an iv prefix but are AppCompatTextView, so only text-view calls apply to
     * them. The same holds for ivDailyUserGo and ivDailyUserNickname.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView ivDailyUserContribute;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView ivDailyUserGo;
    /**
     * ivDailyUserLevel and ivDailyUserAvatar are the only image views in this row.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivDailyUserLevel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView ivDailyUserNickname;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvContributeDaily;

    /**
     * The parameters follow field-name order, which differs from layout order, so a subclass must
     * match each slot by name.
     */
    protected FragmentDailyListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dp.hawkeye.common.widget.HintLayout hlContributeDay
        , androidx.appcompat.widget.AppCompatImageView ivDailyUserAvatar
        , androidx.appcompat.widget.AppCompatTextView ivDailyUserContribute
        , androidx.appcompat.widget.AppCompatTextView ivDailyUserGo
        , androidx.appcompat.widget.AppCompatImageView ivDailyUserLevel
        , androidx.appcompat.widget.AppCompatTextView ivDailyUserNickname
        , androidx.recyclerview.widget.RecyclerView rvContributeDaily
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hlContributeDay = hlContributeDay;
        this.ivDailyUserAvatar = ivDailyUserAvatar;
        this.ivDailyUserContribute = ivDailyUserContribute;
        this.ivDailyUserGo = ivDailyUserGo;
        this.ivDailyUserLevel = ivDailyUserLevel;
        this.ivDailyUserNickname = ivDailyUserNickname;
        this.rvContributeDaily = rvContributeDaily;
    }

    //bindings
    @NonNull
    public static FragmentDailyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component stays null unless DataBindingUtil.setDefaultComponent was called.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDailyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters for the inflated root.
        return ViewDataBinding.<FragmentDailyListBinding>inflateInternal(inflater, R.layout.fragment_daily_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDailyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDailyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent; the caller adds getRoot() to a container.
        return ViewDataBinding.<FragmentDailyListBinding>inflateInternal(inflater, R.layout.fragment_daily_list, null, false, component);
    }
    public static FragmentDailyListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDailyListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from fragment_daily_list, and the cast narrows the base
        // result.
        return (FragmentDailyListBinding)bind(component, view, R.layout.fragment_daily_list);
    }
}
