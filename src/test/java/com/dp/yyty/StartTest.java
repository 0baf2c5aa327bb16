/*
 * Drives the launch from SplashActivity to MainActivity against the test server. It checks the
 * config and switches the splash stores, the SDK keys MainActivity applies, the privacy dialog,
 * update dialogs, the bottom tabs and the back-press exit. launch() starts the splash with a
 * launcher intent. start(agreed) also sets DIALOG_SECRET, waits for the stored config, advances 3
 * s and follows into MainActivity. Seed edits go through TestApp.server().edit and are undone in
 * finally blocks; release() appends entries to the seed's release list and withdraw() trims them
 * back.
 */
package com.dp.yyty;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.dp.yyty.ui.activity.SplashActivity;
import com.dp.yyty.ui.activity.login.LoginActivity;
import com.dp.yyty.ui.activity.user.BrowserActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

/** Start-up: the launcher's splash, its three requests, then the main screen's shell. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void freshPreferences() {
        // Unlike the other classes, this reset doesn't set DIALOG_SECRET; start(agreed) chooses it
        // per test.
        for (String file : new String[]{"spUtils", "config", "user", "token"}) {
            SPUtils.getInstance(file).clear();
        }
    }

    private SplashActivity launch() {
        TestApp.server();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /** The shown dialog holding the view (others, e.g. a loading dialog, may show above it). */
    private static Dialog dialogWith(int id) {
        // Scans every dialog shown so far. isShowing skips dismissed ones, the first dialog
        // holding the view wins, and the result is null if none does.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }

    /** The splash after its requests answered, then its 3 s, then the main screen it opens. */
    private MainActivity start(boolean agreed) {
        // false leaves the privacy dialog to appear on the main screen, and true skips it.
        SPUtils.getInstance().put("DIALOG_SECRET", agreed);
        SplashActivity splash = launch();
        // A non-empty you_appKey marks the config as stored. SPUtils returns "" for a missing key,
        // as the failure test relies on.
        TestApp.waitFor("config", () -> !SPUtils.getInstance("config").getString("you_appKey").isEmpty());
        // Then 3000 ms fires the splash's delayed start.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        return TestApp.openNext(splash);
    }

    // the splash shows its version and debug badge, stores the supplier config and the
    // guess switches, and opens the main screen after 3 s.
    @Test
    public void splashStoresConfigAndOpensMain() {
        SplashActivity splash = launch();
        // 1.2.0 is the version that the release tests' 1.2.1, 1.3.0 and 1.4.0 are newer than.
        assertEquals("1.2.0", ((TextView) splash.findViewById(R.id.tv_splash_version)).getText().toString());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.tv_splash_debug).getVisibility());
        TestApp.waitFor("config", () -> !SPUtils.getInstance("config").getString("you_appKey").isEmpty());
        SPUtils config = SPUtils.getInstance("config");
        assertEquals("test-mob-appkey", config.getString("mob_appKey"));
        assertEquals("wx-test-appid", config.getString("weChat_share_appId"));
        assertEquals("wx-test-pay-appid", config.getString("weChat_pay_appId"));
        assertEquals("test-rtc-appid", config.getString("sheng_appId"));
        // The switches are stored apart from the config, so they are waited for separately.
        TestApp.waitFor("switches", () -> "1".equals(SPUtils.getInstance().getString("is_g_prophesy_on")));
        assertEquals("1", SPUtils.getInstance().getString("is_prophesy_on"));
        // Before the 3 s have passed, nothing has been started.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    // the switches follow the server's module settings (here: guessing hidden).
    @Test
    public void guessSwitchesFollowServer() {
        // Setting the first moduleHidden entry's value to "0" is expected to turn is_prophesy_on
        // off while is_g_prophesy_on stays "1".
        TestApp.server().edit(seed -> seed.getAsJsonArray("moduleHidden").get(0).getAsJsonObject().addProperty("value", "0"));
        try {
            launch();
            TestApp.waitFor("switch", () -> "0".equals(SPUtils.getInstance().getString("is_prophesy_on")));
            TestApp.waitFor("global", () -> "1".equals(SPUtils.getInstance().getString("is_g_prophesy_on")));
        } finally {
            // Restores "1" even if a wait timed out.
            TestApp.server().edit(seed -> seed.getAsJsonArray("moduleHidden").get(0).getAsJsonObject().addProperty("value", "1"));
        }
    }

    // without a supplier config the request fails and its message is toasted.
    @Test
    public void configFailureShowsToast() {
        // A one-element array lets the lambda hand the removed object out, so finally can add it
        // back.
        JsonObject[] kept = new JsonObject[1];
        TestApp.server().edit(seed -> kept[0] = seed.remove("supplier").getAsJsonObject());
        try {
            launch();
            TestApp.waitFor("toast", () -> "未配置第三方参数".equals(ShadowToast.getTextOfLatestToast()));
            // Nothing was stored, so the key reads as the empty default.
            assertEquals("", SPUtils.getInstance("config").getString("you_appKey"));
        } finally {
            TestApp.server().edit(seed -> seed.add("supplier", kept[0]));
        }
    }

    // the SDKs and the share platforms get the keys the splash stored.
    @Test
    public void mainInitialisesSdksWithStoredKeys() {
        start(true);
        assertEquals("test-mob-appkey", com.mob.MobSDK.getAppkey());
        // WeChat's AppId must equal the stored share app id, while QQ's is compared with a fixed
        // value.
        assertEquals("wx-test-appid", ShareSDK.getPlatformDevInfo(Wechat.NAME).get("AppId"));
        assertEquals("100000001", ShareSDK.getPlatformDevInfo(QQ.NAME).get("AppId"));
    }

    // the privacy dialog counts down 3 s before agreeing is possible; agreeing stores DIALOG_SECRET.
    @Test
    public void privacyDialogCountsDownThenAgrees() {
        MainActivity main = start(false);
        Dialog dialog = dialogWith(R.id.btn_secret_agree);
        TextView agree = dialog.findViewById(R.id.btn_secret_agree);
        // The agree button starts with a 3 s count in its label and can't be clicked.
        assertEquals("同意并继续 3s", agree.getText().toString());
        assertFalse(agree.isClickable());
        // After 3000 ms the count is gone from the label.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals("同意并继续", agree.getText().toString());
        agree.performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(SPUtils.getInstance().getBoolean("DIALOG_SECRET"));
        // Agreeing keeps the main screen alive, unlike cancelling.
        assertFalse(main.isFinishing());
    }

    // refusing closes the app and leaves the flag unset.
    @Test
    public void privacyDialogCancelClosesApp() {
        MainActivity main = start(false);
        dialogWith(R.id.btn_secret_cancel).findViewById(R.id.btn_secret_cancel).performClick();
        // 300 ms lets the closing run before isFinishing is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(main.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("DIALOG_SECRET"));
    }

    private void release(String version, boolean force) {
        TestApp.server().edit(seed -> {
            // The version is put straight into the JSON. For example, 1.3.0 gives a download URL
            // ending in app-1.3.0.apk, which the update test looks for in the intent extras.
            JsonObject r = new JsonParser().parse("{\"version\":\"" + version + "\",\"force\":" + force
                    + ",\"content\":\"修复若干问题\",\"downLoadUrl\":\"http://127.0.0.1/app-" + version + ".apk\"}").getAsJsonObject();
            // New releases are appended after the seed's existing entries.
            seed.getAsJsonObject("update").getAsJsonArray("releases").add(r);
        });
    }

    private void withdraw() {
        TestApp.server().edit(seed -> {
            JsonArray releases = seed.getAsJsonObject("update").getAsJsonArray("releases");
            // Removes entries from the end until one remains, so every release that release()
            // appended goes away.
            while (releases.size() > 1) {
                releases.remove(releases.size() - 1);
            }
        });
    }

    // no newer release: no dialog; a newer one: the update dialog, whose confirm opens the download.
    @Test
    public void updateDialogForNewerRelease() {
        start(true);
        // 500 ms is allowed for an update dialog to appear, and none must.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(dialogWith(R.id.tv_dialog_title));
        release("1.3.0", false);
        try {
            // A second start, with 1.3.0 now in the seed, runs the launch again to see the newer
            // release.
            MainActivity main = start(true);
            TestApp.waitFor("update dialog", () -> dialogWith(R.id.tv_dialog_title) != null);
            Dialog dialog = dialogWith(R.id.tv_dialog_title);
            assertEquals("新版本1.3.0", ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
            assertNotNull(dialog.findViewById(R.id.btn_update_cancel));
            // Confirm opens BrowserActivity with the release's download URL among its extras.
            dialog.findViewById(R.id.btn_update_confirm).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(next.getExtras().toString().contains("app-1.3.0.apk"));
        } finally {
            withdraw();
        }
    }

    // a forced newer release shows the dialog that can't be refused.
    @Test
    public void forcedReleaseShowsMustDialog() {
        // A forced 1.2.1 and an unforced 1.4.0 are added. The dialog names the newest, 1.4.0, but
        // uses the must-update layout without a cancel button, so a forced release anywhere above
        // 1.2.0 makes the update forced.
        release("1.2.1", true);
        release("1.4.0", false);
        try {
            start(true);
            TestApp.waitFor("update dialog", () -> dialogWith(R.id.tv_dialog_title) != null);
            Dialog dialog = dialogWith(R.id.tv_dialog_title);
            assertEquals("新版本1.4.0", ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
            assertNotNull(dialog.findViewById(R.id.btn_update_mast_confirm));
            assertNull(dialog.findViewById(R.id.btn_update_cancel));
        } finally {
            withdraw();
        }
    }

    // the tabs switch pages; the centre button opens the login screen when logged out.
    @Test
    public void tabsAndCentreButtonLoggedOut() {
        MainActivity main = start(true);
        // Waiting for Square's rooms ensures loading has finished before checking that no wait
        // dialog remains.
        TestApp.waitFor("Square's rooms", () -> TestApp.texts(main.findViewById(R.id.vp_main_pager)).contains("深夜聊球"));
        assertNull("no waiting dialog stays over the tabs", dialogWith(R.id.tv_common_wait_message));
        ViewPager pager = main.findViewById(R.id.vp_main_pager);
        // home_found selects page 1 and home_me selects page 3.
        main.findViewById(R.id.home_found).performClick();
        assertEquals(1, pager.getCurrentItem());
        main.findViewById(R.id.home_me).performClick();
        assertEquals(3, pager.getCurrentItem());
        // home_message is the centre button. Logged out, the pager stays on 3 and LoginActivity
        // starts.
        main.findViewById(R.id.home_message).performClick();
        assertEquals(3, pager.getCurrentItem());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    // logged in, the centre button offers the live types.
    @Test
    public void centreButtonLoggedInOffersLiveTypes() {
        // Logs in before start, so the centre button sees a logged-in user.
        TestApp.login("13811110001");
        MainActivity main = start(true);
        main.findViewById(R.id.home_message).performClick();
        shadowOf(getMainLooper()).idle();
        Dialog dialog = dialogWith(R.id.ll_start_radio);
        // ll_start_radio is the voice-room choice, which opens CreateChatRoomActivity.
        dialog.findViewById(R.id.ll_start_radio).performClick();
        assertEquals("com.dp.yyty.ui.activity.square.CreateChatRoomActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    // the first back press only hints; a second one within the interval leaves the app.
    @Test
    public void secondBackPressExits() {
        MainActivity main = start(true);
        // The first press only shows the exit hint and leaves the activity running.
        main.onBackPressed();
        assertEquals(main.getString(R.string.home_exit_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The second press comes 500 ms later, still within the interval, so it finishes the
        // activity.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        main.onBackPressed();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(main.isFinishing());
    }
}
