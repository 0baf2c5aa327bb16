/*
 * Robolectric tests drive NewsDetailActivity through reading, liking, commenting, paging and
 * sharing an article, and through the logged-out path. Each test calls TestApp.server, then either
 * logs in a phone number or sets IS_LOGIN to false, before opening an article by id through open.
 * post types into the comment box, clicks upload and advances the main looper. comments collects
 * the text of the comment list so that assertions can look for posted strings. Opening the same
 * article a second time checks that counts come back from the article, not only from the first
 * screen's local views.
 */
package com.dp.yyty.ui.activity.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.dp.yyty.R;
import com.dp.yyty.TestApp;
import com.dp.yyty.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivityTest {

    /** Opens the article as HomeNewsFragment does (extra "id") and waits for its comments. */
    private static NewsDetailActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("id", id);
        // setup() takes the activity through create, start and resume, so its views exist and its
        // first requests have been issued before the wait.
        NewsDetailActivity a = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_news_comment);
        // Either condition ends the wait: an article with comments fills the list, one without
        // shows the empty-count label, so the helper serves both 7008 and 7004.
        TestApp.waitFor("comments", () -> list.getChildCount() > 0
                || TestApp.texts(a.getWindow().getDecorView()).contains("0 条评论"));
        return a;
    }

    private static void post(NewsDetailActivity a, String text) {
        ((TextView) a.findViewById(R.id.edt_comment_discuss)).setText(text);
        a.findViewById(R.id.tv_comment_open_upload).performClick();
        // Runs main-thread work queued within the next second, including delayed callbacks, before
        // the caller starts waiting on the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String comments(NewsDetailActivity a) {
        // Reads the text of all rows at once, so containment checks do not depend on which row
        // holds a comment.
        return TestApp.texts(a.findViewById(R.id.rv_news_comment));
    }

    @Test
    public void readLikeCommentAndShareAnArticle() {
        TestApp.server();
        TestApp.login("13811110001");
        NewsDetailActivity a = open("7008");
        String shown = TestApp.texts(a.getWindow().getDecorView());
        // Passing the whole screen text as the message prints it when the check fails.
        assertTrue(shown, shown.contains("联赛第12轮前瞻：榜首之争一触即发") && shown.contains("体育编辑部"));
        assertTrue(shown, shown.contains("主队近五场四胜一平") && shown.contains("2024-05-18 09:30"));
        assertTrue(shown, shown.contains("期待一场好球！") && shown.contains("2条评论"));

        TextView likes = a.findViewById(R.id.tv_news_detail_like_num);
        assertEquals("36", likes.getText().toString());
        assertTrue(likes.isShown());
        a.findViewById(R.id.ll_news_detail_like).performClick();
        // One click on the like area raises the count shown from 36 to 37.
        TestApp.waitFor("like", () -> "37".equals(likes.getText().toString()));

        post(a, "第一条评论");
        TestApp.waitFor("first comment", () -> comments(a).contains("第一条评论"));
        post(a, "第二条评论");
        TestApp.waitFor("second comment", () -> comments(a).contains("第二条评论"));
        post(a, "");
        // A condition that is already true gives the empty post a chance to run before the count
        // is read.
        TestApp.waitFor("list", () -> true);
        // Two existing comments plus the two posted give 4, so the empty post added no row.
        assertEquals(4, ((RecyclerView) a.findViewById(R.id.rv_news_comment)).getAdapter().getItemCount());
        // A second screen for the same article reads the count fresh, so the label going from 2 to
        // 4 shows the posts were kept.
        assertEquals("4条评论", open("7008").<TextView>findViewById(R.id.tv_news_comment_num).getText().toString());

        a.findViewById(R.id.iv_news_share).performClick();
        // The dialog may not exist yet, and checking for the share-entry view makes sure the
        // latest dialog is the share one.
        TestApp.waitFor("share dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.ll_news_share_wechat) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_news_share_wechat).performClick();
        TestApp.waitFor("shared", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void commentsPageByTheLastRecordIdUntilNoMore() {
        TestApp.server();
        TestApp.login("13811110002");
        NewsDetailActivity a = open("7004");
        assertTrue(TestApp.texts(a.getWindow().getDecorView()).contains("0 条评论"));
        for (int i = 1; i <= 12; i++) {
            post(a, "评论" + i);
            int n = i;
            // The trailing space keeps "评论1" from matching inside "评论10", "评论11" or "评论12".
            TestApp.waitFor("comment " + i, () -> comments(a).contains("评论" + n + " "));
        }
        RecyclerView list = a.findViewById(R.id.rv_news_comment);
        // Twelve comments exist but the first page holds only 10 of them.
        assertEquals(10, list.getAdapter().getItemCount());
        // onLoadMore is called directly with the refresh layout, in place of a pull gesture.
        a.onLoadMore(a.findViewById(R.id.srl_detail));
        TestApp.waitFor("second page", () -> list.getAdapter().getItemCount() == 12);
        // With the newest first, the first page runs from 评论12 to 评论3 and the second adds 评论2 and
        // 评论1, so 评论3 stays above 评论1 across the page boundary.
        assertTrue(comments(a).indexOf("评论3 ") < comments(a).indexOf("评论1 "));
        a.onLoadMore(a.findViewById(R.id.srl_detail));
        // A third load finds nothing more, shows the end toast and leaves the count at 12.
        TestApp.waitFor("end", () -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void likeAndUnlikeTheArticleAndAComment() {
        TestApp.server();
        TestApp.login("13811110003");
        NewsDetailActivity a = open("7007");
        TextView likes = a.findViewById(R.id.tv_news_detail_like_num);
        a.findViewById(R.id.ll_news_detail_like).performClick();
        // The first click raises 58 to 59 and the second brings it back to 58.
        TestApp.waitFor("liked", () -> "59".equals(likes.getText().toString()));
        // Lets a second pass on the main looper before the second click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(R.id.ll_news_detail_like).performClick();
        TestApp.waitFor("unliked", () -> "58".equals(likes.getText().toString()));

        RecyclerView list = a.findViewById(R.id.rv_news_comment);
        // The first row's comment starts with 8 likes.
        TextView commentLikes = list.getChildAt(0).findViewById(R.id.tv_item_comment_likenum);
        assertEquals("8", commentLikes.getText().toString());
        list.getChildAt(0).findViewById(R.id.ll_item_comment_like).performClick();
        TestApp.waitFor("comment liked", () -> "9".equals(
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_comment_likenum)).getText().toString()));
        // A freshly opened screen finds the first comment's like count inside its list and shows
        // 9, so the comment like was stored.
        assertEquals("9", ((TextView) open("7007").findViewById(R.id.rv_news_comment)
                .findViewById(R.id.tv_item_comment_likenum)).getText().toString());
        list.getChildAt(0).findViewById(R.id.ll_item_comment_like).performClick();
        TestApp.waitFor("comment unliked", () -> "8".equals(
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_comment_likenum)).getText().toString()));
    }

    @Test
    public void loggedOutLikeCommentAndShareOpenTheLoginScreen() {
        TestApp.server();
        // The logged-out flag is written directly instead of logging in.
        SPUtils.getInstance().put("IS_LOGIN", false);
        NewsDetailActivity a = open("7006");
        int[] ids = {R.id.ll_news_detail_like, R.id.tv_comment_open_upload, R.id.iv_news_share};
        for (int id : ids) {
            a.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the screen started by its own click.
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        }
    }
}
