/*
 * Exposes the views of the activity_chat_room layout as final, typed fields. Among them are two
 * LottieAnimationViews, two EditTexts, three RecyclerViews and a MarqueTextView, plus several
 * image views, text views and LinearLayoutCompat containers. The static inflate and bind methods
 * resolve the layout through ViewDataBinding with R.layout.activity_chat_room. The returned
 * object's constructor receives every view already located and assigns each to its field exactly
 * once. Callers then work with these fields directly, because the binding carries no bound
 * variables of its own.
 */
package com.dp.yyty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dp.yyty.R;
import com.dp.yyty.ui.view.square.MarqueTextView;

public abstract class ActivityChatRoomBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView avHead;

  @NonNull
  public final LottieAnimationView avImage;

  @NonNull
  public final EditText edtSay;

  @NonNull
  public final EditText etSms;

  @NonNull
  public final AppCompatImageView ivAcather;

  @NonNull
  public final AppCompatImageView ivChatAnchorHead;

  /**
   * Declared as a LinearLayout rather than an image view, so only LinearLayout and View methods
   * are available on it.
   */
  @NonNull
  public final LinearLayout ivClose;

  @NonNull
  public final AppCompatImageView ivMai;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivSy;

  @NonNull
  public final LinearLayoutCompat llBackground;

  @NonNull
  public final LinearLayoutCompat llChatOpen;

  @NonNull
  public final LinearLayoutCompat llEnd;

  @NonNull
  public final LinearLayoutCompat llHead;

  @NonNull
  public final LinearLayoutCompat llMai;

  @NonNull
  public final LinearLayoutCompat llNotice;

  /**
   * Declared as a LinearLayoutCompat, so RelativeLayout rules cannot be set through this field's
   * type.
   */
  @NonNull
  public final LinearLayoutCompat rlRoomDetail;

  /**
   * One of three RecyclerViews in this layout. rvChatMsg, rvMai and rvMai2 are separate views,
   * each needing its own adapter.
   */
  @NonNull
  public final RecyclerView rvChatMsg;

  @NonNull
  public final RecyclerView rvMai;

  @NonNull
  public final RecyclerView rvMai2;

  @NonNull
  public final AppCompatTextView tvChatSend;

  @NonNull
  public final AppCompatTextView tvDown;

  @NonNull
  public final AppCompatTextView tvFollowType;

  @NonNull
  public final AppCompatTextView tvHomePlayName;

  @NonNull
  public final TextView tvIc;

  /**
   * MarqueTextView comes from the app's ui.view.square package, not from the platform widgets.
   */
  @NonNull
  public final MarqueTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvValue;

  /**
   * Parameters run in alphabetical order of field name, from avHead to tvValue. A subclass must
   * pass its views in exactly this order. Any two parameters of the same type could be swapped
   * without a compile error, as with the two EditTexts or the six AppCompatImageViews.
   */
  protected ActivityChatRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView avHead, LottieAnimationView avImage, EditText edtSay, EditText etSms,
      AppCompatImageView ivAcather, AppCompatImageView ivChatAnchorHead, LinearLayout ivClose,
      AppCompatImageView ivMai, AppCompatImageView ivMore, AppCompatImageView ivSy,
      LinearLayoutCompat llBackground, LinearLayoutCompat llChatOpen, LinearLayoutCompat llEnd,
      LinearLayoutCompat llHead, LinearLayoutCompat llMai, LinearLayoutCompat llNotice,
      LinearLayoutCompat rlRoomDetail, RecyclerView rvChatMsg, RecyclerView rvMai,
      RecyclerView rvMai2, AppCompatTextView tvChatSend, AppCompatTextView tvDown,
      AppCompatTextView tvFollowType, AppCompatTextView tvHomePlayName, TextView tvIc,
      MarqueTextView tvTitle, AppCompatTextView tvValue) {
    // Must run before the field assignments, since ViewDataBinding keeps the root and component
    // that the later rebinding relies on.
    super(_bindingComponent, _root, _localFieldCount);
    this.avHead = avHead;
    this.avImage = avImage;
    this.edtSay = edtSay;
    this.etSms = etSms;
    this.ivAcather = ivAcather;
    this.ivChatAnchorHead = ivChatAnchorHead;
    this.ivClose = ivClose;
    this.ivMai = ivMai;
    this.ivMore = ivMore;
    this.ivSy = ivSy;
    this.llBackground = llBackground;
    this.llChatOpen = llChatOpen;
    this.llEnd = llEnd;
    this.llHead = llHead;
    this.llMai = llMai;
    this.llNotice = llNotice;
    this.rlRoomDetail = rlRoomDetail;
    this.rvChatMsg = rvChatMsg;
    this.rvMai = rvMai;
    this.rvMai2 = rvMai2;
    this.tvChatSend = tvChatSend;
    this.tvDown = tvDown;
    this.tvFollowType = tvFollowType;
    this.tvHomePlayName = tvHomePlayName;
    this.tvIc = tvIc;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @NonNull
  public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with DataBindingUtil's default component, which may be
    // null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatRoomBinding>inflateInternal(inflater, R.layout.activity_chat_room, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view comes back without parent layout parameters until
    // it is added somewhere.
    return ViewDataBinding.<ActivityChatRoomBinding>inflateInternal(inflater, R.layout.activity_chat_room, null, false, component);
  }

  public static ActivityChatRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails to produce a usable binding unless the view is the root of an activity_chat_room
    // layout.
    return (ActivityChatRoomBinding)bind(component, view, R.layout.activity_chat_room);
  }
}
