package com.dp.yyty.bean.voice;

/** type 5 locks, 6 unlocks all free seats. */
public class OneKeyParam {
    private String roomNo;
    private int type;

    public OneKeyParam(String roomNo, int type) {
        this.roomNo = roomNo;
        this.type = type;
    }
}
