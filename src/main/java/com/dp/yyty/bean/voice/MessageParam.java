/*
 * Room message holding its text, an int isAnchor flag, a sequence number and the voice item id,
 * all fixed at construction.
 */
package com.dp.yyty.bean.voice;

public class MessageParam {
    private String roomNo;
    private String content;
    private int isAnchor;
    private int sequence;
    private int voiceItemId;

    public MessageParam(String roomNo, String content, int isAnchor, int sequence, int voiceItemId) {
        this.roomNo = roomNo;
        this.content = content;
        this.isAnchor = isAnchor;
        this.sequence = sequence;
        this.voiceItemId = voiceItemId;
    }
}
