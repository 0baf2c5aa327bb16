/*
 * Holds typed references to the two id-bearing views of the fragment_search_news layout, and
 * offers static factories that either inflate that layout or wrap a view tree that is already
 * inflated. Each overload without a component argument fills in DataBindingUtil's current default
 * component and forwards to its deprecated twin. The twin passes the layout id to ViewDataBinding,
 * and a concrete subclass then finds the views and hands them to the protected constructor.
 */
package com.dp.yyty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dp.hawkeye.common.widget.HintLayout;
import com.dp.yyty.R;

public abstract class FragmentSearchNewsBinding extends ViewDataBinding {
  @NonNull
  public final HintLayout hlSearchNews;

  @NonNull
  public final RecyclerView rvSearchNews;

  /**
   * Each view is stored once in the field of the same name; _localFieldCount goes to the base
   * class as the number of observable fields the binding tracks.
   */
  protected FragmentSearchNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HintLayout hlSearchNews, RecyclerView rvSearchNews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hlSearchNews = hlSearchNews;
    this.rvSearchNews = rvSearchNews;
  }

  @NonNull
  public static FragmentSearchNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, a non-null root only
    // supplies layout parameters for the layout's top view.
    return ViewDataBinding.<FragmentSearchNewsBinding>inflateInternal(inflater, R.layout.fragment_search_news, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return an unattached tree, which the caller must add to
    // a container itself.
    return ViewDataBinding.<FragmentSearchNewsBinding>inflateInternal(inflater, R.layout.fragment_search_news, null, false, component);
  }

  public static FragmentSearchNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated fragment_search_news layout.
    return (FragmentSearchNewsBinding)bind(component, view, R.layout.fragment_search_news);
  }
}
