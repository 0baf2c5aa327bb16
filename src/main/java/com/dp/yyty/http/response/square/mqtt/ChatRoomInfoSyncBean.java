/*
 * The four strings line up with the four RoomLoad.RoomInfoBean setters, so applying a sync is four
 * setter calls.
 */
package com.dp.yyty.http.response.square.mqtt;

/** CHAT_ROOM_INFO_SYNC payload: the room fields after an edit. */
public class ChatRoomInfoSyncBean {
    private String title;
    private String notice;
    private String welcomeText;
    /**
     * The capital G separates this name from RoomInfoBean.backgroundImage, so a name-based mapping
     * treats the two as different keys.
     */
    private String backGroundImage;

    public String getTitle() { return title; }
    public String getNotice() { return notice; }
    public String getWelcomeText() { return welcomeText; }
    public String getBackGroundImage() { return backGroundImage; }
}
