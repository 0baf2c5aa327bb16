/*
 * Holds the page number and page size for a paged request, fixed once built.
 */
package com.dp.yyty.bean.voice;

public class SquareIndexHiotParam {
    private int pageNum;
    private int pageSize;

    public SquareIndexHiotParam(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
