package com.dp.hawkeye.common.http.model;

/**
 * Request body of the cursor-paged lists: {"lastId": n}.
 */
public class LastId {

    private long lastId;

    public LastId(long lastId) {
        this.lastId = lastId;
    }

    public long getLastId() {
        return lastId;
    }
}
