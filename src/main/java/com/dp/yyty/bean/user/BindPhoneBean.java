/*
 * Wraps one uid string, fixed when the object is created.
 */
package com.dp.yyty.bean.user;

public class BindPhoneBean {
    private String uid;

    public BindPhoneBean(String uid) {
        this.uid = uid;
    }
}
