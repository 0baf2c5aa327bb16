/*
 * Reports a join choice with list position, choice id and gold string.
 */
package com.dp.yyty.interfaces;

public interface OnGuessJoinClickListener {
    void OnGuessJoin(int position,String ChoiceId,String gold);
}
