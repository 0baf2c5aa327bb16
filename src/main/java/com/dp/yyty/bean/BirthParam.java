/*
 * Holds one birth-date string, set only through the constructor.
 */
package com.dp.yyty.bean;

/** birth as "yyyy-M-d". */
public class BirthParam {
    private String birth;

    public BirthParam(String birth) {
        this.birth = birth;
    }
}
