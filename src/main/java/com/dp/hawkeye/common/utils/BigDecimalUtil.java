package com.dp.hawkeye.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic for displayed numbers.
 */
public final class BigDecimalUtil {

    private BigDecimalUtil() {
    }

    /** v1 / v2 rounded half-up to scale decimals, e.g. div(12345, 10000, 1) = 1.2. */
    public static double div(double v1, double v2, int scale) {
        return new BigDecimal(Double.toString(v1))
                .divide(new BigDecimal(Double.toString(v2)), scale, RoundingMode.HALF_UP)
                .doubleValue();
    }
}
