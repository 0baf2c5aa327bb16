package com.dp.hawkeye.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Short display of counts: below 10000 as is, otherwise in units of 10000 ("w") with one decimal.
 */
public final class NumFormatUtil {

    private NumFormatUtil() {
    }

    public static String intChange2Str(long num) {
        if (num < 10000) {
            return String.valueOf(num);
        }
        BigDecimal value = new BigDecimal(num).divide(new BigDecimal(10000), 1, RoundingMode.HALF_UP);
        return value.stripTrailingZeros().toPlainString() + "w";
    }
}
