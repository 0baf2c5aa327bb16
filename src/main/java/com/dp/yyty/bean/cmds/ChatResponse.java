/*
 * Read-only chat event holding the sender and the text; the class exposes only getters, and
 * nothing in it sets the fields.
 */
package com.dp.yyty.bean.cmds;

/**
 * SEND_CHAT_MESSAGE, ENTER_CHAT and FOLLOW_ANCHOR payloads and the chat history rows. userType 0
 * is a viewer.
 */
public class ChatResponse {
    private UserBean user;
    private String content;

    public UserBean getUser() { return user; }
    public String getContent() { return content; }

    /**
     * Shared sender description, reused by the gift, ban, share and manager payloads.
     */
    public static class UserBean {
        private String userId;
        private String nickName;
        private String avatar;
        /**
         * Levels and userId come as Strings; only userType and certifiedAnchorStatus are numeric.
         */
        private String userLevel;
        private String anchorLevel;
        private int userType;
        private int certifiedAnchorStatus;

        public String getUserId() { return userId; }
        public String getNickName() { return nickName; }
        public String getAvatar() { return avatar; }
        public String getUserLevel() { return userLevel; }
        public String getAnchorLevel() { return anchorLevel; }
        public int getUserType() { return userType; }
        public int getCertifiedAnchorStatus() { return certifiedAnchorStatus; }
    }
}
