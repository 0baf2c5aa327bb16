/*
 * Carries a list of URL strings; the setter stores the given list reference and the getter returns
 * it unchanged.
 */
package com.dp.yyty.http.response.square;

import java.util.List;

public class TopicUrlBean {


    private List<String> topicUrls;

    public List<String> getTopicUrls() {
        return topicUrls;
    }

    public void setTopicUrls(List<String> topicUrls) {
        this.topicUrls = topicUrls;
    }
}
