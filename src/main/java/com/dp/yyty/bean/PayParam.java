/*
 * Order request naming the goods type and name, the payment channel and the amount; amount is a
 * long, so only whole yuan fit.
 */
package com.dp.yyty.bean;

/** payType 1 Alipay, 2 WeChat; amount in yuan. */
public class PayParam {
    private int goodsType;
    private String goodsName;
    private int payType;
    private long amount;

    public PayParam(int goodsType, String goodsName, int payType, long amount) {
        this.goodsType = goodsType;
        this.goodsName = goodsName;
        this.payType = payType;
        this.amount = amount;
    }
}
