/*
 * Exposes the id-bearing views of the fragment_start_live layout as public final fields. They
 * include several RelativeLayout containers, a LinearLayoutCompat, two ClearEditText inputs, a
 * check box, two buttons and a set of text views. Callers get an instance through inflate, which
 * builds the tree from R.layout.fragment_start_live, or through bind, which wraps a root inflated
 * elsewhere. The component-free overloads add DataBindingUtil's default component and delegate.
 * The class only stores references; a concrete subclass locates all nineteen views and supplies
 * them through the protected constructor, so code using these fields never performs its own view
 * lookups.
 */
package com.dp.yyty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dp.hawkeye.common.widget.ClearEditText;
import com.dp.yyty.R;

public abstract class FragmentStartLiveBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnNextStepOne;

  @NonNull
  public final AppCompatButton btnStartReAuthor;

  @NonNull
  public final AppCompatCheckBox cbReadLivePolicy;

  @NonNull
  public final ClearEditText edtStartCardid;

  @NonNull
  public final ClearEditText edtStartRealname;

  @NonNull
  public final LinearLayoutCompat llStartSuccess;

  @NonNull
  public final RelativeLayout rlIconsTexts;

  @NonNull
  public final RelativeLayout rlNextStep;

  @NonNull
  public final RelativeLayout rlStartIcons;

  @NonNull
  public final RelativeLayout rlStartName;

  @NonNull
  public final RelativeLayout rlStartReAuthor;

  @NonNull
  public final RelativeLayout rlStartSuccess;

  @NonNull
  public final RelativeLayout rlStartTexts;

  @NonNull
  public final RelativeLayout rlStatusUnAuthor;

  @NonNull
  public final AppCompatTextView tvNotPassReason;

  @NonNull
  public final AppCompatTextView tvPolicyLive;

  @NonNull
  public final AppCompatTextView tvStartIconFirst;

  @NonNull
  public final AppCompatTextView tvStartIconSecond;

  @NonNull
  public final AppCompatTextView tvStartIconThird;

  /**
   * Nineteen views arrive in field declaration order, grouped by type in the signature. The
   * subclass pulls each one from its binding array in exactly this parameter order, so adding,
   * removing or reordering a parameter without changing the subclass would assign views to the
   * wrong fields or break its casts.
   */
  protected FragmentStartLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnNextStepOne, AppCompatButton btnStartReAuthor,
      AppCompatCheckBox cbReadLivePolicy, ClearEditText edtStartCardid,
      ClearEditText edtStartRealname, LinearLayoutCompat llStartSuccess,
      RelativeLayout rlIconsTexts, RelativeLayout rlNextStep, RelativeLayout rlStartIcons,
      RelativeLayout rlStartName, RelativeLayout rlStartReAuthor, RelativeLayout rlStartSuccess,
      RelativeLayout rlStartTexts, RelativeLayout rlStatusUnAuthor,
      AppCompatTextView tvNotPassReason, AppCompatTextView tvPolicyLive,
      AppCompatTextView tvStartIconFirst, AppCompatTextView tvStartIconSecond,
      AppCompatTextView tvStartIconThird) {
    // _localFieldCount is handed to the base class as the number of observable fields it must
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextStepOne = btnNextStepOne;
    this.btnStartReAuthor = btnStartReAuthor;
    this.cbReadLivePolicy = cbReadLivePolicy;
    this.edtStartCardid = edtStartCardid;
    this.edtStartRealname = edtStartRealname;
    this.llStartSuccess = llStartSuccess;
    this.rlIconsTexts = rlIconsTexts;
    this.rlNextStep = rlNextStep;
    this.rlStartIcons = rlStartIcons;
    this.rlStartName = rlStartName;
    this.rlStartReAuthor = rlStartReAuthor;
    this.rlStartSuccess = rlStartSuccess;
    this.rlStartTexts = rlStartTexts;
    this.rlStatusUnAuthor = rlStatusUnAuthor;
    this.tvNotPassReason = tvNotPassReason;
    this.tvPolicyLive = tvPolicyLive;
    this.tvStartIconFirst = tvStartIconFirst;
    this.tvStartIconSecond = tvStartIconSecond;
    this.tvStartIconThird = tvStartIconThird;
  }

  @NonNull
  public static FragmentStartLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with whatever default component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStartLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater rules apply: attachToRoot true adds the new tree to root and returns the
    // binding for it, while false uses a non-null root only to build layout parameters.
    return ViewDataBinding.<FragmentStartLiveBinding>inflateInternal(inflater, R.layout.fragment_start_live, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStartLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStartLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and attachToRoot false returns an unattached tree. The caller must add
    // it to a container, and the top view's layout attributes are not resolved against a parent
    // here.
    return ViewDataBinding.<FragmentStartLiveBinding>inflateInternal(inflater, R.layout.fragment_start_live, null, false, component);
  }

  public static FragmentStartLiveBinding bind(@NonNull View view) {
    // Uses the default component, and so reaches the same path as the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStartLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated fragment_start_live layout.
    return (FragmentStartLiveBinding)bind(component, view, R.layout.fragment_start_live);
  }
}
