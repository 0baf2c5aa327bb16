/*
 * Paired callbacks for focusing and cancelling focus on a positioned item.
 */
package com.dp.yyty.interfaces;

public interface OnItemClickIsFocusListener {
    void onClickFocusClick(int position);

    void onClickCancelFocusClick(int position);
}
