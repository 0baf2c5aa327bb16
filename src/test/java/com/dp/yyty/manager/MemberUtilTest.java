/*
 * Checks under Robolectric that MemberUtil.getUserId returns a nonzero id, returns the same id
 * again on a second call, and that this id is the one stored as "userqaId" in the default
 * preferences.
 */
package com.dp.yyty.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MemberUtilTest {

    @Test
    public void userIdIsMadeOncePerInstallAndKept() {
        // SPUtils needs an application context, so Utils.init must run before getUserId reads or
        // writes preferences.
        Utils.init(RuntimeEnvironment.getApplication());
        int first = MemberUtil.getUserId();
        assertNotEquals(0, first);
        assertEquals(first, MemberUtil.getUserId());
        assertEquals(first, SPUtils.getInstance().getInt("userqaId"));
    }
}
