// Stand-in for ShareSDK's entry class: one Platform per name, and the developer info set for each.
package cn.sharesdk.framework;

import java.util.HashMap;

public final class ShareSDK {

    private static final HashMap<String, Platform> PLATFORMS = new HashMap<>();
    private static final HashMap<String, HashMap<String, Object>> DEV_INFO = new HashMap<>();

    private ShareSDK() {
    }

    public static synchronized Platform getPlatform(String name) {
        Platform p = PLATFORMS.get(name);
        if (p == null) {
            p = new Platform(name);
            PLATFORMS.put(name, p);
        }
        return p;
    }

    public static synchronized void setPlatformDevInfo(String name, HashMap<String, Object> devInfo) {
        // The info is only stored here and no Platform reads it, while ShareSDK configures the
        // platform with it.
        DEV_INFO.put(name, devInfo);
    }

    public static synchronized HashMap<String, Object> getPlatformDevInfo(String name) {
        return DEV_INFO.get(name);
    }
}
