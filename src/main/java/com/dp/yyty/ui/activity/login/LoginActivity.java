/*
 * Login screen offering phone-number SMS login and QQ or WeChat login. The phone path enables the
 * button at 13 characters and starts SmsCodeActivity with loginType 0. The third-party path
 * records loginType and starts the platform login through ShareSDKManager. onLoginComplete parses
 * the returned user and asks LoginViewModel for its phone-bind status. updateStatusView then
 * either opens BindPhoneNumActivity or submits a LoginParam, and updateView stores the returned
 * tokens and closes the screen. loginViewModel is created in initData, and reload and
 * reloadBinding need it to be set.
 */
package com.dp.yyty.ui.activity.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.blankj.utilcode.util.SPUtils;
import com.dp.hawkeye.common.common.MyActivity;
import com.dp.hawkeye.common.helper.InputTextHelper;
import com.dp.hawkeye.common.helper.KeyboardUtils;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.other.KeyboardWatcher;
import com.dp.yyty.R;
import com.dp.yyty.aop.CheckNet;
import com.dp.yyty.aop.SingleClick;
import com.dp.yyty.bean.LoginParam;
import com.dp.yyty.bean.user.BindPhoneBean;
import com.dp.yyty.bean.user.ThirdLoginUser;
import com.dp.yyty.databinding.ActivityLoginBinding;
import com.dp.yyty.http.response.LoginInfo;
import com.dp.yyty.http.response.user.PhoneBind;
import com.dp.yyty.manager.LoginCallback;
import com.dp.yyty.manager.ShareSDKManager;
import com.dp.yyty.ui.activity.user.BrowserActivity;
import com.dp.yyty.ui.view.square.ZpPhoneEditText;
import com.dp.yyty.viewmodel.LoginViewModel;
import com.google.gson.Gson;

public class LoginActivity extends MyActivity
        implements KeyboardWatcher.SoftKeyboardStateListener, LoginCallback {
    private AppCompatButton mBtnLogin;
    private ZpPhoneEditText mEdtPhone;
    private String mMobile;
    /**
     * Null until onLoginComplete fills it, and replaced on each third-party callback;
     * updateStatusView reads it for the bind screen and for the login request.
     */
    private ThirdLoginUser mWechatUser;
    /**
     * Set just before a third-party login starts, so the later bind-status result knows which
     * platform to report: 1 is QQ, 2 is WeChat.
     */
    private int loginType;
    private LoginViewModel loginViewModel;
    private ActivityLoginBinding loginBinding;

    @Override
    protected void getLayoutId() {
        loginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        mEdtPhone = loginBinding.edtPhone;
        mBtnLogin = loginBinding.btnLogin;
    }

    @Override
    protected void initView() {
        //按钮监听
        InputTextHelper.with(this)
                .addView(mEdtPhone)
                .setMain(mBtnLogin)
                .setListener(new InputTextHelper.OnInputTextListener() {
                    @Override
                    public boolean onInputChange(InputTextHelper helper) {
                        // Same rule as on the bind screen: the login button is enabled only when
                        // the field holds exactly 13 characters.
                        return mEdtPhone.getText().toString().length() == 13;
                    }
                })
                .build();


        mEdtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 13) {
                    mBtnLogin.setTextColor(getResources().getColor(R.color.white));
                    KeyboardUtils.hideKeyboard(mEdtPhone);
                } else {
                    mBtnLogin.setTextColor(getResources().getColor(R.color.light_gray));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //监听软键盘弹出
        KeyboardWatcher.with(this).setListener(this);
        // All five ids are routed to onClick below.
        setOnClickListener(R.id.btn_login,
                R.id.tv_login_user_policy,
                R.id.tv_login_ser_policy,
                R.id.ll_login_wechat,R.id.ll_login_qq);
    }

    @CheckNet
    private void reload(LoginParam param) {
        // The result does not come back here; the LiveData observer registered in initData hands
        // it to updateView.
        loginViewModel.reloadLoginInfo(param);
    }

    private void reloadBinding(BindPhoneBean bindPhoneBean) {
        // The answer reaches updateStatusView through the bind-status observer.
        loginViewModel.reloadBindStatus(bindPhoneBean);
    }


    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                //验证码登录
                mMobile = mEdtPhone.getPhoneText();
                Intent intent = new Intent(this, SmsCodeActivity.class);
                intent.putExtra("phone", mMobile);
                // 0 marks plain phone login, unlike 1 and 2 for QQ and WeChat.
                intent.putExtra("loginType", 0);
                startActivity(intent);
                break;
            case R.id.tv_login_user_policy:
                //用户协议
                BrowserActivity.start(this, "https://h5.policy.example/user-agreement");
                break;
            case R.id.tv_login_ser_policy:
                BrowserActivity.start(this, "https://h5.policy.example/privacy-agreement");
                break;
            case R.id.ll_login_qq:
                //QQ
                loginType = 1;
                ShareSDKManager.getInstance().onThridLogin(QQ.NAME, this);
                break;
            case R.id.ll_login_wechat:
                //微信
                loginType = 2;
                ShareSDKManager.getInstance().onThridLogin(Wechat.NAME, this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        //绑定viewModel
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);

        //观察数据变化
        loginViewModel.getLoginInfo().observe(this, lceeLoginInfo -> updateView(lceeLoginInfo));

        loginViewModel.getBindStatus().observe(this,status -> updateStatusView(status));
    }

    private void updateStatusView(Lcee<PhoneBind> status) {
        switch (status.status) {
            case Content: {
                // A bind status of 0 sends the user to bind a phone; any other value logs in at
                // once with the third-party data.
                if (status.data.getData().getBingStatus() == 0) {
                    //绑定手机号
                    Intent intent = new Intent(this,BindPhoneNumActivity.class);
                    intent.putExtra("userdata",mWechatUser);
                    intent.putExtra("loginType",loginType);
                    startActivity(intent);
                } else {
                    //登录
                    String gender = "0".equals(mWechatUser.getGender()) ? "男" : "女";
                    // Only loginType 1 or 2 sends a request; any other value ends without a login.
                    // mMobile holds the number from the last phone-login press, or null if that
                    // button was never pressed.
                    if (loginType == 2){
                        reload(new LoginParam(2, mMobile, "",mWechatUser.getUserID(),
                                mWechatUser.getNickname(),mWechatUser.getIcon(),gender,"微信"));
                    } else if (loginType == 1){
                        reload(new LoginParam(1, mMobile, "",mWechatUser.getUserID(),
                                mWechatUser.getNickname(),mWechatUser.getIcon(),gender,"QQ"));
                    }

                }
                break;
            }
            // Errors are only logged, and any other status such as Loading is ignored here.
            case Error: {
                Log.d("zzy", "-----lcee-----error: ");
                break;
            }
        }
    }

    private void updateView(Lcee<LoginInfo> loginInfoLcee) {
        switch (loginInfoLcee.status) {
            case Content: {
                // The dialog opened in the Loading case is closed on both Content and Error.
                hideDialog();
                String access_token = loginInfoLcee.data.getData().getAccessToken();
                String refresh_token = loginInfoLcee.data.getData().getRefreshToken();
                // Tokens go to the "token" preferences file, and the access token is written
                // twice, under "access_token" and "token".
                SPUtils.getInstance("token").put("access_token", access_token);
                SPUtils.getInstance("token").put("refresh_token", refresh_token);
                SPUtils.getInstance("token").put("token",access_token);
                // The login flag goes to the default preferences file, not the "token" file.
                SPUtils.getInstance().put("IS_LOGIN", true);
                toast("登录成功");
                finish();
                break;
            }
            case Loading: {
                showDialog();
                break;
            }
            case Error: {
                hideDialog();
                toast("登录失败");
                break;
            }
        }
    }

    @Override
    protected boolean isStatusBarEnabled() {
        //使用沉浸式状态栏
        return !super.isStatusBarEnabled();
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        //使用状态栏透明且黑色字体来显示
        return !super.isStatusBarDarkFont();
    }

    @Override
    public boolean isSwipeEnable() {
        return true;
    }

    @Override
    public void onSoftKeyboardClosed() {

    }

    @Override
    public void onSoftKeyboardOpened(int keyboardSize) {

    }

    @Override
    public void onLoginComplete(Platform platform) {
        // exportData returns the platform's stored user record as JSON, which Gson maps onto
        // ThirdLoginUser in getBean.
        String s = platform.getDb().exportData();
        Log.d("zzy", "onLoginComplete");
        getBean(s);
    }

    private void getBean(String s) {
        mWechatUser = new Gson().fromJson(s, ThirdLoginUser.class);
        //查询第三方账号的手机绑定状态
        post(new Runnable() {
            @Override
            public void run() {
                // mWechatUser is read when the runnable runs, so it uses the user parsed just
                // before.
                reloadBinding(new BindPhoneBean(mWechatUser.getUserID()));
            }
        });
    }

    /**
     * Errors and cancellation are only logged; loginType keeps the value set in onClick until the
     * next tap.
     */
    @Override
    public void onLoginError() {
        Log.d("zzy", "onLoginError");
    }

    @Override
    public void onLoginCancel() {
        Log.d("zzy", "onLoginCancel");
    }
}
