/*
 * Models one guessing entry with a topic, a remaining-time string, a top item id, a status and a
 * list of options. Each option holds its item text, odds, bet coins and result, all as strings.
 * Through MultiItemEntity from the BaseRecyclerViewAdapterHelper library, the status also serves
 * as the entry's view type, so a multi-type adapter picks each entry's layout from it.
 */
package com.dp.yyty.http.response.live;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class GuessList  implements MultiItemEntity {

    private int topItemId;

    public int getTopItemId() {
        return topItemId;
    }

    public void setTopItemId(int topItemId) {
        this.topItemId = topItemId;
    }

    public String getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(String remainTime) {
        this.remainTime = remainTime;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    private String remainTime;
    private String topic;
    /**
     * Has a setter but no getter, and getItemType is its only read, so changing this value changes
     * which layout shows the entry.
     */
    private int status;

    private List<OptionsBean> options;

    public void setStatus(int status) {
        this.status = status;
    }

    public List<OptionsBean> getOptions() {
        return options;
    }

    public void setOptions(List<OptionsBean> options) {
        this.options = options;
    }

    @Override
    public int getItemType() {
        return status;
    }

    /**
     * Odds and bet coins are kept as strings, so they must be parsed before any arithmetic.
     */
    public static class OptionsBean {
        private String optionItem;
        private String odds;
        private String betCoins;

        private String result;

        public String getOptionItem() {
            return optionItem;
        }

        public void setOptionItem(String optionItem) {
            this.optionItem = optionItem;
        }

        public String getOdds() {
            return odds;
        }

        public void setOdds(String odds) {
            this.odds = odds;
        }

        public String getBetCoins() {
            return betCoins;
        }

        public void setBetCoins(String betCoins) {
            this.betCoins = betCoins;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }
}
