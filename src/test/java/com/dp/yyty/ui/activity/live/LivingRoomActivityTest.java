/*
 * Runs LivingRoomActivity against the test server and Paho's MqttService, with one scenario per
 * test: chat, gifts and combos, guessing rounds, sharing, quality and barrage, following,
 * moderation, reporting and ranks. Each test enters rooms through enter(), which logs in, stores
 * the user id and opens the activity. Every controller is kept in sRooms, so leave() can tear down
 * whatever a test left open. Actions by other users reach the rooms through ChatRoomTest.post with
 * those users' own sessions. Waiting goes through TestApp.waitFor, and the helpers say, pick,
 * join, tap, card and dialog wrap the taps the scenarios repeat.
 */
package com.dp.yyty.ui.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.dp.yyty.R;
import com.dp.yyty.TestApp;
import com.dp.yyty.square.ChatRoomTest;
import com.dp.yyty.ui.activity.user.MyAccountActivity;
import com.dp.yyty.ui.fragment.live.LiveChatFragment;
import com.dp.yyty.ui.fragment.live.gift.GiftSheetFragment;

import com.dueeeke.videocontroller.component.MyDanmakuView;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.opensource.svgaplayer.SVGAImageView;

import org.eclipse.paho.android.service.MqttService;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The tall 400dp by 2400dp screen matters because RecyclerView creates child views only for rows
 * that fit, and several asserts below count those child views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class LivingRoomActivityTest {

    @Before
    public void host() {
        // Android binds Paho's MqttService for MqttAndroidClient; under Robolectric the test does it.
        MqttService service = Robolectric.setupService(MqttService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MqttService.class), service.onBind(new Intent()));
        // Each test starts from the server returned by TestApp.server(); the mute test later edits
        // its seed through the same call.
        TestApp.server();
    }

    /**
     * The controller of the room entered last. Tests that check tear-down destroy it directly, and
     * leave() then skips it because it is already destroyed.
     */
    private static ActivityController<LivingRoomActivity> sRoom;
    /**
     * Every controller built by enter(), in order, including ones superseded by a later enter() in
     * the same test.
     */
    private static final List<ActivityController<LivingRoomActivity>> sRooms = new ArrayList<>();

    /** The user leaves every room the test opened (their connections would outlive the test). */
    @After
    public void leave() {
        for (ActivityController<LivingRoomActivity> room : sRooms) {
            // Already destroyed rooms are skipped, so no room is destroyed twice.
            if (!room.get().isDestroyed()) {
                room.pause().stop().destroy();
            }
        }
        // Cleared because the list is static and would otherwise carry rooms into the next test.
        sRooms.clear();
    }

    /** Logs the user in (the Me tab keeps the id, MainActivity the guess switches) and opens the room as LiveFragment does. */
    private static LivingRoomActivity enter(String phone, String userId, String roomNo) {
        TestApp.login(phone);
        // These preferences are written before the activity is built, so they are in place when it
        // is created.
        SPUtils.getInstance("user").put("userId", userId);
        SPUtils.getInstance().put("is_prophesy_on", "1");
        SPUtils.getInstance().put("is_g_prophesy_on", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class).putExtra("roomNo", roomNo);
        sRoom = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        sRooms.add(sRoom);
        LivingRoomActivity a = sRoom.get();
        // The room counts as entered once the chat shows the join line.
        TestApp.waitFor("entered", () -> chat(a).contains("进入了直播间"));
        return a;
    }

    private static String chat(LivingRoomActivity a) {
        return TestApp.texts(a.findViewById(R.id.rv_live_chat));
    }

    private static void say(LivingRoomActivity a, String text) {
        // Tapping the input and idling for a second lets it take focus. The text is then sent with
        // the IME send action rather than through a button.
        a.findViewById(R.id.tv_edit_start).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        EditText input = a.findViewById(R.id.tv_edit_start);
        TestApp.waitFor("input", input::isFocused);
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    @Test
    public void chatInTheRoom() {
        String fan = ChatRoomTest.session("13800000002");
        LivingRoomActivity a = enter("13800000003", "2003", "880001");
        assertTrue(chat(a), chat(a).contains("路人甲: 主播分析得好到位"));
        say(a, "第一条消息");
        TestApp.waitFor("first", () -> chat(a).contains("第一条消息"));
        say(a, "第二条消息");
        TestApp.waitFor("second", () -> chat(a).contains("第二条消息"));
        // An empty message is refused with a toast and adds nothing to the chat.
        say(a, "");
        TestApp.waitFor("refused", () -> "发送失败".equals(ShadowToast.getTextOfLatestToast()));
        // another viewer's gift shows as a chat row
        ChatRoomTest.post(fan, "/app/room/gift/send", "{\"anchorId\":1001,\"giftId\":\"g2\",\"num\":1}");
        TestApp.waitFor("gift row", () -> chat(a).contains("铁杆球迷\t送出x1个足球"));
        // a gift with an effect: while it plays the back button waits; the back key leaves, and the room is torn down all the same
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ChatRoomTest.post(fan, "/app/room/gift/send", "{\"anchorId\":1001,\"giftId\":\"g5\",\"num\":1}");
        SVGAImageView effect = a.findViewById(R.id.iv_svg_small);
        TestApp.waitFor("effect", effect::isAnimating);
        a.findViewById(R.id.iv_back).performClick();
        // The back button does nothing while the effect animates, but onBackPressed still finishes
        // the activity.
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
        // Destroying the controller here shows that the player returns to STATE_IDLE; leave() then
        // skips this room.
        sRoom.pause().stop().destroy();
        assertEquals(VideoView.STATE_IDLE, a.<VideoView<?>>findViewById(R.id.cvve_video_view).getCurrentPlayState());
    }

    /**
     * Finds the chat tab among the activity's fragments; the gift and guess sheets are looked up
     * as its child fragments. Throws AssertionError when no chat tab is present.
     */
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
        // Each banner's text is captured when the banner is added, so the check later in the test
        // still sees banners that have since left the layout.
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
        // Waits for all six gifts and for a balance before reading it, since parsing an empty text
        // would throw.
        TestApp.waitFor("gifts", () -> gifts.getChildCount() == 6 && coins.getText().length() > 0);
        long before = Long.parseLong(coins.getText().toString());
        gifts.getChildAt(1).performClick();
        sheet.requireView().findViewById(R.id.tv_gift_sheet_send).performClick();
        // The second gift costs 5, so the balance must drop by exactly that: 100 becomes 95, for
        // example.
        TestApp.waitFor("paid", () -> coins.getText().toString().equals(String.valueOf(before - 5)));
        TestApp.waitFor("banner", () -> banners.toString().contains("送出 1个足球"));
        TestApp.waitFor("chat row", () -> chat(a).contains("送出x1个足球"));

        // The third gift is sent once and then the combo button is tapped twice: 1 + 2 gives the
        // x3 row.
        gifts.getChildAt(2).performClick();
        sheet.requireView().findViewById(R.id.tv_gift_sheet_send).performClick();
        View combo = chatTab(a).requireView().findViewById(R.id.lottie_double_click);
        combo.performClick();
        combo.performClick();
        // the user waits: the combo's 3 s timer runs on its own thread
        try {
            Thread.sleep(3500);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        TestApp.waitFor("combo", () -> chat(a).contains("送出x3个啤酒"));

        // The sixth gift costs more than the balance, so instead of a send there is a toast and
        // MyAccountActivity starts.
        gifts.getChildAt(5).performClick();
        sheet.requireView().findViewById(R.id.tv_gift_sheet_send).performClick();
        TestApp.waitFor("too few coins", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(MyAccountActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // The contribution ranks are the third tab, at index 2.
        pick(a.findViewById(R.id.tl_live), "主播 | 聊天 | 贡献榜 | ", 2, a.findViewById(R.id.vp_live_pager));
        View ranks = a.findViewById(R.id.vp_contribute);
        TestApp.waitFor("ranks", () -> TestApp.texts(ranks).contains("夜猫子"));
        // the podium: second, first, third; then the viewer's own row
        assertTrue(TestApp.texts(ranks), TestApp.texts(ranks).startsWith("路人甲 | 50 | 铁杆球迷 | 156 | 夜猫子 | 35 | 4 | "));
        assertTrue(TestApp.texts(ranks), TestApp.texts(ranks).contains("10 | 夜猫子 | 35"));
        // Switches the contribution list to its second page, at index 1.
        pick(a.findViewById(R.id.dtl_contribute_list), "日榜 | 周榜 | 总榜 | ", 1, ranks);
    }

    /** The tab bar names its pager's pages; tapping tab i shows page i. */
    private static void pick(View bar, String names, int i, View pager) {
        // Child i of the bar must be tab i. The text check makes sure the bar holds exactly the
        // expected tabs, in order.
        assertEquals(names, TestApp.texts(bar));
        ((ViewGroup) bar).getChildAt(i).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(i, ((ViewPager) pager).getCurrentItem());
    }

    @Test
    public void guessAndSeeItSettle() {
        LivingRoomActivity a = enter("13800000004", "2004", "880005");
        View chatView = chatTab(a).requireView();
        TextView banner = chatView.findViewById(R.id.ul_live_prophesy_title);
        // Cleared first, so the wait below passes only on text set by a round that begins after
        // entry.
        banner.setText("");
        // the room's quick round (seed: 5 s open, 1 s stopped, 2 s pause) begins: GUESS_BEGIN
        TestApp.waitFor("a round begins", () -> banner.getText().length() > 0);
        assertEquals("下一局能否一杆清台", banner.getText().toString());

        chatView.findViewById(R.id.tv_chat_prophesy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment sheet = chatTab(a).getChildFragmentManager().findFragmentByTag("prophesy");
        RecyclerView hall = sheet.requireView().findViewById(R.id.rv_guess);
        // The open round's row comes first; the wait ends once its text includes 剩余.
        TestApp.waitFor("hall", () -> hall.getChildCount() > 0 && TestApp.texts(hall.getChildAt(0)).contains("剩余"));
        // the bar shows the blue side's share of the coins: none of 10, then 100 of 110
        SeekBar share = hall.getChildAt(0).findViewById(R.id.isb_guess_going_seekbar);
        // With no coins on either side, the bar sits at 50, its midpoint.
        assertEquals(50, share.getProgress());
        // Red with the first amount: 0 of 10 coins are on blue, so the bar drops to 0.
        join(hall, R.id.ll_choice_red, 0);
        TestApp.waitFor("joined", () -> "参与成功".equals(ShadowToast.getTextOfLatestToast()));
        TestApp.waitFor("hall", () -> TestApp.texts(hall.getChildAt(0)).contains("0 | 10 |"));
        assertEquals(0, share.getProgress());
        // Blue with the preselected third amount: 100 of 110 coins are on blue, and 100/110 ≈
        // 0.909 shows as 91.
        join(hall, R.id.ll_choice_blue, 2);
        TestApp.waitFor("joined again", () -> TestApp.texts(hall.getChildAt(0)).contains("100 | 10 |"));
        assertEquals(91, share.getProgress());
        // Red with the fifth amount exceeds the balance, so there is a toast and MyAccountActivity
        // starts.
        join(hall, R.id.ll_choice_red, 4);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(MyAccountActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // GUESS_RESULT: the settlement dialog and row; a right guess on 能 pays 100 x 3.0, on 不能 10 x 1.3
        TestApp.waitFor("settled", () -> ShadowDialog.getLatestDialog().findViewById(R.id.rv_prophesy_result) != null);
        String result = TestApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Only one side wins. If the row shows 能, the 100 staked on blue pays 300; otherwise the
        // 10 on red pays 13. The dialog row and the chat line must both carry that amount.
        String won = result.contains("下一局能否一杆清台 | 能 |") ? "300" : "13";
        assertTrue(result, result.contains("下一局能否一杆清台 | " + ("300".equals(won) ? "能" : "不能") + " | " + won));
        assertTrue(chat(a), chat(a).contains("恭喜你在主播预言中获得" + won + "个鹰币"));
    }

    /** Taps an option of the open round, picks the stake-th amount and confirms. */
    private static void join(RecyclerView hall, int option, int stake) {
        // Index 2 of the amounts is selected when the dialog opens. Any other stake first taps
        // index 2 to unselect it and then taps the wanted amount; stake 2 just confirms.
        hall.getChildAt(0).findViewById(option).performClick();
        TestApp.waitFor("stake dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_guess_join) != null);
        ViewGroup amounts = ShadowDialog.getLatestDialog().findViewById(R.id.tfl_guess_num);
        if (stake != 2) { // the third amount comes selected: unselect it first
            amounts.getChildAt(2).performClick();
            amounts.getChildAt(stake).performClick();
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_guess_join).performClick();
        // Idling after the confirm lets its result reach the main thread before the caller checks
        // the toast or the row.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shareFromFullScreen() {
        LivingRoomActivity a = enter("13800000003", "2003", "880002");
        VideoView<?> video = a.findViewById(R.id.cvve_video_view);
        video.startFullScreen();
        shadowOf(Looper.getMainLooper()).idle();
        // The share buttons of the full-screen player are looked up from the window's decor view.
        a.getWindow().getDecorView().findViewById(R.id.ll_live_full_share_wechat).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestApp.waitFor("shared", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        // A finished share leaves full screen.
        assertTrue(!video.isFullScreen());
        // SHARE_LIVE comes back to the room and shows after 2 s
        TestApp.waitFor("share row", () -> {
            // Each poll advances the main looper by half a second, so the row delayed by 2 s shows
            // after a few polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return chat(a).contains("夜猫子") && chat(a).contains("分享");
        });
    }

    @Test
    public void aRoomOffAirShowsItsPlaceholder() {
        LivingRoomActivity a = enter("13800000003", "2003", "880006");
        // An off-air room shows the placeholder and hides the player, while the pager still
        // carries the anchor's name.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_live_no_pull).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.cvve_video_view).getVisibility());
        assertTrue(TestApp.texts(a.findViewById(R.id.vp_live_pager)).contains("拳击老K"));
    }

    /**
     * Depth-first search that checks v itself first, then its children in order. Returns the first
     * view of the given type, or null if none is found.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void qualityBarrageFullScreenChatRechargeAndLeave() {
        LivingRoomActivity a = enter("13800000003", "2003", "880002");
        VideoView<?> video = a.findViewById(R.id.cvve_video_view);
        TextView quality = a.findViewById(R.id.dk_title_quality);
        // Playback starts on the 480p stream, and the label shows the same quality.
        TestApp.waitFor("playing", () -> video.isPlaying() && video.getUrl().endsWith("/480p.m3u8"));
        assertEquals("480p", quality.getText().toString());
        quality.performClick();
        ViewGroup qualities = a.findViewById(R.id.tfl_small_quality);
        assertEquals(View.VISIBLE, qualities.getVisibility());
        // The first entry of the quality list is 720p. Choosing it restarts playback on that URL
        // and hides the list.
        qualities.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestApp.waitFor("switched", () -> video.isPlaying() && video.getUrl().endsWith("/720p.m3u8"));
        assertEquals("720p", quality.getText().toString());
        assertEquals(View.GONE, qualities.getVisibility());

        video.startFullScreen();
        shadowOf(Looper.getMainLooper()).idle();
        // The barrage view sits in the full-screen player, so it is searched for from the decor
        // view after full screen starts.
        View barrage = find(a.getWindow().getDecorView(), MyDanmakuView.class);
        StringBuilder flown = new StringBuilder();
        ((ViewGroup) barrage).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                flown.append(TestApp.texts(child));
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        ((TextView) a.findViewById(R.id.dk_live_chat)).setText("全屏 发言");
        // The message is typed with a space, and it shows in the chat and in the barrage without
        // it.
        a.findViewById(R.id.dk_live_send).performClick();
        TestApp.waitFor("sent from full screen", () -> chat(a).contains("全屏发言") && flown.toString().contains("全屏发言"));
        TextView barrageSwitch = a.findViewById(R.id.dk_live_barrage);
        // With the barrage turned off, later messages still reach the chat but add nothing to the
        // barrage, which ends up empty.
        barrageSwitch.performClick();
        assertEquals("弹幕关", barrageSwitch.getText().toString());
        ((TextView) a.findViewById(R.id.dk_live_chat)).setText("弹幕关了");
        a.findViewById(R.id.dk_live_send).performClick();
        TestApp.waitFor("sent", () -> chat(a).contains("弹幕关了"));
        assertTrue(flown.toString(), !flown.toString().contains("弹幕关了") && ((ViewGroup) barrage).getChildCount() == 0);

        // a gift sent from the full-screen panel; reopened, the panel shows the balance less its price
        a.findViewById(R.id.dk_live_gift).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView fullCoins = a.findViewById(R.id.tv_full_coins);
        RecyclerView fullGifts = a.findViewById(R.id.rv_full_gift);
        // More than two gifts must be laid out before the third one is tapped.
        TestApp.waitFor("gifts", () -> fullGifts.getChildCount() > 2);
        long balance = Long.parseLong(fullCoins.getText().toString());
        // The third gift costs 10, so the balance must cover it.
        assertTrue(fullCoins.getText().toString(), balance >= 10);
        fullGifts.getChildAt(2).performClick();
        a.findViewById(R.id.tv_full_send_gift).performClick();
        View banners = find(a.getWindow().getDecorView(), StandardVideoController.class).findViewById(R.id.rl_layout_gift);
        TestApp.waitFor("gift banner", () -> TestApp.texts(banners).contains("送出 啤酒"));
        // the send's own answer follows the room's message at once
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.dk_live_gift).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Reopened, the panel shows the balance less 10: 120 becomes 110, for example.
        assertEquals(String.valueOf(balance - 10), fullCoins.getText().toString());
        // The top-up button leaves full screen and opens MyAccountActivity.
        a.findViewById(R.id.tv_up_coins).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(!video.isFullScreen());
        assertEquals(MyAccountActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        a.findViewById(R.id.iv_back).performClick();
        assertTrue(a.isFinishing());
        sRoom.pause().stop().destroy();
        assertEquals(VideoView.STATE_IDLE, video.getCurrentPlayState());
    }

    /** Taps the view once the single-click guard has let a second pass, and waits for the toast. */
    private static void tap(View v, String toast) {
        // The one-second idle lets the single-click guard accept this tap. The toast is reset so
        // an older toast with the same text cannot end the wait. If the tap opened a dialog with
        // the confirm button, it is confirmed before the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowToast.reset();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_focus_conform) != null) {
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_focus_conform).performClick();
        }
        TestApp.waitFor(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void followUnfollowAndAFloatingGiftFromAnotherRoom() {
        LivingRoomActivity a = enter("13800000003", "2003", "880004");
        TextView fans = a.findViewById(R.id.tv_live_player_focus);
        String before = fans.getText().toString();
        tap(a.findViewById(R.id.iv_live_player_isfollow), "关注成功");
        // Following raises the fan count by one, so 12 becomes 13 for example; unfollowing
        // restores the original count.
        assertEquals(String.valueOf(Integer.parseInt(before) + 1), fans.getText().toString());
        TestApp.waitFor("follow row", () -> chat(a).contains("夜猫子关注了主播"));
        tap(a.findViewById(R.id.iv_live_player_isfollow), "取关成功");
        assertEquals(before, fans.getText().toString());
        // the chat tab's follow icon, kept in step with the card's
        tap(a.findViewById(R.id.iv_live_chat_isfollow), "关注成功");
        tap(a.findViewById(R.id.iv_live_chat_isfollow), "取关成功");
        // Entering the same room again reloads the count, which must match the value from before
        // following. The first activity stays open and keeps receiving messages.
        LivingRoomActivity again = enter("13800000003", "2003", "880004");
        assertEquals(before, again.<TextView>findViewById(R.id.tv_live_player_focus).getText().toString());

        // another viewer sends a floating gift (a rocket) in room 880003: this room's marquee shows it;
        // the end of its combo shows in the full-screen player's marquee, with the anchor it went to
        TextView marquee = chatTab(a).requireView().findViewById(R.id.tv_marquee);
        // The second activity goes full screen, so the later combo end is read from its player's
        // marquee.
        again.<VideoView<?>>findViewById(R.id.cvve_video_view).startFullScreen();
        shadowOf(Looper.getMainLooper()).idle();
        TextView full = find(again.getWindow().getDecorView(), StandardVideoController.class).findViewById(R.id.tv_marquee);
        // The login switches to user 1001, who enters room 880003 and sends the sixth gift there,
        // while both earlier activities stay open.
        LivingRoomActivity b = enter("13900001001", "1001", "880003");
        b.findViewById(R.id.tv_chat_gift).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GiftSheetFragment sheet = (GiftSheetFragment) chatTab(b).getChildFragmentManager().findFragmentByTag("gift");
        RecyclerView gifts = sheet.requireView().findViewById(R.id.rv_gift_sheet_list);
        TestApp.waitFor("gifts", () -> gifts.getChildCount() == 6);
        gifts.getChildAt(5).performClick();
        sheet.requireView().findViewById(R.id.tv_gift_sheet_send).performClick();
        // (it scrolls for as long as its text measures: no time under the test host)
        TestApp.waitFor("marquee", () -> marquee.getText().toString().contains("球评老张\t送给\t电竞阿杰\t1个火箭"));
        TextView own = chatTab(b).requireView().findViewById(R.id.tv_marquee);
        TestApp.waitFor("own room", () -> own.getText().toString().contains("1个火箭") && chat(b).contains("球评老张\t送出x1个火箭"));
        // One combo tap after the send makes 2 rockets, which is reported once the combo's timer
        // runs out.
        chatTab(b).requireView().findViewById(R.id.lottie_double_click).performClick();
        try {
            Thread.sleep(3500);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        TestApp.waitFor("full-screen marquee", () -> full.getText().toString().contains("球评老张\t送给\t电竞阿杰\t2个火箭"));
        // Tapping the marquee in its own room only gives a toast. Tapping it in room 880004 starts
        // the activity for 880003 and finishes the current one.
        own.performClick();
        assertEquals("您已在本房间", ShadowToast.getTextOfLatestToast());
        marquee.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("880003", next.getStringExtra("roomNo"));
        assertTrue(a.isFinishing());
    }

    /** Taps the chat row that reads text and waits for the card holding the view id. */
    private static Dialog card(LivingRoomActivity a, String text, int id) {
        RecyclerView rows = a.findViewById(R.id.rv_live_chat);
        // Scans the rows from the last one up, so the newest matching row is tapped. If no row
        // matches, nothing is tapped and the wait for the dialog decides.
        for (int i = rows.getChildCount() - 1; i >= 0; i--) {
            if (TestApp.texts(rows.getChildAt(i)).contains(text)) {
                rows.getChildAt(i).performClick();
                break;
            }
        }
        return dialog(id);
    }

    private static Dialog dialog(int id) {
        // Waits until the latest dialog is showing and contains the view id, so a dialog still
        // open from an earlier step does not count.
        TestApp.waitFor("dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theAnchorAppointsDismissesAndMutesAViewerUntilTheMuteLapses() {
        LivingRoomActivity a = enter("13900001001", "1001", "880001");
        // Entered as user 1001, whose own card shows the anchor marker and ID 1001.
        assertTrue(TestApp.texts(card(a, "球评老张: 欢迎", R.id.tv_user_card_anchor).getWindow().getDecorView()).contains("ID:1001"));
        TextView manager = card(a, "路人甲: 主播分析", R.id.tv_user_card_manager).findViewById(R.id.tv_user_card_manager);
        assertEquals("任命房管", manager.getText().toString());
        manager.performClick();
        // Appointing a manager asks for confirmation first.
        dialog(R.id.tv_message_confirm).findViewById(R.id.tv_message_confirm).performClick();
        TestApp.waitFor("appointed", () -> "任命房管成功".equals(ShadowToast.getTextOfLatestToast()) && chat(a).contains("路人甲被任命房管"));
        manager = card(a, "路人甲: 主播分析", R.id.tv_user_card_manager).findViewById(R.id.tv_user_card_manager);
        assertEquals("解除房管", manager.getText().toString());
        // The same button now dismisses the manager, and no confirmation dialog is waited for
        // here.
        manager.performClick();
        TestApp.waitFor("dismissed", () -> "解任房管成功".equals(ShadowToast.getTextOfLatestToast()) && chat(a).contains("路人甲被解任房管身份"));
        card(a, "路人甲: 主播分析", R.id.tv_user_card_forbidden).findViewById(R.id.tv_user_card_forbidden).performClick();
        // Muting goes through a pick dialog. Its confirm is accepted with the default choice, and
        // the chat line reports 30 minutes.
        dialog(R.id.tv_pick_confirm).findViewById(R.id.tv_pick_confirm).performClick();
        TestApp.waitFor("muted", () -> "您成功禁言「路人甲」".equals(ShadowToast.getTextOfLatestToast()) && chat(a).contains("路人甲被主播禁言30分钟"));

        // the muted viewer finds the input locked with the mute's end, until it lapses
        LivingRoomActivity muted = enter("13800000004", "2004", "880001");
        TextView input = muted.findViewById(R.id.tv_edit_start);
        input.performClick();
        TestApp.waitFor("locked", () -> "您已被主播禁言".equals(ShadowToast.getTextOfLatestToast()));
        // The input now shows the mute's end time as yyyy-MM-dd HH:mm:ss and stops taking focus.
        assertTrue(input.getText().toString(), input.getText().toString().matches("您已被禁言至\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertTrue(!input.isFocusable());
        // Setting user 2004's ban end to one second ago in the server seed makes the mute lapse; a
        // second of idling follows before the user speaks again.
        TestApp.server().edit(seed -> seed.getAsJsonArray("liveRooms").get(0).getAsJsonObject().getAsJsonObject("bans")
                .addProperty("2004", System.currentTimeMillis() - 1000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        say(muted, "终于可以说话了");
        TestApp.waitFor("spoke", () -> chat(muted).contains("路人甲: 终于可以说话了"));
    }

    @Test
    public void reportTheRoomThenReadGuessRecordsAndTheProfitAndLossRanks() {
        LivingRoomActivity a = enter("13800000003", "2003", "880001");
        a.findViewById(R.id.dk_title_report).performClick();
        // Confirming before a reason is picked only gives a toast. The fourth reason, at index 3,
        // is then picked and sent.
        RecyclerView reasons = dialog(R.id.tv_report_confirm).findViewById(R.id.rv_report_reason);
        TestApp.waitFor("reasons", () -> reasons.getChildCount() == 6);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_report_confirm).performClick();
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());
        reasons.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_report_confirm).performClick();
        TestApp.waitFor("reported", () -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));

        a.findViewById(R.id.tv_chat_prophesy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment sheet = chatTab(a).getChildFragmentManager().findFragmentByTag("prophesy");
        // The records are the sheet's second tab.
        pick(sheet.requireView().findViewById(R.id.dtl_prophesy), "主播预言 | 预言记录 | ", 1, sheet.requireView().findViewById(R.id.vp_prophesy));
        View records = sheet.requireView().findViewById(R.id.rv_record);
        // the viewer's settled guess of today: chose 无进球 with 100 at 2.5, lost 100
        TestApp.waitFor("records", () -> TestApp.texts(records).startsWith("今天 | 上半场是否有进球 | 选择： | 无进球 |"));
        assertTrue(TestApp.texts(records), TestApp.texts(records).contains("2.5倍 | 100 | "));

        // the podium (second, first, third), then rank 4; losses without their sign; daily and weekly pages
        sheet.requireView().findViewById(R.id.iv_profit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View profit = sheet.getChildFragmentManager().findFragmentByTag("profit_dialog").requireView();
        View ranks = profit.findViewById(R.id.vp_profit);
        String won = "电竞阿杰 | 1500 | 收益 | 篮球小鹿 | 2000 | 收益 | 网球Lily | 1000 | 收益 | 4 | 拳击老K | 800 | 收益 | ";
        String lost = "球评老张 | 2000 | 亏损 | 台球大师 | 3000 | 亏损 | 铁杆球迷 | 900 | 亏损 | 4 | ";
        // The loss list appears twice once both its daily and weekly pages are laid out, and the
        // wait stops there.
        TestApp.waitFor("ranks", () -> TestApp.texts(ranks).indexOf(lost) < TestApp.texts(ranks).lastIndexOf(lost));
        // The tab labels are removed so the gain and loss strings can be matched as unbroken runs
        // of text.
        String shown = TestApp.texts(ranks).replace("日榜 | 周榜 | ", "");
        // The gain list comes first and repeats for its second page, and the loss list comes after
        // the last copy of the gain list.
        assertTrue(shown, shown.startsWith(won) && shown.lastIndexOf(won) > 0 && shown.indexOf(lost) > shown.lastIndexOf(won));
        // Each pick moves one tab bar to its second entry: the gain list from daily to weekly, the
        // ranks from gains to losses, then the loss list from daily to weekly.
        pick(profit.findViewById(R.id.dtl_profit_list), "日榜 | 周榜 | ", 1, profit.findViewById(R.id.vp_profit_list));
        pick(profit.findViewById(R.id.dtl_profit), "收益榜 | 亏损榜 | ", 1, ranks);
        pick(profit.findViewById(R.id.dtl_lose_list), "日榜 | 周榜 | ", 1, profit.findViewById(R.id.vp_lose_list));
    }
}
