/*
 * Mutable holder for one gift, with a selected flag that only client code sets, for highlighting.
 * Cloneable lets code copy an entry without touching the original. Object.clone copies primitives
 * and String references, and since every field is a primitive or an immutable String, the copy and
 * its source share nothing that can change.
 */
package com.dueeeke.videocontroller.bean;

/**
 * A gift of the room's list; the the- and user- fields describe one sending of it for the gift
 * animations.
 */
public class GiftResponse implements Cloneable {
    private String theGiftId;
    private String giftName;
    private String defaultGraphUrl;
    private String dynamicGraphUrl;
    private String playEffectUrl;
    /**
     * Unlike the other fields, giftPrice has a getter but no setter, so it keeps the value the
     * object was filled with, and clone carries that value over.
     */
    private long giftPrice;
    private int giftType;
    private int floatingStatus;
    private int doubleHit;
    private int theUserId;
    private int theGiftCount;
    private int theSendGiftSize;
    private String userName;
    private String userAvatar;
    /**
     * UI state that GiftFullAdapter reads for the highlight. It defaults to false, and because
     * clone copies it, a clone keeps the selection of its source.
     */
    private boolean selected;

    public String getTheGiftId() { return theGiftId; }
    public void setTheGiftId(String theGiftId) { this.theGiftId = theGiftId; }
    public String getGiftName() { return giftName; }
    public void setGiftName(String giftName) { this.giftName = giftName; }
    public String getDefaultGraphUrl() { return defaultGraphUrl; }
    public void setDefaultGraphUrl(String defaultGraphUrl) { this.defaultGraphUrl = defaultGraphUrl; }
    public String getDynamicGraphUrl() { return dynamicGraphUrl; }
    public void setDynamicGraphUrl(String dynamicGraphUrl) { this.dynamicGraphUrl = dynamicGraphUrl; }
    public String getPlayEffectUrl() { return playEffectUrl; }
    public void setPlayEffectUrl(String playEffectUrl) { this.playEffectUrl = playEffectUrl; }
    public long getGiftPrice() { return giftPrice; }
    public int getGiftType() { return giftType; }
    public void setGiftType(int giftType) { this.giftType = giftType; }
    public int getFloatingStatus() { return floatingStatus; }
    public void setFloatingStatus(int floatingStatus) { this.floatingStatus = floatingStatus; }
    public int getDoubleHit() { return doubleHit; }
    public void setDoubleHit(int doubleHit) { this.doubleHit = doubleHit; }
    public int getTheUserId() { return theUserId; }
    public void setTheUserId(int theUserId) { this.theUserId = theUserId; }
    public int getTheGiftCount() { return theGiftCount; }
    public void setTheGiftCount(int theGiftCount) { this.theGiftCount = theGiftCount; }
    public int getTheSendGiftSize() { return theSendGiftSize; }
    public void setTheSendGiftSize(int theSendGiftSize) { this.theSendGiftSize = theSendGiftSize; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getUserAvatar() { return userAvatar; }
    public void setUserAvatar(String userAvatar) { this.userAvatar = userAvatar; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public boolean isSelected() { return selected; }

    /**
     * Makes Object.clone public. Callers still have to catch CloneNotSupportedException, although
     * implementing Cloneable means Object.clone does not throw it for this class.
     */
    @Override
    public Object clone() throws CloneNotSupportedException { return super.clone(); }
}
