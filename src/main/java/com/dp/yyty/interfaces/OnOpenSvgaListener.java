/*
 * Passes a gift URL string to an implementer asked to open it.
 */
package com.dp.yyty.interfaces;

public interface OnOpenSvgaListener {
    void onOpenSvga(String giftUrl);
}
