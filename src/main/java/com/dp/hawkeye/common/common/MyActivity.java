package com.dp.hawkeye.common.common;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.dapai.hawkeye.common.R;
import com.dp.base_core.BaseActivity;
import com.dp.base_core.BaseDialog;
import com.dp.base_core.action.AnimAction;
import com.dp.hawkeye.common.action.SwipeAction;
import com.dp.hawkeye.common.action.ToastAction;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

/**
 * Template of every screen: onCreate calls getLayoutId (sets the content view), then sets up the
 * title bar and the status bar, then initView and initData. Adds toasts, the title bar's
 * listener (left click goes back) and the waiting dialog.
 */
public abstract class MyActivity extends BaseActivity implements ToastAction, SwipeAction, OnTitleBarListener {

    private TitleBar mTitleBar;
    private ImmersionBar mImmersionBar;

    private BaseDialog mDialog;
    /** Callers showing the waiting dialog that have not hidden it yet. */
    private int mDialogTotal;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutId();
        initLayout();
        initView();
        initData();
    }

    /** Sets the content view (through data binding in the screens). */
    protected abstract void getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected void initLayout() {
        if (getTitleBar() != null) {
            getTitleBar().setOnTitleBarListener(this);
        }
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init();
            if (getTitleBar() != null) {
                ImmersionBar.setTitleBar(this, getTitleBar());
            }
        }
    }

    /** Whether this screen sets up the status bar (immersive, font colour). */
    protected boolean isStatusBarEnabled() {
        return true;
    }

    /** Dark status bar text (for light backgrounds). */
    protected boolean isStatusBarDarkFont() {
        return true;
    }

    public ImmersionBar getStatusBarConfig() {
        if (mImmersionBar == null) {
            mImmersionBar = createStatusBarConfig();
        }
        return mImmersionBar;
    }

    protected ImmersionBar createStatusBarConfig() {
        return ImmersionBar.with(this).statusBarDarkFont(isStatusBarDarkFont());
    }

    /** The first TitleBar in the content view, or null. */
    public TitleBar getTitleBar() {
        if (mTitleBar == null) {
            mTitleBar = obtainTitleBar(getContentView());
        }
        return mTitleBar;
    }

    private static TitleBar obtainTitleBar(ViewGroup group) {
        if (group == null) {
            return null;
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            if (view instanceof TitleBar) {
                return (TitleBar) view;
            } else if (view instanceof ViewGroup) {
                TitleBar titleBar = obtainTitleBar((ViewGroup) view);
                if (titleBar != null) {
                    return titleBar;
                }
            }
        }
        return null;
    }

    @Override
    public void onLeftClick(View view) {
        onBackPressed();
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onRightClick(View view) {
    }

    public boolean isShowDialog() {
        return mDialog != null && mDialog.isShowing();
    }

    /** Shows the waiting dialog. */
    public void showDialog() {
        showDialogCustom(R.string.common_loading);
    }

    /** Shows the waiting dialog with this message. */
    public void showDialogCustom(@StringRes int message) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        mDialogTotal++;
        if (mDialog == null) {
            mDialog = new BaseDialog.Builder<>(this)
                    .setContentView(R.layout.common_dialog_wait)
                    .setAnimStyle(AnimAction.TOAST)
                    .setCancelable(false)
                    .create();
        }
        ((TextView) mDialog.findViewById(R.id.tv_common_wait_message)).setText(message);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /** Hides the waiting dialog once every showDialog has its hideDialog. */
    public void hideDialog() {
        if (mDialogTotal > 0) {
            mDialogTotal--;
        }
        if (mDialogTotal == 0 && isShowDialog() && !isFinishing()) {
            mDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        if (isShowDialog()) {
            mDialog.dismiss();
        }
        mDialog = null;
        super.onDestroy();
    }
}
