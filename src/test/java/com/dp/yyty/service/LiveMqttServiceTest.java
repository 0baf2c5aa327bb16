/*
 * Checks the live room's MQTT path end to end. A real paho MqttService is created and registered
 * as the binder returned for its component, so the room's client talks to the StubServer. A second
 * member's session posts chat messages through the backend, and the test waits for each one in the
 * room's chat list. The server then drops every MQTT client, and the test keeps posting until a
 * message sent after the drop shows up.
 */
package com.dp.yyty.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.dp.yyty.R;
import com.dp.yyty.TestApp;
import com.dp.yyty.square.ChatRoomTest;
import com.dp.yyty.ui.activity.live.LivingRoomActivity;

import org.eclipse.paho.android.service.MqttService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The live room's MQTT client connects, subscribes, hands the room's messages on, and reconnects after a drop. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class LiveMqttServiceTest {

    @Test
    public void roomMessagesAndReconnect() {
        Application app = RuntimeEnvironment.getApplication();
        MqttService paho = Robolectric.setupService(MqttService.class);
        // Robolectric does not start services bound by the app; registering this binder makes
        // bindService hand back the paho instance created above.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class), paho.onBind(new Intent()));
        // The other member logs in first because every login overwrites the shared "token"
        // preferences; the returned token keeps its session for later posts.
        String other = ChatRoomTest.session("15500000701");
        TestApp.login("13800000004");
        SPUtils.getInstance("user").put("userId", "2004");
        org.robolectric.android.controller.ActivityController<LivingRoomActivity> controller = Robolectric.buildActivity(
                LivingRoomActivity.class, new Intent(app, LivingRoomActivity.class).putExtra("roomNo", "880002")).setup();
        LivingRoomActivity room = controller.get();
        // The entry row appears once the client is connected and subscribed, so the first message
        // is posted only after that.
        TestApp.waitFor("connected", () -> TestApp.texts(room.findViewById(R.id.rv_live_chat)).contains("进入了直播间"));
        ChatRoomTest.post(other, "/app/chat/message", "{\"roomNo\":\"880002\",\"content\":\"断线前\"}");
        TestApp.waitFor("message", () -> TestApp.texts(room.findViewById(R.id.rv_live_chat)).contains("断线前"));
        // the connection drops: the client connects and subscribes again, and the room's messages arrive again
        assertTrue(TestApp.server().dropMqttClients() > 0);
        // The post is repeated on every poll round, because a message sent before the client has
        // subscribed again would never reach the room; the null check only chains the post into
        // the condition.
        TestApp.waitFor("reconnected", () -> ChatRoomTest.post(other, "/app/chat/message", "{\"roomNo\":\"880002\",\"content\":\"重连后\"}") != null
                && TestApp.texts(room.findViewById(R.id.rv_live_chat)).contains("重连后"));
        // Runs the rest of the lifecycle so the activity releases its MQTT client before the next
        // test.
        controller.pause().stop().destroy();
    }
}
