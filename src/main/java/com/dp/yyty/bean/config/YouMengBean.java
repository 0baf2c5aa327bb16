/*
 * Keeps two strings, appKeyIOS and appKeyAndroid, one per target platform. Both stay null until
 * set, and the getters return them unchanged.
 */
package com.dp.yyty.bean.config;

public class YouMengBean {

    private String appKeyIOS;
    private String appKeyAndroid;

    public String getAppKeyIOS() {
        return appKeyIOS;
    }

    public void setAppKeyIOS(String appKeyIOS) {
        this.appKeyIOS = appKeyIOS;
    }

    public String getAppKeyAndroid() {
        return appKeyAndroid;
    }

    public void setAppKeyAndroid(String appKeyAndroid) {
        this.appKeyAndroid = appKeyAndroid;
    }
}
