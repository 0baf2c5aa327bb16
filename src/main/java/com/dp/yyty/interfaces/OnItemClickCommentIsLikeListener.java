/*
 * Paired callbacks for liking and un-liking the item at a position.
 */
package com.dp.yyty.interfaces;

public interface OnItemClickCommentIsLikeListener {
    void onClickLikeClick(int position);

    void onClickCancelLikeClick(int position);

}
