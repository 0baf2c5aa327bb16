/*
 * Wraps the ShareSDK library for third-party login and for sharing to WeChat, WeChat Moments, QQ
 * and QZone behind a lazily created singleton. The first getInstance call also submits a granted
 * privacy-policy result to MobSDK and only logs whether that submission succeeded. Login stores
 * the caller's LoginCallback in a field and registers this object as the platform listener, so its
 * onComplete, onError and onCancel relay the login outcome. Sharing instead registers a fresh
 * anonymous listener that reports to the ShareCallback passed in that call.
 */
package com.dp.yyty.manager;

import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mob.MobSDK;
import com.mob.OperationCallback;

import java.util.HashMap;
import java.util.Objects;

public class ShareSDKManager implements PlatformActionListener {


    private static final String TAG = "zzy";
    /**
     * Created on the first getInstance call and then returned by every later call.
     */
    private static ShareSDKManager mShareSDKManager;

    /**
     * Set by each onThridLogin call; the login callbacks below read whichever callback was stored
     * last.
     */
    private LoginCallback mLoginCallback;
    private ShareCallback mShareCallback;

    public static ShareSDKManager getInstance() {
        if (mShareSDKManager == null) {
            mShareSDKManager = new ShareSDKManager();

            // Runs only when the instance is first created, so the grant is submitted once per
            // process; both outcomes are only logged.
            MobSDK.submitPolicyGrantResult(true, new OperationCallback<Void>() {
                @Override
                public void onComplete(Void data) {
                    Log.d(TAG, "隐私协议授权结果提交：成功");
                }

                @Override
                public void onFailure(Throwable t) {
                    Log.d(TAG, "隐私协议授权结果提交：失败");

                }
            });
        }
        return mShareSDKManager;
    }

    private ShareSDKManager() {

    }

    public void onThridLogin(String mNamePlatform, LoginCallback callback) {

        // Stored before the install check, so the previous callback is replaced even when the
        // method returns early.
        mLoginCallback = callback;
        // 传入平台名字, 获得平台实例
        Platform mPlatform = ShareSDK.getPlatform(mNamePlatform);
        // 判断是否安装在手机
        if (!mPlatform.isClientValid()) {
            // With no client installed, the method returns without starting login and without
            // calling the callback.
            Log.d(TAG, "没有安装客户端    ");
            return;
        }
        //判断是否授过权
        if (mPlatform.isAuthValid()) {
            // 清除授权数据, 重新获取
            mPlatform.removeAccount(true);
        }

        // Clears any saved authorization for the platform so that showUser below requests a new
        // authorization.
        mPlatform.removeAccount(true);

        // 关闭单点登录
        mPlatform.SSOSetting(false);
        // 设置回调
        mPlatform.setPlatformActionListener(this);
        // 发送登陆请求
        mPlatform.showUser(null);

    }

    /**
     * 登陆成功的回调
     */
    @Override
    public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
        // Reached only through onThridLogin, which registers this object as the listener; share
        // requests use their own listener.
        mLoginCallback.onLoginComplete(arg0);
        Log.d(TAG, "onComplete:" + "onComplete");
    }

    /**
     * 登陆出错的回调
     */
    @Override
    public void onError(Platform arg0, int arg1, Throwable arg2) {
        mLoginCallback.onLoginError();
        Log.d(TAG, "onError " + arg2.getMessage());
    }

    /**
     * 登陆取消的回调
     */
    @Override
    public void onCancel(Platform arg0, int arg1) {
        mLoginCallback.onLoginCancel();
        Log.d(TAG, "onCancel ");
    }

    /*************************** 分享 (自定义 )  **********************************/

    public void onThridShare(String mNamePlatform, String shareTitle, String shareContent, String shareImage, String shareUrlText, ShareCallback callback) {

        mShareCallback = callback;

        // WeChat friends and Moments get a web-page share whose link goes in setUrl, while QQ and
        // QZone carry the link through setTitleUrl and set no share type.
        Platform.ShareParams mShareParams = null;
        if (Objects.equals(mNamePlatform, Wechat.NAME) || Objects.equals(mNamePlatform, WechatMoments.NAME)) {
            mShareParams = new Platform.ShareParams();
            mShareParams.setTitle(shareTitle);
            mShareParams.setText(shareContent);
            mShareParams.setImageUrl(shareImage);
            mShareParams.setUrl(shareUrlText);
            mShareParams.setShareType(Platform.SHARE_WEBPAGE);

        } else if (Objects.equals(mNamePlatform, QQ.NAME) || Objects.equals(mNamePlatform, QZone.NAME)) {
            mShareParams = new Platform.ShareParams();
            mShareParams.setTitle(shareTitle);
            mShareParams.setText(shareContent);
            mShareParams.setImageUrl(shareImage);
            mShareParams.setTitleUrl(shareUrlText);

        }
        // Copied into a local so the listener below reports to this call's callback even if a
        // later call replaces mShareCallback.
        ShareCallback thatShareCallback = mShareCallback;

        Platform mPlatform = ShareSDK.getPlatform(mNamePlatform);
        mPlatform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                thatShareCallback.onShareComplete(platform);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d(TAG, "onError ----> " + " 分享失败" + throwable.getStackTrace().toString());
                Log.d(TAG, "onError ----> " + " 分享失败" + throwable.getMessage());
                thatShareCallback.onShareError();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.d(TAG, "onCancel ----> " + " 分享取消");
                thatShareCallback.onShareCancel();
            }
        });

        // 发送分享请求
        mPlatform.share(mShareParams);

    }


}
