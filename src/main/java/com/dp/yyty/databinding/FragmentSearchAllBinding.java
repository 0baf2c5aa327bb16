/*
 * Holds typed references to the thirteen id-bearing views of fragment_search_all and offers static
 * inflate and bind factories for that layout. The id table in FragmentSearchAllBindingImpl lists
 * them as one HintLayout followed by three runs, each of a RelativeLayout header, a title text
 * view, a count text view and a RecyclerView. The protected constructor takes its view arguments
 * in alphabetical field order, not layout order, and stores each in the field of the same name.
 * The factories resolve the default component and delegate to ViewDataBinding with
 * R.layout.fragment_search_all.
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
 * Holds the 13 views with ids in fragment_search_all.
 */
public abstract class FragmentSearchAllBinding extends ViewDataBinding {

    @NonNull
    public final com.dp.hawkeye.common.widget.HintLayout hlSearchAll;
    /**
     * In the id table, rv_search_focus takes slot 5, directly after the author header, title and
     * count in slots 2 to 4.
     */
    @NonNull
    public final android.widget.RelativeLayout rlAuthorHeader;
    @NonNull
    public final android.widget.RelativeLayout rlLiveHeader;
    @NonNull
    public final android.widget.RelativeLayout rlNewsHeader;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSearchFocus;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSearchLives;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSearchNews;
    /**
     * Num is declared before Title in each pair. A caller passing arguments by position must keep
     * that order; the Impl passes slot 4 and then slot 3 for the author pair.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSearchAuthorNum;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSearchAuthorTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSearchLiveNum;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSearchLiveTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSearchNewsNum;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSearchNewsTitle;

    /**
     * Thirteen view parameters follow _localFieldCount. Swapping two of the same type, such as two
     * AppCompatTextViews, still compiles but puts the wrong view in a field.
     */
    protected FragmentSearchAllBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dp.hawkeye.common.widget.HintLayout hlSearchAll
        , android.widget.RelativeLayout rlAuthorHeader
        , android.widget.RelativeLayout rlLiveHeader
        , android.widget.RelativeLayout rlNewsHeader
        , androidx.recyclerview.widget.RecyclerView rvSearchFocus
        , androidx.recyclerview.widget.RecyclerView rvSearchLives
        , androidx.recyclerview.widget.RecyclerView rvSearchNews
        , androidx.appcompat.widget.AppCompatTextView tvSearchAuthorNum
        , androidx.appcompat.widget.AppCompatTextView tvSearchAuthorTitle
        , androidx.appcompat.widget.AppCompatTextView tvSearchLiveNum
        , androidx.appcompat.widget.AppCompatTextView tvSearchLiveTitle
        , androidx.appcompat.widget.AppCompatTextView tvSearchNewsNum
        , androidx.appcompat.widget.AppCompatTextView tvSearchNewsTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hlSearchAll = hlSearchAll;
        this.rlAuthorHeader = rlAuthorHeader;
        this.rlLiveHeader = rlLiveHeader;
        this.rlNewsHeader = rlNewsHeader;
        this.rvSearchFocus = rvSearchFocus;
        this.rvSearchLives = rvSearchLives;
        this.rvSearchNews = rvSearchNews;
        this.tvSearchAuthorNum = tvSearchAuthorNum;
        this.tvSearchAuthorTitle = tvSearchAuthorTitle;
        this.tvSearchLiveNum = tvSearchLiveNum;
        this.tvSearchLiveTitle = tvSearchLiveTitle;
        this.tvSearchNewsNum = tvSearchNewsNum;
        this.tvSearchNewsTitle = tvSearchNewsTitle;
    }

    //bindings
    @NonNull
    public static FragmentSearchAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSearchAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSearchAllBinding>inflateInternal(inflater, R.layout.fragment_search_all, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSearchAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSearchAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root gets no layout parameters from a container and
        // is not attached.
        return ViewDataBinding.<FragmentSearchAllBinding>inflateInternal(inflater, R.layout.fragment_search_all, null, false, component);
    }
    public static FragmentSearchAllBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSearchAllBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSearchAllBinding)bind(component, view, R.layout.fragment_search_all);
    }
}
