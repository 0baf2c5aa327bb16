package com.dp.yyty.bean;

/** gender 0 secret, 1 male, 2 female. */
public class SexParam {
    private int gender;

    public SexParam(int gender) {
        this.gender = gender;
    }
}
