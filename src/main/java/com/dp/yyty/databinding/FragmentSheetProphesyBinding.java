/*
 * Exposes the id-bearing views of the fragment_sheet_prophesy layout as public final fields, among
 * them a tab strip, a pager, a status hint container and two image views. Callers obtain an
 * instance through inflate, which builds the tree from R.layout.fragment_sheet_prophesy, or
 * through bind, which wraps a tree that already exists. The overloads without a component only add
 * DataBindingUtil's default component before delegating. The abstract class never looks views up
 * itself; a subclass locates them and passes them to the protected constructor.
 */
package com.dp.yyty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.dp.hawkeye.common.widget.HintLayout;
import com.dp.yyty.R;

public abstract class FragmentSheetProphesyBinding extends ViewDataBinding {
  @NonNull
  public final DslTabLayout dtlProphesy;

  @NonNull
  public final HintLayout hlProphesyLayout;

  @NonNull
  public final AppCompatImageView ivProfit;

  @NonNull
  public final AppCompatImageView ivQuestion;

  @NonNull
  public final RelativeLayout rlProphesyTop;

  @NonNull
  public final ViewPager vpProphesy;

  /**
   * Views arrive in the same order as the fields are declared. The subclass pulls each one from
   * its binding array in this parameter order, so reordering parameters without changing the
   * subclass would put views into the wrong fields or fail its casts.
   */
  protected FragmentSheetProphesyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DslTabLayout dtlProphesy, HintLayout hlProphesyLayout,
      AppCompatImageView ivProfit, AppCompatImageView ivQuestion,
      RelativeLayout rlProphesyTop, ViewPager vpProphesy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dtlProphesy = dtlProphesy;
    this.hlProphesyLayout = hlProphesyLayout;
    this.ivProfit = ivProfit;
    this.ivQuestion = ivQuestion;
    this.rlProphesyTop = rlProphesyTop;
    this.vpProphesy = vpProphesy;
  }

  @NonNull
  public static FragmentSheetProphesyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with whatever default component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSheetProphesyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation follows LayoutInflater rules: attachToRoot true adds the tree to root, while false
    // uses a non-null root only for layout parameters.
    return ViewDataBinding.<FragmentSheetProphesyBinding>inflateInternal(inflater, R.layout.fragment_sheet_prophesy, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSheetProphesyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSheetProphesyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the top view's layout parameters are not resolved against a
    // container, and the tree comes back unattached.
    return ViewDataBinding.<FragmentSheetProphesyBinding>inflateInternal(inflater, R.layout.fragment_sheet_prophesy, null, false, component);
  }

  public static FragmentSheetProphesyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSheetProphesyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated fragment_sheet_prophesy layout.
    return (FragmentSheetProphesyBinding)bind(component, view, R.layout.fragment_sheet_prophesy);
  }
}
