package com.dp.yyty.bean.user;

import java.io.Serializable;

/**
 * Third-party profile as the sign-in SDK exports it; it travels to the bind and SMS screens in an
 * Intent.
 */
public class ThirdLoginUser implements Serializable {
    private String userID;
    private String nickname;
    private String icon;
    private String gender;

    public String getUserID() { return userID; }
    public String getNickname() { return nickname; }
    public String getIcon() { return icon; }
    public String getGender() { return gender; }
}
