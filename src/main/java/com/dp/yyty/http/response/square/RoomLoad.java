/*
 * The state of a voice room on entry: owner and follow flags, the room info, and the seat list.
 * The room's text fields and the seat flags have setters, so later changes can be applied to the
 * loaded object. The four RoomInfoBean setters match the fields that ChatRoomInfoSyncBean carries.
 * Each seat's user can be replaced or cleared through setUserInfoDTO.
 */
package com.dp.yyty.http.response.square;

import java.util.List;

/**
 * A voice room with its ten seats; userInfoDTO is null on an empty seat; isMe and volume are kept
 * by the screen.
 */
public class RoomLoad {
    /**
     * isOwner and isFocus have no setters, so nothing in this class updates them after loading.
     */
    private int isOwner;
    private int isFocus;
    private RoomInfoBean roomInfo;
    private List<MicroPhonesBean> microPhones;

    public int getIsOwner() { return isOwner; }
    public int getIsFocus() { return isFocus; }
    public RoomInfoBean getRoomInfo() { return roomInfo; }
    public List<MicroPhonesBean> getMicroPhones() { return microPhones; }

    public static class RoomInfoBean {
        /**
         * anchorId is a String here, whereas SearchBean and UserFocus hold anchorId as an int.
         */
        private String anchorId;
        private String nickName;
        private String avatar;
        private String title;
        private String notice;
        /**
         * title, notice, welcomeText and backgroundImage are the writable fields. coverImage has
         * no setter and stays as loaded.
         */
        private String welcomeText;
        private String coverImage;
        private String backgroundImage;
        private int voiceItemId;
        /**
         * hotNum has no setter. UserExitChatRoomBean carries a hotNum, but nothing here copies it
         * in.
         */
        private int hotNum;

        public String getAnchorId() { return anchorId; }
        public String getNickName() { return nickName; }
        public String getAvatar() { return avatar; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getNotice() { return notice; }
        public void setNotice(String notice) { this.notice = notice; }
        public String getWelcomeText() { return welcomeText; }
        public void setWelcomeText(String welcomeText) { this.welcomeText = welcomeText; }
        public String getCoverImage() { return coverImage; }
        public String getBackgroundImage() { return backgroundImage; }
        public void setBackgroundImage(String backgroundImage) { this.backgroundImage = backgroundImage; }
        public int getVoiceItemId() { return voiceItemId; }
        public int getHotNum() { return hotNum; }
    }

    public static class MicroPhonesBean {
        /**
         * sequence and sequenceText have no setters, so each seat keeps its position and label.
         */
        private int sequence;
        /**
         * isLock, isConnected and isBan are int flags toggled in place, and no check ties them
         * together or to the presence of a user.
         */
        private int isLock;
        private int isConnected;
        private int isBan;
        /**
         * Both isMe and volume stay 0 until they are set. volume is not range-checked.
         */
        private int isMe;
        private int volume;
        private String sequenceText;
        /**
         * Passing null to setUserInfoDTO empties the seat. It does not reset isMe, volume or
         * isBan, so those must be changed separately.
         */
        private UserInfoDTOBean userInfoDTO;

        public int getSequence() { return sequence; }
        public int getIsLock() { return isLock; }
        public void setIsLock(int isLock) { this.isLock = isLock; }
        public int getIsConnected() { return isConnected; }
        public void setIsConnected(int isConnected) { this.isConnected = isConnected; }
        public int getIsBan() { return isBan; }
        public void setIsBan(int isBan) { this.isBan = isBan; }
        public int getIsMe() { return isMe; }
        public void setIsMe(int isMe) { this.isMe = isMe; }
        public int getVolume() { return volume; }
        public void setVolume(int volume) { this.volume = volume; }
        public String getSequenceText() { return sequenceText; }
        public UserInfoDTOBean getUserInfoDTO() { return userInfoDTO; }
        public void setUserInfoDTO(UserInfoDTOBean userInfoDTO) { this.userInfoDTO = userInfoDTO; }

        /**
         * This class is distinct from the same-named nested classes in FindMessageBean,
         * ChatRoomFocusAnchorbean and UserExitChatRoomBean. Values move between them only by
         * copying field by field, which this one allows through its setters.
         */
        public static class UserInfoDTOBean {
            private String userId;
            private String nickName;
            private String avatar;

            public String getUserId() { return userId; }
            public void setUserId(String userId) { this.userId = userId; }
            public String getNickName() { return nickName; }
            public void setNickName(String nickName) { this.nickName = nickName; }
            public String getAvatar() { return avatar; }
            public void setAvatar(String avatar) { this.avatar = avatar; }
        }
    }
}
