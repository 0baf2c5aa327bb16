package com.dp.yyty.ui.fragment;

import com.dp.hawkeye.common.common.MyActivity;
import com.dp.hawkeye.common.common.MyFragment;

/**
 * Fragment whose data load waits until it is first shown: requestData runs once, at the first
 * resume while visible to the user (for pager pages, when their tab is selected), after the view
 * and initData are set up.
 */
public abstract class LazyLoadFragment extends MyFragment<MyActivity> {

    private boolean mLoaded;

    /**
     * Loads the page's data; called once.
     */
    public abstract void requestData();

    @Override
    public void onResume() {
        super.onResume();
        tryRequestData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryRequestData();
    }

    private void tryRequestData() {
        if (!mLoaded && isResumed() && getUserVisibleHint()) {
            mLoaded = true;
            requestData();
        }
    }
}
