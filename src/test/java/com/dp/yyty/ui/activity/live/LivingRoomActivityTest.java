package com.dp.yyty.ui.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.dp.yyty.R;
import com.dp.yyty.TestApp;
import com.dp.yyty.ui.fragment.live.LiveChatFragment;
import com.dp.yyty.ui.fragment.live.gift.GiftSheetFragment;

import org.eclipse.paho.android.service.MqttService;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class LivingRoomActivityTest {

    @Before
    public void host() {
        // Android binds Paho's MqttService for MqttAndroidClient; under Robolectric the test does it.
        MqttService service = Robolectric.setupService(MqttService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MqttService.class), service.onBind(new Intent()));
        TestApp.server();
    }

    /** Logs the user in (the Me tab keeps the id, MainActivity the guess switches) and opens the room as LiveFragment does. */
    private static LivingRoomActivity enter(String phone, String userId, String roomNo) {
        TestApp.login(phone);
        SPUtils.getInstance("user").put("userId", userId);
        SPUtils.getInstance().put("is_prophesy_on", "1");
        SPUtils.getInstance().put("is_g_prophesy_on", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class).putExtra("roomNo", roomNo);
        LivingRoomActivity a = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup().get();
        TestApp.waitFor("history", () -> chat(a).contains("主播分析得好到位"));
        return a;
    }

    private static String chat(LivingRoomActivity a) {
        return TestApp.texts(a.findViewById(R.id.rv_live_chat));
    }

    private static void say(LivingRoomActivity a, String text) {
        a.findViewById(R.id.tv_edit_start).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        EditText input = a.findViewById(R.id.tv_edit_start);
        TestApp.waitFor("input", input::isFocused);
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    @Test
    public void chatInTheRoom() {
        LivingRoomActivity a = enter("13800000003", "2003", "880001");
        say(a, "第一条消息");
        TestApp.waitFor("first", () -> chat(a).contains("第一条消息"));
        say(a, "第二条消息");
        TestApp.waitFor("second", () -> chat(a).contains("第二条消息"));
        say(a, "");
        TestApp.waitFor("refused", () -> "发送失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static LiveChatFragment chatTab(LivingRoomActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof LiveChatFragment) {
                return (LiveChatFragment) f;
            }
        }
        throw new AssertionError("no chat tab");
    }

    @Test
    public void sendGiftsFromTheSheet() {
        LivingRoomActivity a = enter("13800000003", "2003", "880001");
        StringBuilder banners = new StringBuilder();
        ViewGroup reward = chatTab(a).requireView().findViewById(R.id.rl_layout_gift);
        reward.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                banners.append(TestApp.texts(child));
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        a.findViewById(R.id.tv_chat_gift).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GiftSheetFragment sheet = (GiftSheetFragment) chatTab(a).getChildFragmentManager().findFragmentByTag("gift");
        RecyclerView gifts = sheet.requireView().findViewById(R.id.rv_gift_sheet_list);
        TextView coins = sheet.requireView().findViewById(R.id.tv_gift_sheet_coins);
        TestApp.waitFor("gifts", () -> gifts.getChildCount() == 6 && coins.getText().length() > 0);
        long before = Long.parseLong(coins.getText().toString());
        gifts.getChildAt(1).performClick();
        sheet.requireView().findViewById(R.id.tv_gift_sheet_send).performClick();
        TestApp.waitFor("paid", () -> coins.getText().toString().equals(String.valueOf(before - 5)));
        TestApp.waitFor("banner", () -> banners.toString().contains("送出 1个足球"));
        TestApp.waitFor("chat row", () -> chat(a).contains("足球"));
        System.out.println("CHAT " + chat(a));
    }
}
