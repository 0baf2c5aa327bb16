/*
 * Declares typed handles for the eight id-bearing views of the live-player fragment layout,
 * together with the static ways to obtain them. The inflate overloads create the layout, and the
 * bind overloads wrap a view tree already inflated from it. Each overload without a component
 * argument fetches the default component from DataBindingUtil and forwards to the deprecated
 * overload that takes one. The public fields are final and set once by the protected constructor,
 * which a subclass calls with views it has already looked up.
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
 * Holds the 8 views with ids in fragment_live_player.
 */
public abstract class FragmentLivePlayerBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivLivePlayerAvatar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivLivePlayerIsfollow;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLivePlayerFocus;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLivePlayerHot;
    /**
     * The field is typed as an image view despite its tv prefix, so callers must give it an image
     * rather than text.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView tvLivePlayerLevel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLivePlayerName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLivePlayerRoom;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLivePlayerType;

    protected FragmentLivePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivLivePlayerAvatar
        , androidx.appcompat.widget.AppCompatImageView ivLivePlayerIsfollow
        , androidx.appcompat.widget.AppCompatTextView tvLivePlayerFocus
        , androidx.appcompat.widget.AppCompatTextView tvLivePlayerHot
        , androidx.appcompat.widget.AppCompatImageView tvLivePlayerLevel
        , androidx.appcompat.widget.AppCompatTextView tvLivePlayerName
        , androidx.appcompat.widget.AppCompatTextView tvLivePlayerRoom
        , androidx.appcompat.widget.AppCompatTextView tvLivePlayerType
    ) {
        // _localFieldCount sizes the base class's table of observed fields; the subclass shown
        // passes 0 for this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLivePlayerAvatar = ivLivePlayerAvatar;
        this.ivLivePlayerIsfollow = ivLivePlayerIsfollow;
        this.tvLivePlayerFocus = tvLivePlayerFocus;
        this.tvLivePlayerHot = tvLivePlayerHot;
        this.tvLivePlayerLevel = tvLivePlayerLevel;
        this.tvLivePlayerName = tvLivePlayerName;
        this.tvLivePlayerRoom = tvLivePlayerRoom;
        this.tvLivePlayerType = tvLivePlayerType;
    }

    //bindings
    @NonNull
    public static FragmentLivePlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent returns null unless a default component was set
        // globally.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLivePlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout params and the new view is not
        // added to it; when true, the view is added as a child.
        return ViewDataBinding.<FragmentLivePlayerBinding>inflateInternal(inflater, R.layout.fragment_live_player, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentLivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLivePlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the inflated root gets no parent layout params until it
        // is added somewhere.
        return ViewDataBinding.<FragmentLivePlayerBinding>inflateInternal(inflater, R.layout.fragment_live_player, null, false, component);
    }
    public static FragmentLivePlayerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLivePlayerBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is passed along so the lookup produces this layout's binding class, which
        // the cast expects.
        return (FragmentLivePlayerBinding)bind(component, view, R.layout.fragment_live_player);
    }
}
