/*
 * Recharge options: the current balance, fixed coin and money pairs, and a rate. With rate 10, a
 * custom amount of 30 yuan gives 30 × 10 = 300 coins.
 */
package com.dp.yyty.http.response.user;

import java.util.List;

/** rate is coins per yuan for a custom amount. */
public class ChargeConfig {
    /**
     * balance, coin and money are strings, so arithmetic on them requires parsing first.
     */
    private String balance;
    private int rate;
    private List<ChargeItemsBean> chargeItems;

    public String getBalance() { return balance; }
    public int getRate() { return rate; }
    public List<ChargeItemsBean> getChargeItems() { return chargeItems; }

    public static class ChargeItemsBean {
        private String coin;
        private String money;

        public String getCoin() { return coin; }
        public String getMoney() { return money; }
    }
}
