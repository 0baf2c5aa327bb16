/*
 * Shows the launch screen, loads startup settings from the server, and moves to MainActivity after
 * a fixed three-second delay. UserViewModel loads three things in parallel: two on/off switches
 * read from a list of GlobalRight entries, and a configuration object. Each result is written into
 * SharedPreferences for later screens to read. The three-second timer does not wait for these
 * requests, so their writes may land before or after MainActivity opens.
 */
package com.dp.yyty.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.SPUtils;
import com.dp.hawkeye.common.common.MyActivity;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.yyty.MainActivity;
import com.dp.yyty.R;
import com.dp.yyty.app.AppConfig;
import com.dp.yyty.bean.config.ConfigBean;
import com.dp.yyty.bean.config.ConfigRespones;
import com.dp.yyty.bean.config.MobTechBean;
import com.dp.yyty.bean.config.ShengWangBean;
import com.dp.yyty.bean.config.WeiXinBean;
import com.dp.yyty.bean.config.YouMengBean;
import com.dp.yyty.databinding.ActivitySplashBinding;
import com.dp.yyty.http.response.user.GlobalRight;
import com.dp.yyty.viewmodel.UserViewModel;
import com.google.gson.Gson;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

/**
 * desc : 闪屏页
 */
public class SplashActivity extends MyActivity {

    /*===============
     *      版本号
     * |
     *===============*/
    private AppCompatTextView mAppVersion;

    /**
     * Marker view shown only in debug builds.
     */
    private ImageView mDebugView;
    private ActivitySplashBinding splashBinding;
    private UserViewModel userViewModel;
    private ConfigRespones.AndroidBean androidBean;

    @Override
    protected void getLayoutId() {
        splashBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        mAppVersion = splashBinding.tvSplashVersion;
        mDebugView = splashBinding.tvSplashDebug;
    }

    @Override
    protected void initView() {
        // 判断当前 Activity 是不是任务栈中的 Activity 所在任务（我们程序的任务）的根 Activity
        if ((!isTaskRoot() && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER) &&
                getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_MAIN))) {
            // Handles a launcher tap while the app's task already exists: this extra splash closes
            // at once and never schedules the move to MainActivity.
            finish();
            return;
        }

        postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(MainActivity.class);
                finish();
            }
        }, 3000);
    }

    @Override
    protected void initData() {
        // The version label is a fixed string, not read from the package.
        mAppVersion.setText("1.2.0");
        if (AppConfig.isDebug()) {
            mDebugView.setVisibility(View.VISIBLE);
        } else {
            mDebugView.setVisibility(View.INVISIBLE);
        }

        userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        userViewModel.getProphesyIsOn().observe(this, new Observer<Lcee<List<GlobalRight>>>() {
            @Override
            public void onChanged(Lcee<List<GlobalRight>> res) {
                updateIsOn(res);
            }
        });

        userViewModel.getGlobalRight().observe(this, new Observer<Lcee<List<GlobalRight>>>() {
            @Override
            public void onChanged(Lcee<List<GlobalRight>> res) {
                updateGlobalRight(res);
            }
        });

        userViewModel.getConfigData().observe(this, new Observer<Lcee<ConfigRespones>>() {
            @Override
            public void onChanged(Lcee<ConfigRespones> res) {
                updateConfigData(res);
            }
        });

        // Both switches and the config are requested right after their observers are registered;
        // each result is handled in its update method below.
        userViewModel.reloadIsOn(false);
        userViewModel.reloadGlobalRight(false);
        // Sends a ConfigBean built from two empty strings.
        reloadConfig(new ConfigBean("", ""));

    }

    private void reloadConfig(ConfigBean configBean) {
        userViewModel.reloadConfigData(configBean);
    }

    private void updateConfigData(Lcee<ConfigRespones> res) {
        switch (res.status) {
            case Content:
                // The Android section carries four nested JSON strings, each parsed with Gson into
                // its own bean before its fields are stored.
                androidBean = res.data.getData().getAndroid();
                MobTechBean mobTechBean = new Gson().fromJson(androidBean.getMobTech(), MobTechBean.class);
                ShengWangBean shengWangBean = new Gson().fromJson(androidBean.getSHENG_WANG(), ShengWangBean.class);
                WeiXinBean weiXinBean = new Gson().fromJson(androidBean.getWEIXIN(), WeiXinBean.class);
                YouMengBean youMengBean = new Gson().fromJson(androidBean.getYOU_MENG(), YouMengBean.class);
                // All parsed fields go into the "config" preferences file under fixed key names.
                SPUtils.getInstance("config").put("mob_appKey", mobTechBean.getAppKey());
                SPUtils.getInstance("config").put("mob_appSec", mobTechBean.getAppSecret());
                SPUtils.getInstance("config").put("weChat_share_appId", mobTechBean.getWxAppIdAndroid());
                SPUtils.getInstance("config").put("weChat_share_appSec", mobTechBean.getWxAppKeyAndroid());
                SPUtils.getInstance("config").put("qq_appId", mobTechBean.getQqAppIdAndroid());
                SPUtils.getInstance("config").put("qq_appKey", mobTechBean.getQqAppKeyAndroid());

                SPUtils.getInstance("config").put("sheng_appId", shengWangBean.getAppID());

                SPUtils.getInstance("config").put("weChat_pay_appId", weiXinBean.getAppId());
                SPUtils.getInstance("config").put("weChat_pay_appSec", weiXinBean.getKey());

                SPUtils.getInstance("config").put("you_appKey", youMengBean.getAppKeyAndroid());
                break;
            case Error:
                // On error nothing is stored and only the message is shown.
                toast(res.error.getMessage());
                break;
        }
    }

    private void updateGlobalRight(Lcee<List<GlobalRight>> res) {
        switch (res.status) {
            case Content:
                Log.d("devlog", "------global------: " + res.data.getData());

                // Only the first entry of the returned list is checked; its value is stored only
                // when its key is "guess".
                if ("guess".equals(res.data.getData().get(0).getKey())){
                    //guess = 预言
                    SPUtils.getInstance().put("is_g_prophesy_on", res.data.getData().get(0).getValue());
                }
                break;
            case Empty:
                //预言开启状态
                SPUtils.getInstance().put("is_g_prophesy_on","1");
                break;
        }
    }


    /**
     * Same handling as updateGlobalRight, but writes "is_prophesy_on" instead of
     * "is_g_prophesy_on".
     */
    private void updateIsOn(Lcee<List<GlobalRight>> res) {
        switch (res.status) {
            case Content:
                Log.d("devlog", "------isOn------: " + res.data.getData());

                if ("guess".equals(res.data.getData().get(0).getKey())){
                    SPUtils.getInstance().put("is_prophesy_on", res.data.getData().get(0).getValue());
                }
                break;
            case Empty:
                SPUtils.getInstance().put("is_prophesy_on","1");
                break;
        }
    }


    /*===============
     *      隐藏状态栏，底部导航栏保留并透明
     *===============*/
    @Override
    protected ImmersionBar createStatusBarConfig() {
        // Extends the base bar setup rather than replacing it.
        return super.createStatusBarConfig()
                // 全屏显示，侵入到状态栏和导航栏
                .fullScreen(true)
                // 只隐藏状态栏
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                // 透明导航栏
                .transparentNavigationBar();
    }

    /**
     * 是否响应滑动返回
     */

    @Override
    public boolean isSwipeEnable() {
        // Swipe-back is turned off, unlike the search screen.
        return false;
    }

}
