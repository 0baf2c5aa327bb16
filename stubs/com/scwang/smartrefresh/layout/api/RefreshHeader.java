// Stand-in for SmartRefreshLayout 1.x's RefreshHeader: the view shown above the content while refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    View getView();

    /** Called when the layout starts refreshing and shows the header. */
    default void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    /** Called when the refresh ends; returns how long (ms) the header wants to stay (ignored here). */
    default int onFinish(RefreshLayout refreshLayout, boolean success) {
        return 0;
    }
}
