// Stand-in for MobSDK (sign-in/share SDK core, not rebuilt): keeps the app context and keys it is given, records the
// privacy-policy grant, and gives this installation a random identity (kept in preferences) for the sign-in stand-in.
package com.mob;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public final class MobSDK {

    private static Context sContext;
    private static String sAppKey, sAppSecret;
    private static boolean sPolicyGranted;
    private static String sInstallId;

    private MobSDK() {
    }

    public static void init(Context context, String appKey, String appSecret) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sAppKey = appKey;
        sAppSecret = appSecret;
    }

    public static Context getContext() {
        return sContext;
    }

    public static String getAppkey() {
        return sAppKey;
    }

    public static void submitPolicyGrantResult(boolean granted, final OperationCallback<Void> callback) {
        sPolicyGranted = granted;
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onComplete(null);
            }
        });
    }

    /** A random id made once per installation (per process if init was not called). */
    public static synchronized String getInstallId() {
        if (sInstallId != null) return sInstallId;
        if (sContext != null) {
            SharedPreferences sp = sContext.getSharedPreferences("mob_sdk_standin", Context.MODE_PRIVATE);
            sInstallId = sp.getString("install_id", null);
            if (sInstallId == null) {
                sInstallId = UUID.randomUUID().toString();
                sp.edit().putString("install_id", sInstallId).apply();
            }
        } else {
            sInstallId = UUID.randomUUID().toString();
        }
        return sInstallId;
    }
}
