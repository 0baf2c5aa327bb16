package com.dp.yyty.app;

/**
 * Build and host settings of the app.
 *
 * The backend's base URL is a setting: the system property {@code yyty.host} (the start and the tests point
 * it at the backend's replacement on this machine), or {@link #setHostUrl(String)}.
 */
public final class AppConfig {

    private static final String PACKAGE_NAME = "com.dp.yyty";
    private static final boolean DEBUG = Boolean.parseBoolean(System.getProperty("yyty.debug", "true"));

    private static String sHostUrl = System.getProperty("yyty.host", "http://localhost:8080/");

    private AppConfig() {
    }

    public static boolean isDebug() {
        return DEBUG;
    }

    public static String getPackageName() {
        return PACKAGE_NAME;
    }

    /** The backend's base URL, ending with '/', that RetrofitFactory builds its Retrofit on. */
    public static String getHostUrl() {
        return sHostUrl;
    }

    public static void setHostUrl(String hostUrl) {
        sHostUrl = hostUrl.endsWith("/") ? hostUrl : hostUrl + "/";
    }
}
