package com.dp.hawkeye.common.http.model;

/**
 * Callback of a data source request: onLoading when it starts, then onSuccess or onFailed.
 */
public interface Result<T> {

    void onLoading();

    void onSuccess(T t);

    void onFailed(Throwable throwable);
}
