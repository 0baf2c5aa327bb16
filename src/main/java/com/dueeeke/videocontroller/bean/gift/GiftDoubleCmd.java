/*
 * Splits one message into the sender in UserBean, the receiver in AnchorBean and the gift in
 * GiftBean, plus a count. Without setters or constructors, only reflection-based parsing fills it.
 * Any nested object missing from the message stays null, so callers must null-check getUser,
 * getAnchor and getGift before reading through them.
 */
package com.dueeeke.videocontroller.bean.gift;

/**
 * GIFT_DOUBLE payload: the end of a combo of num gifts; anchor.uid is the receiving anchor's room
 * number.
 */
public class GiftDoubleCmd {
    private UserBean user;
    private AnchorBean anchor;
    private GiftBean gift;
    private int num;

    public UserBean getUser() { return user; }
    public AnchorBean getAnchor() { return anchor; }
    public GiftBean getGift() { return gift; }
    public int getNum() { return num; }

    public static class UserBean {
        /**
         * userId and both levels are Strings here, while GiftResponse keeps the user id as an int,
         * so matching the two needs a conversion.
         */
        private String userId;
        private String nickName;
        private String avatar;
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

    public static class AnchorBean {
        private String uid;
        private String nickName;

        public String getUid() { return uid; }
        public String getNickName() { return nickName; }
    }

    public static class GiftBean {
        private String giftId;
        private String name;
        private String icon;
        /**
         * Same name and int type as floatingStatus in GiftResponse, which lets the value be copied
         * across directly.
         */
        private int floatingStatus;

        public String getGiftId() { return giftId; }
        public String getName() { return name; }
        public String getIcon() { return icon; }
        public int getFloatingStatus() { return floatingStatus; }
    }
}
