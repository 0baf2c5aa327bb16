package com.dp.hawkeye.common.http.exception;

/**
 * A reply whose code is not the success code: carries the server's code and message.
 * Unchecked, so it passes through Retrofit's converter and reaches onError unwrapped.
 */
public class ApiException extends RuntimeException {

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
