// Stand-in for ShareSDK's PlatformDb: the signed-in account of one platform, exported as JSON.
package cn.sharesdk.framework;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformDb {

    private final String mPlatformName;
    String userId, userName, userIcon, userGender, token;

    PlatformDb(String platformName) {
        mPlatformName = platformName;
    }

    void clear() {
        userId = userName = userIcon = userGender = token = null;
    }

    public String getUserId() {
        return userId;
    }

    /** The account as JSON: userID, nickname, icon, gender, token. */
    public String exportData() {
        JSONObject o = new JSONObject();
        try {
            o.put("userID", userId == null ? "" : userId);
            o.put("nickname", userName == null ? "" : userName);
            o.put("icon", userIcon == null ? "" : userIcon);
            o.put("gender", userGender == null ? "" : userGender);
            o.put("token", token == null ? "" : token);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o.toString();
    }
}
