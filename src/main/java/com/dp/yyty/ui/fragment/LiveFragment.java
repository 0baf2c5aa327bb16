/*
 * Shows every live room in a two-column grid with pull-to-refresh and paged loading. initData
 * subscribes to the LiveViewModel's all-living data and requests page 1, and each response arrives
 * in updateAllLiveView. That method replaces the list on page 1, appends rows on later pages, and
 * switches the hint layout to an empty or error state. mPageNum is shared by the refresh,
 * load-more and error-retry paths, and updateAllLiveView reads it to choose between replacing and
 * appending, so it must be set before each reload. Tapping a tile opens LivingRoomActivity for
 * that room.
 */
package com.dp.yyty.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dp.hawkeye.common.action.StatusAction;
import com.dp.hawkeye.common.common.MyFragment;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.http.model.Pages;
import com.dp.hawkeye.common.widget.HintLayout;
import com.dp.yyty.MainActivity;
import com.dp.yyty.R;
import com.dp.yyty.aop.CheckNet;
import com.dp.yyty.databinding.FragmentLiveBinding;
import com.dp.yyty.http.response.live.LiveAll;
import com.dp.yyty.ui.activity.live.LivingRoomActivity;
import com.dp.yyty.ui.adapter.LiveAllListAdapter;
import com.dp.yyty.ui.view.header.RefreshLottieHeader;
import com.dp.yyty.viewmodel.LiveViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class LiveFragment extends MyFragment<MainActivity> implements StatusAction, OnRefreshLoadMoreListener {

    private FragmentLiveBinding fragmentLiveBinding;
    private RecyclerView mRvAllLive;
    private SmartRefreshLayout mRefreshLayout;
    private LiveViewModel liveViewModel;
    /**
     * The page being requested: 1 means the response replaces the list, and higher values mean it
     * is appended.
     */
    private int mPageNum = 1;
    /**
     * Holds getTotal() from the last content response; onLoadMore stops requesting once mPageNum
     * reaches it.
     */
    private int mPageSize;
    private List<LiveAll.RowsBean> mLiveAllList;
    private RefreshLottieHeader mRefreshLottieHeader;
    private LiveAllListAdapter mLiveAllListAdapter;


    public static LiveFragment newInstance() {
        return new LiveFragment();
    }

    @Override
    protected View getLayoutId(@NonNull LayoutInflater inflater, @NonNull Bundle savedInstanceState) {
        fragmentLiveBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_live, null, false);
        mRvAllLive = fragmentLiveBinding.rvAllLive;
        mRefreshLayout = fragmentLiveBinding.srlLives;
        return fragmentLiveBinding.getRoot();
    }

    @Override
    protected void initView() {
        mLiveAllList = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getAttachActivity(), 2);
        mRvAllLive.setLayoutManager(gridLayoutManager);
        mLiveAllListAdapter = new LiveAllListAdapter(R.layout.item_home_recommend, mLiveAllList);
        mRvAllLive.setAdapter(mLiveAllListAdapter);
        mLiveAllListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent livingRoomActivity = new Intent(getAttachActivity(), LivingRoomActivity.class);
                // Sends the tapped row's room number as the "roomNo" extra, indexing mLiveAllList
                // by the clicked position.
                livingRoomActivity.putExtra("roomNo", mLiveAllList.get(position).getRoomNo());
                startActivity(livingRoomActivity);
            }
        });

        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRefreshLottieHeader = new RefreshLottieHeader(getAttachActivity());
        setHeader(mRefreshLottieHeader);
    }

    /**
     * 设置Header
     */

    private void setHeader(RefreshLottieHeader refreshHeader) {
        mRefreshLayout.setRefreshHeader(refreshHeader);
    }

    @Override
    protected void initData() {
        // The fragment is the lifecycle owner of this observer, and the observer is registered
        // before the first reload so that the page-1 response reaches updateAllLiveView.
        liveViewModel = ViewModelProviders.of(this).get(LiveViewModel.class);
        liveViewModel.getAllLiving().observe(this, new Observer<Lcee<LiveAll>>() {
            @Override
            public void onChanged(Lcee<LiveAll> allLiveLcee) {
                updateAllLiveView(allLiveLcee);
            }
        });
        reload(mPageNum);
    }

    @CheckNet
    private void reload(int pageNum) {
        liveViewModel.reloadAllLive(new Pages(pageNum));
    }

    private void updateAllLiveView(Lcee<LiveAll> allLive) {
        switch (allLive.status) {
            case Content:
                showComplete();
                // Example: a total of 5 sets mPageSize to 5, so load-more keeps requesting pages
                // until mPageNum reaches 5.
                mPageSize = allLive.data.getData().getTotal();
                // On page 1 the server rows become the adapter's data outright, dropping any rows
                // that earlier pages had added.
                if (mPageNum == 1) {
                    mLiveAllList.clear();
                    mLiveAllList = allLive.data.getData().getRows();
                    mLiveAllListAdapter.setData$com_github_CymChad_brvah(mLiveAllList);
                } else {
                    // mLiveAllList is the adapter's own list, so only the new rows are appended
                    mLiveAllListAdapter.addData(allLive.data.getData().getRows());
                }
                mLiveAllListAdapter.notifyDataSetChanged();
                break;
            case Empty:
                // An empty later page changes nothing, so rows already loaded stay visible. Only
                // an empty first page swaps in the empty-state layout. mPageNum is already 1 in
                // that case, so its reload(1) keeps the two in step.
                if (mPageNum == 1) {
                    showLayout(R.drawable.icon_empty_status, R.string.no_living_text, (View.OnClickListener) v -> reload(1), false);
                }
                break;
            case Error:
                // The retry resets mPageNum before reloading so that the response replaces the
                // list rather than appending to it.
                showError(v -> {
                    mPageNum = 1;
                    reload(1);
                });
                break;
        }
    }

    /**
     * Both overrides invert the base fragment's status bar defaults, as in the home fragment.
     */
    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }

    @Override
    protected boolean statusBarDarkFont() {
        return !super.statusBarDarkFont();
    }

    @Override
    public HintLayout getHintLayout() {
        // Supplies the binding's hint view for the status calls made in updateAllLiveView.
        return fragmentLiveBinding.hlStatusHint;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: with mPageSize 3, pages 2 and 3 are requested, and at 3 the footer is marked as
        // having no more data and a toast is shown. The footer is finished right after the request
        // is sent, not when its response arrives.
        if (mPageNum < mPageSize) {
            mPageNum++;
            reload(mPageNum);
            refreshLayout.finishLoadMore();
        } else {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
            toast("没有更多了");
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the response replace the list, and resetNoMoreData re-enables
        // load-more after an earlier end of data.
        mPageNum = 1;
        reload(mPageNum);
        refreshLayout.resetNoMoreData();
        refreshLayout.finishRefresh();
    }
}
