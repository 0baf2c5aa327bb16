/*
 * Holds one mobile number, set once by the constructor.
 */
package com.dp.yyty.bean;

public class SmsCode {
    private String mobile;

    public SmsCode(String mobile) {
        this.mobile = mobile;
    }
}
