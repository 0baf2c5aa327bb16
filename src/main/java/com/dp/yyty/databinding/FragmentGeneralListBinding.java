/*
 * Gives typed access to the seven views that carry ids in fragment_general_list. They are a
 * HintLayout, a RecyclerView, and a user row of avatar and level images plus nickname,
 * contribution and go text views. The protected constructor stores them in final fields. The
 * inflate overloads create the tree from R.layout.fragment_general_list, and the bind overloads
 * wrap a tree already inflated. Both reach the constructor through ViewDataBinding. Overloads
 * lacking a component pass DataBindingUtil.getDefaultComponent().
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
 * Holds the 7 views with ids in fragment_general_list.
 */
public abstract class FragmentGeneralListBinding extends ViewDataBinding {

    @NonNull
    public final com.dp.hawkeye.common.widget.HintLayout hlContributeGeneral;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivGeneralUserAvatar;
    /**
     * This field has an iv prefix but is an AppCompatTextView, as are ivGeneralUserGo and
     * ivGeneralUserNickname, so text-view calls apply to them.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView ivGeneralUserContribute;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView ivGeneralUserGo;
    /**
     * Only ivGeneralUserLevel and ivGeneralUserAvatar are image views.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivGeneralUserLevel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView ivGeneralUserNickname;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvContributeGeneral;

    /**
     * The parameters follow alphabetical field order rather than layout order, so subclasses must
     * fill each slot by name.
     */
    protected FragmentGeneralListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dp.hawkeye.common.widget.HintLayout hlContributeGeneral
        , androidx.appcompat.widget.AppCompatImageView ivGeneralUserAvatar
        , androidx.appcompat.widget.AppCompatTextView ivGeneralUserContribute
        , androidx.appcompat.widget.AppCompatTextView ivGeneralUserGo
        , androidx.appcompat.widget.AppCompatImageView ivGeneralUserLevel
        , androidx.appcompat.widget.AppCompatTextView ivGeneralUserNickname
        , androidx.recyclerview.widget.RecyclerView rvContributeGeneral
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hlContributeGeneral = hlContributeGeneral;
        this.ivGeneralUserAvatar = ivGeneralUserAvatar;
        this.ivGeneralUserContribute = ivGeneralUserContribute;
        this.ivGeneralUserGo = ivGeneralUserGo;
        this.ivGeneralUserLevel = ivGeneralUserLevel;
        this.ivGeneralUserNickname = ivGeneralUserNickname;
        this.rvContributeGeneral = rvContributeGeneral;
    }

    //bindings
    @NonNull
    public static FragmentGeneralListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component, which is null unless
        // DataBindingUtil.setDefaultComponent was called.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGeneralListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only lends layout parameters. When it is true, the tree
        // is added to root.
        return ViewDataBinding.<FragmentGeneralListBinding>inflateInternal(inflater, R.layout.fragment_general_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentGeneralListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout parameters.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGeneralListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null and false give a detached tree that the caller must place in a container.
        return ViewDataBinding.<FragmentGeneralListBinding>inflateInternal(inflater, R.layout.fragment_general_list, null, false, component);
    }
    public static FragmentGeneralListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentGeneralListBinding bind(@NonNull View view, @Nullable Object component) {
        // Requires a view inflated from fragment_general_list, and the cast narrows the base
        // result.
        return (FragmentGeneralListBinding)bind(component, view, R.layout.fragment_general_list);
    }
}
