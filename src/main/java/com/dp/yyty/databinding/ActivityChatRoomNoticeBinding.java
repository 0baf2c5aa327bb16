/*
 * Gives typed access to the two identified views of activity_chat_room_notice: a RegexEditText and
 * a TitleBar. The inflate and bind overloads route through ViewDataBinding with
 * R.layout.activity_chat_room_notice. Overloads without a component use DataBindingUtil's default
 * one. Both fields are set once, in the protected constructor.
 */
package com.dp.yyty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dp.hawkeye.common.widget.RegexEditText;
import com.dp.yyty.R;
import com.hjq.bar.TitleBar;

public abstract class ActivityChatRoomNoticeBinding extends ViewDataBinding {
  /**
   * RegexEditText comes from the com.dp.hawkeye.common.widget package, not from the platform
   * EditText.
   */
  @NonNull
  public final RegexEditText edtContent;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Parameters run in alphabetical order of field name, edtContent then titleBar. Their types
   * differ, so a swap would not compile.
   */
  protected ActivityChatRoomNoticeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RegexEditText edtContent, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtContent = edtContent;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityChatRoomNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatRoomNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_chat_room_notice. Whether the view joins root depends on attachToRoot, and
    // root may be null.
    return ViewDataBinding.<ActivityChatRoomNoticeBinding>inflateInternal(inflater, R.layout.activity_chat_room_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatRoomNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatRoomNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is returned unattached.
    return ViewDataBinding.<ActivityChatRoomNoticeBinding>inflateInternal(inflater, R.layout.activity_chat_room_notice, null, false, component);
  }

  public static ActivityChatRoomNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatRoomNoticeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root view of an activity_chat_room_notice layout; the cast relies on the binding
    // found for it being of this type.
    return (ActivityChatRoomNoticeBinding)bind(component, view, R.layout.activity_chat_room_notice);
  }
}
