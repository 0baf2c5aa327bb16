/*
 * End-to-end voice room tests against the StubServer, with helpers the other square tests reuse.
 * session logs in another member and returns its token; post calls the backend with a given token;
 * enter logs the device's user in, opens a room from the square's hot list and starts
 * MyMqttService from the intent the room queued; settle idles the main looper; seats and seat read
 * the two seat grids. The tests cover a listener chatting and taking seats, an owner opening a
 * room and managing seats, and a closed room refusing entry.
 */
package com.dp.yyty.square;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.dp.yyty.MainActivity;
import com.dp.yyty.R;
import com.dp.yyty.TestApp;
import com.dp.yyty.service.MyMqttService;
import com.dp.yyty.ui.activity.square.ChatRoomActivity;
import com.dp.yyty.ui.activity.square.CreateChatRoomActivity;
import com.dp.yyty.ui.fragment.SquareFragment;

import org.eclipse.paho.android.service.MqttService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The voice room as its listeners and owner use it; other members act from their own devices. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class ChatRoomTest {

    /** A member on another device: logs in and calls the backend with its own session. */
    public static String session(String phone) {
        // Clearing the "user" preferences keeps a previous member's userId from showing through;
        // since every login overwrites the shared token, the device's own login must come after
        // all session calls.
        SPUtils.getInstance("user").clear();
        TestApp.login(phone);
        // Read right after the login, before another login replaces it.
        return SPUtils.getInstance("token").getString("token");
    }

    public static String post(String token, String path, String json) {
        try {
            // The session goes in the "token" header and the answer body is returned as a string;
            // an I/O failure ends the test as an AssertionError.
            return new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(TestApp.server().url() + path)
                    .header("token", token).post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), json))
                    .build()).execute().body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs the phone in, opens the app and the room from the square's hot list, and does the host's part for its MQTT service. */
    static ChatRoomActivity enter(String phone, String title) {
        TestApp.server();
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric reports these permissions as denied unless they are granted here.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MqttService mqtt = Robolectric.buildService(MqttService.class).create().get();
        // Makes binding to paho's MqttService return this created instance, since Robolectric does
        // not start bound services by itself.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class), mqtt.onBind(new Intent()));
        // Cleared before login so the wait below passes only once the app has loaded the new
        // user's profile.
        SPUtils.getInstance("user").clear();
        TestApp.login(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.square).performClick();
        RecyclerView hot = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof SquareFragment)
                .findFirst().get().getView().findViewById(R.id.rv_recommend_hot);
        // Waits for both the room's title in the hot list and the loaded userId, since the room
        // needs the user's id.
        TestApp.waitFor("hot rooms", () -> TestApp.texts(hot).contains(title) && SPUtils.getInstance("user").getString("userId").length() > 0);
        // Clicks every attached row whose texts contain the title; rows scrolled out of view are
        // not children and are not searched.
        for (int i = 0; i < hot.getChildCount(); i++) {
            if (TestApp.texts(hot.getChildAt(i)).contains(title)) {
                hot.getChildAt(i).performClick();
            }
        }
        shadowOf(getMainLooper()).idle();
        ChatRoomActivity room = TestApp.openNext(main);
        // Robolectric only records the service start the room asks for; the test builds
        // MyMqttService from that intent and runs onStartCommand with flags 0 and start id 1.
        TestApp.waitFor("MQTT service start", () -> shadowOf(app).peekNextStartedService() != null);
        Robolectric.buildService(MyMqttService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        return room;
    }

    /**
     * Runs the main looper for a second: a room entered after the guide was once seen reloads itself
     * when its entry is answered, and a reload read before a change would land after that change's message.
     */
    static void settle() {
        // Ten rounds of 100 ms sleep and an idle, about a second in all, so network answers
        // arriving meanwhile are handled.
        for (int i = 0; i < 10; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(getMainLooper()).idle();
        }
    }

    static String seats(ChatRoomActivity room) {
        // Joins the texts of both seat grids so one contains check covers every seat.
        return TestApp.texts(room.findViewById(R.id.rv_mai)) + TestApp.texts(room.findViewById(R.id.rv_mai2));
    }

    static View seat(ChatRoomActivity room, int sequence) {
        // Seats 1 to 6 sit in rv_mai at index sequence − 1 and later seats in rv_mai2 at sequence
        // − 7; seat 8, for example, is child 1 of rv_mai2.
        RecyclerView grid = room.findViewById(sequence <= 6 ? R.id.rv_mai : R.id.rv_mai2);
        return grid.getChildAt(sequence <= 6 ? sequence - 1 : sequence - 7);
    }

    @Test
    public void listenerChatsAndTakesSeat() {
        // Both other members log in before enter, so the device's own login is the last one and
        // its token stays in place.
        String member = session("15500000101");
        String owner = session("13800000002");
        // The member enters and posts before the device joins, so the message must come back as
        // room history.
        post(member, "/voice/room/enterRoom", "{\"roomNo\":\"660001\"}");
        post(member, "/voice/message/send", "{\"roomNo\":\"660001\",\"content\":\"今晚谁赢\"}");
        ChatRoomActivity room = enter("15500000102", "深夜聊球");
        // first time in a room: the guide, then the seats
        TestApp.waitFor("guide", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The guide has two steps: next, then the button that closes it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_next).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_know).performClick();
        // The seats are ready once the last seat's label shows, and the history once the member's
        // earlier message appears.
        TestApp.waitFor("seats and history", () -> seats(room).contains("10号麦") && TestApp.texts(room.findViewById(R.id.rv_chat_msg)).contains("今晚谁赢"));
        // the history leaves the room's welcome and notice lines in place
        String lines = TestApp.texts(room.findViewById(R.id.rv_chat_msg));
        assertTrue(lines, lines.contains("欢迎来到深夜聊球") && lines.contains("文明聊天，友善交流"));
        // The room's own entry row marks that its messages are flowing; settle then absorbs the
        // reload that follows entry.
        TestApp.waitFor("entry row", () -> TestApp.texts(room.findViewById(R.id.rv_chat_msg)).contains("进入了房间"));
        settle();
        // another member takes seat 1: it shows here
        TestApp.waitFor("member on seat 1", () -> post(member, "/voice/room/changeMicroPhoneSuccess",
                "{\"userId\":0,\"roomNo\":\"660001\",\"sequence\":1,\"operationType\":{\"type\":1,\"initiator\":1}}") != null
                && TestApp.texts(seat(room, 1)).contains("用户010..."));
        // chat
        ((EditText) room.findViewById(R.id.et_sms)).setText("我来了");
        // Sending must also empty the input field, checked after the message appears.
        room.findViewById(R.id.tv_chat_send).performClick();
        TestApp.waitFor("own message", () -> TestApp.texts(room.findViewById(R.id.rv_chat_msg)).contains("我来了"));
        assertEquals("", ((EditText) room.findViewById(R.id.et_sms)).getText().toString());
        // a seat taken on another device a moment before this one is tapped: refused
        post(member, "/voice/room/changeMicroPhoneSuccess", "{\"userId\":0,\"roomNo\":\"660001\",\"sequence\":1,\"operationType\":{\"type\":2,\"initiator\":1}}");
        // Seat 2 is taken from the member's device with the same type 1 call that seated it on
        // seat 1, just before the device taps it, so the tap is refused with the mai_isnull toast.
        post(member, "/voice/room/changeMicroPhoneSuccess", "{\"userId\":0,\"roomNo\":\"660001\",\"sequence\":2,\"operationType\":{\"type\":1,\"initiator\":1}}");
        seat(room, 2).performClick();
        TestApp.waitFor("seat taken", () -> room.getString(R.string.mai_isnull).equals(ShadowToast.getTextOfLatestToast()));
        // take seat 3
        seat(room, 3).performClick();
        // The leave-seat button shows only while the device's user sits on a seat.
        TestApp.waitFor("on seat 3", () -> room.findViewById(R.id.tv_down).getVisibility() == View.VISIBLE);
        // Tapping the microphone button here mutes it, confirmed by the toast.
        room.findViewById(R.id.iv_mai).performClick();
        assertEquals("麦克风已关闭", ShadowToast.getTextOfLatestToast());
        // a muted microphone is not heard (no sound wave on the seat)
        io.agora.rtc.RtcEngine.setMicrophoneLevel(120);
        // Idles 600 ms of device clock so the raised level is reported; with the microphone muted
        // the seat's sound wave must stay hidden.
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        assertFalse(seat(room, 3).findViewById(R.id.av_image).getVisibility() == View.VISIBLE);
        // Level reset to 0 so later checks start from silence.
        io.agora.rtc.RtcEngine.setMicrophoneLevel(0);
        // Turning the room's sound off is confirmed by its own toast.
        room.findViewById(R.id.iv_sy).performClick();
        assertEquals("已关闭声音", ShadowToast.getTextOfLatestToast());
        room.findViewById(R.id.tv_down).performClick();
        // Leaving frees seat 3, whose placeholder label returns, and the stored "user_type" goes
        // back to audience.
        TestApp.waitFor("seat 3 free", () -> seats(room).contains("3号麦"));
        assertEquals("audience", SPUtils.getInstance().getString("user_type"));
        // the owner invites to seat 5
        String me = SPUtils.getInstance("user").getString("userId");
        // The owner's type 7 call names the device's user id (inserted as a JSON number) and seat
        // 5, which shows an invitation dialog on this device.
        post(owner, "/voice/room/changeMicroPhoneSuccess", "{\"userId\":" + me + ",\"roomNo\":\"660001\",\"sequence\":5,\"operationType\":{\"type\":7}}");
        TestApp.waitFor("invitation", () -> TestApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("邀请你一起聊天"));
        // Accepting the invitation seats the user on seat 5.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right_away).performClick();
        TestApp.waitFor("on seat 5", () -> TestApp.texts(seat(room, 5)).contains("用户010..."));
        // speaking into the microphone on the seat: its sound wave shows
        io.agora.rtc.RtcEngine.setMicrophoneLevel(120);
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        // Unmuted on a seat, a level of 120 shows the seat's sound wave.
        assertEquals(View.VISIBLE, seat(room, 5).findViewById(R.id.av_image).getVisibility());
        io.agora.rtc.RtcEngine.setMicrophoneLevel(0);
        room.findViewById(R.id.iv_close).performClick();
        shadowOf(getMainLooper()).idle();
        // Leaving goes through the close dialog's end-chat button; the room finishing confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_end_chat).performClick();
        TestApp.waitFor("left", room::isFinishing);
    }

    @Test
    public void ownerOpensRoomAndManagesSeats() {
        // The member logs in before the device's own login for the same token reason as in enter.
        String member = session("15500000201");
        TestApp.server();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Same service binding as enter; this test opens the room from the create screen instead
        // of the square.
        MqttService mqtt = Robolectric.buildService(MqttService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class), mqtt.onBind(new Intent()));
        SPUtils.getInstance("user").clear();
        TestApp.login("15500000202");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the profile so the device's userId is known before a room is created.
        TestApp.waitFor("profile", () -> SPUtils.getInstance("user").getString("userId").length() > 0);
        main.findViewById(R.id.home_message).performClick();
        shadowOf(getMainLooper()).idle();
        // The message entry opens a dialog whose start entry leads to the create screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_start_radio).performClick();
        shadowOf(getMainLooper()).idle();
        CreateChatRoomActivity create = TestApp.openNext(main);
        // no name: refused
        assertFalse(create.findViewById(R.id.btn_create).isEnabled());
        ((EditText) create.findViewById(R.id.edt_inform)).setText("周末 聊球 夜");
        // The name typed with spaces is shown in the header with them removed.
        create.findViewById(R.id.btn_create).performClick();
        TestApp.waitFor("room", () -> shadowOf(create).peekNextStartedActivity() != null);
        ChatRoomActivity room = TestApp.openNext(create);
        // As in enter, the room's request to start MyMqttService is only recorded and is run by
        // hand.
        TestApp.waitFor("MQTT service start", () -> shadowOf(app).peekNextStartedService() != null);
        Robolectric.buildService(MyMqttService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        TestApp.waitFor("room header", () -> TestApp.texts(room.getWindow().getDecorView()).contains("周末聊球夜"));
        // The created room's number comes from the intent the create screen started, and every
        // later backend call uses it.
        String roomNo = room.getIntent().getStringExtra("roomNo");
        // the member enters from another device (again until this room, once subscribed, shows it)
        TestApp.waitFor("member entered", () -> post(member, "/voice/room/enterRoom", "{\"roomNo\":\"" + roomNo + "\"}") != null
                && TestApp.texts(room.findViewById(R.id.rv_chat_msg)).contains("用户0201"));
        // Settles the entry reload before the seat change, so a late reload cannot hide the member
        // on seat 2.
        settle();
        post(member, "/voice/room/changeMicroPhoneSuccess", "{\"userId\":0,\"roomNo\":\"" + roomNo + "\",\"sequence\":2,\"operationType\":{\"type\":1,\"initiator\":1}}");
        // Seat labels are cut short, so only the start of the member's name is matched.
        TestApp.waitFor("member on seat 2", () -> TestApp.texts(seat(room, 2)).contains("用户020..."));
        // the seated member's card: ban the mic, then take the member off the seat
        seat(room, 2).performClick();
        // The card is ready once it shows the member's full name.
        TestApp.waitFor("card", () -> TestApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("用户0201"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_prohibition).performClick();
        TestApp.waitFor("banned", () -> "用户0201已被禁麦".equals(ShadowToast.getTextOfLatestToast()));
        // A banned seat shows its iv_icon.
        assertEquals(View.VISIBLE, seat(room, 2).findViewById(R.id.iv_icon).getVisibility());
        seat(room, 2).performClick();
        // Reopening the card takes time, so the wait is for its take-off-seat button to exist.
        TestApp.waitFor("card", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_lower) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_lower).performClick();
        TestApp.waitFor("kicked", () -> "用户0201已被抱下麦".equals(ShadowToast.getTextOfLatestToast()));
        // invite the member to seat 3
        seat(room, 3).performClick();
        // Tapping a free seat opens the owner's seat menu with the invite entry.
        shadowOf(getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_invitation).performClick();
        shadowOf(getMainLooper()).idle();
        com.dp.yyty.ui.activity.square.InvitationDialogActivity invite = TestApp.openNext(room);
        RecyclerView members = invite.findViewById(R.id.rv_inviation);
        TestApp.waitFor("members", () -> TestApp.texts(members).contains("用户0201"));
        // pulled down: the list again
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) invite.findViewById(R.id.srl_inviation)).autoRefresh();
        // Pulling down reloads the list; the wait ends when refreshing stops, and the member must
        // still be listed.
        TestApp.waitFor("refreshed", () -> !((com.scwang.smartrefresh.layout.SmartRefreshLayout) invite.findViewById(R.id.srl_inviation)).isRefreshing());
        assertTrue(TestApp.texts(members).contains("用户0201"));
        // Invites the first listed member, whose confirmation toast names the member.
        members.getChildAt(0).findViewById(R.id.tv_nvite).performClick();
        TestApp.waitFor("invited", () -> "已对用户0201发出邀请".equals(ShadowToast.getTextOfLatestToast()));
        // lock seat 4, then every free seat
        seat(room, 4).performClick();
        shadowOf(getMainLooper()).idle();
        // Locks seat 4 alone first; the more menu's entry then locks every free seat at once.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_locked_wheat).performClick();
        TestApp.waitFor("locked", () -> "4号麦位已锁定".equals(ShadowToast.getTextOfLatestToast()));
        room.findViewById(R.id.iv_more).performClick();
        shadowOf(getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_full_lock).performClick();
        TestApp.waitFor("all locked", () -> room.getString(R.string.one_key_succ).equals(ShadowToast.getTextOfLatestToast()));
        // the speaking owner
        io.agora.rtc.RtcEngine.setMicrophoneLevel(90);
        // With the owner speaking at level 90, the owner's head shows its sound wave after 600 ms
        // of device clock.
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        assertEquals(View.VISIBLE, room.findViewById(R.id.av_head).getVisibility());
        io.agora.rtc.RtcEngine.setMicrophoneLevel(0);
        // close the room: it leaves the square
        room.findViewById(R.id.iv_close).performClick();
        shadowOf(getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_end_chat).performClick();
        TestApp.waitFor("closed", room::isFinishing);
        // Once the room is closed, the square as seen by the member no longer contains its number.
        assertFalse(post(member, "/voice/square/index", "{}").contains(roomNo));
    }

    @Test
    public void closedRoomRefusesEntry() {
        TestApp.server();
        Application app = RuntimeEnvironment.getApplication();
        MqttService mqtt = Robolectric.buildService(MqttService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class), mqtt.onBind(new Intent()));
        TestApp.login("15500000301");
        // The userId is set directly, since this test opens the room without going through
        // MainActivity's profile load.
        SPUtils.getInstance("user").put("userId", "0");
        org.robolectric.android.controller.ActivityController<ChatRoomActivity> controller = Robolectric.buildActivity(
                ChatRoomActivity.class, new Intent(app, ChatRoomActivity.class).putExtra("roomNo", "660003")).setup();
        ChatRoomActivity room = controller.get();
        TestApp.waitFor("MQTT service start", () -> shadowOf(app).peekNextStartedService() != null);
        Robolectric.buildService(MyMqttService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // The room finishes itself with the room_close toast once its entry is refused.
        TestApp.waitFor("refused", room::isFinishing);
        assertEquals(room.getString(R.string.room_close), ShadowToast.getTextOfLatestToast());
        // Destroying the controller ends the activity's lifecycle so the room's services are let
        // go before the next test.
        controller.destroy();
    }
}
