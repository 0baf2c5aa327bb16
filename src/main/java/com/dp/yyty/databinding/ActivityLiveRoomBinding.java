/*
 * Declares the typed view handles of the live-room screen and the static ways to obtain them. Each
 * inflate or bind overload without a component argument forwards to its component-taking twin with
 * DataBindingUtil's default component. That twin calls into ViewDataBinding with
 * R.layout.activity_live_room, so every path yields a binding for that one layout. The seven final
 * fields are set once by the protected constructor from views its subclass has located, and they
 * stay fixed for the binding's life.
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
 * Holds the 7 views with ids in activity_live_room.
 */
public abstract class ActivityLiveRoomBinding extends ViewDataBinding {

    @NonNull
    public final com.dueeeke.videoplayer.player.VideoView cvveVideoView;
    @NonNull
    public final android.widget.FrameLayout flPlayerView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBack;
    @NonNull
    public final com.opensource.svgaplayer.SVGAImageView ivSvgSmall;
    @NonNull
    public final android.widget.RelativeLayout llLiveNoPull;
    @NonNull
    public final com.angcyo.tablayout.DslTabLayout tlLive;
    @NonNull
    public final androidx.viewpager.widget.ViewPager vpLivePager;

    /**
     * Arguments must arrive in field order, which is alphabetical by name and not the order of the
     * layout. A subclass picks each view from its own slot, and _localFieldCount is the number of
     * observable fields it tracks.
     */
    protected ActivityLiveRoomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dueeeke.videoplayer.player.VideoView cvveVideoView
        , android.widget.FrameLayout flPlayerView
        , androidx.appcompat.widget.AppCompatImageView ivBack
        , com.opensource.svgaplayer.SVGAImageView ivSvgSmall
        , android.widget.RelativeLayout llLiveNoPull
        , com.angcyo.tablayout.DslTabLayout tlLive
        , androidx.viewpager.widget.ViewPager vpLivePager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvveVideoView = cvveVideoView;
        this.flPlayerView = flPlayerView;
        this.ivBack = ivBack;
        this.ivSvgSmall = ivSvgSmall;
        this.llLiveNoPull = llLiveNoPull;
        this.tlLive = tlLive;
        this.vpLivePager = vpLivePager;
    }

    //bindings
    @NonNull
    public static ActivityLiveRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLiveRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, and the inflated tree is
        // not added to it.
        return ViewDataBinding.<ActivityLiveRoomBinding>inflateInternal(inflater, R.layout.activity_live_room, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLiveRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent, so the inflated root gets no parent layout parameters and stays
        // unattached.
        return ViewDataBinding.<ActivityLiveRoomBinding>inflateInternal(inflater, R.layout.activity_live_room, null, false, component);
    }
    public static ActivityLiveRoomBinding bind(@NonNull View view) {
        // Binds a view already inflated from activity_live_room, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLiveRoomBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an activity_live_room layout.
        return (ActivityLiveRoomBinding)bind(component, view, R.layout.activity_live_room);
    }
}
