package com.dp.yyty.bean;

/** avatar is the OSS object key of the uploaded picture. */
public class AvatarParam {
    private String avatar;

    public AvatarParam(String avatar) {
        this.avatar = avatar;
    }
}
