/*
 * Holds one string, AppID, which stays null until setAppID assigns it.
 */
package com.dp.yyty.bean.config;

public class ShengWangBean {

    private String AppID;

    public String getAppID() {
        return AppID;
    }

    public void setAppID(String appID) {
        AppID = appID;
    }
}
