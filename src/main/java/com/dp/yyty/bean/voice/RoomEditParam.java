/*
 * Room edit request keyed by voiceItemId; the text and image fields are Strings, so each can be
 * passed as null, while voiceItemId is a primitive and cannot be null.
 */
package com.dp.yyty.bean.voice;

/** Only the non-null fields are changed. */
public class RoomEditParam {
    private int voiceItemId;
    private String notice;
    private String title;
    private String welcomeText;
    private String backgroundImage;

    public RoomEditParam(int voiceItemId, String notice, String title, String welcomeText, String backgroundImage) {
        this.voiceItemId = voiceItemId;
        this.notice = notice;
        this.title = title;
        this.welcomeText = welcomeText;
        this.backgroundImage = backgroundImage;
    }
}
