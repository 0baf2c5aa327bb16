/*
 * Search request holding a category, a keyword and a page number, all fixed when the object is
 * built.
 */
package com.dp.yyty.bean;

/** type 0 all, 1 anchors, 2 lives, 3 news. */
public class SearchParam {
    private int type;
    private String keyword;
    private int pageNum;

    public SearchParam(int type, String keyword, int pageNum) {
        this.type = type;
        this.keyword = keyword;
        this.pageNum = pageNum;
    }
}
