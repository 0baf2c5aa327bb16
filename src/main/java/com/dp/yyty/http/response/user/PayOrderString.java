/*
 * Wraps a single order string for a payment request.
 */
package com.dp.yyty.http.response.user;

public class PayOrderString {
    private String orderString;

    public String getOrderString() { return orderString; }
}
