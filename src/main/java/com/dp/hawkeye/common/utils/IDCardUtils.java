/*
 * Validates an 18-character ID number through a fixed order of checks and returns the message of
 * the first check that fails, or an empty string when all of them pass. Length, digit body, region
 * prefix, birth date and check character are tested in turn, so each later check can rely on the
 * earlier ones.
 */
package com.dp.hawkeye.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Checks a resident ID number (GB 11643): 18 characters, a known province, a real birth date not
 * in the future, and the ISO 7064 MOD 11-2 check character.
 */
public final class IDCardUtils {

    /**
     * One weight for each of the first 17 digits in the check sum.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by the weighted sum modulo 11 to give the expected last character.
     */
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    /**
     * The commas around each code make contains match one whole two-digit code, never digits that
     * straddle two neighbouring codes.
     */
    private static final String PROVINCES =
            ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,50,51,52,53,54,61,62,63,64,65,71,81,82,91,";

    private IDCardUtils() {
    }

    /** "" for a valid number, otherwise the message to show. */
    public static String IDCardValidate(String idCard) {
        if (idCard == null || idCard.length() != 18) {
            return "身份证号码长度应该为18位";
        }
        // Upper-casing lets a lower-case x as the last character match 'X'.
        String id = idCard.toUpperCase(Locale.ROOT);
        String body = id.substring(0, 17);
        // All 17 digits are checked first, which makes the substrings and the digit arithmetic
        // below safe.
        if (!body.matches("\\d{17}")) {
            return "身份证号码除最后一位外都应为数字";
        }
        if (!PROVINCES.contains("," + id.substring(0, 2) + ",")) {
            return "身份证地区编码错误";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        // Strict parsing throws on dates such as month 13 or 30 February instead of rolling them
        // over into the next month.
        format.setLenient(false);
        try {
            Date birth = format.parse(id.substring(6, 14));
            Calendar min = Calendar.getInstance();
            min.set(1900, Calendar.JANUARY, 1);
            if (birth == null || birth.after(new Date()) || birth.before(min.getTime())) {
                return "身份证生日不在有效范围";
            }
        } catch (ParseException e) {
            return "身份证生日无效";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Example: a weighted sum of 189 gives 189 % 11 = 2, so the last character must be
            // 'X'.
            sum += (body.charAt(i) - '0') * WEIGHTS[i];
        }
        if (CHECK_CODES[sum % 11] != id.charAt(17)) {
            return "身份证无效，不是合法的身份证号码";
        }
        return "";
    }
}
