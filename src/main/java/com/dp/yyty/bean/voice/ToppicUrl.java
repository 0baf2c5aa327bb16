/*
 * Holds a single room number, given in the constructor.
 */
package com.dp.yyty.bean.voice;

public class ToppicUrl {
    private String roomNo;

    public ToppicUrl(String roomNo) {
        this.roomNo = roomNo;
    }
}
