// Stand-in for ShareSDK's Platform (sign-in and share not rebuilt; no client app is reached). showUser signs in with
// an identity derived from this installation's random id and the platform name; share reports complete. Results
// reach the PlatformActionListener on the main thread.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import com.mob.MobSDK;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.UUID;

public class Platform {

    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;
    public static final int SHARE_WEBPAGE = 4;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String mName;
    private final PlatformDb mDb;
    private PlatformActionListener mListener;
    private boolean mSSODisabled;

    Platform(String name) {
        mName = name;
        mDb = new PlatformDb(name);
    }

    public String getName() {
        return mName;
    }

    public PlatformDb getDb() {
        return mDb;
    }

    /** No client app is involved in this stand-in, so sign-in and share are always possible. */
    public boolean isClientValid() {
        return true;
    }

    public boolean isAuthValid() {
        return mDb.token != null;
    }

    public void removeAccount(boolean removeCookie) {
        mDb.clear();
    }

    public void SSOSetting(boolean disabled) {
        // The flag is kept, but nothing here reads it, so it never changes how sign-in works. In
        // ShareSDK, disabling SSO makes authorization use a web page instead of the platform's
        // client app.
        mSSODisabled = disabled;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    public void showUser(String account) {
        String seed = MobSDK.getInstallId() + "/" + mName;
        String id = UUID.nameUUIDFromBytes(seed.getBytes(Charset.forName("UTF-8"))).toString().replace("-", "");
        mDb.userId = id;
        mDb.userName = mName + "_" + id.substring(0, 6);
        mDb.userIcon = "";
        mDb.userGender = "2";
        mDb.token = UUID.randomUUID().toString().replace("-", "");
        final HashMap<String, Object> res = new HashMap<>();
        res.put("userID", mDb.userId);
        res.put("nickname", mDb.userName);
        complete(ACTION_USER_INFOR, res);
    }

    public void share(ShareParams params) {
        // The params are ignored and nothing is sent, whereas ShareSDK hands the content to the
        // platform.
        complete(ACTION_SHARE, new HashMap<String, Object>());
    }

    private void complete(final int action, final HashMap<String, Object> res) {
        final PlatformActionListener listener = mListener;
        if (listener == null) return;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(Platform.this, action, res);
            }
        });
    }

    public static class ShareParams {
        private String title, text, imageUrl, url, titleUrl;
        private int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getUrl() {
            return url;
        }
    }
}
