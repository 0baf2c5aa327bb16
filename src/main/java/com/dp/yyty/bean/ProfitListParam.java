/*
 * Holds bizType and dateType as ints, fixed together by the constructor. Since there is no
 * no-argument constructor, both must be supplied at creation.
 */
package com.dp.yyty.bean;

public class ProfitListParam {
    private int bizType;
    private int dateType;

    public ProfitListParam(int bizType, int dateType) {
        this.bizType = bizType;
        this.dateType = dateType;
    }

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public int getDateType() {
        return dateType;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }
}
