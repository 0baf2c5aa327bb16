/*
 * Exercises Home's three pages inside MainActivity against the test server. The tests cover banner
 * and anchor-strip routing, muted autoplay in the hot list after a drag, the recommend grid's
 * refresh and its link to the Live tab, the Focus page logged out and logged in, and cursor paging
 * of news. home(tab) builds the activity and switches the inner tab, list waits for a RecyclerView
 * to fill, and opened turns the next started intent into "shortClassName:extra" for short
 * assertions. Tests that edit the server's seed put it back in a finally block.
 */
package com.dp.yyty;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.dp.hawkeye.common.ui.view.DrawableIndicator;
import com.dp.yyty.ui.activity.live.LivingRoomActivity;
import com.dp.yyty.ui.activity.login.LoginActivity;
import com.dp.yyty.ui.activity.news.NewsDetailActivity;
import com.dp.yyty.ui.activity.user.BrowserActivity;
import com.dp.yyty.ui.adapter.HomeHotAdapter;
import com.dueeeke.videoplayer.player.VideoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Home: the Focus, Recommend and News pages under the main screen's first tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTest {

    private ActivityController<MainActivity> controller;
    /**
     * Set by home(). opened, drag and list all read it, so each test must call home first.
     */
    private MainActivity main;

    @Before
    public void fresh() {
        // The same reset as the other classes. The activity is built per test in home(), after any
        // login or seed change.
        for (String file : new String[]{"spUtils", "config", "user", "token"}) {
            SPUtils.getInstance(file).clear();
        }
        SPUtils.getInstance().put("DIALOG_SECRET", true);
        TestApp.server();
    }

    /** The main screen as the splash opens it, on the Home page tab (0 focus, 1 recommend, 2 news). */
    private MainActivity home(int tab) {
        // Built here rather than in fresh(), so a test can log in or edit the seed before the
        // activity makes its first requests.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        ((ViewGroup) main.findViewById(R.id.tl_home)).getChildAt(tab).performClick();
        // Idling lets the tab click's page switch and its loads start before the caller looks at
        // the page.
        shadowOf(getMainLooper()).idle();
        return main;
    }

    private RecyclerView list(int id, int atLeast) {
        RecyclerView rv = main.findViewById(id);
        // Waits until the adapter holds at least atLeast items. Callers count every adapter item,
        // including any header row.
        TestApp.waitFor("list", () -> rv.getAdapter().getItemCount() >= atLeast);
        return rv;
    }

    private String opened(String extra) {
        // Takes one intent off the activity's started queue, so each call consumes one launch. If
        // nothing was started, next is null and the following line throws.
        Intent next = shadowOf(main).getNextStartedActivity();
        // getShortClassName drops the package, giving for example
        // ".ui.activity.live.LivingRoomActivity:880003" for roomNo 880003.
        return next.getComponent().getShortClassName() + ":" + next.getExtras().get(extra);
    }

    // banners with their indicator and the anchor strip; each banner type opens its screen.
    @Test
    public void bannersAndAnchorStripRoute() {
        home(1);
        // Item 1 of the inner pager is the Recommend page, and this is checked before its views
        // are read.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_home_pager)).getCurrentItem());
        BannerViewPager<?, ?> banner = main.findViewById(R.id.banner_view);
        // The seed has three banners, and the indicator's page size must match them.
        TestApp.waitFor("banners", () -> banner.getData().size() == 3);
        assertEquals(3, ((DrawableIndicator) main.findViewById(R.id.indicator_view)).getPageSize());
        RecyclerView strip = list(R.id.rv_recommend_player, 5);
        assertTrue(TestApp.texts(strip).contains("球评老张"));
        // The banner's first child is its inner ViewPager, whose children are the page views in
        // attachment order.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        // Jumping to item 1 without animation and then idling lays out the pages on both sides of
        // it too.
        pages.setCurrentItem(1, false);
        shadowOf(getMainLooper()).idle();
        List<View> byPosition = new ArrayList<>();
        for (int i = 0; i < pages.getChildCount(); i++) {
            byPosition.add(pages.getChildAt(i));
        }
        // Sorting by left edge turns attachment order into on-screen order, so index 0 is the
        // leftmost page.
        byPosition.sort((a, b) -> a.getLeft() - b.getLeft());
        byPosition.get(0).performClick();
        // The first banner opens a live room (880003), the second a news item (7008) and the third
        // BrowserActivity. replace strips the package so the name matches getShortClassName.
        assertEquals(LivingRoomActivity.class.getName().replace("com.dp.yyty", "") + ":880003", opened("roomNo"));
        byPosition.get(1).performClick();
        assertEquals(NewsDetailActivity.class.getName().replace("com.dp.yyty", "") + ":7008", opened("id"));
        byPosition.get(2).performClick();
        assertEquals(BrowserActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Row 1 of the strip can be any live room, so only the 88000 prefix of its number is
        // checked.
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(opened("roomNo").startsWith(".ui.activity.live.LivingRoomActivity:88000"));
    }

    // when a drag on the hot list ends, the first fully visible row plays its stream muted, and only that row.
    @Test
    public void hotListPlaysFirstFullyVisibleRowMuted() {
        home(1);
        // the pager's slide to the tab ends in a drawn frame (Robolectric draws none by itself); till then
        // the page is off screen, so nothing on it is visible
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // 720x1280 px matches the 360x640dp xhdpi qualifier.
        main.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)));
        // At least two rows are needed, so the second drag has a row 1 for the player to move
        // into.
        RecyclerView hot = list(R.id.rv_recommend_hot, 2);
        // The finger moves up 100 px from y=700, a short scroll after which row 0 is the first
        // fully visible row.
        drag(700, -100);
        VideoView<?> player = playerIn(hot, 0);
        assertEquals(VideoView.STATE_PLAYING, player.getCurrentPlayState());
        assertTrue(player.isMute());
        // The longer 600 px drag from y=1000 brings a new first fully visible row. assertSame
        // shows that one VideoView instance is moved between rows rather than a new one being
        // made.
        drag(1000, -600);
        assertSame(player, playerIn(hot, 1));
        assertEquals(1, ((ViewGroup) hot.getChildAt(0).findViewById(R.id.player_container)).getChildCount());
        assertEquals(VideoView.STATE_PLAYING, player.getCurrentPlayState());
        assertTrue(player.isMute());
    }

    /** The player in the row's container, checked to play the row's stream. */
    private VideoView<?> playerIn(RecyclerView hot, int row) {
        // getChildAt indexes laid-out children, not adapter positions. The player must be the
        // first child of that row's player_container.
        View first = ((ViewGroup) hot.getChildAt(row).findViewById(R.id.player_container)).getChildAt(0);
        assertTrue("row " + row + " plays", first instanceof VideoView);
        // Matching the player's URL to the item's pull URL proves that the row's own stream is the
        // one playing.
        assertEquals(((HomeHotAdapter) hot.getAdapter()).getItem(row).getPullUrl(), ((VideoView<?>) first).getUrl());
        return (VideoView<?>) first;
    }

    /** A finger drag from y by dy, held still before lifting (no fling). */
    private void drag(float y, float dy) {
        // Every event carries the same down time as its gesture start. Event times advance because
        // the looper is idled 16 ms between moves.
        long down = SystemClock.uptimeMillis();
        main.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 360, y, 0));
        // Sends 20 moves, 16 ms apart, at x=360. The first ten step towards dy in tenths and the
        // last ten repeat the end point. For example, y=700 and dy=-100 give 690, 680 … 600, then
        // ten more at 600, so the velocity falls to zero before UP and no fling starts.
        for (int i = 1; i <= 20; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            main.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 360, y + dy * Math.min(i, 10) / 10, 0));
        }
        main.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 360, y + dy, 0));
        // Idling after UP lets the reaction to the drag's end run before the caller checks the
        // player.
        shadowOf(getMainLooper()).idle();
    }

    // the recommended grid changes on "换一批"; "更多直播" selects the Live tab; an item opens its room.
    @Test
    public void recommendGridRefreshesAndMoreGoesToLiveTab() {
        // Room 880006 is put on air only for this test and taken off again in finally, so other
        // tests see the seed unchanged.
        onAir("880006", 1);
        try {
            recommendGrid();
        } finally {
            onAir("880006", 0);
        }
    }

    /** Puts a seeded room on or off air. */
    static void onAir(String roomNo, int status) {
        // Every liveRooms entry whose roomNo matches gets the new liveStatus. A number that
        // matches nothing changes nothing, and duplicate numbers all change.
        TestApp.server().edit(seed -> {
            for (com.google.gson.JsonElement r : seed.getAsJsonArray("liveRooms")) {
                if (roomNo.equals(r.getAsJsonObject().get("roomNo").getAsString())) {
                    r.getAsJsonObject().addProperty("liveStatus", status);
                }
            }
        });
    }

    private void recommendGrid() {
        home(1);
        // Waits for six grid items, then records their text to compare after the refresh.
        RecyclerView grid = list(R.id.rv_recommend, 6);
        String before = TestApp.texts(grid);
        // ly_refresh is the 换一批 control. Both the wait and the assertion require the shown text to
        // change.
        main.findViewById(R.id.ly_refresh).performClick();
        TestApp.waitFor("next batch", () -> !TestApp.texts(grid).equals(before));
        assertNotEquals(before, TestApp.texts(grid));
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(opened("roomNo").startsWith(".ui.activity.live.LivingRoomActivity:88000"));
        // ly_more switches the outer vp_main_pager, not Home's inner pager, to item 1.
        main.findViewById(R.id.ly_more).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_main_pager)).getCurrentItem());
    }

    // logged out: the login block with its button, and the recommendations beside it.
    @Test
    public void focusLoggedOutShowsLoginAndRecommendations() {
        home(0);
        // Logged out, the Focus page still loads at least six recommended items, with 为你推荐 among
        // their text.
        RecyclerView rec = list(R.id.rv_focus_recommend, 6);
        assertTrue(TestApp.texts(rec).contains("为你推荐"));
        // The login block's visibility changes asynchronously, so it is waited for rather than
        // asserted.
        TestApp.waitFor("login block", () -> main.findViewById(R.id.ll_focus_login).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.btn_focus_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        rec.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(opened("roomNo").startsWith(".ui.activity.live.LivingRoomActivity:88000"));
    }

    // followed rooms that are live, paged (4 a page), then no more; a user who follows none sees its hint.
    @Test
    public void focusListsFollowedLiveRoomsByPage() {
        // Logs in as a user who follows nobody at first. home(0) comes afterwards, so the Focus
        // page loads as that user.
        TestApp.login("13811110002");
        home(0);
        TextView hint = main.findViewById(R.id.tv_focus_status_text);
        TestApp.waitFor("hint", () -> "你还没有关注主播".equals(hint.getText().toString()));
        assertTrue(hint.isShown());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_focus_recommend).getVisibility());
        // Makes six follows, yet only five rooms are expected and 拳击老K must be absent, because
        // only followed rooms that are live get listed.
        for (int anchor = 1001; anchor <= 1006; anchor++) {
            follow(anchor);
        }
        SmartRefreshLayout refresh = main.findViewById(R.id.srl_home_focus);
        // autoRefresh reloads the page so the new follows show. The hint was taken when the user
        // had no follows.
        refresh.autoRefresh();
        // Five items means the header plus the first page of four rooms.
        RecyclerView rv = list(R.id.rv_focus, 5);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_focus_live).getVisibility());
        // Page 2 brings the fifth live room, 台球大师.
        refresh.autoLoadMore();
        TestApp.waitFor("page 2", () -> TestApp.texts(rv).contains("台球大师"));
        // the header and each live room once, in order
        assertEquals(6, rv.getAdapter().getItemCount());
        onceInOrder(TestApp.texts(rv), "电竞阿杰", "球评老张", "篮球小鹿", "网球Lily", "台球大师");
        assertTrue(!TestApp.texts(rv).contains("拳击老K"));
        // A third page has nothing left, and the no-more toast is checked right away.
        refresh.autoLoadMore();
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(opened("roomNo").startsWith(".ui.activity.live.LivingRoomActivity:88000"));
    }

    /** Follows the anchor as the logged-in user (as the follow button in a room does). */
    private static void follow(int anchor) {
        try {
            // Posts straight to the server with OkHttp, outside the app's UI, using the token that
            // the login stored in the "token" preference file.
            okhttp3.Request request = new okhttp3.Request.Builder().url(TestApp.server().url() + "/app/follow/user/op")
                    .header("token", SPUtils.getInstance("token").getString("token"))
                    .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"),
                            "{\"userId\":\"" + anchor + "\",\"operationType\":1,\"sourceType\":3}")).build();
            // close() releases the response. The status code is not checked here; the later list
            // shows whether the follow took effect.
            new okhttp3.OkHttpClient().newCall(request).execute().close();
        } catch (java.io.IOException e) {
            // A network failure fails the test rather than making callers declare IOException.
            throw new AssertionError(e);
        }
    }

    /** Each name stands once in the shown text, in the given order. */
    static void onceInOrder(String shown, String... names) {
        // at starts below every index, so the first name only has to be present.
        int at = -1;
        for (String name : names) {
            int i = shown.indexOf(name);
            // Each name's first index must be past the previous one, and the name must not occur
            // again. A missing name gives -1, which is never greater than at. For example, "a"
            // then "b" in "ab" gives 0 and then 1, which passes.
            assertTrue(name + " after the one before, once: " + shown, i > at && shown.indexOf(name, i + 1) < 0);
            at = i;
        }
    }

    // the news list by its lastId cursor: 10, then the last 1, each once, then no more; a refresh starts over.
    @Test
    public void newsPagesByCursor() {
        home(2);
        // The first news page holds ten items.
        RecyclerView rv = list(R.id.rv_information, 10);
        SmartRefreshLayout refresh = main.findViewById(R.id.srl_home_news);
        refresh.autoLoadMore();
        // The next page should add the one remaining item, making eleven.
        list(R.id.rv_information, 11);
        refresh.autoLoadMore();
        // The no-more toast follows the request, so it is waited for, and the count must stay at
        // eleven.
        TestApp.waitFor("no more", () -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, rv.getAdapter().getItemCount());
        // Scrolling to the end lays out rows 9 and 10, so their view holders exist.
        rv.scrollToPosition(10);
        shadowOf(getMainLooper()).idle();
        assertTrue(TestApp.texts(rv.findViewHolderForAdapterPosition(9).itemView).contains("冬训结束"));
        assertTrue(TestApp.texts(rv.findViewHolderForAdapterPosition(10).itemView).contains("青训营开放日"));
        rv.findViewHolderForAdapterPosition(10).itemView.performClick();
        // The last item is news 6998. After a refresh, the first item is 7008 again.
        assertEquals(".ui.activity.news.NewsDetailActivity:6998", opened("id"));
        refresh.autoRefresh();
        // A refresh replaces the list with the first page, so the count drops back to exactly ten.
        TestApp.waitFor("first page again", () -> rv.getAdapter().getItemCount() == 10);
        rv.scrollToPosition(0);
        shadowOf(getMainLooper()).idle();
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(".ui.activity.news.NewsDetailActivity:7008", opened("id"));
    }
}
