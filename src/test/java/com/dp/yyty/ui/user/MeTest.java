/*
 * Exercises the Me tab and the screens it opens against TestApp's server: the profile and its
 * edits, followed anchors with paging, recharge, rows that open other pages, settings, logout and
 * a forced re-login. Helpers set up state outside the UI. follow posts straight to the follow
 * endpoint with the stored token, and newUser logs a phone in and reads its user id. me opens
 * MainActivity on the Me tab and waits for the profile. Each test logs in with its own phone
 * number, and later idles the main looper one second between steps.
 */
package com.dp.yyty.ui.user;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.dp.yyty.MainActivity;
import com.dp.yyty.R;
import com.dp.yyty.TestApp;
import com.dp.yyty.http.response.user.UserFocus;
import com.dp.yyty.ui.adapter.UserFocusAdapter;
import com.dp.yyty.ui.activity.user.MyAccountActivity;
import com.dp.yyty.ui.activity.user.NicknameActivity;
import com.dp.yyty.ui.activity.user.SettingActivity;
import com.dp.yyty.ui.activity.user.UserFocusActivity;
import com.dp.yyty.ui.activity.user.UserPolicyActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.dp.yyty.ui.activity.user.UserEditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/** Me tab and its screens (the avatar in AvatarTest). */
@RunWith(RobolectricTestRunner.class)
public class MeTest {

    @Before
    public void setUp() {
        TestApp.server();
    }

    /** Follows an anchor as the live room's follow button does (test setup). */
    static void follow(int anchorId) throws Exception {
        // The token header is read from the "token" preferences, so a user must already be logged
        // in. The anchor id goes into the JSON body as a string, and the response is closed
        // without being checked.
        okhttp3.Request request = new okhttp3.Request.Builder().url(TestApp.server().url() + "/app/follow/user/op")
                .header("token", SPUtils.getInstance("token").getString("token"))
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"),
                        "{\"userId\":\"" + anchorId + "\",\"operationType\":1,\"sourceType\":3}")).build();
        new okhttp3.OkHttpClient().newCall(request).execute().close();
    }

    /** Logs a new user in by the phone; its user id, from its profile (test setup). */
    private static int newUser(String phone) {
        TestApp.login(phone);
        // Reads the profile with the new user's token and returns data.userId from the JSON.
        String profile = com.dp.yyty.square.ChatRoomTest.post(SPUtils.getInstance("token").getString("token"), "/app/user/profile", "{}");
        return new com.google.gson.JsonParser().parse(profile).getAsJsonObject().getAsJsonObject("data").get("userId").getAsInt();
    }

    static MainActivity me() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.home_me).performClick();
        // Returns only once the user info block is shown, so callers need a logged-in user or the
        // wait fails.
        TestApp.waitFor("profile", () -> main.findViewById(R.id.ll_user_info).isShown());
        return main;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void later() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The profile, then each edit through its picker, back in the profile afterwards. */
    @Test
    public void profileAndEdits() throws Exception {
        TestApp.login("13912340010");
        follow(1001);
        follow(1003);
        MainActivity main = me();
        // The default nickname is 用户 plus the last four digits of the phone: 13912340010 gives
        // 用户0010.
        assertTrue(TestApp.texts(main.findViewById(R.id.ll_user_info)).contains("用户0010"));
        assertFalse(main.findViewById(R.id.btn_user_login).isShown());
        // Waiting for non-empty text first avoids reading the coin label before the account has
        // loaded.
        TestApp.waitFor("coins", () -> text(main, R.id.tv_me_account_num).length() > 0);
        assertEquals("0", text(main, R.id.tv_me_account_num));
        RecyclerView strip = main.findViewById(R.id.rv_me_focus);
        // Two anchors were followed above, so the strip holds two items.
        TestApp.waitFor("followed strip", () -> strip.getAdapter().getItemCount() == 2);
        assertTrue(TestApp.texts(strip).contains("电竞阿杰"));

        main.findViewById(R.id.iv_user_edit).performClick();
        UserEditActivity edit = TestApp.openNext(main);
        assertEquals("用户0010", text(edit, R.id.tv_edit_nickname));
        assertEquals("13912340010", text(edit, R.id.tv_edit_mobile));

        // empty and 11 characters are refused on the screen, two names are taken in turn
        for (String name : new String[]{"小明0010", "阿花0010"}) {
            edit.findViewById(R.id.rl_edit_nickname).performClick();
            NicknameActivity nick = TestApp.openNext(edit);
            TextView field = nick.findViewById(R.id.edt_nickname);
            View save = ((com.hjq.bar.TitleBar) nick.findViewById(R.id.tb_titlebar)).getRightView();
            // Cleared so that the null check below sees only toasts from the two refused saves.
            ShadowToast.reset();
            field.setText("");
            save.performClick();
            field.setText("12345678901");
            // The counter reads 11 for the eleven characters typed.
            assertEquals("11", text(nick, R.id.tv_name_num));
            save.performClick();
            later();
            // Neither the empty save nor the 11-character save may show a toast; the looper was
            // idled first so a late toast would still be caught.
            assertEquals(null, ShadowToast.getTextOfLatestToast());
            field.setText(name);
            save.performClick();
            TestApp.waitFor("nickname saved", () -> nick.isFinishing());
            assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
            TestApp.waitFor("editor label", () -> name.equals(text(edit, R.id.tv_edit_nickname)));
            later();
        }

        // the picker's rows 保密, 女, 男
        for (int row : new int[]{1, 2, 0}) {
            edit.findViewById(R.id.rl_edit_sex).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((NumberPicker) dialog.findViewById(R.id.np_pick_value)).setValue(row);
            dialog.findViewById(R.id.tv_pick_confirm).performClick();
            String shown = new String[]{"保密", "女", "男"}[row];
            TestApp.waitFor("sex " + shown, () -> shown.equals(text(edit, R.id.tv_edit_sex)));
            later();
        }

        edit.findViewById(R.id.rl_edit_birth).performClick();
        Dialog date = ShadowDialog.getLatestDialog();
        ((DatePicker) date.findViewById(R.id.dp_date_picker)).updateDate(1994, 2, 7);
        date.findViewById(R.id.tv_date_confirm).performClick();
        TestApp.waitFor("birth", () -> "1994-3-7".equals(text(edit, R.id.tv_edit_birth)));
        edit.findViewById(R.id.rl_edit_address).performClick();
        Dialog address = ShadowDialog.getLatestDialog();
        NumberPicker province = address.findViewById(R.id.np_address_province);
        // The province row is looked up from the displayed values instead of a fixed index.
        int zhejiang = Arrays.asList(province.getDisplayedValues()).indexOf("浙江省");
        province.setValue(zhejiang);
        // NumberPicker.setValue does not notify the listener, so it is called by hand to refill
        // the city column for 浙江省 before a city is picked.
        shadowOf(province).getOnValueChangeListener().onValueChange(province, 0, zhejiang);
        ((NumberPicker) address.findViewById(R.id.np_address_city)).setValue(1);
        address.findViewById(R.id.tv_address_confirm).performClick();
        // City row 1 under 浙江省 is expected to give 宁波市.
        TestApp.waitFor("address", () -> "浙江省宁波市".equals(text(edit, R.id.tv_edit_address)));

        // the server kept every edit: the profile shows them after a new load
        MainActivity again = me();
        again.findViewById(R.id.iv_user_edit).performClick();
        UserEditActivity reopened = TestApp.openNext(again);
        assertEquals("阿花0010", text(reopened, R.id.tv_edit_nickname));
        assertEquals("保密", text(reopened, R.id.tv_edit_sex));
        assertEquals("1994-3-7", text(reopened, R.id.tv_edit_birth));
        // After a reload the address shows with a space between province and city, unlike the
        // joined label seen right after the edit.
        assertEquals("浙江省 宁波市", text(reopened, R.id.tv_edit_address));
    }

    private static Dialog dialogWith(int id) {
        // Older dialogs stay in ShadowDialog, so the wait also requires the newest one to be
        // showing and to hold the wanted view.
        TestApp.waitFor("dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static String next(Activity a) {
        // Gives the class name relative to the package, such as
        // ".ui.activity.user.BrowserActivity", and removes that intent from the queue.
        return shadowOf(a).getNextStartedActivity().getComponent().getShortClassName();
    }

    /** Followed anchors, recharge (unpaid), the rows that open other pages, settings, logout. */
    @Test
    public void followsAccountSettingsLogout() throws Exception {
        TestApp.login("13912340011");
        follow(1002);
        follow(1004);
        MainActivity main = me();

        // unfollow after confirming, follow again; a new page shows what the server kept
        main.findViewById(R.id.rl_focus_player).performClick();
        UserFocusActivity focus = TestApp.openNext(main);
        RecyclerView list = focus.findViewById(R.id.rv_user_focus);
        TestApp.waitFor("followed anchors", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        // The list shows the newest follow first, so the anchor followed last heads it.
        assertTrue(TestApp.texts(list).startsWith("网球Lily"));
        list.getChildAt(0).findViewById(R.id.iv_item_focused).performClick();
        // Unfollowing goes through a confirmation dialog, which is accepted here.
        dialogWith(R.id.btn_focus_conform).findViewById(R.id.btn_focus_conform).performClick();
        TestApp.waitFor("unfollowed", () -> "取关成功".equals(ShadowToast.getTextOfLatestToast()));
        // A fresh screen loads from the server, which should now list one anchor.
        UserFocusActivity after = Robolectric.buildActivity(UserFocusActivity.class).setup().get();
        TestApp.waitFor("one left", () -> ((RecyclerView) after.findViewById(R.id.rv_user_focus)).getAdapter().getItemCount() == 1);
        later();
        // Tapping the same row again follows straight away, with no dialog.
        list.getChildAt(0).findViewById(R.id.iv_item_focused).performClick();
        TestApp.waitFor("followed", () -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // 11 followed anchors, newest first, 10 a page: load-more shows the 11th once, and its row opens its room
        int newcomer = newUser("13912340012");
        // newUser left the newcomer logged in, so the test user logs in again before following.
        TestApp.login("13912340011");
        // Nine more follows plus the two held make 11 anchors: ten on the first page and one left
        // for load-more.
        for (int anchor : new int[]{1001, 1003, 1005, 1006, 2001, 2002, 2003, 2004, newcomer}) {
            follow(anchor);
        }
        UserFocusActivity all = Robolectric.buildActivity(UserFocusActivity.class).setup().get();
        RecyclerView rows = all.findViewById(R.id.rv_user_focus);
        TestApp.waitFor("first page", () -> rows.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) all.findViewById(R.id.srl_user_focus)).autoLoadMore();
        TestApp.waitFor("second page", () -> rows.getAdapter().getItemCount() > 10);
        StringBuilder names = new StringBuilder();
        for (UserFocus row : ((UserFocusAdapter) rows.getAdapter()).getData()) {
            names.append(row.getNickname()).append(' ');
        }
        assertEquals("用户0012 路人甲 夜猫子 铁杆球迷 测试观众 拳击老K 台球大师 电竞阿杰 球评老张 网球Lily 篮球小鹿 ", names.toString());
        rows.scrollToPosition(10);
        shadowOf(getMainLooper()).idle();
        rows.findViewHolderForAdapterPosition(10).itemView.performClick();
        // The 11th row is the oldest follow, so it opens the room of 1002, the anchor followed
        // first.
        assertEquals(1002, shadowOf(all).getNextStartedActivity().getIntExtra("userId", 0));

        // a preset paid by Alipay, a typed amount by WeChat; the payment stand-in answers unpaid
        main.findViewById(R.id.rl_my_account).performClick();
        MyAccountActivity account = TestApp.openNext(main);
        TestApp.waitFor("balance", () -> "0".equals(text(account, R.id.tv_my_account_yue)));
        TagFlowLayout invest = account.findViewById(R.id.tfl_invest);
        TagFlowLayout pay = account.findViewById(R.id.tfl_pay);
        // Six preset amounts are expected once the recharge options load.
        TestApp.waitFor("presets", () -> invest.getChildCount() == 6);
        invest.getChildAt(0).performClick();
        pay.getChildAt(1).performClick();
        account.findViewById(R.id.btn_confirm_invest).performClick();
        // Preset 0 with pay option 1 is confirmed, and the dialog that appears is cancelled.
        dialogWith(R.id.btn_dialog_invest_repay).findViewById(R.id.btn_dialog_invest_cancel).performClick();
        ((TextView) account.findViewById(R.id.edt_my_account_coins)).setText("15");
        // Typing 15 shows 150, ten times the typed amount.
        assertEquals("150", text(account, R.id.tv_should_have_num));
        pay.getChildAt(0).performClick();
        later();
        account.findViewById(R.id.btn_confirm_invest).performClick();
        // The typed amount with pay option 0 brings the same dialog back.
        assertTrue(dialogWith(R.id.btn_dialog_invest_repay).isShowing());

        main.findViewById(R.id.rl_become_player).performClick();
        assertEquals(".ui.activity.author.StartVideoLiveActivity", next(main));
        main.findViewById(R.id.rl_my_level).performClick();
        assertEquals(".ui.activity.user.BrowserActivity", next(main));

        java.io.File junk = new java.io.File(main.getCacheDir(), "junk.bin");
        // 300,000 bytes put into the cache dir make sure clearing the cache changes the size
        // label.
        java.nio.file.Files.write(junk.toPath(), new byte[300_000]);
        main.findViewById(R.id.rl_setting).performClick();
        SettingActivity settings = TestApp.openNext(main);
        String before = text(settings, R.id.tv_setting_cache);
        settings.findViewById(R.id.rl_setting_cache).performClick();
        // Half a second lets the clearing run on the main looper before the file and the label are
        // checked.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(junk.exists());
        assertFalse(before.equals(text(settings, R.id.tv_setting_cache)));
        settings.findViewById(R.id.rl_setting_policy).performClick();
        UserPolicyActivity policy = TestApp.openNext(settings);
        java.util.Set<String> urls = new java.util.HashSet<>();
        for (int id : new int[]{R.id.rl_policy_user, R.id.rl_policy_secret, R.id.rl_policy_live, R.id.rl_policy_change}) {
            policy.findViewById(id).performClick();
            urls.add(shadowOf(policy).getNextStartedActivity().getStringExtra("url"));
        }
        // Four distinct URLs, one for each policy row.
        assertEquals(4, urls.size());
        settings.findViewById(R.id.rl_setting_edition).performClick();
        Dialog version = dialogWith(R.id.btn_update_cancel);
        // The dialog's texts as TestApp.texts joins them, each followed by " | ".
        assertEquals("版本更新 | 当前版本：1.2.0 | 以后再说 | 立即更新 | ", TestApp.texts(version.getWindow().getDecorView()));
        version.findViewById(R.id.btn_update_cancel).performClick();
        shadowOf(getMainLooper()).idle();
        // Cancelling must dismiss the version dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // the session ends on the server too
        String token = SPUtils.getInstance("token").getString("token");
        settings.findViewById(R.id.btn_exit_login).performClick();
        dialogWith(R.id.tv_message_confirm).findViewById(R.id.tv_message_confirm).performClick();
        TestApp.waitFor("logged out", () -> "退出成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(settings.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("IS_LOGIN"));
        // Logout empties the stored token as well as IS_LOGIN.
        assertEquals("", SPUtils.getInstance("token").getString("token"));
        // the data layer's "log in again" (1301) for a token the server no longer knows: session preferences cleared
        SPUtils.getInstance("token").put("token", token);
        SPUtils.getInstance().put("IS_LOGIN", true);
        // A value in the idCard preferences lets the test check that the forced logout clears that
        // store too.
        SPUtils.getInstance("idCard").put("name", "x");
        MainActivity relaunched = Robolectric.buildActivity(MainActivity.class).setup().get();
        relaunched.findViewById(R.id.home_me).performClick();
        TestApp.waitFor("login screen", () -> shadowOf(relaunched).peekNextStartedActivity() != null);
        assertEquals(".ui.activity.login.LoginActivity", next(relaunched));
        // The old token is refused, so the app shows the "logged in on another device" toast and
        // opens the login screen.
        assertEquals("已在其他设备登录，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(SPUtils.getInstance().getBoolean("IS_LOGIN"));
        assertEquals("", SPUtils.getInstance("token").getString("token"));
        assertEquals("", SPUtils.getInstance("idCard").getString("name"));
        // The "user" preferences lose their userId too.
        assertEquals("", SPUtils.getInstance("user").getString("userId"));
    }
}
