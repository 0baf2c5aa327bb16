package com.dp.hawkeye.common.http.model;

/**
 * Every reply of the backend: {"code": 200, "msg": "...", "data": ...}.
 */
public class BaseResponse<T> {

    /** The code of a successful reply; any other code becomes an ApiException. */
    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }

    @Override
    public String toString() {
        return "BaseResponse{code=" + code + ", msg='" + msg + "', data=" + data + '}';
    }
}
