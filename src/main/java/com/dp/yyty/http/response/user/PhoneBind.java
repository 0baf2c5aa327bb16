/*
 * Holds one int field, bingStatus, read and written through a plain getter and setter.
 */
package com.dp.yyty.http.response.user;

public class PhoneBind {

    private int bingStatus;

    public int getBingStatus() {
        return bingStatus;
    }

    public void setBingStatus(int bingStatus) {
        this.bingStatus = bingStatus;
    }
}
