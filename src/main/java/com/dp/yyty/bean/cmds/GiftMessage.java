/*
 * Gift event split into the sender, the receiving anchor and the gift details, each exposed only
 * through getters. The two nested types hold the anchor's id and name, and the gift's display and
 * behaviour fields.
 */
package com.dp.yyty.bean.cmds;

/** GIVE_GIFT payload; anchor.uid is the receiving anchor's room number. */
public class GiftMessage {
    private ChatResponse.UserBean user;
    private AnchorBean anchor;
    private GiftBean gift;

    public ChatResponse.UserBean getUser() { return user; }
    public AnchorBean getAnchor() { return anchor; }
    public GiftBean getGift() { return gift; }

    /**
     * Receiving anchor; its uid is a String, like the UserBean ids.
     */
    public static class AnchorBean {
        private String uid;
        private String nickName;

        public String getUid() { return uid; }
        public String getNickName() { return nickName; }
    }

    /**
     * Gift description: a name, an icon and two media URLs for display, plus a quantity and four
     * int flags that are left to the reading code.
     */
    public static class GiftBean {
        private String giftId;
        private String name;
        private String icon;
        private String playEffectUrl;
        private String dynamicGraphUrl;
        private int quantity;
        private int giftType;
        private int doubleHit;
        private int floatingStatus;
        private int floatingType;

        public String getGiftId() { return giftId; }
        public String getName() { return name; }
        public String getIcon() { return icon; }
        public String getPlayEffectUrl() { return playEffectUrl; }
        public String getDynamicGraphUrl() { return dynamicGraphUrl; }
        public int getQuantity() { return quantity; }
        public int getGiftType() { return giftType; }
        public int getDoubleHit() { return doubleHit; }
        public int getFloatingStatus() { return floatingStatus; }
        public int getFloatingType() { return floatingType; }
    }
}
