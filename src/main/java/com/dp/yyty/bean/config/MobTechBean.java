/*
 * Stores ten strings: a general appKey and appSecret, plus app ids and keys split by target,
 * Android or IOS, for two groups named qq and wx. No constructor sets anything, so every field
 * stays null until its setter is called. No getter checks or transforms the value it returns.
 */
package com.dp.yyty.bean.config;

public class MobTechBean {

    /**
     * Fields come in matching pairs per group and platform, for example qqAppIdIOS with
     * qqAppKeyIOS, and wxAppIdAndroid with wxAppKeyAndroid. The declaration order does not follow
     * these pairs.
     */
    private String qqAppKeyIOS;
    private String wxAppKeyIOS;
    private String qqAppIdAndroid;
    private String wxAppKeyAndroid;
    private String qqAppIdIOS;
    /**
     * appKey and appSecret have no platform suffix, unlike the other eight fields.
     */
    private String appKey;
    private String appSecret;
    private String wxAppIdAndroid;
    private String wxAppIdIOS;
    private String qqAppKeyAndroid;

    public String getQqAppKeyIOS() {
        return qqAppKeyIOS;
    }

    public void setQqAppKeyIOS(String qqAppKeyIOS) {
        this.qqAppKeyIOS = qqAppKeyIOS;
    }

    public String getWxAppKeyIOS() {
        return wxAppKeyIOS;
    }

    public void setWxAppKeyIOS(String wxAppKeyIOS) {
        this.wxAppKeyIOS = wxAppKeyIOS;
    }

    public String getQqAppIdAndroid() {
        return qqAppIdAndroid;
    }

    public void setQqAppIdAndroid(String qqAppIdAndroid) {
        this.qqAppIdAndroid = qqAppIdAndroid;
    }

    public String getWxAppKeyAndroid() {
        return wxAppKeyAndroid;
    }

    public void setWxAppKeyAndroid(String wxAppKeyAndroid) {
        this.wxAppKeyAndroid = wxAppKeyAndroid;
    }

    public String getQqAppIdIOS() {
        return qqAppIdIOS;
    }

    public void setQqAppIdIOS(String qqAppIdIOS) {
        this.qqAppIdIOS = qqAppIdIOS;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getWxAppIdAndroid() {
        return wxAppIdAndroid;
    }

    public void setWxAppIdAndroid(String wxAppIdAndroid) {
        this.wxAppIdAndroid = wxAppIdAndroid;
    }

    public String getWxAppIdIOS() {
        return wxAppIdIOS;
    }

    public void setWxAppIdIOS(String wxAppIdIOS) {
        this.wxAppIdIOS = wxAppIdIOS;
    }

    public String getQqAppKeyAndroid() {
        return qqAppKeyAndroid;
    }

    public void setQqAppKeyAndroid(String qqAppKeyAndroid) {
        this.qqAppKeyAndroid = qqAppKeyAndroid;
    }
}
