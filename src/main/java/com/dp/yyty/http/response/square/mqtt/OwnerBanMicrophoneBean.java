/*
 * Pairs a target user id with one microphone seat record. The seat record holds its sequence
 * number, its lock, connected and ban flags, and the occupant's info. The innermost bean holds
 * that occupant's nickname, avatar and user id. To reach the occupant, a reader calls
 * getUserMicroPhoneDTO().getUserInfoDTO(), and either call returns null if its value was never
 * set.
 */
package com.dp.yyty.http.response.square.mqtt;

public class OwnerBanMicrophoneBean {

    private UserMicroPhoneDTOBean userMicroPhoneDTO;
    private String targetUserId;

    public String getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public UserMicroPhoneDTOBean getUserMicroPhoneDTO() {
        return userMicroPhoneDTO;
    }

    public void setUserMicroPhoneDTO(UserMicroPhoneDTOBean userMicroPhoneDTO) {
        this.userMicroPhoneDTO = userMicroPhoneDTO;
    }

    public static class UserMicroPhoneDTOBean {

        private UserInfoDTOBean userInfoDTO;
        private int sequence;
        /**
         * These flags are ints rather than booleans, and this class gives no meaning to their
         * values; an unset flag reads as 0.
         */
        private int isLock;
        private int isConnected;
        private int isBan;

        public UserInfoDTOBean getUserInfoDTO() {
            return userInfoDTO;
        }

        public void setUserInfoDTO(UserInfoDTOBean userInfoDTO) {
            this.userInfoDTO = userInfoDTO;
        }

        public int getSequence() {
            return sequence;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public int getIsLock() {
            return isLock;
        }

        public void setIsLock(int isLock) {
            this.isLock = isLock;
        }

        public int getIsConnected() {
            return isConnected;
        }

        public void setIsConnected(int isConnected) {
            this.isConnected = isConnected;
        }

        public int getIsBan() {
            return isBan;
        }

        public void setIsBan(int isBan) {
            this.isBan = isBan;
        }

        /**
         * The seat entries in the close-all bean type their user info as Object rather than this
         * class, so the two seat types cannot be swapped for each other.
         */
        public static class UserInfoDTOBean {

            private String nickName;
            private String avatar;
            private String userId;

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }
    }
}
