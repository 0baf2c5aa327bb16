/*
 * Sets up the app's main screen with four pages in a pager and a bottom navigation bar that
 * switches between them. initView configures analytics and sharing SDKs from the "config"
 * preferences, the navigation bar, the soft-keyboard watcher and a "jump" bus subscription.
 * initData builds the pages, may show a privacy consent dialog, and requests update info from
 * UserViewModel, whose result can open an optional or a forced update dialog. The navigation
 * listener and the jump observer both switch pages through mPagerAdapter, which is assigned only
 * in initData. Shared preferences supply the login flag, the consent flag and the flag that starts
 * the background update-check work on each resume.
 */
package com.dp.yyty;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.SPUtils;
import com.dp.base_core.BaseDialog;
import com.dp.base_core.adaper.BaseFragmentAdapter;
import com.dp.hawkeye.common.common.MyActivity;
import com.dp.hawkeye.common.helper.ActivityStackManager;
import com.dp.hawkeye.common.helper.DoubleClickHelper;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.other.KeyboardWatcher;
import com.dp.hawkeye.common.utils.LiveDataBus;
import com.dp.hawkeye.common.utils.ScreenUtils;
import com.dp.yyty.bean.OsTypeParam;
import com.dp.yyty.bean.UpdateEvent;
import com.dp.yyty.databinding.ActivityMainBinding;
import com.dp.yyty.http.response.user.UserUpdate;
import com.dp.yyty.service.CheckUpdateService;
import com.dp.yyty.ui.activity.author.StartVideoLiveActivity;
import com.dp.yyty.ui.activity.login.LoginActivity;
import com.dp.yyty.ui.activity.square.CreateChatRoomActivity;
import com.dp.yyty.ui.activity.user.BrowserActivity;
import com.dp.yyty.ui.fragment.HomeFragment;
import com.dp.yyty.ui.fragment.LiveFragment;
import com.dp.yyty.ui.fragment.MeFragment;
import com.dp.yyty.ui.fragment.SquareFragment;
import com.dp.yyty.ui.view.dialog.StartLiveDialog;
import com.dp.yyty.ui.view.dialog.UpdateDialog;
import com.dp.yyty.ui.view.dialog.UpdateMustDialog;
import com.dp.yyty.viewmodel.UserViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.mob.MobSDK;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;

/**
 *    desc   : 主页界面
 */
public class MainActivity extends MyActivity
        implements BottomNavigationView.OnNavigationItemSelectedListener, KeyboardWatcher.SoftKeyboardStateListener {

    private ViewPager mViewPager;
    private BottomNavigationViewEx mBottomNavigationView;
    /**
     * Read again from preferences on every navigation tap, so it tracks logins made after this
     * screen was created.
     */
    private boolean isLogin;
    /**
     * Holds the four pages in the order they are added; pages are picked by fragment class, not by
     * index.
     */
    private BaseFragmentAdapter<Fragment> mPagerAdapter;

    private ActivityMainBinding mainBinding;

    private UserViewModel userViewModel;

    /**
     * Static, so it is shared by every instance of this activity; this class only ever sets it to
     * 0 in initView.
     */
    public static int mCurrentIndex;

    private String mUpdateUrl;

    @Override
    protected void getLayoutId() {
        // The binding both inflates the layout and sets it as content; the pager and the bar are
        // taken from it rather than looked up by id.
        mainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        mViewPager = mainBinding.vpMainPager;
        mBottomNavigationView = mainBinding.bvHomeNavigation;
    }

    @Override
    protected void initView() {
        UMConfigure.init(getApplicationContext() , SPUtils.getInstance("config").getString("you_appKey") , "Umeng" , UMConfigure.DEVICE_TYPE_PHONE , "");
        UMConfigure.setLogEnabled(false);
        // Initializes the sharing SDK; updateThridIDConfig then registers the credentials for each
        // share platform with it.
        MobSDK.init(this, SPUtils.getInstance("config").getString("mob_appKey"), SPUtils.getInstance("config").getString("mob_appSec"));
        updateThridIDConfig();
        // A null tint list keeps each icon's own colors instead of tinting them with the selection
        // state.
        mBottomNavigationView.setItemIconTintList(null);
        mBottomNavigationView.setOnNavigationItemSelectedListener(this);
        mBottomNavigationView.enableAnimation(false);
        // Registers this activity so the keyboard callbacks below can hide and restore the
        // navigation bar.
        KeyboardWatcher.with(this).setListener(this);

        mCurrentIndex = 0;
        // The item at position 2 gets a larger icon of 38 dp, converted to pixels for this
        // screen's density.
        mBottomNavigationView.getBottomNavigationItemView(2)
                .setIconSize(ScreenUtils.dp2px(this , 38f));

        // Events posted under "jump" are delivered while this activity's lifecycle is active; code
        // 1 highlights position 1 and shows the LiveFragment page, and any other code is ignored.
        LiveDataBus.getInstance()
                .with("jump", UpdateEvent.class)
                .observe(this, new Observer<UpdateEvent>() {
                    @Override
                    public void onChanged(UpdateEvent updateEvent) {
                       int code = updateEvent.getCode();
                       if(code == 1){
                           mBottomNavigationView.setCurrentItem(1);
                           mPagerAdapter.setCurrentItem(LiveFragment.class);
                       }
                    }
                });
    }

    @Override
    public boolean isSwipeEnable() {
        return false;
    }

    @Override
    protected void initData() {

        // The view model is scoped to this activity, so it outlives configuration changes such as
        // rotation.
        userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        // Registered before reloadUserUpdate is called below, so the response reaches
        // updateUpdateView.
        userViewModel.getUserUpdate().observe(this , new Observer<Lcee<UserUpdate>>() {
            @Override
            public void onChanged(Lcee<UserUpdate> userUpdateLcee) {
                updateUpdateView(userUpdateLcee);
            }
        });

        mPagerAdapter = new BaseFragmentAdapter<>(this);
        mPagerAdapter.addFragment(HomeFragment.newInstance());
        mPagerAdapter.addFragment(LiveFragment.newInstance());
        mPagerAdapter.addFragment(SquareFragment.newInstance());
        mPagerAdapter.addFragment(MeFragment.newInstance());
        mViewPager.setAdapter(mPagerAdapter);
        // The limit equals the page count (4), so every page stays alive and none is rebuilt when
        // switching tabs.
        mViewPager.setOffscreenPageLimit(mPagerAdapter.getCount());

        // DIALOG_SECRET is set only by the agree button; choosing cancel closes the app without
        // setting it, so the dialog appears again on the next launch.
        if (!SPUtils.getInstance().getBoolean("DIALOG_SECRET", false)) {
            showDialogPolicy();
        }
        // Result arrives asynchronously through the observer registered above.
        userViewModel.reloadUserUpdate(new OsTypeParam("2"));

    }

    private void updateUpdateView(Lcee<UserUpdate> userUpdateLcee) {
        // Only the Content status is acted on; any other status shows nothing.
        switch (userUpdateLcee.status){
            case Content:
              // A value of 2 opens the dismissable dialog, 3 opens the forced dialog, and any
              // other value shows neither.
              int needUpdate =  userUpdateLcee.data.getData().getNeedUpdate();
              if(needUpdate == 2 ){
                  showDialogUpdate(userUpdateLcee.data.getData());
              }else  if(needUpdate == 3 ){
                  showDialogUpdateMast(userUpdateLcee.data.getData());
              }
              break;
              default:
                  break;
        }
    }

    /**
     * 隐私协议对话框
     */
    public void showDialogPolicy() {
        View view =
                LayoutInflater.from(this).inflate(R.layout.dialog_secret, null, false);
        AppCompatButton mCountdownView = (view).findViewById(R.id.btn_secret_agree);
        // Each message's what holds the seconds left: above 0 it shows the count and blocks
        // clicks, at 0 or below it restores the plain label and allows clicks again.
        Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what <= 0) {
                    mCountdownView.setText("同意并继续");
                    mCountdownView.setClickable(true);
                } else {
                    mCountdownView.setText("同意并继续 " + msg.what + "s");
                    mCountdownView.setClickable(false);
                }
            }
        };
        // Not cancelable, so neither back nor an outside tap closes it; the user must agree or
        // cancel.
        new BaseDialog.Builder<>(this)
                .setContentView(view)
                .setCancelable(false)
                .setOnClickListener(R.id.btn_secret_cancel, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        dialog.dismiss();
                        // Finishing every activity runs 300 ms after the dismiss call rather than
                        // immediately.
                        postDelayed(() -> ActivityStackManager.getInstance().finishAllActivities(), 300);
                    }
                })
                .setOnClickListener(R.id.btn_secret_agree, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        dialog.dismiss();
                        // Persisted so initData skips the dialog on later launches.
                        SPUtils.getInstance().put("DIALOG_SECRET", true);
                    }
                })
                .setOnClickListener(R.id.tv_secret_policy, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        BrowserActivity.start(MainActivity.this, "https://privacy.example/privacy-agreement");
                    }
                })
                .addOnShowListener(new BaseDialog.OnShowListener() {
                    @Override
                    public void onShow(BaseDialog dialog) {
                        //开始按钮倒计时
                        for (int i = 0; i <= 3; i++) {
                            Message msg = Message.obtain(mHandler);
                            msg.what = 3 - i;
                            mHandler.sendMessageDelayed(msg, i * 1000);
                        }
                    }
                })

                .show();
    }


    public void showDialogUpdateMast(UserUpdate user) {
        // Non-cancelable, and its listener has only a confirm action, which opens the download URL
        // in BrowserActivity.
        UpdateMustDialog.Builder builder = new UpdateMustDialog.Builder(this);
        builder.setCancelable(false)
                .setData(user)
                .setListener(new UpdateMustDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        BrowserActivity.start(MainActivity.this, user.getDownLoadUrl());
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public void showDialogUpdate(UserUpdate user) {
        // Also non-cancelable, but its listener adds a cancel action that just dismisses, so the
        // user can keep using the app.
        UpdateDialog.Builder builder = new UpdateDialog.Builder(this);
        builder.setCancelable(false)
                .setData(user)
                .setListener(new UpdateDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        BrowserActivity.start(MainActivity.this, user.getDownLoadUrl());
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        isLogin = SPUtils.getInstance().getBoolean("IS_LOGIN", false);
        // The four page items return true, which marks them selected in the bar; the home_message
        // item instead breaks to return false, so the selection stays on the current page.
        switch (item.getItemId()) {
            case R.id.menu_home:
                mPagerAdapter.setCurrentItem(HomeFragment.class);
                return true;
            case R.id.home_found:
                mPagerAdapter.setCurrentItem(LiveFragment.class);
                return true;
            case R.id.square:
                mPagerAdapter.setCurrentItem(SquareFragment.class);
                return true;
            case R.id.home_me:
                mPagerAdapter.setCurrentItem(MeFragment.class);
                return true;
            case R.id.home_message:
                // This item never switches pages: a logged-in user picks video or radio live from
                // a dialog, and anyone else is sent to the login screen.
                if (isLogin) {
                    new StartLiveDialog.Builder(this)
                            .setListener(new StartLiveDialog.OnListener() {
                                @Override
                                public void onVideoLive(BaseDialog dialog) {
                                    dialog.cancel();
                                    startActivity(StartVideoLiveActivity.class);
                                }

                                @Override
                                public void onRadioLive(BaseDialog dialog) {
                                    dialog.cancel();
                                    startActivity(CreateChatRoomActivity.class);
                                }
                            }).show();
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            default:
                return false;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // The first press only shows the exit hint; a second press that the helper counts as a
        // double click sends the task to the background, then finishes every activity 300 ms
        // later.
        if (DoubleClickHelper.isOnDoubleClick()) {
            // 将任务栈移到后台
            moveTaskToBack(false);
            postDelayed(() -> {
                // 销毁掉所有的界面
                ActivityStackManager.getInstance().finishAllActivities();
            }, 300);
        } else {
            toast(R.string.home_exit_hint);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the adapter and the listener so the pager and the bar drop their references to
        // the pages and to this activity before it is destroyed.
        mViewPager.setAdapter(null);
        mBottomNavigationView.setOnNavigationItemSelectedListener(null);
        super.onDestroy();
    }

    @Override
    public void onSoftKeyboardOpened(int keyboardHeightInPx) {
        // Hides the bar while the keyboard is open, so it does not sit above the keyboard.
        mBottomNavigationView.setVisibility(View.GONE);
    }

    @Override
    public void onSoftKeyboardClosed() {
        // Shows the bar again 200 ms after the keyboard closes rather than at once.
        postDelayed(() -> mBottomNavigationView.setVisibility(View.VISIBLE), 200);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("======", "" + SPUtils.getInstance().getInt("is_ower", 0));
        // When the stored is_ower value is 1, update-check work is queued on every resume, not
        // only on the first one.
        if (SPUtils.getInstance().getInt("is_ower", 0) == 1) {
            Log.d("======1", "" + SPUtils.getInstance().getInt("is_ower", 0));
            Intent intent = new Intent(this, CheckUpdateService.class);
            CheckUpdateService.enqueueWork(getApplicationContext(), intent);
        }

        // Paired with the onPause call below, so the analytics SDK sees this activity's visible
        // periods.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 配置第三方分享平台信息
     */
    private void updateThridIDConfig() {
        // Each platform gets a map of credentials from the "config" preferences plus Enable set to
        // true; the WechatMoments entry reuses the Wechat keys, and the QZone entry reuses the QQ
        // keys.
        HashMap<String, Object> weChat = new HashMap<>();
        weChat.put("AppId", SPUtils.getInstance("config").getString("weChat_share_appId"));
        weChat.put("AppSecret", SPUtils.getInstance("config").getString("weChat_share_appSec"));
        weChat.put("Enable", true);
        ShareSDK.setPlatformDevInfo(Wechat.NAME, weChat);

        HashMap<String, Object> qq = new HashMap<>();
        qq.put("AppId", SPUtils.getInstance("config").getString("qq_appId"));
        qq.put("AppKey", SPUtils.getInstance("config").getString("qq_appKey"));
        qq.put("Enable", true);
        ShareSDK.setPlatformDevInfo(QQ.NAME, qq);


        HashMap<String, Object> weChat1 = new HashMap<>();
        weChat1.put("AppId", SPUtils.getInstance("config").getString("weChat_share_appId"));
        weChat1.put("AppSecret", SPUtils.getInstance("config").getString("weChat_share_appSec"));
        weChat1.put("Enable", true);
        ShareSDK.setPlatformDevInfo(WechatMoments.NAME, weChat1);


        HashMap<String, Object> qzone = new HashMap<>();
        qzone.put("AppId", SPUtils.getInstance("config").getString("qq_appId"));
        qzone.put("AppKey", SPUtils.getInstance("config").getString("qq_appKey"));
        qzone.put("Enable", true);
        ShareSDK.setPlatformDevInfo(QZone.NAME, qzone);
    }

}
