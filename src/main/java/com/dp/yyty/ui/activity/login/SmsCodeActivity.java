/*
 * Drives an SMS-code login screen. On opening it reads the phone number, login type and optional
 * third-party user from the intent, then requests a code. Once the request succeeds it starts a
 * 60-second resend countdown. Two LiveData streams from LoginViewModel feed updateSmsCode and
 * updateView, which turn Loading, Content, Empty and Error states into dialogs, toasts and changes
 * to the resend label. When the code field reports complete input, onTextChange builds a
 * LoginParam for the login type and submits it. A successful login stores the tokens, marks the
 * user logged in, and after one second closes this screen together with either
 * BindPhoneNumActivity or LoginActivity.
 */
package com.dp.yyty.ui.activity.login;

import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dp.hawkeye.common.common.MyActivity;
import com.dp.hawkeye.common.helper.KeyboardUtils;
import com.dp.hawkeye.common.helper.WeakHandler;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.interfaces.BaseHandlerCallBack;
import com.dp.hawkeye.common.other.KeyboardWatcher;
import com.dp.hawkeye.common.widget.MNPasswordEditText;
import com.dp.yyty.R;
import com.dp.yyty.aop.CheckNet;
import com.dp.yyty.aop.SingleClick;
import com.dp.yyty.bean.LoginParam;
import com.dp.yyty.bean.SmsCode;
import com.dp.yyty.bean.user.ThirdLoginUser;
import com.dp.yyty.databinding.ActivitySmsCodeBinding;
import com.dp.yyty.http.response.LoginInfo;
import com.dp.yyty.ui.activity.user.BrowserActivity;
import com.dp.yyty.viewmodel.LoginViewModel;

public class SmsCodeActivity extends MyActivity implements KeyboardWatcher.SoftKeyboardStateListener, MNPasswordEditText.OnTextChangeListener, BaseHandlerCallBack {

    private ActivitySmsCodeBinding smsCodeBinding;
    private AppCompatTextView mTvSmsPhone;
    private AppCompatTextView mTvSmsTime;
    private MNPasswordEditText mEdtSmsCode;
    private LoginViewModel loginViewModel;
    /**
     * Countdown length in seconds; startTimeLoad queues one message per second, counting from NUM
     * down to 0.
     */
    private int NUM = 60;
    /**
     * Handler carrying the countdown ticks, created with this activity as its BaseHandlerCallBack.
     * Its queue is cleared before each new countdown and on login success.
     */
    private WeakHandler mHandler = new WeakHandler(this);
    private String mPhoneNum;
    /**
     * Third-party account from the intent extra "userdata". onTextChange reads its fields whenever
     * loginType is 1 or 2, so those types need this extra.
     */
    private ThirdLoginUser mWeChatUser;
    /**
     * Is 0 when the intent has no "loginType". 0 selects plain code login, and 1 and 2 select the
     * third-party variants. Any non-zero value also decides which earlier screen is finished on
     * success.
     */
    private int loginType;

    @Override
    protected void getLayoutId() {
        smsCodeBinding = DataBindingUtil.setContentView(this, R.layout.activity_sms_code);
        mEdtSmsCode = smsCodeBinding.edtSmsCode;
        mTvSmsPhone = smsCodeBinding.tvSmsPhone;
        mTvSmsTime = smsCodeBinding.tvSmsTime;
    }


    @Override
    protected void initView() {
        KeyboardWatcher.with(this).setListener(this);
        mPhoneNum = getIntent().getStringExtra("phone");
        mWeChatUser = (ThirdLoginUser) getIntent().getSerializableExtra("userdata");
        loginType = getIntent().getIntExtra("loginType", 0);
        mTvSmsPhone.setText(mPhoneNum);
        mEdtSmsCode.setOnTextChangeListener(this);
        setOnClickListener(R.id.tv_sms_time, R.id.tv_sms_user_policy, R.id.tv_sms_ser_policy);
    }


    @Override
    protected void initData() {
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        // Observers are registered before the first request below, so its Loading and result
        // states reach the UI.
        loginViewModel.getLoginInfo().observe(this, new Observer<Lcee<LoginInfo>>() {
            @Override
            public void onChanged(Lcee<LoginInfo> listLcee) {
                updateView(listLcee);
            }
        });
        loginViewModel.getSmsCode().observe(this, new Observer<Lcee<Object>>() {
            @Override
            public void onChanged(Lcee<Object> listLcee) {
                updateSmsCode(listLcee);
            }
        });
        mEdtSmsCode.setFocusable(true);
        mEdtSmsCode.setFocusableInTouchMode(true);
        KeyboardUtils.showKeyboard(mEdtSmsCode);
        // A code is requested as soon as the screen opens. The resend label only changes once the
        // Content state starts the countdown.
        reloadSmsCode(new SmsCode(mPhoneNum));
    }

    private void updateSmsCode(Lcee<Object> listLcee) {
        switch (listLcee.status) {
            case Content:
                hideDialog();
                // The countdown only starts after the code request reports Content.
                startTimeLoad();
                toast("获取验证码成功");
                break;
            case Empty:
                hideDialog();

                break;
            case Error:
                hideDialog();
                toast(listLcee.error.getMessage());
                // Re-enables the resend label so the user can request again after a failed
                // attempt.
                mTvSmsTime.setClickable(true);
                break;
            case Loading:
                showDialog();
                break;
        }
    }

    /**
     * 开始倒计时
     */
    private void startTimeLoad() {
        // Queues all NUM + 1 ticks at once rather than re-posting each second: tick i carries what
        // = NUM - i and fires after i seconds. With NUM = 60, 60 shows at 0 ms and 0 arrives at
        // 60000 ms. Ticks left from an earlier countdown are cleared first, as is the queue after
        // a successful login.
        mHandler.removeCallBackMessages();
        for (int i = 0; i <= NUM; i++) {
            Message message = Message.obtain(mHandler);
            message.what = NUM - i;
            mHandler.sendMessageDelayed(message, i * 1000);
        }
    }

    @CheckNet
    private void reloadSmsCode(SmsCode obj) {
        loginViewModel.reloadSmsCode(obj);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sms_time:
                reloadSmsCode(new SmsCode(mPhoneNum));
                break;
            case R.id.tv_sms_user_policy:
                BrowserActivity.start(this, "https://h5.app.example/user-agreement");
                break;
            case R.id.tv_sms_ser_policy:
                BrowserActivity.start(this, "https://h5.app.example/privacy-agreement");
                break;
        }
    }

    private void updateView(Lcee<LoginInfo> listLcee) {
        switch (listLcee.status) {
            case Content:
                hideDialog();
                // Drops pending countdown ticks, so callBack stops updating the label while the
                // screen closes.
                mHandler.removeCallBackMessages();
                String accessToken = listLcee.data.getData().getAccessToken();
                String refreshToken = listLcee.data.getData().getRefreshToken();
                SPUtils.getInstance("token").put("access_token", accessToken);
                SPUtils.getInstance("token").put("refresh_token", refreshToken);
                // The "token" key holds the same access token as "access_token".
                SPUtils.getInstance("token").put("token", accessToken);
                SPUtils.getInstance().put("IS_LOGIN", true);
                // Closing waits 1000 ms. loginType != 0 finishes BindPhoneNumActivity, otherwise
                // LoginActivity; this activity finishes either way.
                postDelayed(() -> {
                    if (loginType != 0) {
                        ActivityUtils.finishActivity(BindPhoneNumActivity.class);
                    } else {
                        ActivityUtils.finishActivity(LoginActivity.class);
                    }
                    finish();
                }, 1000);

                toast("登录成功");

                break;
            case Empty:
                hideDialog();
                break;
            case Error:
                hideDialog();
                toast(listLcee.error.getMessage());
                // Clears the entered code so a new one can be typed after a rejected attempt.
                mEdtSmsCode.setText("");
                break;
            case Loading:
                showDialogCustom(R.string.loading_check);
                break;
        }
    }

    /**
     * 提交验证码登录
     */
    @CheckNet
    private void reload(LoginParam obj) {
        loginViewModel.reloadLoginInfo(obj);
    }

    @Override
    protected boolean isStatusBarEnabled() {
        // Inverts the base class default instead of setting a fixed value.
        return !super.isStatusBarEnabled();
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        // Likewise inverts the base class choice of dark status bar text.
        return !super.isStatusBarDarkFont();
    }

    @Override
    public boolean isSwipeEnable() {
        return true;
    }

    @Override
    public void onSoftKeyboardOpened(int keyboardSize) {

    }

    @Override
    public void onSoftKeyboardClosed() {

    }

    @Override
    public void onTextChange(String inputContent, boolean isInputComplete) {
        // Only fully entered codes trigger submission; partial input is ignored.
        if (isInputComplete) {
            KeyboardUtils.hideKeyboard(mEdtSmsCode);
            if (loginType == 2) {
                //微信登录
                String sex = "0".equals(mWeChatUser.getGender()) ? "男" : "女";
                reload(new LoginParam(2, mPhoneNum, inputContent, mWeChatUser.getUserID(), mWeChatUser.getNickname(), mWeChatUser.getIcon(), sex, "微信"));
            } else if (loginType == 1) {
                String sex = "0".equals(mWeChatUser.getGender()) ? "男" : "女";
                reload(new LoginParam(1, mPhoneNum, inputContent, mWeChatUser.getUserID(), mWeChatUser.getNickname(), mWeChatUser.getIcon(), sex, "QQ"));
            } else {
                //验证码登录
                reload(new LoginParam(inputContent, mPhoneNum, 0));
            }

        }
    }

    @Override
    public void callBack(Message msg) {
        // Both 1 and 0 restore the resend label. With NUM = 60 it becomes tappable at 59000 ms,
        // when the what = 1 tick arrives. For example, what = 45 shows "45s" and keeps the label
        // disabled.
        if (msg.what <= 1) {
            mTvSmsTime.setText("重新获取");
            mTvSmsTime.setClickable(true);
        } else {
            mTvSmsTime.setText(msg.what + "s");
            mTvSmsTime.setClickable(false);
        }
    }
}
