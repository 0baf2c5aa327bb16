/*
 * Checks how four repositories report session failures to their screens. status observes a call's
 * LiveData until it leaves Loading and returns the final status. codes logs in, has the server
 * expire the token and expects TOKENLOST with the refresh token moved into the token's place; an
 * unknown token then gives REPEATLOGIN, clearing the token and IS_LOGIN; the next call gives
 * NOLOGIN. The test runs codes once per repository, then checks that calls go on after the refresh
 * token has replaced an expired one.
 */
package com.dp.yyty.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.lifecycle.LiveData;

import com.blankj.utilcode.util.SPUtils;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.yyty.TestApp;
import com.dp.yyty.bean.FocusChatAnchorParam;
import com.dp.yyty.bean.FocusListParam;
import com.dp.yyty.bean.NewsLikeParam;
import com.dp.yyty.repository.author.AuthorRepository;
import com.dp.yyty.repository.live.LiveRepository;
import com.dp.yyty.repository.news.NewsRepository;
import com.dp.yyty.repository.user.UserRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Supplier;

/** The session codes as the user, news, live and author repositories map them for their screens. */
@RunWith(RobolectricTestRunner.class)
public class SessionCodesTest {

    private static Lcee.Status status(LiveData<?> data) {
        // The empty forever observer makes the LiveData active, so a value is delivered without a
        // lifecycle owner.
        data.observeForever(l -> { });
        // A null value or a Loading status keeps the loop waiting; any other status ends it.
        TestApp.waitFor("answer", () -> data.getValue() != null && ((Lcee<?>) data.getValue()).status != Lcee.Status.Loading);
        return ((Lcee<?>) data.getValue()).status;
    }

    /** Token expired (1303), session ended elsewhere (1301), not logged in. */
    private static void codes(Supplier<LiveData<?>> call) {
        TestApp.login("15500000801");
        SPUtils.getInstance("user").put("userId", "1");
        String refresh = SPUtils.getInstance("token").getString("refresh_token");
        // Only the access token is expired; the refresh token read just before stays valid for the
        // check below.
        TestApp.server().expire(SPUtils.getInstance("token").getString("token"));
        assertEquals(Lcee.Status.TOKENLOST, status(call.get()));
        assertEquals(refresh, SPUtils.getInstance("token").getString("token"));
        // Replacing the token with one the server did not issue leads to REPEATLOGIN, which
        // empties the token and logs the user out, so the third call finds no login.
        SPUtils.getInstance("token").put("token", "ended");
        assertEquals(Lcee.Status.REPEATLOGIN, status(call.get()));
        assertEquals("", SPUtils.getInstance("token").getString("token"));
        assertFalse(SPUtils.getInstance().getBoolean("IS_LOGIN"));
        assertEquals(Lcee.Status.NOLOGIN, status(call.get()));
    }

    @Test
    public void sessionCodes() {
        TestApp.server();
        codes(() -> UserRepository.getInstance().getUserFocus(new FocusListParam(0, 2)));
        // The user repository's REPEATLOGIN handling also clears the userId that codes stored.
        assertEquals("", SPUtils.getInstance("user").getString("userId"));
        codes(() -> NewsRepository.getInstance().getDetailLike(new NewsLikeParam(7008, 1, 1)));
        codes(() -> LiveRepository.getInstance().getFocusOn(new FocusChatAnchorParam("1001", 1, 1, "880001")));
        codes(() -> AuthorRepository.getInstance().getAuthorStatus());
        // with the refresh token in the token's place the calls go on
        TestApp.login("15500000801");
        TestApp.server().expire(SPUtils.getInstance("token").getString("token"));
        // The first call after expiry swaps in the refresh token, so its status is not checked;
        // the next call, carrying the refresh token, gets Content.
        status(UserRepository.getInstance().getUserFocus(new FocusListParam(0, 2)));
        assertEquals(Lcee.Status.Content, status(AuthorRepository.getInstance().getAuthorStatus()));
    }
}
