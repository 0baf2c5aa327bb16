/*
 * Gives typed access to the hint layout and recycler view found in fragment_search_author. Callers
 * reach it either by inflating the layout through one of the inflate overloads or by attaching to
 * an already inflated view with bind. Each route ends in the data binding library, which returns
 * the concrete subclass after that subclass has passed the found views into the protected
 * constructor.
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
 * Holds the 2 views with ids in fragment_search_author.
 */
public abstract class FragmentSearchAuthorBinding extends ViewDataBinding {

    @NonNull
    public final com.dp.hawkeye.common.widget.HintLayout hlSearchAuthor;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSearchAuthor;

    /**
     * Views arrive already found and cast by the subclass; they are stored once in final fields
     * and never reassigned.
     */
    protected FragmentSearchAuthorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dp.hawkeye.common.widget.HintLayout hlSearchAuthor
        , androidx.recyclerview.widget.RecyclerView rvSearchAuthor
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hlSearchAuthor = hlSearchAuthor;
        this.rvSearchAuthor = rvSearchAuthor;
    }

    //bindings
    @NonNull
    public static FragmentSearchAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null unless the app set one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSearchAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout params, and the returned root view is
        // not added to it.
        return ViewDataBinding.<FragmentSearchAuthorBinding>inflateInternal(inflater, R.layout.fragment_search_author, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSearchAuthorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSearchAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root gets no parent layout params.
        return ViewDataBinding.<FragmentSearchAuthorBinding>inflateInternal(inflater, R.layout.fragment_search_author, null, false, component);
    }
    public static FragmentSearchAuthorBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSearchAuthorBinding bind(@NonNull View view, @Nullable Object component) {
        // The library picks the binding by the layout id passed here, so the result is a
        // fragment_search_author binding and the cast fits.
        return (FragmentSearchAuthorBinding)bind(component, view, R.layout.fragment_search_author);
    }
}
