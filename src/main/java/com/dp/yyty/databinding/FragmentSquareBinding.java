/*
 * Exposes the id-bearing views of the fragment_square layout as public final fields: a banner
 * pager with its indicator, a SmartRefreshLayout, a RecyclerView, a status hint container and a
 * text view. Instances come from inflate, which creates the tree from R.layout.fragment_square, or
 * from bind, which wraps an already inflated root. The component-free overloads insert
 * DataBindingUtil's default component and forward. A concrete subclass finds the views in the tree
 * and supplies them through the protected constructor.
 */
package com.dp.yyty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dp.hawkeye.common.ui.view.DrawableIndicator;
import com.dp.hawkeye.common.widget.HintLayout;
import com.dp.yyty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

public abstract class FragmentSquareBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final HintLayout hlStatusHint;

  @NonNull
  public final DrawableIndicator indicatorView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRecommendHot;

  @NonNull
  public final AppCompatTextView tvSquare;

  /**
   * Parameters follow field declaration order. Each view reference is assigned exactly once, so
   * the public fields cannot be repointed after construction.
   */
  protected FragmentSquareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager bannerView, HintLayout hlStatusHint, DrawableIndicator indicatorView,
      SmartRefreshLayout refreshLayout, RecyclerView rvRecommendHot,
      AppCompatTextView tvSquare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.hlStatusHint = hlStatusHint;
    this.indicatorView = indicatorView;
    this.refreshLayout = refreshLayout;
    this.rvRecommendHot = rvRecommendHot;
    this.tvSquare = tvSquare;
  }

  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's current default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false a non-null root is used only for layout parameters; with true the
    // inflated tree is also added to it.
    return ViewDataBinding.<FragmentSquareBinding>inflateInternal(inflater, R.layout.fragment_square, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent yields an unattached tree whose top-level layout parameters are not resolved
    // against any container.
    return ViewDataBinding.<FragmentSquareBinding>inflateInternal(inflater, R.layout.fragment_square, null, false, component);
  }

  public static FragmentSquareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSquareBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only when view is the root of an inflated fragment_square layout.
    return (FragmentSquareBinding)bind(component, view, R.layout.fragment_square);
  }
}
