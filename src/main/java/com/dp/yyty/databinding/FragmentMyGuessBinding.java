/*
 * Declares typed handles for the hint layout and the list in the my-guess fragment layout,
 * together with the inflate and bind entry points. Entry points without a component fetch the
 * default component from DataBindingUtil and forward to the deprecated overloads that take one.
 * The protected constructor sets both final fields once from views that a subclass supplies.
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
 * Holds the 2 views with ids in fragment_my_guess.
 */
public abstract class FragmentMyGuessBinding extends ViewDataBinding {

    @NonNull
    public final com.dp.hawkeye.common.widget.HintLayout hlGuessHint;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvGuess;

    protected FragmentMyGuessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dp.hawkeye.common.widget.HintLayout hlGuessHint
        , androidx.recyclerview.widget.RecyclerView rvGuess
    ) {
        // _localFieldCount sizes the base class's table of observed fields for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.hlGuessHint = hlGuessHint;
        this.rvGuess = rvGuess;
    }

    //bindings
    @NonNull
    public static FragmentMyGuessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMyGuessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params; with true, the inflated view
        // becomes its child.
        return ViewDataBinding.<FragmentMyGuessBinding>inflateInternal(inflater, R.layout.fragment_my_guess, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMyGuessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMyGuessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root has no parent layout params until it is added.
        return ViewDataBinding.<FragmentMyGuessBinding>inflateInternal(inflater, R.layout.fragment_my_guess, null, false, component);
    }
    public static FragmentMyGuessBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMyGuessBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes this layout's id so the binding produced matches the cast to
        // FragmentMyGuessBinding.
        return (FragmentMyGuessBinding)bind(component, view, R.layout.fragment_my_guess);
    }
}
