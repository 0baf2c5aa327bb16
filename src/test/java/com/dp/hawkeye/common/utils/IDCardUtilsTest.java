package com.dp.hawkeye.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

/** The ID-number rule that anchor verification refuses a number by. */
public class IDCardUtilsTest {

    @Test
    public void refusesEachWayANumberCanBeWrong() {
        assertEquals("", IDCardUtils.IDCardValidate("11010519491231002X"));
        assertEquals("", IDCardUtils.IDCardValidate("11010519491231002x"));
        // one digit changed: the check character no longer matches
        assertNotEquals("", IDCardUtils.IDCardValidate("11010519491231003X"));
        assertNotEquals("", IDCardUtils.IDCardValidate("1101051949123100"));
        // no such province, no such day
        assertNotEquals("", IDCardUtils.IDCardValidate("99010519491231002X"));
        assertNotEquals("", IDCardUtils.IDCardValidate("110105194902300021"));
    }
}
