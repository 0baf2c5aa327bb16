/*
 * Shows a policy screen whose four rows each open a different agreement page in BrowserActivity.
 * initView registers the row ids so that taps reach onClick, which picks the page by the tapped
 * view's id; initData has nothing to load.
 */
package com.dp.yyty.ui.activity.user;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.dp.hawkeye.common.common.MyActivity;
import com.dp.yyty.R;
import com.dp.yyty.aop.SingleClick;
import com.dp.yyty.databinding.ActivityPolicyBinding;

public class UserPolicyActivity extends MyActivity{
    private ActivityPolicyBinding policyBinding;
    @Override
    protected void getLayoutId() {
        policyBinding = DataBindingUtil.setContentView(this, R.layout.activity_policy);
    }
    @SingleClick
    @Override
    public void onClick(View v) {
        // Any id other than the four registered rows is ignored.
        switch (v.getId()){
            case R.id.rl_policy_user: //用户使用协议
                BrowserActivity.start(this,"https://h5.sample-host.example/user-agreement");
                break;
            case R.id.rl_policy_secret: //隐私政策
                BrowserActivity.start(this,"https://h5.sample-host.example/privacy-agreement");
                break;
            case R.id.rl_policy_live: //直播公约
                BrowserActivity.start(this,"https://h5.sample-host.example/cooperation-agreement");
                break;
            case R.id.rl_policy_change: //虚拟币协议
                BrowserActivity.start(this,"https://h5.sample-host.example/virtual-currency-agreement");
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        // Only these ids are wired to onClick, so a row left out of this call would never open its
        // page.
        setOnClickListener(R.id.rl_policy_user,
                R.id.rl_policy_secret,
                R.id.rl_policy_live,
                R.id.rl_policy_change);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isStatusBarDarkFont() {
        // Both status-bar settings return the opposite of the base class's defaults.
        return !super.isStatusBarDarkFont();
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }

    @Override
    public boolean isSwipeEnable() {
        return true;
    }
}
