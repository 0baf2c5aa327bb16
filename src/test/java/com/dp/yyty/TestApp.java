package com.dp.yyty;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dp.yyty.app.AppConfig;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The host's part for the tests and the start: the backend's replacement on loopback, with the app's
 * host setting pointed at it, and the waiting that a device's main thread does by itself.
 */
public final class TestApp {

    private static StubServer sServer;

    private TestApp() {
    }

    /** Starts the backend's replacement once per class loader and points AppConfig at it. */
    public static synchronized StubServer server() {
        if (sServer == null) {
            try {
                sServer = new StubServer().start(0);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            Runtime.getRuntime().addShutdownHook(new Thread(sServer::stop));
        }
        AppConfig.setHostUrl(sServer.url());
        return sServer;
    }

    /**
     * Logs the phone's user in as SmsCodeActivity does (SMS code, then login; the session kept in the
     * "token" preferences and IS_LOGIN), for tests whose job starts logged in.
     */
    public static void login(String phone) {
        String base = server().url();
        post(base + "/app/user/sms/send", "{\"mobile\":\"" + phone + "\"}");
        String code = server().lastSms(phone);
        com.google.gson.JsonObject data = new com.google.gson.JsonParser().parse(post(base + "/app/user/login",
                "{\"loginType\":0,\"mobile\":\"" + phone + "\",\"code\":\"" + code + "\"}"))
                .getAsJsonObject().getAsJsonObject("data");
        com.blankj.utilcode.util.SPUtils token = com.blankj.utilcode.util.SPUtils.getInstance("token");
        token.put("access_token", data.get("accessToken").getAsString());
        token.put("refresh_token", data.get("refreshToken").getAsString());
        token.put("token", data.get("accessToken").getAsString());
        com.blankj.utilcode.util.SPUtils.getInstance().put("IS_LOGIN", true);
    }

    private static String post(String url, String json) {
        try {
            okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url)
                    .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), json)).build()).execute();
            return response.body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (network answers arrive on it), at most 10 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // a millisecond of the device's clock per round, so that pending frames lay the screen out
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the activity that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T openNext(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no activity started from " + from);
        }
        try {
            Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
