/*
 * Wraps one string, infoId. getPgcId and setPgcId read and replace that same field.
 */
package com.dp.yyty.bean;

public class NewsIdParam {
    private String infoId;

    public NewsIdParam(String infoId) {
        this.infoId = infoId;
    }

    public String getPgcId() {
        return infoId;
    }

    public void setPgcId(String infoId) {
        this.infoId = infoId;
    }
}
