/*
 * A read-only payload for presence and follow events: the room's hotNum plus the user concerned.
 */
package com.dp.yyty.http.response.square.mqtt;

/** USER_ENTER_CHAT_ROOM / USER_EXIT_CHAT_ROOM / CHAT_ROOM_FOCUS_ANCHOR payload. */
public class UserExitChatRoomBean {
    /**
     * This is the only room-level value in the payload, and RoomLoad.RoomInfoBean has no setter
     * that can receive it.
     */
    private int hotNum;
    private UserInfoDTOBean userInfoDTO;

    public int getHotNum() { return hotNum; }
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
