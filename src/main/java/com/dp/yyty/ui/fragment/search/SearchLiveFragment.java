/*
 * Shows the live-room results of a search as a two-column grid and opens the chosen room. setParam
 * hands a keyword to reload, which stores it and asks this fragment's own IndexViewModel for a
 * search. The observer registered in initData maps Loading, Content and Error to a dialog, the
 * grid, or an empty or error hint. The list created in initView is shared by the adapter and the
 * click handler.
 */
package com.dp.yyty.ui.fragment.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dp.hawkeye.common.action.StatusAction;
import com.dp.hawkeye.common.common.MyFragment;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.widget.HintLayout;
import com.dp.yyty.R;
import com.dp.yyty.bean.SearchParam;
import com.dp.yyty.databinding.FragmentSearchLiveBinding;
import com.dp.yyty.http.response.index.SearchBean;
import com.dp.yyty.ui.activity.SearchActivity;
import com.dp.yyty.ui.activity.live.LivingRoomActivity;
import com.dp.yyty.ui.adapter.SearchLiveAdapter;
import com.dp.yyty.viewmodel.IndexViewModel;

import java.util.ArrayList;
import java.util.List;

public class SearchLiveFragment extends MyFragment<SearchActivity> implements StatusAction {

    private IndexViewModel indexViewModel;
    private FragmentSearchLiveBinding liveBinding;

    private RecyclerView mRvSearchLive;
    private SearchLiveAdapter mSearchLiveAdapter;
    /**
     * Each non-empty live result replaces this list, and the click handler reads it by position,
     * so it must match what the adapter shows.
     */
    private List<SearchBean.LivesBean.ResultBeanX> mList;

    private String mKeyword;
    /**
     * Stays at 1 here, so each search requests the first page.
     */
    private int mPageNum = 1;


    public static SearchLiveFragment newInstance() {
        return new SearchLiveFragment();
    }

    @Override
    protected View getLayoutId(LayoutInflater inflater, Bundle savedInstanceState) {
        liveBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_live, null, false);
        mRvSearchLive = liveBinding.rvSearchLive;
        return liveBinding.getRoot();
    }

    @Override
    protected void initView() {
        mList = new ArrayList<>();
        // Lays the results out two per row.
        GridLayoutManager manager = new GridLayoutManager(getAttachActivity(), 2);
        mRvSearchLive.setLayoutManager(manager);
        mSearchLiveAdapter = new SearchLiveAdapter(R.layout.item_home_recommend, mList);
        mRvSearchLive.setAdapter(mSearchLiveAdapter);
        // A tap opens LivingRoomActivity with the tapped entry's room number as the roomNo extra.
        mSearchLiveAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getAttachActivity(), LivingRoomActivity.class);
                intent.putExtra("roomNo", mList.get(position).getRoomNo());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // Scoped to this fragment, so the search results observed here are separate from those of
        // the other search fragments.
        indexViewModel = ViewModelProviders.of(this).get(IndexViewModel.class);
        indexViewModel.getSearch().observe(this, resource -> {
            updateSearchView(resource);
        });
    }

    /**
     * Stores the keyword before requesting so the error retry can repeat this search; results come
     * back through the observer, not as a return value.
     */
    private void reload(String keyword) {
        mKeyword=keyword;
        indexViewModel.reloadSearch(new SearchParam(2, keyword, mPageNum));
    }

    private void updateSearchView(Lcee<SearchBean> resource) {

        switch (resource.status) {
            case Content:
                hideDialog();
                // A non-empty live result replaces the grid; an empty or null one hides the grid
                // and shows the empty-search hint.
                if (!ObjectUtils.isEmpty(resource.data.getData().getLives().getResult())) {
                    showComplete();
                    mRvSearchLive.setVisibility(View.VISIBLE);
                    // The old list is emptied before the field takes the response list, which the
                    // adapter then shows after a full redraw.
                    mList.clear();
                    mList = resource.data.getData().getLives().getResult();
                    mSearchLiveAdapter.setData$com_github_CymChad_brvah(mList);
                    mSearchLiveAdapter.notifyDataSetChanged();
                } else {
                    mRvSearchLive.setVisibility(View.GONE);
                    showLayout(R.drawable.ic_hint_empty, R.string.no_search_text, null, false);
                }
                break;
            case Loading:
                showDialog();
                break;
            case Error:
                hideDialog();
                // The retry on the error hint repeats the search with the stored keyword.
                showError(v -> reload(mKeyword));
                break;
        }
    }

    /**
     * If the fragment is hidden, the reload is postponed by 500 ms and then runs without checking
     * visibility again.
     */
    public void setParam(String keyword) {
        if (isVisible()) {
            reload(keyword);
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    reload(keyword);
                }
            }, 500);
        }
    }

    @Override
    protected boolean statusBarDarkFont() {
        // 返回黑色和白色图标
        return !super.statusBarDarkFont();
    }

    /**
     * Hands the binding's hint view to the StatusAction hint calls.
     */
    @Override
    public HintLayout getHintLayout() {
        return liveBinding.hlSearchLive;
    }
}
