package com.dp.yyty.bean;

/** shareId is the room number or the news id. */
public class ShareIdParam {
    private String shareId;

    public ShareIdParam(String shareId) {
        this.shareId = shareId;
    }
}
