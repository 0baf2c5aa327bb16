/*
 * Holds a room number plus a page number and page size, all set in the constructor.
 */
package com.dp.yyty.bean.voice;

public class UserParam {
    private String roomNo;
    private int pageNum;
    private int pageSize;

    public UserParam(String roomNo, int pageNum, int pageSize) {
        this.roomNo = roomNo;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
