/*
 * Mutable holder of one seat's flags, reached through the nested UserTypeBean; getUserType returns
 * null until setUserType has been called.
 */
package com.dp.yyty.bean.voice;

/** Seat state the room keeps per seat (not sent). */
public class UserTypeParam {
    private UserTypeBean userType;

    public UserTypeBean getUserType() { return userType; }
    public void setUserType(UserTypeBean userType) { this.userType = userType; }

    public static class UserTypeBean {
        private int isBan;
        private int isConnected;
        private int isLock;

        public int getIsBan() { return isBan; }
        public void setIsBan(int isBan) { this.isBan = isBan; }
        /**
         * isConnected and isLock can only be written here; isBan is the only flag with a getter.
         */
        public void setIsConnected(int isConnected) { this.isConnected = isConnected; }
        public void setIsLock(int isLock) { this.isLock = isLock; }
    }
}
