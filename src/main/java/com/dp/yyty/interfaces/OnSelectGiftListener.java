/*
 * Delivers the list position of the chosen gift to the implementer.
 */
package com.dp.yyty.interfaces;

//礼物选择
public interface OnSelectGiftListener {
    void onClickSelectGift(int position);
}
