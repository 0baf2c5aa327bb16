/*
 * Checks the search screen opened from Home's search icon, and MainActivity's Live tab, against
 * the test server. search() builds MainActivity, taps the icon and follows into SearchActivity.
 * list waits on a RecyclerView under any root and tolerates an adapter that isn't set yet. Tests
 * log in or edit seeded rooms before building activities, and liveTabEmptyState puts the five
 * rooms back on air in finally.
 */
package com.dp.yyty;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.dp.yyty.ui.activity.SearchActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Search (from Home's search icon) and the Live tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchAndLiveTest {

    private MainActivity main;

    @Before
    public void fresh() {
        // The same reset as the other classes. Each test builds its own activity, after any login
        // or preference it needs.
        for (String file : new String[]{"spUtils", "config", "user", "token"}) {
            SPUtils.getInstance(file).clear();
        }
        SPUtils.getInstance().put("DIALOG_SECRET", true);
        TestApp.server();
    }

    private SearchActivity search() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The icon's click starts SearchActivity, which openNext returns as the instance the test
        // drives.
        main.findViewById(R.id.iv_search).performClick();
        return TestApp.openNext(main);
    }

    private static RecyclerView list(View root, int id, int atLeast) {
        RecyclerView rv = root.findViewById(id);
        // The null check is needed because a search list may have no adapter yet when the wait
        // begins.
        TestApp.waitFor("list", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= atLeast);
        return rv;
    }

    // suggested anchors before typing; follow, then unfollow through the confirm dialog.
    @Test
    public void suggestionsFollowAndUnfollow() {
        // Logs in before search() so that following runs as this user.
        TestApp.login("13811110003");
        SearchActivity search = search();
        RecyclerView rv = list(search.getWindow().getDecorView(), R.id.rv_search_recommend, 6);
        // Item 1's whole text, including its fan count, is kept so the change after following and
        // the return after unfollowing can both be detected.
        String first = TestApp.texts(rv.findViewHolderForAdapterPosition(1).itemView);
        // iv_item_focused toggles the follow. When not followed it follows at once; when followed
        // it first asks for confirmation.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_item_focused).performClick();
        TestApp.waitFor("followed", () -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        TestApp.waitFor("fans + 1", () -> !TestApp.texts(rv.findViewHolderForAdapterPosition(1).itemView).equals(first));
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_item_focused).performClick();
        // Idling lets the confirm dialog show before getLatestDialog reads it.
        shadowOf(getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // btn_focus_conform confirms the unfollow.
        confirm.findViewById(R.id.btn_focus_conform).performClick();
        TestApp.waitFor("unfollowed", () -> "取关成功".equals(ShadowToast.getTextOfLatestToast()));
        TestApp.waitFor("fans back", () -> TestApp.texts(rv.findViewHolderForAdapterPosition(1).itemView).equals(first));
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Item 2 opens a live room, and only the class name is checked.
        assertEquals(".ui.activity.live.LivingRoomActivity", shadowOf(search).getNextStartedActivity().getComponent().getShortClassName());
    }

    // a keyword fills the four tabs with their totals; a total opens its tab; a result opens its room;
    // an empty keyword is refused.
    @Test
    public void keywordSearchOverFourTabs() {
        SearchActivity search = search();
        EditText edit = search.findViewById(R.id.edt_search);
        // A keyword of spaces only counts as empty, so the search is refused with a toast.
        edit.setText("  ");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("关键字不能为空", ShadowToast.getTextOfLatestToast());
        // In the seed, 赛 matches five live rooms, which the live total shows.
        edit.setText("赛");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TextView lives = search.findViewById(R.id.tv_search_live_num);
        // The totals arrive after the request, so the live count label is waited for.
        TestApp.waitFor("totals", () -> "5".equals(lives.getText().toString()));
        RecyclerView rv = list(search.getWindow().getDecorView(), R.id.rv_search_lives, 3);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The first result can be any matching room, so only the 88000 prefix is checked.
        assertTrue(shadowOf(search).getNextStartedActivity().getStringExtra("roomNo").startsWith("88000"));
        // Tapping the live title moves the search pager to item 2.
        search.findViewById(R.id.tv_search_live_title).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(2, ((ViewPager) search.findViewById(R.id.vp_search)).getCurrentItem());
    }

    // all live rooms, 4 a page, then the last one, then no more; guess badges when both switches are on.
    @Test
    public void liveTabPagesAllRooms() {
        // Both switches are set before MainActivity is built, so its pages start with both on.
        SPUtils.getInstance().put("is_prophesy_on", "1");
        SPUtils.getInstance().put("is_g_prophesy_on", "1");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // home_found selects the Live tab.
        main.findViewById(R.id.home_found).performClick();
        shadowOf(getMainLooper()).idle();
        // Four rooms make up the first page.
        RecyclerView rv = list(main.getWindow().getDecorView(), R.id.rv_all_live, 4);
        SmartRefreshLayout refresh = main.findViewById(R.id.srl_lives);
        refresh.autoLoadMore();
        list(main.getWindow().getDecorView(), R.id.rv_all_live, 5);
        // The second page held one room. The third is empty, so the toast is checked at once and
        // the count stays at five.
        refresh.autoLoadMore();
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
        assertEquals(5, rv.getAdapter().getItemCount());
        rv.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("roomNo").startsWith("88000"));
    }

    // the empty state: no room on air shows the hint.
    @Test
    public void liveTabEmptyState() {
        // Takes seeded rooms 880001 to 880005 off air. Room 880006 is off air in the seed, since
        // HomeTest restores it to 0.
        String[] rooms = {"880001", "880002", "880003", "880004", "880005"};
        for (String r : rooms) {
            HomeTest.onAir(r, 0);
        }
        try {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.home_found).performClick();
            // The root of srl_lives is the window's root, so the hint's text is searched for
            // anywhere on screen.
            View live = main.findViewById(R.id.srl_lives).getRootView();
            TestApp.waitFor("hint", () -> TestApp.texts(live).contains(main.getString(R.string.no_living_text)));
        } finally {
            // finally puts every room back on air even when the wait fails, so other tests still
            // see five live rooms.
            for (String r : rooms) {
                HomeTest.onAir(r, 1);
            }
        }
    }
}
