/*
 * Drives the login screens end to end under Robolectric against TestApp's server: SMS login
 * reached from the Me tab, and WeChat login that binds a phone only the first time. setUp puts
 * each test in the logged-out state, and weChatLoginBindsPhoneOnce calls it again halfway through.
 * enterCode is shared by both tests; it checks the wrong-code path and the stored login state.
 * Each step waits on a toast through toast, and the main looper is idled where the screens act
 * later on.
 */
package com.dp.yyty.ui.login;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.dp.yyty.MainActivity;
import com.dp.yyty.R;
import com.dp.yyty.TestApp;
import com.dp.yyty.ui.activity.login.BindPhoneNumActivity;
import com.dp.yyty.ui.activity.login.LoginActivity;
import com.dp.yyty.ui.activity.login.SmsCodeActivity;
import com.dp.yyty.ui.activity.user.BrowserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Login screens, and logging in from the Me tab (its logged-out look). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        TestApp.server();
        // Clearing the "token" preferences and setting IS_LOGIN to false starts each test, and the
        // second half of weChatLoginBindsPhoneOnce, logged out.
        SPUtils.getInstance("token").clear();
        SPUtils.getInstance().put("IS_LOGIN", false);
    }

    private static void toast(String text) {
        // String.valueOf turns a missing toast into the text "null", so the equals check stays
        // false instead of throwing. The description given to waitFor carries the last toast seen.
        TestApp.waitFor("toast " + text + " (last: " + ShadowToast.getTextOfLatestToast() + ")", () -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** The SMS screen's code arrives, a wrong code is refused, the right one logs in. */
    private static void enterCode(SmsCodeActivity sms, String phone) {
        toast("获取验证码成功");
        String code = TestApp.server().lastSms(phone);
        TextView field = sms.findViewById(R.id.edt_sms_code);
        // Picks a code that surely differs from the real one. If the server sent 000000, then
        // 111111 is typed; otherwise 000000 is typed.
        field.setText(code.equals("000000") ? "111111" : "000000");
        toast("验证码错误");
        // A refused code empties the field, so the real code is typed into a blank field.
        assertEquals("", field.getText().toString());
        field.setText(code);
        toast("登录成功");
        // One second of looper time lets the main-thread work queued after login run before
        // isFinishing is checked.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(sms.isFinishing());
        assertTrue(SPUtils.getInstance().getBoolean("IS_LOGIN"));
        // After login, both keys in the token preferences must hold the same value.
        assertEquals(SPUtils.getInstance("token").getString("access_token"), SPUtils.getInstance("token").getString("token"));
    }

    @Test
    public void smsLoginFromMe() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.home_me).performClick();
        TestApp.waitFor("logged-out look", () -> main.findViewById(R.id.btn_user_login).isShown());
        assertFalse(main.findViewById(R.id.ll_user_info).isShown());
        main.findViewById(R.id.btn_user_login).performClick();
        LoginActivity login = TestApp.openNext(main);

        TextView phone = login.findViewById(R.id.edt_phone);
        // Seven digits are too short, so the button stays disabled. The full eleven digits then
        // show grouped 3-4-4 as "139 1234 0001".
        phone.setText("1391234");
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        phone.setText("13912340001");
        assertEquals("139 1234 0001", phone.getText().toString());
        login.findViewById(R.id.tv_login_user_policy).performClick();
        // getNextStartedActivity takes the browser intent off the queue, so it is not left ahead
        // of the SMS screen's intent.
        assertEquals(BrowserActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        login.findViewById(R.id.btn_login).performClick();
        SmsCodeActivity sms = TestApp.openNext(login);
        // The SMS screen shows the phone without the spaces the login field added.
        assertEquals("13912340001", ((TextView) sms.findViewById(R.id.tv_sms_phone)).getText().toString());

        // the countdown, then resending
        TextView time = sms.findViewById(R.id.tv_sms_time);
        toast("获取验证码成功");
        // Right after the send, the label reads 60s and can't be tapped.
        assertEquals("60s", time.getText().toString());
        assertFalse(time.isClickable());
        String first = TestApp.server().lastSms("13912340001");
        // Idling 60 seconds runs the whole countdown, so the label turns into the resend text.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", time.getText().toString());
        time.performClick();
        TestApp.waitFor("new countdown", () -> "60s".equals(time.getText().toString()));
        // The resend must produce a new code, different from the first one.
        assertNotEquals(first, TestApp.server().lastSms("13912340001"));

        enterCode(sms, "13912340001");
        // A successful login also finishes the login screen that opened the SMS screen.
        assertTrue(login.isFinishing());

        // a refused send leaves the resend label to tap
        SmsCodeActivity refused = Robolectric.buildActivity(SmsCodeActivity.class,
                new android.content.Intent(main, SmsCodeActivity.class).putExtra("phone", "25862037443")).setup().get();
        // This screen is launched directly with a phone the server refuses. After the bad-format
        // toast, the resend label must be tappable at once, with no countdown.
        toast("手机号格式不正确");
        TextView resend = refused.findViewById(R.id.tv_sms_time);
        assertTrue(resend.isClickable() && resend.isShown());
        assertEquals("重新获取", resend.getText().toString());
    }

    /** A WeChat account without a phone binds one through the SMS screen; the next time it logs in directly. */
    @Test
    public void weChatLoginBindsPhoneOnce() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.ll_login_wechat).performClick();
        // peekNextStartedActivity leaves the bind screen's intent in the queue, so openNext can
        // still open it.
        TestApp.waitFor("bind screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        BindPhoneNumActivity bind = TestApp.openNext(login);
        ((TextView) bind.findViewById(R.id.edt_bind_phone)).setText("13912340002");
        bind.findViewById(R.id.btn_bind).performClick();
        SmsCodeActivity sms = TestApp.openNext(bind);
        // Moving on to the SMS screen has already finished the first login screen.
        assertTrue(login.isFinishing());
        enterCode(sms, "13912340002");
        assertTrue(bind.isFinishing());
        // Kept to compare against the token issued by the second, direct WeChat login.
        String firstToken = SPUtils.getInstance("token").getString("token");

        setUp();
        // Clears the earlier 登录成功 toast, so the wait below can only match the second login.
        ShadowToast.reset();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        again.findViewById(R.id.ll_login_wechat).performClick();
        toast("登录成功");
        assertTrue(again.isFinishing());
        assertTrue(SPUtils.getInstance().getBoolean("IS_LOGIN"));
        // A new token is issued and no screen is started, so the phone is bound only once.
        assertNotEquals(firstToken, SPUtils.getInstance("token").getString("token"));
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }
}
