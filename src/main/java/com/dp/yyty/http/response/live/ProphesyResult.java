/*
 * A guess tally: totalNum is an overall count, and each resultDTOList entry pairs a topic and a
 * result with a count num.
 */
package com.dp.yyty.http.response.live;

import java.util.List;

public class ProphesyResult {
    private int totalNum;
    private List<ResultDTOListBean> resultDTOList;

    public int getTotalNum() { return totalNum; }
    public List<ResultDTOListBean> getResultDTOList() { return resultDTOList; }

    public static class ResultDTOListBean {
        private String topic;
        private String result;
        /**
         * Nothing checks that the num values of the entries add up to totalNum.
         */
        private int num;

        public String getTopic() { return topic; }
        public String getResult() { return result; }
        public int getNum() { return num; }
    }
}
