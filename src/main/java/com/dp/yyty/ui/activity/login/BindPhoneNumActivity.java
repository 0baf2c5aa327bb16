/*
 * Collects a phone number to attach to a QQ or WeChat account and passes it on to SMS code
 * verification. initView takes the third-party user and login type from the launching intent. It
 * then sets up the phone field so that the bind button is enabled only at 13 characters. onClick
 * forwards the user, the login type and the phone number to SmsCodeActivity and closes
 * LoginActivity. initView uses the views that getLayoutId caches from the binding, so it depends
 * on getLayoutId having run first.
 */
package com.dp.yyty.ui.activity.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.dp.hawkeye.common.common.MyActivity;
import com.dp.hawkeye.common.helper.InputTextHelper;
import com.dp.hawkeye.common.helper.KeyboardUtils;
import com.dp.hawkeye.common.other.KeyboardWatcher;
import com.dp.yyty.R;
import com.dp.yyty.aop.SingleClick;
import com.dp.yyty.bean.user.ThirdLoginUser;
import com.dp.yyty.databinding.ActivityBindPhoneNumBinding;
import com.dp.yyty.ui.view.square.ZpPhoneEditText;

/**
 * description ：绑定手机号
 */
public class BindPhoneNumActivity extends MyActivity implements KeyboardWatcher.SoftKeyboardStateListener {

    private ZpPhoneEditText mEdtPhone;
    private AppCompatButton mBtnLogin;
    private String mMobile;
    /**
     * The third-party user parsed by LoginActivity, whichever platform it came from; it is only
     * passed through to SmsCodeActivity.
     */
    private ThirdLoginUser mWeChatUser;
    /**
     * 1 means QQ and 2 means WeChat, as LoginActivity sets them; it is 0 when the extra is
     * missing.
     */
    private int loginType;
    private ActivityBindPhoneNumBinding bindPhoneNumBinding;

    //绑定手机号
    @Override
    protected void getLayoutId() {
        bindPhoneNumBinding = DataBindingUtil.setContentView(this, R.layout.activity_bind_phone_num);
        mEdtPhone = bindPhoneNumBinding.edtBindPhone;
        mBtnLogin = bindPhoneNumBinding.btnBind;
    }

    @Override
    protected void initData() {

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
                        // InputTextHelper enables mBtnLogin only while this returns true, so a
                        // field of 12 or 14 characters leaves the button disabled.
                        return mEdtPhone.getText().toString().length() == 13;
                    }
                })
                .build();

        // Both extras are written by LoginActivity.updateStatusView before it starts this screen.
        mWeChatUser = (ThirdLoginUser) getIntent().getSerializableExtra("userdata");
        loginType = getIntent().getIntExtra("loginType", 0);
        mEdtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text colour tracks the same 13-character rule as the enabled state, and the
                // keyboard is hidden as soon as the number is complete.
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
        setOnClickListener(R.id.btn_bind);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bind:
                //验证码登录
                mMobile = mEdtPhone.getPhoneText();
                Intent intent = new Intent(this, SmsCodeActivity.class);
                intent.putExtra("userdata", mWeChatUser);
                intent.putExtra("loginType", loginType);
                intent.putExtra("phone", mMobile);
                startActivity(intent);
                // Closes any LoginActivity still in the stack, so leaving the SMS step does not
                // return to the login screen.
                ActivityUtils.finishActivity(LoginActivity.class);
            default:
                break;
        }
    }

    /**
     * Both status-bar methods return the opposite of the base class setting.
     */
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
}
