/*
 * Callback that hands a clicked number to its implementer.
 */
package com.dp.yyty.interfaces;

public interface OnClickSearchNumListener {
    void onClickNum(int num);
}
