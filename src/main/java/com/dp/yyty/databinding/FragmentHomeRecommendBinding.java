/*
 * Holds thirteen views of fragment_home_recommend: several RecyclerViews, layout containers, text
 * views, a BannerViewPager with a DrawableIndicator, and two refresh containers of different
 * types. The protected constructor stores each view once in a final field. The static factories
 * either inflate R.layout.fragment_home_recommend or wrap a view already inflated from it.
 * Component-free overloads fall back to DataBindingUtil's default component, and every path
 * returns the subclass that ViewDataBinding builds for this layout id.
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
 * Holds the 13 views with ids in fragment_home_recommend.
 */
public abstract class FragmentHomeRecommendBinding extends ViewDataBinding {

    /**
     * BannerViewPager from the com.zhpan library, taken from slot 3 of the Impl's array.
     */
    @NonNull
    public final com.zhpan.bannerview.BannerViewPager bannerView;
    @NonNull
    public final com.dp.hawkeye.common.widget.HintLayout hlStatusHint;
    /**
     * DrawableIndicator from the hawkeye common view package, slot 4.
     */
    @NonNull
    public final com.dp.hawkeye.common.ui.view.DrawableIndicator indicatorView;
    /**
     * Slot 13, the last id in sViewsWithIds and the highest index in the 14-element array.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llHomeBottom;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llHotTitle;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llRecommendTitle;
    /**
     * An AppCompatTextView, slot 6, despite the ly prefix it shares with lyRefresh at slot 11.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lyMore;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lyRefresh;
    /**
     * SmartRefreshLayout in slot 2; this is a different type from srlHomePlayer.
     */
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvRecommend;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvRecommendHot;
    /**
     * Slot 9, listed after its container srlHomePlayer at slot 8 in the table.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvRecommendPlayer;
    /**
     * SmartRefreshHorizontal from the hawkeye common widget package, slot 8; code that expects a
     * SmartRefreshLayout cannot use this field without knowing the type relation.
     */
    @NonNull
    public final com.dp.hawkeye.common.widget.SmartRefreshHorizontal srlHomePlayer;

    /**
     * Parameters come in field-name order, so bannerView (slot 3) is first and llHomeBottom (slot
     * 13) is fourth. Callers must map slots to positions explicitly.
     */
    protected FragmentHomeRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zhpan.bannerview.BannerViewPager bannerView
        , com.dp.hawkeye.common.widget.HintLayout hlStatusHint
        , com.dp.hawkeye.common.ui.view.DrawableIndicator indicatorView
        , androidx.appcompat.widget.LinearLayoutCompat llHomeBottom
        , androidx.appcompat.widget.LinearLayoutCompat llHotTitle
        , androidx.appcompat.widget.LinearLayoutCompat llRecommendTitle
        , androidx.appcompat.widget.AppCompatTextView lyMore
        , androidx.appcompat.widget.AppCompatTextView lyRefresh
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView rvRecommend
        , androidx.recyclerview.widget.RecyclerView rvRecommendHot
        , androidx.recyclerview.widget.RecyclerView rvRecommendPlayer
        , com.dp.hawkeye.common.widget.SmartRefreshHorizontal srlHomePlayer
    ) {
        // The base class receives the component, the root and the local field count before any
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
        this.hlStatusHint = hlStatusHint;
        this.indicatorView = indicatorView;
        this.llHomeBottom = llHomeBottom;
        this.llHotTitle = llHotTitle;
        this.llRecommendTitle = llRecommendTitle;
        this.lyMore = lyMore;
        this.lyRefresh = lyRefresh;
        this.refreshLayout = refreshLayout;
        this.rvRecommend = rvRecommend;
        this.rvRecommendHot = rvRecommendHot;
        this.rvRecommendPlayer = rvRecommendPlayer;
        this.srlHomePlayer = srlHomePlayer;
    }

    //bindings
    @NonNull
    public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree joins root; when it is false, root only
        // provides layout parameters.
        return ViewDataBinding.<FragmentHomeRecommendBinding>inflateInternal(inflater, R.layout.fragment_home_recommend, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root is detached and has no container
        // layout parameters.
        return ViewDataBinding.<FragmentHomeRecommendBinding>inflateInternal(inflater, R.layout.fragment_home_recommend, null, false, component);
    }
    public static FragmentHomeRecommendBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHomeRecommendBinding bind(@NonNull View view, @Nullable Object component) {
        // Binding a view that was not inflated from fragment_home_recommend cannot give this type,
        // since the layout id is fixed.
        return (FragmentHomeRecommendBinding)bind(component, view, R.layout.fragment_home_recommend);
    }
}
