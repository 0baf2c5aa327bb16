/*
 * Drives MainActivity under Robolectric to check three annotation-driven rules: a repeated tap is
 * dropped, a network-gated load is skipped offline with a hint, and entering a voice room waits on
 * permissions. fresh() runs before each test. It empties the four preference files, pre-sets
 * DIALOG_SECRET, touches TestApp.server() and builds a new MainActivity, so no state carries from
 * one test to the next.
 */
package com.dp.yyty;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.dp.yyty.ui.fragment.SquareFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The woven aspects' rules, through the first commit's annotated methods. */
@RunWith(RobolectricTestRunner.class)
public class AopTest {

    private MainActivity main;

    @Before
    public void fresh() {
        // Empties the four preference files, so flags, a login or stored config from another test
        // can't leak in.
        for (String file : new String[]{"spUtils", "config", "user", "token"}) {
            SPUtils.getInstance(file).clear();
        }
        // Setting DIALOG_SECRET before MainActivity is built keeps the privacy dialog (see
        // StartTest) from showing over the screen.
        SPUtils.getInstance().put("DIALOG_SECRET", true);
        TestApp.server();
        // setup() runs the lifecycle through resume, so the views exist and are clickable at once.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    // @SingleClick: a second tap on Home's search icon within the interval opens nothing more.
    @Test
    public void doubleClickRunsOnce() {
        main.findViewById(R.id.iv_search).performClick();
        main.findViewById(R.id.iv_search).performClick();
        // Each getNextStartedActivity call takes one intent off the started queue. The first must
        // exist and the second must be null, which shows the second tap started nothing.
        assertNotNull(shadowOf(main).getNextStartedActivity());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    // @CheckNet: offline, the news refresh sends nothing and says why.
    @Test
    public void offlineSkips() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the ConnectivityManager report no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        RecyclerView news = main.findViewById(R.id.rv_information);
        // The row count is taken before the attempt, so the later equality shows that no page was
        // appended.
        int before = news.getAdapter().getItemCount();
        ((SmartRefreshLayout) main.findViewById(R.id.srl_home_news)).autoLoadMore();
        // The toast is asserted before the looper is idled, so the hint must be shown
        // synchronously within the autoLoadMore call.
        assertEquals(main.getString(R.string.common_network_hint), ShadowToast.getTextOfLatestToast());
        // Idling lets any posted work finish, so an unchanged count means nothing was loaded
        // rather than not loaded yet.
        shadowOf(getMainLooper()).idle();
        assertEquals(before, news.getAdapter().getItemCount());
    }

    private View squareRoom() {
        // The logged-in flag is written here rather than in fresh(), so only the room-entry test
        // sees it.
        SPUtils.getInstance().put("IS_LOGIN", true);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SquareFragment) {
                RecyclerView rv = f.getView().findViewById(R.id.rv_recommend_hot);
                // Waiting for more than one room ensures that row 0's view holder is laid out
                // before it is fetched.
                TestApp.waitFor("rooms", () -> rv.getAdapter().getItemCount() > 1);
                return rv.findViewHolderForAdapterPosition(0).itemView;
            }
        }
        // Reached only when no SquareFragment is among the activity's fragments.
        throw new AssertionError("no Square page");
    }

    // @Permissions: granted, entering a voice room runs; refused, it doesn't and the user is told.
    @Test
    public void permissionsGrantedRunsDeniedSkips() {
        View room = squareRoom();
        room.performClick();
        shadowOf(getMainLooper()).idle();
        // The first click asks for the permissions, which Robolectric records as a started
        // activity with ACTION_REQUEST_PERMISSIONS.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        // The framework Fragment tagged "XXPermissions" issued the request, so its result callback
        // is driven by hand.
        android.app.Fragment ask = main.getFragmentManager().findFragmentByTag("XXPermissions");
        // Reports both permissions as denied under request code 1024, which stands for the user's
        // refusal.
        ask.onRequestPermissionsResult(1024, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(main.getString(R.string.common_permission_fail), ShadowToast.getTextOfLatestToast());
        // Once the permissions are granted in the shadow application, the next click needs no
        // request and goes straight to ChatRoomActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        room.performClick();
        assertEquals(".ui.activity.square.ChatRoomActivity", shadowOf(main).getNextStartedActivity().getComponent().getShortClassName());
    }
}
