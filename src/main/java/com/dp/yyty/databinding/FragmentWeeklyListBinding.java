/*
 * Exposes the seven views with ids in fragment_weekly_list as final typed fields: a hint layout, a
 * recycler view, two image views and three text views. Instances come from the library, either by
 * inflating the layout or by binding an existing root. The static methods only supply a layout id
 * and a component, and the concrete subclass decides which array slot fills each field.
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
 * Holds the 7 views with ids in fragment_weekly_list.
 */
public abstract class FragmentWeeklyListBinding extends ViewDataBinding {

    @NonNull
    public final com.dp.hawkeye.common.widget.HintLayout hlContributeWeekly;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivWeeklyUserAvatar;
    /**
     * This field, ivWeeklyUserGo and ivWeeklyUserNickname are text views; only the avatar and
     * level fields are image views.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView ivWeeklyUserContribute;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView ivWeeklyUserGo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivWeeklyUserLevel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView ivWeeklyUserNickname;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvContributeWeekly;

    /**
     * Parameter order follows the field names alphabetically, not the layout; the subclass
     * reorders slots to match, so adding a view means changing both lists.
     */
    protected FragmentWeeklyListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dp.hawkeye.common.widget.HintLayout hlContributeWeekly
        , androidx.appcompat.widget.AppCompatImageView ivWeeklyUserAvatar
        , androidx.appcompat.widget.AppCompatTextView ivWeeklyUserContribute
        , androidx.appcompat.widget.AppCompatTextView ivWeeklyUserGo
        , androidx.appcompat.widget.AppCompatImageView ivWeeklyUserLevel
        , androidx.appcompat.widget.AppCompatTextView ivWeeklyUserNickname
        , androidx.recyclerview.widget.RecyclerView rvContributeWeekly
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hlContributeWeekly = hlContributeWeekly;
        this.ivWeeklyUserAvatar = ivWeeklyUserAvatar;
        this.ivWeeklyUserContribute = ivWeeklyUserContribute;
        this.ivWeeklyUserGo = ivWeeklyUserGo;
        this.ivWeeklyUserLevel = ivWeeklyUserLevel;
        this.ivWeeklyUserNickname = ivWeeklyUserNickname;
        this.rvContributeWeekly = rvContributeWeekly;
    }

    //bindings
    @NonNull
    public static FragmentWeeklyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which is null unless the app
        // registered one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWeeklyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated tree to root; false only borrows root's layout
        // params.
        return ViewDataBinding.<FragmentWeeklyListBinding>inflateInternal(inflater, R.layout.fragment_weekly_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentWeeklyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWeeklyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent for layout params.
        return ViewDataBinding.<FragmentWeeklyListBinding>inflateInternal(inflater, R.layout.fragment_weekly_list, null, false, component);
    }
    public static FragmentWeeklyListBinding bind(@NonNull View view) {
        // Binds around an existing view tree instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentWeeklyListBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build, so the cast matches.
        return (FragmentWeeklyListBinding)bind(component, view, R.layout.fragment_weekly_list);
    }
}
