/*
 * A day group of guess records: date labels the group and list holds its entries.
 */
package com.dp.yyty.http.response.live;

import java.util.List;

/**
 * The user's guesses grouped by day; tradeCoin is signed ("+12" / "-5"), status 0 pending, 1
 * settled.
 */
public class ProphesyRecord {
    private String date;
    private List<ListBean> list;

    public String getDate() { return date; }
    public List<ListBean> getList() { return list; }

    public static class ListBean {
        private String topic;
        /**
         * odds, bet and tradeCoin are strings. Integer.parseInt accepts the sign, so "+12" gives
         * 12 and "-5" gives -5.
         */
        private String result;
        private String odds;
        private String bet;
        private String tradeCoin;
        /**
         * Values other than 0 and 1 are not rejected here.
         */
        private int status;

        public String getTopic() { return topic; }
        public String getResult() { return result; }
        public String getOdds() { return odds; }
        public String getBet() { return bet; }
        public String getTradeCoin() { return tradeCoin; }
        public int getStatus() { return status; }
    }
}
