/*
 * Holds the title and cover image for a new room, both set at construction.
 */
package com.dp.yyty.bean.voice;

public class CreateChatRoomParam {
    private String title;
    private String coverImage;

    public CreateChatRoomParam(String title, String coverImage) {
        this.title = title;
        this.coverImage = coverImage;
    }
}
