package com.dp.yyty.bean.cmds;

/** GUESS_RESULT payload: the settled topic item. */
public class ProphesyResult {
    private String itemId;

    public String getItemId() { return itemId; }
}
