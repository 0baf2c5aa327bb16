package com.dp.hawkeye.common.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.dp.hawkeye.common.action.ToastAction;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Template of the pages inside a MyActivity: getLayoutId builds the view, then initView and
 * initData run once the view exists. The status bar is set up on every resume when enabled.
 */
public abstract class MyFragment<A extends MyActivity> extends Fragment implements ToastAction, View.OnClickListener {

    private A mActivity;
    private View mRootView;
    private ImmersionBar mImmersionBar;

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (A) requireActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = getLayoutId(inflater, savedInstanceState);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mRootView = null;
    }

    /** Builds this page's view (through data binding in the pages). */
    protected abstract View getLayoutId(LayoutInflater inflater, Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public void onResume() {
        super.onResume();
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init();
        }
    }

    /** Whether this page sets up the status bar itself; off by default. */
    public boolean isStatusBarEnabled() {
        return false;
    }

    /** Status bar text colour of this page: the activity's by default. */
    protected boolean statusBarDarkFont() {
        return getAttachActivity().isStatusBarDarkFont();
    }

    protected ImmersionBar getStatusBarConfig() {
        if (mImmersionBar == null) {
            mImmersionBar = ImmersionBar.with(this).statusBarDarkFont(statusBarDarkFont());
        }
        return mImmersionBar;
    }

    public A getAttachActivity() {
        return mActivity;
    }

    public Bundle getBundle() {
        return getArguments();
    }

    public Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(requireContext(), id);
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(getContext(), clazz));
    }

    /** Empties one place of a ranking: its avatar, nickname, amount and level icon. */
    protected void clearPlace(ImageView avatar, TextView nickname, TextView num, ImageView level) {
        Glide.with(this).clear(avatar);
        avatar.setImageDrawable(null);
        nickname.setText("");
        num.setText("");
        level.setImageDrawable(null);
    }

    public void finish() {
        if (mActivity != null && !mActivity.isFinishing()) {
            mActivity.finish();
        }
    }

    public boolean post(Runnable r) {
        return mActivity != null && mActivity.post(r);
    }

    public boolean postDelayed(Runnable r, long delayMillis) {
        return mActivity != null && mActivity.postDelayed(r, delayMillis);
    }

    public void showDialog() {
        if (mActivity != null) {
            mActivity.showDialog();
        }
    }

    public void hideDialog() {
        if (mActivity != null) {
            mActivity.hideDialog();
        }
    }

    /** Clicks of these views of the page go to onClick(View). */
    public void setOnClickListener(@IdRes int... ids) {
        if (mRootView == null) {
            return;
        }
        for (int id : ids) {
            View view = mRootView.findViewById(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
    }
}
