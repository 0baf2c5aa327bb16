/*
 * Shows the news results of a search as a vertical list and opens the detail screen for a tapped
 * item. The host passes a keyword to setParam, which stores it and requests a search through this
 * fragment's own IndexViewModel. The observer from initData shows a dialog while loading, and the
 * list or an empty hint once content arrives. A failure shows an error hint with retry. The
 * adapter and the click handler share mList, and each non-empty result replaces it.
 */
package com.dp.yyty.ui.fragment.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.dp.yyty.databinding.FragmentSearchNewsBinding;
import com.dp.yyty.http.response.index.SearchBean;
import com.dp.yyty.ui.activity.SearchActivity;
import com.dp.yyty.ui.activity.news.NewsDetailActivity;
import com.dp.yyty.ui.adapter.SearchNewsListAdapter;
import com.dp.yyty.viewmodel.IndexViewModel;

import java.util.ArrayList;
import java.util.List;

public class SearchNewsFragment extends MyFragment<SearchActivity> implements StatusAction {

    private IndexViewModel indexViewModel;
    private FragmentSearchNewsBinding newsBinding;

    private RecyclerView mRvSearchNews;
    private List<SearchBean.InformationBean.ResultBeanXX> mList;
    private SearchNewsListAdapter mSearchNewsAdapter;

    /**
     * Stays at 1 here, so each search asks for the first page.
     */
    private int mPageNum = 1;
    /**
     * Set in setParam rather than in reload, so the error retry reuses the keyword from the last
     * setParam call.
     */
    private String mKeyword;

    public static SearchNewsFragment newInstance() {
        return new SearchNewsFragment();
    }

    @Override
    protected View getLayoutId(LayoutInflater inflater, Bundle savedInstanceState) {
        newsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_news, null, false);
        mRvSearchNews = newsBinding.rvSearchNews;
        return newsBinding.getRoot();
    }

    @Override
    protected void initView() {
        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getAttachActivity());
        mRvSearchNews.setLayoutManager(manager);
        mSearchNewsAdapter = new SearchNewsListAdapter(R.layout.item_home_news, mList);
        mRvSearchNews.setAdapter(mSearchNewsAdapter);

        // A tap opens NewsDetailActivity with the tapped item's info id as the id extra.
        mSearchNewsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getAttachActivity(), NewsDetailActivity.class);
                intent.putExtra("id",mList.get(position).getInfoId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // Scoped to this fragment, so its search LiveData is not shared with the other search
        // fragments.
        indexViewModel = ViewModelProviders.of(this).get(IndexViewModel.class);
        indexViewModel.getSearch().observe(this, resource -> {
            updateSearchView(resource);
        });
    }


    private void reload(String keyword) {
        // Requests page mPageNum for the keyword; the result arrives through the observer
        // registered in initData.
        indexViewModel.reloadSearch(new SearchParam(3, keyword, mPageNum));
    }

    private void updateSearchView(Lcee<SearchBean> resource) {
        switch (resource.status) {
            case Loading:
                showDialog();
                break;
            case Content:
                hideDialog();
                // Only a non-empty news result replaces the list; an empty or null result hides
                // the list and shows the empty-search hint.
                if (!ObjectUtils.isEmpty(resource.data.getData().getInformation().getResult())) {
                    mRvSearchNews.setVisibility(View.VISIBLE);
                    showComplete();
                    // The old list is emptied before the field takes the response list, which the
                    // adapter then shows after a full redraw.
                    mList.clear();
                    mList = resource.data.getData().getInformation().getResult();
                    mSearchNewsAdapter.setData$com_github_CymChad_brvah(mList);
                    mSearchNewsAdapter.notifyDataSetChanged();
                } else {
                    mRvSearchNews.setVisibility(View.GONE);
                    showLayout(R.drawable.ic_hint_empty, R.string.no_search_text, null, false);

                }
                break;
            case Error:
                hideDialog();
                // The retry on the error hint repeats the search with the keyword stored by
                // setParam.
                showError(v -> reload(mKeyword));
                break;
        }
    }

    public void setParam(String keyword) {
        // The keyword is stored before any delay, so a retry uses it even before a postponed
        // reload runs. A hidden fragment reloads once after 500 ms without checking visibility
        // again.
        mKeyword = keyword;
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
        return newsBinding.hlSearchNews;
    }
}
