/*
 * Login request fields, filled by one of two constructors: the eight-argument one for any login
 * type, or the three-argument one for code and mobile only.
 */
package com.dp.yyty.bean;

/** loginType 0 SMS code, 1 QQ, 2 WeChat; the third-party fields stay null for an SMS login. */
public class LoginParam {
    private int loginType;
    private String mobile;
    private String code;
    private String uid;
    private String nickname;
    private String icon;
    private String gender;
    private String source;

    public LoginParam(int loginType, String mobile, String code, String uid, String nickname, String icon, String gender, String source) {
        this.loginType = loginType;
        this.mobile = mobile;
        this.code = code;
        this.uid = uid;
        this.nickname = nickname;
        this.icon = icon;
        this.gender = gender;
        this.source = source;
    }

    /**
     * Argument order differs from the full constructor: code comes before mobile and loginType is
     * last, so swapping the two strings still compiles.
     */
    public LoginParam(String code, String mobile, int loginType) {
        this.code = code;
        this.mobile = mobile;
        this.loginType = loginType;
    }
}
