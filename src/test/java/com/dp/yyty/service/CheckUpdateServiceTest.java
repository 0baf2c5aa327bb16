/*
 * Drives the prompt an owner gets after leaving an open room abnormally. The prompt helper marks
 * the user as owner, starts MainActivity, checks that CheckUpdateService's job was queued, runs
 * that job's work by hand, and waits until a CurrencyActivity start is recorded. The test logs in
 * against the StubServer and calls the helper twice, once per button: going back starts
 * ChatRoomActivity with the same room number, and closing sets "is_ower" to -1 and removes the
 * room from the square's list.
 */
package com.dp.yyty.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.dp.yyty.MainActivity;
import com.dp.yyty.R;
import com.dp.yyty.TestApp;
import com.dp.yyty.ui.activity.square.ChatRoomActivity;
import com.dp.yyty.ui.activity.square.CurrencyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** After an abnormal exit from his open room, the owner is asked to go back or to close it. */
@RunWith(RobolectricTestRunner.class)
public class CheckUpdateServiceTest {

    /** Opens the app as the owner left it (is_ower 1) and does the job scheduler's part: the queued work runs. */
    private static Intent prompt() {
        Application app = RuntimeEnvironment.getApplication();
        // Set before MainActivity is built; the close branch later checks that this flag has
        // become -1.
        SPUtils.getInstance().put("is_ower", 1);
        Robolectric.buildActivity(MainActivity.class).setup();
        boolean queued = false;
        for (JobInfo job : app.getSystemService(JobScheduler.class).getAllPendingJobs()) {
            // The `|=` keeps the flag true once any pending job has the service's JOB_ID, so other
            // queued jobs and their order do not matter.
            queued |= job.getId() == CheckUpdateService.JOB_ID;
        }
        assertTrue(queued);
        // The work is called directly on a created service instance; its answer arrives over the
        // network, which is why the next step polls.
        Robolectric.buildService(CheckUpdateService.class).create().get().onHandleWork(new Intent(app, CheckUpdateService.class));
        // Peeking leaves the intent queued, and the wait ends only when a CurrencyActivity is at
        // the head of the queue; getNextStartedActivity then takes it off, so the second prompt
        // call waits for a fresh one.
        TestApp.waitFor("prompt", () -> shadowOf(app).peekNextStartedActivity() != null
                && CurrencyActivity.class.getName().equals(shadowOf(app).peekNextStartedActivity().getComponent().getClassName()));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void ownerGoesBackOrClosesRoom() {
        // Starting the server first points AppConfig at it before any login request.
        TestApp.server();
        TestApp.login("13900001004");
        Intent intent = prompt();
        assertEquals("660002", intent.getStringExtra("roomNo"));
        CurrencyActivity back = Robolectric.buildActivity(CurrencyActivity.class, intent).setup().get();
        // texts joins visible TextView texts in layout order with " | " after each, so this string
        // fixes both the wording and the order of the message and its two buttons.
        assertEquals("你上次离开房间时没有关闭房间，是否重新进入？ | 关闭房间 | 重新进入 | ", TestApp.texts(back.findViewById(android.R.id.content)));
        back.findViewById(R.id.tv_right_away).performClick();
        TestApp.waitFor("room", back::isFinishing);
        Intent room = shadowOf(back).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("660002", room.getStringExtra("roomNo"));

        // The second prompt sets "is_ower" back to 1 and reruns the job, so the close branch
        // starts from the same state as the first.
        CurrencyActivity close = Robolectric.buildActivity(CurrencyActivity.class, prompt()).setup().get();
        close.findViewById(R.id.tv_refuse).performClick();
        TestApp.waitFor("closed", close::isFinishing);
        assertEquals(-1, SPUtils.getInstance().getInt("is_ower"));
        // the room is closed: the square no longer lists it
        assertFalse(com.dp.yyty.square.ChatRoomTest.post("", "/voice/square/index", "{}").contains("660002"));
    }
}
