/*
 * Pairs an int voice item id with a room number, both set by the constructor.
 */
package com.dp.yyty.bean.voice;

public class FindMessageParam {
    private int voiceItemId;
    private String roomNo;

    public FindMessageParam(int voiceItemId, String roomNo) {
        this.voiceItemId = voiceItemId;
        this.roomNo = roomNo;
    }
}
