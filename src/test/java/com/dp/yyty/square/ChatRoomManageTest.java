/*
 * Tests the room's details, settings and edits as its owner uses them, and follow and report as a
 * listener does. ownerEditsRoom creates a room from the owner's session, enters it through the
 * square, opens settings from the details dialog, edits notice, title and welcome, checks the
 * settings screen, header and details follow, then picks a background from the more menu and
 * closes the room. listenerFollowsAndReports enters a seeded room, follows and unfollows its
 * owner, and reports the room from the owner's card. dialogTexts and edit are the shared steps.
 */
package com.dp.yyty.square;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.dp.hawkeye.common.common.MyActivity;
import com.dp.yyty.R;
import com.dp.yyty.TestApp;
import com.dp.yyty.ui.activity.square.ChatRoomActivity;
import com.dp.yyty.ui.activity.square.ChatRoomBgActivity;
import com.dp.yyty.ui.activity.square.ChatRoomManageActivity;
import com.dp.yyty.ui.activity.square.ReportCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The room's details, settings and edits as its owner uses them; follow and report as a listener does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class ChatRoomManageTest {

    private static String dialogTexts() {
        // Idling first lets a dialog opened by the last click be shown before it is read.
        shadowOf(getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed latest dialog yields an empty string, so the callers' contains checks fail
        // instead of reading old text.
        return dialog.isShowing() ? TestApp.texts(dialog.getWindow().getDecorView()) : "";
    }

    /** Types into the edit screen the settings menu opens and saves it with the title bar's right button. */
    private static MyActivity edit(ChatRoomManageActivity manage, int row, int input, String text) {
        manage.findViewById(row).performClick();
        // The settings row starts the editor; openNext builds it from the recorded intent.
        MyActivity editor = TestApp.openNext(manage);
        ((EditText) editor.findViewById(input)).setText(text);
        editor.getTitleBar().getRightView().performClick();
        // Either outcome ends the wait: the editor finishing means the save went through, a toast
        // with the editor open means it was refused. Callers reset ShadowToast first so an earlier
        // toast cannot end it early.
        TestApp.waitFor("saved", () -> editor.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return editor;
    }

    @Test
    public void ownerEditsRoom() {
        // Created from the owner's session with the same phone that enter logs in again, so the
        // device's user owns the room.
        ChatRoomTest.post(ChatRoomTest.session("15500000601"), "/voice/room/create", "{\"title\":\"管理测试\"}");
        ChatRoomActivity room = ChatRoomTest.enter("15500000601", "管理测试");
        TestApp.waitFor("header", () -> TestApp.texts(room.findViewById(R.id.tv_title)).contains("管理测试"));
        // the room's messages arrive once its own entry row has
        TestApp.waitFor("entry row", () -> TestApp.texts(room.findViewById(R.id.rv_chat_msg)).contains("进入了房间"));
        // Settles the reload that follows the entry before any edit, so that reload cannot land
        // after an edit's message and undo it on screen.
        ChatRoomTest.settle();
        // the details; the owner's has the settings entry
        room.findViewById(R.id.rl_room_detail).performClick();
        assertTrue(dialogTexts().contains("管理测试"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_room_Administration).performClick();
        shadowOf(getMainLooper()).idle();
        ChatRoomManageActivity manage = TestApp.openNext(room);
        // Before any edit the settings screen shows its unset marker.
        assertTrue(TestApp.texts(manage.getWindow().getDecorView()).contains("未设置"));
        // notice, title (spaces stripped, at most 15), welcome; the room's header follows
        ShadowToast.reset();
        assertTrue(edit(manage, R.id.ll_chat_room_notice, R.id.edt_content, "今晚 八点开聊").isFinishing());
        ShadowToast.reset();
        // The title is 16 characters, one over the limit of 15, so the save is refused with
        // title_save_fail and the editor stays open.
        MyActivity tooLong = edit(manage, R.id.ll_chat_room_title, R.id.edt_room_title, "一二三四五六七八九十一二三四五六");
        assertEquals(manage.getString(R.string.title_save_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(tooLong.isFinishing());
        ShadowToast.reset();
        // The five characters with a space are saved as four; the settings check below looks for
        // the stripped form.
        assertTrue(edit(manage, R.id.ll_chat_room_title, R.id.edt_room_title, "周末 夜话").isFinishing());
        ShadowToast.reset();
        assertTrue(edit(manage, R.id.ll_chart_room_welcome, R.id.edt_content, "来了就坐").isFinishing());
        shadowOf(getMainLooper()).idle();
        String settings = TestApp.texts(manage.getWindow().getDecorView());
        // The settings text is the assertion's message, so a failure shows what the screen held.
        assertTrue(settings, settings.contains("今晚 八点开聊") && settings.contains("周末夜话") && settings.contains("来了就坐"));
        // The header changes only after the room receives the update, hence the wait.
        TestApp.waitFor("header synced", () -> TestApp.texts(room.findViewById(R.id.tv_title)).contains("周末夜话"));
        room.findViewById(R.id.rl_room_detail).performClick();
        assertTrue(dialogTexts().contains("今晚 八点开聊"));
        // Dismissed so the next getLatestDialog returns the more menu's dialog.
        ShadowDialog.getLatestDialog().dismiss();
        // the settings from the more menu: a new background, then back to the room
        room.findViewById(R.id.iv_more).performClick();
        shadowOf(getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_chat_room_manager).performClick();
        shadowOf(getMainLooper()).idle();
        manage = TestApp.openNext(room);
        manage.findViewById(R.id.ll_chat_room_background).performClick();
        ChatRoomBgActivity bg = TestApp.openNext(manage);
        RecyclerView grid = bg.findViewById(R.id.rv_bg);
        // Four backgrounds are listed; the third one (index 2) is picked, and the room's record
        // afterwards names bg-3.png.
        TestApp.waitFor("backgrounds", () -> grid.getChildCount() == 4);
        grid.getChildAt(2).performClick();
        bg.getTitleBar().getRightView().performClick();
        TestApp.waitFor("background saved", bg::isFinishing);
        assertEquals(bg.getString(R.string.bg_save_succ), ShadowToast.getTextOfLatestToast());
        // Saving the background finishes the picker and starts ChatRoomActivity again for the same
        // room number.
        Intent back = shadowOf(bg).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(room.getIntent().getStringExtra("roomNo"), back.getStringExtra("roomNo"));
        // Reads the room back from the backend with the device's current token to check the
        // background was stored.
        assertTrue(ChatRoomTest.post(SPUtils.getInstance("token").getString("token"), "/voice/room/load", "{\"roomNo\":\"" + back.getStringExtra("roomNo") + "\"}")
                .contains("bg-3.png"));
        room.findViewById(R.id.iv_close).performClick();
        shadowOf(getMainLooper()).idle();
        // Ending the chat from the close dialog closes the room as its owner.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_end_chat).performClick();
        TestApp.waitFor("closed", room::isFinishing);
    }

    @Test
    public void listenerFollowsAndReports() {
        SPUtils.getInstance().put("is_first_load", true);
        ChatRoomActivity room = ChatRoomTest.enter("15500000602", "深夜聊球");
        // follow the owner with the header's button, unfollow in the room's details
        View follow = room.findViewById(R.id.tv_follow_type);
        // The follow button is shown only once the room's owner data has loaded.
        TestApp.waitFor("follow button", () -> follow.getVisibility() == View.VISIBLE);
        follow.performClick();
        TestApp.waitFor("followed", () -> room.getString(R.string.fuces_sucess).equals(ShadowToast.getTextOfLatestToast()));
        // Following hides the button; unfollowing from the details dialog shows it again.
        assertEquals(View.GONE, follow.getVisibility());
        room.findViewById(R.id.rl_room_detail).performClick();
        assertTrue(dialogTexts().contains("已关注"));
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_follow).performClick();
        TestApp.waitFor("unfollowed", () -> room.getString(R.string.cancel_fuces_sucess).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, follow.getVisibility());
        // report the room from the owner's card
        room.findViewById(R.id.iv_chat_anchor_head).performClick();
        // The owner's card dialog is ready once it shows the owner's label.
        TestApp.waitFor("card", () -> dialogTexts().contains("铁杆球迷"));
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_jubao).performClick();
        shadowOf(getMainLooper()).idle();
        ReportCenterActivity report = TestApp.openNext(room);
        RecyclerView reasons = report.findViewById(R.id.rv_report);
        // More than one reason must be listed so that index 1 exists to be picked.
        TestApp.waitFor("reasons", () -> reasons.getChildCount() > 1);
        reasons.getChildAt(1).performClick();
        ((EditText) report.findViewById(R.id.edt_report)).setText("一直在刷屏");
        report.getTitleBar().getRightView().performClick();
        // The report screen finishes only after the report is accepted, followed by the
        // report_succ toast.
        TestApp.waitFor("reported", report::isFinishing);
        assertEquals(report.getString(R.string.report_succ), ShadowToast.getTextOfLatestToast());
        room.findViewById(R.id.iv_close).performClick();
        TestApp.waitFor("left", room::isFinishing);
    }
}
