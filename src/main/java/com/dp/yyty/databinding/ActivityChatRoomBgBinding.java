/*
 * Gives typed access to the two identified views of the activity_chat_room_bg layout: a
 * RecyclerView and a TitleBar. Each static inflate or bind method ends in ViewDataBinding's
 * inflateInternal or bind, always with R.layout.activity_chat_room_bg. Overloads without a
 * component argument pass DataBindingUtil's default component. Both fields are final and set once,
 * by the protected constructor, from views the subclass has already located.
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

import com.dp.yyty.R;
import com.hjq.bar.TitleBar;

public abstract class ActivityChatRoomBgBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvBg;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Subclasses pass in views they have already found in the inflated tree. _localFieldCount is the
   * number of observed fields that the subclass tracks.
   */
  protected ActivityChatRoomBgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvBg, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBg = rvBg;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityChatRoomBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root. When it is false, root only
    // supplies layout parameters, and a null root supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatRoomBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatRoomBgBinding>inflateInternal(inflater, R.layout.activity_chat_room_bg, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatRoomBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatRoomBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back unattached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityChatRoomBgBinding>inflateInternal(inflater, R.layout.activity_chat_room_bg, null, false, component);
  }

  public static ActivityChatRoomBgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatRoomBgBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout inflated from activity_chat_room_bg. The cast assumes
    // the binding resolved for that layout is of this type.
    return (ActivityChatRoomBgBinding)bind(component, view, R.layout.activity_chat_room_bg);
  }
}
