package com.dp.hawkeye.common.http.model;

/**
 * Request body of the page-numbered lists: {"pageNum": n}.
 */
public class Pages {

    private int pageNum;

    public Pages(int pageNum) {
        this.pageNum = pageNum;
    }
}
