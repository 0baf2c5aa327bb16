package com.dp.hawkeye.common.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 payloads of the server (e.g. the MQTT connection settings) to UTF-8 text.
 */
public final class Base64Util {

    private Base64Util() {
    }

    /** Decodes the Base64 text of data (a reply's data field) to a UTF-8 string. */
    public static String decode(Object data) {
        if (data == null) {
            return null;
        }
        return new String(Base64.decode(String.valueOf(data), Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
