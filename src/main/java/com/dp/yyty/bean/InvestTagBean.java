/*
 * Carries two string amounts, mMoney and mHawMoney. There is no constructor argument for either,
 * so both stay null until their setters are called.
 */
package com.dp.yyty.bean;

public class InvestTagBean {

    private String mMoney;
    private String mHawMoney;

    public String getHawMoney() {
        return mHawMoney;
    }

    public void setHawMoney(String hawMoney) {
        mHawMoney = hawMoney;
    }

    public String getMoney() {
        return mMoney;
    }

    public void setMoney(String money) {
        mMoney = money;
    }
}
