/*
 * Holds one remaining balance as a long, so sums beyond the int range are kept.
 */
package com.dp.yyty.http.response.user;

public class UserCoins {

    public long getRemainingSum() {
        return remainingSum;
    }

    public void setRemainingSum(long remainingSum) {
        this.remainingSum = remainingSum;
    }

    private long remainingSum;
}
