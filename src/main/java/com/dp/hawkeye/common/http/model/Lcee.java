/*
 * Immutable holder that is built only through its static factories, each of which fixes the status
 * and decides which of data and error are filled. Content and Empty carry the reply, and Error
 * carries the throwable and optionally the reply. The remaining factories carry only the
 * exception, so a screen reads the server code through ApiException.getCode.
 */
package com.dp.hawkeye.common.http.model;

import com.dp.hawkeye.common.http.exception.ApiException;

/**
 * State of one request as the screens see it: a status, the whole reply (content, some empty
 * states) and the error. The repositories map the server's session codes to their own statuses
 * (1303 tokenLost, 1301 repeatLogin, 1308/400 noLogin, ...).
 */
public class Lcee<T> {

    /**
     * The constant names are referenced as they stand: OCCURY comes from occupy() and ALEADYIN
     * from aleadyIn().
     */
    public enum Status {
        Loading, Content, Empty, Error, Complete, Exception, ERROR, Other,
        NONET, NOLOGIN, TOKENLOST, REPEATLOGIN, OCCURY, FULL, ENTRYCLOSE, ALEADYIN
    }

    /**
     * Never null. data and error are null wherever their factory passes null; for example,
     * loading() leaves both null.
     */
    public final Status status;
    public final BaseResponse<T> data;
    public final Throwable error;

    private Lcee(Status status, BaseResponse<T> data, Throwable error) {
        this.status = status;
        this.data = data;
        this.error = error;
    }

    public static <T> Lcee<T> loading() {
        return new Lcee<>(Status.Loading, null, null);
    }

    public static <T> Lcee<T> content(BaseResponse<T> data) {
        return new Lcee<>(Status.Content, data, null);
    }

    public static <T> Lcee<T> empty() {
        return empty(null);
    }

    public static <T> Lcee<T> empty(BaseResponse<T> data) {
        return new Lcee<>(Status.Empty, data, null);
    }

    public static <T> Lcee<T> error(Throwable error) {
        // Leaves data null, so a screen handling Error must check it before reading the reply.
        return error(null, error);
    }

    public static <T> Lcee<T> error(BaseResponse<T> data, Throwable error) {
        return new Lcee<>(Status.Error, data, error);
    }

    /** A failure without a server code (no connection, timeout). */
    public static <T> Lcee<T> nonet(Throwable error) {
        // Keeps the throwable but no reply, so data stays null for this status.
        return new Lcee<>(Status.NONET, null, error);
    }

    public static <T> Lcee<T> noLogin(ApiException error) {
        return new Lcee<>(Status.NOLOGIN, null, error);
    }

    public static <T> Lcee<T> tokenLost(ApiException error) {
        return new Lcee<>(Status.TOKENLOST, null, error);
    }

    public static <T> Lcee<T> repeatLogin(ApiException error) {
        return new Lcee<>(Status.REPEATLOGIN, null, error);
    }

    public static <T> Lcee<T> occupy(ApiException error) {
        return new Lcee<>(Status.OCCURY, null, error);
    }

    public static <T> Lcee<T> full(ApiException error) {
        return new Lcee<>(Status.FULL, null, error);
    }

    public static <T> Lcee<T> entryClose(ApiException error) {
        return new Lcee<>(Status.ENTRYCLOSE, null, error);
    }

    public static <T> Lcee<T> aleadyIn(ApiException error) {
        return new Lcee<>(Status.ALEADYIN, null, error);
    }
}
