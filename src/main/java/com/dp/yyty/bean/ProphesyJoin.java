/*
 * Bundles three strings, topicItemId, coin and optionValue, all supplied by one constructor and
 * each replaceable through its own setter.
 */
package com.dp.yyty.bean;

public class ProphesyJoin {
    private String topicItemId;
    /**
     * coin is kept as text rather than a number, so no parsing or range check happens here, and
     * any string, including null, is stored as given.
     */
    private String coin;
    private String optionValue;

    public ProphesyJoin(String topicItemId, String coin, String optionValue) {
        this.topicItemId = topicItemId;
        this.coin = coin;
        this.optionValue = optionValue;
    }

    public String getTopicItemId() {
        return topicItemId;
    }

    public void setTopicItemId(String topicItemId) {
        this.topicItemId = topicItemId;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getOptionValue() {
        return optionValue;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }
}
