package com.dp.yyty.ui.fragment.live.prophesy;

import android.view.View;

/**
 * Click listener of the hint layout's retry button: a click is handed to onRetry.
 */
public interface OnRetryListener extends View.OnClickListener {

    void onRetry(View v);

    @Override
    default void onClick(View v) {
        onRetry(v);
    }
}
