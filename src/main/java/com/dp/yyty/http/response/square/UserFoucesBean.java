package com.dp.yyty.http.response.square;

/**
 * A user seen from the voice room; isFans 1 when the current user follows him; uid is the shown
 * id.
 */
public class UserFoucesBean {
    private int fansCount;
    private int isFans;
    private UserInfoBean userInfo;

    public int getFansCount() { return fansCount; }
    public int getIsFans() { return isFans; }
    public UserInfoBean getUserInfo() { return userInfo; }

    public static class UserInfoBean {
        private String userId;
        private String nickName;
        private String avatar;
        private String uid;

        public String getUserId() { return userId; }
        public String getNickName() { return nickName; }
        public String getAvatar() { return avatar; }
        public String getUid() { return uid; }
    }
}
