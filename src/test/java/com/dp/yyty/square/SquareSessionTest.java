/*
 * Calls SquareRepository against the test server and checks which Lcee.Status each answer maps to:
 * no login, a session ended elsewhere, a seat already taken, a seat requested while already
 * seated, and a closed room. The status() helper blocks until a LiveData leaves Loading, and
 * take() builds the seat request for room 660001. The test sets the login state in SPUtils
 * directly before each case.
 */
package com.dp.yyty.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.lifecycle.LiveData;

import com.blankj.utilcode.util.SPUtils;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.yyty.TestApp;
import com.dp.yyty.bean.voice.ChangeMicroPhoneParam;
import com.dp.yyty.bean.voice.RoomLoadBean;
import com.dp.yyty.repository.square.SquareRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The session and seat codes as SquareRepository maps them for the voice-room screens. */
@RunWith(RobolectricTestRunner.class)
public class SquareSessionTest {

    /**
     * Attaches a no-op observer so the LiveData is active, then waits until it holds a value that
     * is not Loading; the observer stays attached.
     */
    private static <T> Lcee.Status status(LiveData<Lcee<T>> data) {
        data.observeForever(l -> { });
        TestApp.waitFor("answer", () -> data.getValue() != null && data.getValue().status != Lcee.Status.Loading);
        return data.getValue().status;
    }

    private static ChangeMicroPhoneParam take(int sequence) {
        // A seat request for room 660001 at the given seat number, with operation type 1 and
        // initiator 1, the same values the raw posts below send as JSON.
        return new ChangeMicroPhoneParam(0, "660001", sequence, new ChangeMicroPhoneParam.OperationTypeBean(1, 1));
    }

    @Test
    public void sessionAndSeatCodes() {
        TestApp.server();
        SquareRepository repo = SquareRepository.getInstance();
        // not logged in
        SPUtils.getInstance("token").clear();
        // With the token store cleared, entering a room maps to NOLOGIN.
        assertEquals(Lcee.Status.NOLOGIN, status(repo.enterRoom(new RoomLoadBean("660001"))));
        // a session ended elsewhere: cleared, log in again
        SPUtils.getInstance("token").put("token", "ended");
        SPUtils.getInstance().put("IS_LOGIN", true);
        // The REPEATLOGIN answer also sets the stored token to an empty string and turns IS_LOGIN
        // off, as the next two asserts check.
        assertEquals(Lcee.Status.REPEATLOGIN, status(repo.roomLoad(new RoomLoadBean("660001"))));
        assertEquals("", SPUtils.getInstance("token").getString("token"));
        assertFalse(SPUtils.getInstance().getBoolean("IS_LOGIN"));
        // seats: taken, already seated; a closed room
        String other = ChatRoomTest.session("15500000401");
        // Another session takes seat 9 first. This user's request for seat 9 then gets OCCURY,
        // seat 10 succeeds, and seat 8 after that gets ALEADYIN.
        ChatRoomTest.post(other, "/voice/room/changeMicroPhoneSuccess",
                "{\"userId\":0,\"roomNo\":\"660001\",\"sequence\":9,\"operationType\":{\"type\":1,\"initiator\":1}}");
        TestApp.login("15500000402");
        assertEquals(Lcee.Status.OCCURY, status(repo.changeMicroPhoneSuccess(take(9))));
        assertEquals(Lcee.Status.Content, status(repo.changeMicroPhoneSuccess(take(10))));
        assertEquals(Lcee.Status.ALEADYIN, status(repo.changeMicroPhoneSuccess(take(8))));
        assertEquals(Lcee.Status.ENTRYCLOSE, status(repo.enterRoom(new RoomLoadBean("660003"))));
        // Sends operation type 2 for the two seats taken above: seat 9 from the other session and
        // seat 10 with this user's stored token.
        ChatRoomTest.post(other, "/voice/room/changeMicroPhoneSuccess",
                "{\"userId\":0,\"roomNo\":\"660001\",\"sequence\":9,\"operationType\":{\"type\":2,\"initiator\":1}}");
        ChatRoomTest.post(SPUtils.getInstance("token").getString("token"), "/voice/room/changeMicroPhoneSuccess",
                "{\"userId\":0,\"roomNo\":\"660001\",\"sequence\":10,\"operationType\":{\"type\":2,\"initiator\":1}}");
    }
}
