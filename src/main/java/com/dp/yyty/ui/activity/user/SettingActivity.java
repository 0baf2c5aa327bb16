/*
 * Shows the settings screen: about and policy links, cache size and clearing, a version entry and
 * logout. The logout button appears only when the stored "IS_LOGIN" flag is true. Logout goes from
 * a confirm dialog to reload(), then LoginViewModel, then the observed LiveData, then updateView.
 * That last step wipes the stored session and closes the screen. Cache clearing runs right away
 * and refreshes the displayed size after a fixed delay.
 */
package com.dp.yyty.ui.activity.user;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.SPUtils;
import com.dp.base_core.BaseDialog;
import com.dp.hawkeye.common.common.MyActivity;
import com.dp.hawkeye.common.helper.CacheDataManager;
import com.dp.hawkeye.common.http.glide.GlideApp;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.yyty.R;
import com.dp.yyty.aop.CheckNet;
import com.dp.yyty.aop.SingleClick;
import com.dp.yyty.databinding.ActivitySettingBinding;
import com.dp.yyty.ui.view.dialog.MessageDialog;
import com.dp.yyty.viewmodel.LoginViewModel;

public class SettingActivity extends MyActivity {

    private ActivitySettingBinding settingBinding;
    private AppCompatTextView mVersionCode;
    private AppCompatTextView mCathe;
    private AppCompatButton mExitLogin;
    private LoginViewModel loginViewModel;

    @Override
    protected void getLayoutId() {
        settingBinding = DataBindingUtil.setContentView(this, R.layout.activity_setting);


        mVersionCode = settingBinding.tvSettingEdition;
        mCathe = settingBinding.tvSettingCache;
        mExitLogin = settingBinding.btnExitLogin;
    }

    @Override
    protected void initView() {
        setOnClickListener(R.id.rl_setting_about,
                R.id.rl_setting_policy,
                R.id.rl_setting_cache,
                R.id.btn_exit_login,
                R.id.rl_setting_edition);

        // The flag is read once at start-up, so a login state change made elsewhere while this
        // screen is open is not reflected.
        if (!SPUtils.getInstance().getBoolean("IS_LOGIN")) {
            mExitLogin.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // The version label is fixed text and is not read from the package.
        mVersionCode.setText("1.2.0");
        mCathe.setText(CacheDataManager.getTotalCacheSize(this));

        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);

        loginViewModel.getLoginExit().observe(this, new Observer<Lcee<Object>>() {
            @Override
            public void onChanged(Lcee<Object> lcee) {
                updateView(lcee);
            }
        });
    }

    @CheckNet
    final void reload() {
        // The false argument is passed straight to the view model; the result arrives through the
        // observer set up in initData.
        loginViewModel.reloadLoginExit(false);
    }

    private void updateView(Lcee<Object> lcee) {
        switch (lcee.status) {
            case Loading:
                showDialog();
                break;
            case Content:
                hideDialog();
                toast("退出成功");
                // Clears the "token", "idCard" and "user" preference files, then resets the login
                // flag on the default file, so the next screen sees a logged-out state.
                SPUtils.getInstance("token").clear();
                SPUtils.getInstance("idCard").clear();
                SPUtils.getInstance("user").clear();
                SPUtils.getInstance().put("IS_LOGIN", false);
                finish();
                break;
            // Empty only hides the progress dialog; the session is kept and the screen stays open.
            case Empty:
                hideDialog();
                break;
            case Error:
                hideDialog();
                toast("出错了");
                break;
        }
    }

    @Override
    public boolean isSwipeEnable() {
        return true;
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_setting_about:
                BrowserActivity.start(SettingActivity.this, "https://h5.app.example/about");
                break;
            case R.id.rl_setting_policy:
                startActivity(UserPolicyActivity.class);
                break;
            case R.id.btn_exit_login:
                // Logout always asks first; only onConfirm sends the request, and cancel just
                // dismisses the dialog.
                new MessageDialog.Builder(this)
                        .setMessage("确定退出吗")
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                reload();
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            case R.id.rl_setting_cache:
                showDialogCustom(R.string.please_wait);
                // Glide requires clearMemory on the main thread and clearDiskCache off it, hence
                // the split between this call and the new thread.
                GlideApp.get(getActivity()).clearMemory();
                new Thread(() -> GlideApp.get(getActivity()).clearDiskCache()).start();
                CacheDataManager.clearAllCache(this);
                // The 500 ms delay is not tied to the disk-clearing thread finishing, so the
                // refreshed size may be read before that thread is done.
                postDelayed(() -> {
                    mCathe.setText(CacheDataManager.getTotalCacheSize(getActivity()));
                    hideDialog();
                }, 500);
                break;
            case R.id.rl_setting_edition:
                showDialogUpdate();
                break;
        }
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return !super.isStatusBarDarkFont();
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }

    public void showDialogUpdateMast() {

        // setCancelable(false) stops back presses and outside taps from closing this dialog, so it
        // stays up until code dismisses it.
        new BaseDialog.Builder<>(this)
                .setContentView(R.layout.dialog_update_mast)            // 设置自定义布局
                .setCancelable(false)                                   // 设置是否可以取消
                .setOnClickListener(R.id.btn_update_mast_confirm, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {


                    }
                })
                .show();                                                // 显示对话框
    }

    public void showDialogUpdate() {

        // Also non-cancelable, so the cancel button's explicit dismiss is the way this dialog
        // closes.
        new BaseDialog.Builder<>(this)
                .setContentView(R.layout.dialog_update)                 // 设置自定义布局
                .setCancelable(false)                                   // 设置是否可以取消
                .setOnClickListener(R.id.btn_update_cancel, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .setOnClickListener(R.id.btn_update_confirm, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                    }
                })
                .show();                                                // 显示对话框
    }
}
