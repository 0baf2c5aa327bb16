/*
 * Exposes ten views of the fragment_home_focus layout as public final fields, and offers static
 * factories that build an instance either by inflating that layout or by wrapping a view that is
 * already inflated. Each factory ends in a ViewDataBinding call keyed by
 * R.layout.fragment_home_focus, and that call produces the concrete subclass. The protected
 * constructor only stores views that have already been found, so the fields never change after
 * construction.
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
 * Holds the 10 views with ids in fragment_home_focus.
 */
public abstract class FragmentHomeFocusBinding extends ViewDataBinding {

    /**
     * Filled from slot 5 of the bindings array built in FragmentHomeFocusBindingImpl, which is the
     * slot sViewsWithIds gives to R.id.btn_focus_login.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnFocusLogin;
    /**
     * Slot 1, the first id in the table, although the layout has other views before it in field
     * order.
     */
    @NonNull
    public final com.dp.hawkeye.common.widget.HintLayout hlStatusHint;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llFocusImage;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llFocusLive;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llFocusLogin;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llFocusRecommend;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvFocus;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvFocusRecommend;
    /**
     * A SmartRefreshLayout from the com.scwang library, filled from slot 2.
     */
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout srlHomeFocus;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFocusStatusText;

    /**
     * Arguments arrive in field-name order, not in the layout's slot order, so a subclass must
     * cast each array slot into the matching parameter position. A swapped pair of same-typed
     * views, such as the four LinearLayoutCompat fields, would still compile but point at the
     * wrong view. _localFieldCount is passed to the base class unchanged.
     */
    protected FragmentHomeFocusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnFocusLogin
        , com.dp.hawkeye.common.widget.HintLayout hlStatusHint
        , androidx.appcompat.widget.LinearLayoutCompat llFocusImage
        , androidx.appcompat.widget.LinearLayoutCompat llFocusLive
        , androidx.appcompat.widget.LinearLayoutCompat llFocusLogin
        , androidx.appcompat.widget.LinearLayoutCompat llFocusRecommend
        , androidx.recyclerview.widget.RecyclerView rvFocus
        , androidx.recyclerview.widget.RecyclerView rvFocusRecommend
        , com.scwang.smartrefresh.layout.SmartRefreshLayout srlHomeFocus
        , androidx.appcompat.widget.AppCompatTextView tvFocusStatusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFocusLogin = btnFocusLogin;
        this.hlStatusHint = hlStatusHint;
        this.llFocusImage = llFocusImage;
        this.llFocusLive = llFocusLive;
        this.llFocusLogin = llFocusLogin;
        this.llFocusRecommend = llFocusRecommend;
        this.rvFocus = rvFocus;
        this.rvFocusRecommend = rvFocusRecommend;
        this.srlHomeFocus = srlHomeFocus;
        this.tvFocusStatusText = tvFocusStatusText;
    }

    //bindings
    @NonNull
    public static FragmentHomeFocusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, which stays null unless one has been set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeFocusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root; with false, root only
        // supplies layout parameters. In both cases the result binds the layout's own root view.
        return ViewDataBinding.<FragmentHomeFocusBinding>inflateInternal(inflater, R.layout.fragment_home_focus, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentHomeFocusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeFocusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the root view gets no layout parameters
        // from a container.
        return ViewDataBinding.<FragmentHomeFocusBinding>inflateInternal(inflater, R.layout.fragment_home_focus, null, false, component);
    }
    public static FragmentHomeFocusBinding bind(@NonNull View view) {
        // The layout id passed on is fixed, so the view must have been inflated from
        // fragment_home_focus.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHomeFocusBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a plain ViewDataBinding, so the result is cast to this type.
        return (FragmentHomeFocusBinding)bind(component, view, R.layout.fragment_home_focus);
    }
}
