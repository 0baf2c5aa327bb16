/*
 * Pairs a room number with a rank type; both are fixed once constructed, with no accessors.
 */
package com.dp.yyty.bean;

/** rankType: 1 daily, 2 weekly, 3 all-time. */
public class ContributeListParam {
    private String roomNo;
    private int rankType;

    public ContributeListParam(String roomNo, int rankType) {
        this.roomNo = roomNo;
        this.rankType = rankType;
    }
}
