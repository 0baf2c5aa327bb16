/*
 * Pairs an int anchor id with an int type, both set by the constructor.
 */
package com.dp.yyty.bean.voice;

public class SquareFocusAnchorParam {
    private int anchorId;
    private int type;

    public SquareFocusAnchorParam(int anchorId, int type) {
        this.anchorId = anchorId;
        this.type = type;
    }
}
