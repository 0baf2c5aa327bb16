/*
 * Holds a single int topicItemId, which the only constructor requires and setTopicItemId can
 * replace.
 */
package com.dp.yyty.bean;

public class TopicItemParam {
    private int topicItemId;

    public TopicItemParam(int topicItemId) {
        this.topicItemId = topicItemId;
    }

    public int getTopicItemId() {
        return topicItemId;
    }

    public void setTopicItemId(int topicItemId) {
        this.topicItemId = topicItemId;
    }
}
