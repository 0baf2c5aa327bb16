/*
 * Shows a news list that is loaded one page at a time, keyed by the id of the last item already
 * loaded. initView builds the adapter and the pull-to-refresh header. initData subscribes to the
 * view model's news stream and then asks for the first page. Every result goes through
 * updateNewsView, which either replaces the list or appends to it, depending on the lastId cursor.
 * Refresh and load-more gestures only reset or reuse that cursor and call reload again.
 */
package com.dp.yyty.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dp.hawkeye.common.action.StatusAction;
import com.dp.hawkeye.common.common.MyFragment;
import com.dp.hawkeye.common.http.model.LastId;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.widget.HintLayout;
import com.dp.yyty.MainActivity;
import com.dp.yyty.R;
import com.dp.yyty.aop.CheckNet;
import com.dp.yyty.databinding.FragmentHomeNewsBinding;
import com.dp.yyty.http.response.news.NewsListBean;
import com.dp.yyty.ui.activity.news.NewsDetailActivity;
import com.dp.yyty.ui.adapter.HomeNewsListAdapter;
import com.dp.yyty.ui.view.header.RefreshLottieHeader;
import com.dp.yyty.viewmodel.IndexViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class HomeNewsFragment extends MyFragment<MainActivity> implements StatusAction, OnRefreshLoadMoreListener {

    private FragmentHomeNewsBinding homeNewsBinding;
    private RecyclerView mRvNews;
    private SmartRefreshLayout mRefreshLayout;
    private RefreshLottieHeader mRefreshLottieHeader;
    private HomeNewsListAdapter mHomeNewsListAdapter;
    private List<NewsListBean> mNewsList;
    /**
     * Paging cursor: 0 means the next result is a first page, otherwise it holds the id of the
     * last item shown.
     */
    private long lastId = 0;
    private IndexViewModel indexViewModel;


    public static HomeNewsFragment newInstance() {
        return new HomeNewsFragment();
    }

    @Override
    protected View getLayoutId(LayoutInflater inflater, Bundle container) {
        // Inflated with no parent and not attached, since the returned root is handed back to the
        // base fragment.
        homeNewsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_news, null, false);
        mRvNews = homeNewsBinding.rvInformation;
        mRefreshLayout = homeNewsBinding.srlHomeNews;
        return homeNewsBinding.getRoot();
    }


    @Override
    protected void initView() {
        mNewsList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getAttachActivity());
        mRvNews.setLayoutManager(manager);

        mHomeNewsListAdapter = new HomeNewsListAdapter(R.layout.item_home_news, mNewsList);
        mRvNews.setAdapter(mHomeNewsListAdapter);
        mHomeNewsListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getAttachActivity(), NewsDetailActivity.class);
                // Position indexes mNewsList because that list is the same one the adapter
                // displays.
                intent.putExtra("id", mNewsList.get(position).getInfoId());
                startActivity(intent);
            }
        });

        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRefreshLottieHeader = new RefreshLottieHeader(getAttachActivity());
        setHeader(mRefreshLottieHeader);
    }

    private void setHeader(RefreshLottieHeader mRefreshLottieHeader) {
        mRefreshLayout.setRefreshHeader(mRefreshLottieHeader);
    }


    @Override
    protected void initData() {

        indexViewModel = ViewModelProviders.of(this).get(IndexViewModel.class);
        // The observer is registered before the first reload so that the first result reaches
        // updateNewsView.
        indexViewModel.getNewsList().observe(this, new Observer<Lcee<List<NewsListBean>>>() {
            @Override
            public void onChanged(Lcee<List<NewsListBean>> result) {
                updateNewsView(result);
            }
        });

        reload(lastId);
    }

    @CheckNet
    private void reload(long lastId) {
        indexViewModel.reloadNews(new LastId(lastId));
    }


    private void updateNewsView(Lcee<List<NewsListBean>> result) {
        switch (result.status) {
            case Content:
                showComplete();
                // On a first page, the old list is emptied and the new page list becomes both the
                // field and the adapter's data, keeping the two shared for later appends.
                if (lastId == 0) {
                    mNewsList.clear();
                    mNewsList = result.data.getData();
                    mHomeNewsListAdapter.setData$com_github_CymChad_brvah(mNewsList);
                } else {
                    // mNewsList is the adapter's own list, so addData appends the page to both.
                    mHomeNewsListAdapter.addData(result.data.getData());
                }

                // Moves the cursor to the id of the last item received; for example, a page ending
                // with id 57 makes the next load-more request LastId(57).
                lastId = result.data.getData().get(result.data.getData().size() - 1).getId();
                Log.d("zzy", "----lastId-----: " + lastId);

                mHomeNewsListAdapter.notifyDataSetChanged();
                break;
            // An empty first page shows the empty hint with a retry, while an empty later page
            // marks the end of the list instead.
            case Empty:
                if (lastId == 0) {
                    showEmpty(v -> {
                        reload(0);
                    });
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    toast("没有更多了");
                }
                break;
            case Error:
                // Retry resets the field as well as passing 0, so the next Content result takes
                // the replace branch rather than appending.
                showError(v -> {
                    lastId = 0;
                    reload(0);
                });
                break;
        }
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Inverts whatever the base fragment enables for the status bar.
        return !super.isStatusBarEnabled();
    }

    @Override
    protected boolean statusBarDarkFont() {
        return !super.statusBarDarkFont();
    }

    @Override
    public HintLayout getHintLayout() {
        return homeNewsBinding.hlStatusHint;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The load-more spinner is closed right after the request is sent, without waiting for the
        // response.
        reload(lastId);
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting the cursor makes the next result replace the list, and resetNoMoreData
        // re-enables load-more after an earlier empty page.
        lastId = 0;
        reload(lastId);
        refreshLayout.resetNoMoreData();
        refreshLayout.finishRefresh();
    }
}
