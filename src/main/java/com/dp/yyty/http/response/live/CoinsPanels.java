/*
 * Carries one list of integers through a getter and setter that store and return the same list
 * reference.
 */
package com.dp.yyty.http.response.live;

import java.util.List;

public class CoinsPanels {

    public List<Integer> getCoinPanels() {
        return coinPanels;
    }

    public void setCoinPanels(List<Integer> coinPanels) {
        this.coinPanels = coinPanels;
    }

    private List<Integer> coinPanels;
}
