/*
 * Pairs an int icon with a payWay string. They default to zero and null until their setters run.
 */
package com.dp.yyty.bean;

public class PayTagBean {

    private int icon;
    private String payWay;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }
}
