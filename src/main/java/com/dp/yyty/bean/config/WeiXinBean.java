/*
 * Holds an app id and a key, exposed read-only through getters.
 */
package com.dp.yyty.bean.config;

public class WeiXinBean {
    private String appId;
    private String key;

    public String getAppId() { return appId; }
    public String getKey() { return key; }
}
