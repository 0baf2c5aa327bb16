/*
 * A wrapper around a list of users. userId is a String, as in the voice-room beans, not the int
 * used in several live beans.
 */
package com.dp.yyty.http.response.square;

import java.util.List;

public class UsersBean {
    /**
     * This is null until populated, because it has no default.
     */
    private List<UserBean> users;

    public List<UserBean> getUsers() { return users; }

    public static class UserBean {
        private String userId;
        private String nickName;
        private String avatar;

        public String getUserId() { return userId; }
        public String getNickName() { return nickName; }
        public String getAvatar() { return avatar; }
    }
}
