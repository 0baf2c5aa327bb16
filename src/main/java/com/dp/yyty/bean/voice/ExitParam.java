/*
 * Carries one room number, given once in the constructor.
 */
package com.dp.yyty.bean.voice;

public class ExitParam {
    private String roomNo;

    public ExitParam(String roomNo) {
        this.roomNo = roomNo;
    }
}
