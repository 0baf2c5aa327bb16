/*
 * Binds the activity_chat_room_manage layout to ten typed views: one AppCompatImageView, five
 * LinearLayoutCompat containers and four AppCompatTextViews. Inflating or binding goes through
 * ViewDataBinding with R.layout.activity_chat_room_manage. The object returned has all ten fields
 * assigned by the protected constructor. Overloads that take no component substitute
 * DataBindingUtil's default component before delegating.
 */
package com.dp.yyty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dp.yyty.R;

public abstract class ActivityChatRoomManageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayoutCompat llChartRoomWelcome;

  @NonNull
  public final LinearLayoutCompat llChatRoomBackground;

  @NonNull
  public final LinearLayoutCompat llChatRoomNotice;

  @NonNull
  public final LinearLayoutCompat llChatRoomTitle;

  /**
   * Declared as a LinearLayoutCompat, so code using it gets linear layout behaviour, not
   * RelativeLayout rules.
   */
  @NonNull
  public final LinearLayoutCompat rlNotice;

  @NonNull
  public final AppCompatTextView tvNotice;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvType;

  @NonNull
  public final AppCompatTextView tvWelcome;

  /**
   * Parameters follow alphabetical order of field name, with llChartRoomWelcome before
   * llChatRoomBackground because "Chart" sorts before "Chat". The five LinearLayoutCompat
   * parameters and the four AppCompatTextView parameters share types, so a swapped argument would
   * compile and silently bind the wrong view.
   */
  protected ActivityChatRoomManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivIcon, LinearLayoutCompat llChartRoomWelcome,
      LinearLayoutCompat llChatRoomBackground, LinearLayoutCompat llChatRoomNotice,
      LinearLayoutCompat llChatRoomTitle, LinearLayoutCompat rlNotice, AppCompatTextView tvNotice,
      AppCompatTextView tvTitle, AppCompatTextView tvType, AppCompatTextView tvWelcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llChartRoomWelcome = llChartRoomWelcome;
    this.llChatRoomBackground = llChatRoomBackground;
    this.llChatRoomNotice = llChatRoomNotice;
    this.llChatRoomTitle = llChatRoomTitle;
    this.rlNotice = rlNotice;
    this.tvNotice = tvNotice;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvWelcome = tvWelcome;
  }

  @NonNull
  public static ActivityChatRoomManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatRoomManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the result is already a child of root, and the binding's root is the
    // inflated layout itself.
    return ViewDataBinding.<ActivityChatRoomManageBinding>inflateInternal(inflater, R.layout.activity_chat_room_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatRoomManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatRoomManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Gives an unattached view with no parent layout parameters, suited to a later setContentView.
    return ViewDataBinding.<ActivityChatRoomManageBinding>inflateInternal(inflater, R.layout.activity_chat_room_manage, null, false, component);
  }

  public static ActivityChatRoomManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatRoomManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root produced from activity_chat_room_manage; a view from any other
    // layout cannot yield this binding.
    return (ActivityChatRoomManageBinding)bind(component, view, R.layout.activity_chat_room_manage);
  }
}
