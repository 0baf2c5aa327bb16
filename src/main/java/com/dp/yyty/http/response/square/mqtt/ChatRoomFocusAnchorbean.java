/*
 * A read-only voice-room text message: content, an isAnchor flag, the sender's seat and the
 * sender. It has the same fields as FindMessageBean but is a separate class.
 */
package com.dp.yyty.http.response.square.mqtt;

/** CHAT_ROOM_TEXT payload; sequence is the sender's seat, null or -1 when not seated. */
public class ChatRoomFocusAnchorbean {
    private String content;
    /**
     * isAnchor is an int flag, and its range is not checked.
     */
    private int isAnchor;
    /**
     * Test this for null before unboxing, because unboxing null throws NullPointerException.
     */
    private Integer sequence;
    private UserInfoDTOBean userInfoDTO;

    public String getContent() { return content; }
    public int getIsAnchor() { return isAnchor; }
    public Integer getSequence() { return sequence; }
    public UserInfoDTOBean getUserInfoDTO() { return userInfoDTO; }

    public static class UserInfoDTOBean {
        private String userId;
        private String nickName;
        private String avatar;

        public String getUserId() { return userId; }
        public String getNickName() { return nickName; }
        public String getAvatar() { return avatar; }
    }
}
