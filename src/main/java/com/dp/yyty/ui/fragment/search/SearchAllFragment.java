/*
 * Shows one combined search result page with three sections (anchors, live rooms in a grid, news),
 * each with a header and a count. Views are bound in getLayoutId, the lists and adapters are built
 * in initView, and the view models and their observers are created in initData; reload needs
 * indexViewModel, so a search can only go out after initData has run. setParam stores the keyword
 * and asks IndexViewModel for results, which come back through the observed LiveData into
 * updateSearchView. Follow and unfollow taps from the anchor adapter store the tapped anchor and a
 * flag, send a request through LiveViewModel, and updateFocusView applies the outcome to that
 * anchor.
 */
package com.dp.yyty.ui.fragment.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dp.base_core.BaseDialog;
import com.dp.hawkeye.common.action.StatusAction;
import com.dp.hawkeye.common.common.MyFragment;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.widget.HintLayout;
import com.dp.yyty.R;
import com.dp.yyty.aop.SingleClick;
import com.dp.yyty.bean.FocusChatAnchorParam;
import com.dp.yyty.bean.SearchParam;
import com.dp.yyty.databinding.FragmentSearchAllBinding;
import com.dp.yyty.http.response.index.SearchBean;
import com.dp.yyty.interfaces.OnClickSearchNumListener;
import com.dp.yyty.interfaces.OnItemClickIsFocusListener;
import com.dp.yyty.ui.activity.SearchActivity;
import com.dp.yyty.ui.activity.live.LivingRoomActivity;
import com.dp.yyty.ui.activity.news.NewsDetailActivity;
import com.dp.yyty.ui.adapter.SearchFocusItemAdapter;
import com.dp.yyty.ui.adapter.SearchLiveAdapter;
import com.dp.yyty.ui.adapter.SearchNewsAdapter;
import com.dp.yyty.ui.view.dialog.FocusDialog;
import com.dp.yyty.viewmodel.IndexViewModel;
import com.dp.yyty.viewmodel.LiveViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * StatusAction lets showLayout, showComplete and showError draw into the HintLayout returned by
 * getHintLayout; OnItemClickIsFocusListener delivers the follow and unfollow buttons from the
 * anchor rows.
 */
public class SearchAllFragment extends MyFragment<SearchActivity> implements StatusAction, OnItemClickIsFocusListener {
    private AppCompatTextView mAuthorNum;
    private AppCompatTextView mLiveNum;
    private AppCompatTextView mNewsNum;
    private RelativeLayout mRlAuthor;
    private RelativeLayout mRlLive;
    private RelativeLayout mRlNews;
    private RecyclerView mRvSearchFocus;
    private RecyclerView mRvSearchLive;
    private RecyclerView mRvSearchNews;
    private SearchLiveAdapter mSearchLiveAdapter;
    private SearchNewsAdapter mSearchNewsAdapter;

    private IndexViewModel indexViewModel;
    private LiveViewModel liveViewModel;
    /**
     * Nothing in this class changes it, so every search asks for page 1.
     */
    private int mPageNum = 1;
    private String mKeyword;
    private FragmentSearchAllBinding allBinding;
    /**
     * These start as empty lists in initView and are replaced by the response's lists in
     * updateSearchView; row click handlers read these fields at tap time, so a position maps into
     * whatever list was last handed to the adapter.
     */
    private List<SearchBean.AnchorsBean.ResultBean> mFocusList;
    private List<SearchBean.LivesBean.ResultBeanX> mLiveList;
    private List<SearchBean.InformationBean.ResultBeanXX> mNewsList;
    /**
     * Shared between the click that starts a follow request and updateFocusView: true means the
     * pending request is a follow, false an unfollow.
     */
    private boolean isFocus;
    private int mCurrentPosition;
    private SearchBean.AnchorsBean.ResultBean mCurrentItem;
    private SearchFocusItemAdapter mSearchFocusAdapter;

    /**
     * Receives a section index from onClick; the host must set it before a header title can be
     * tapped.
     */
    protected OnClickSearchNumListener mOnClickSearchNumListener;

    public void setOnClickSearchNumListener(OnClickSearchNumListener onClickSearchNumListener) {
        this.mOnClickSearchNumListener = onClickSearchNumListener;
    }

    public static SearchAllFragment newInstance() {
        return new SearchAllFragment();
    }

    @Override
    protected View getLayoutId(LayoutInflater inflater, Bundle savedInstanceState) {
        // Inflated with no parent and not attached, since the base class places the returned root;
        // the binding is kept because getHintLayout reads from it later.
        allBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_all, null, false);
        mRvSearchFocus = allBinding.rvSearchFocus;
        mRvSearchLive = allBinding.rvSearchLives;
        mRvSearchNews = allBinding.rvSearchNews;
        mAuthorNum = allBinding.tvSearchAuthorNum;
        mLiveNum = allBinding.tvSearchLiveNum;
        mNewsNum = allBinding.tvSearchNewsNum;
        mRlAuthor = allBinding.rlAuthorHeader;
        mRlLive = allBinding.rlLiveHeader;
        mRlNews = allBinding.rlNewsHeader;

        return allBinding.getRoot();

    }

    @Override
    protected void initView() {
        // The lists must exist before the adapters, which are constructed around them.
        mFocusList = new ArrayList<>();
        mLiveList = new ArrayList<>();
        mNewsList = new ArrayList<>();
        LinearLayoutManager focusLayoutManger = new LinearLayoutManager(getAttachActivity());
        mRvSearchFocus.setLayoutManager(focusLayoutManger);
        mSearchFocusAdapter = new SearchFocusItemAdapter(R.layout.item_user_focus, mFocusList);
        mRvSearchFocus.setAdapter(mSearchFocusAdapter);
        mSearchFocusAdapter.setOnItemClickIsFocusListener(this);

        // Opens the live room of the tapped anchor, passing its roomNo under the key "roomNo".
        mSearchFocusAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getAttachActivity(), LivingRoomActivity.class);
                intent.putExtra("roomNo", mFocusList.get(position).getRoomNo());
                startActivity(intent);
            }
        });
        // Live results are laid out two per row.
        GridLayoutManager liveLayoutManger = new GridLayoutManager(getAttachActivity(), 2);
        mRvSearchLive.setLayoutManager(liveLayoutManger);
        mSearchLiveAdapter = new SearchLiveAdapter(R.layout.item_home_recommend, mLiveList);
        mRvSearchLive.setAdapter(mSearchLiveAdapter);
        mSearchLiveAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getAttachActivity(), LivingRoomActivity.class);
                intent.putExtra("roomNo", mLiveList.get(position).getRoomNo());
                startActivity(intent);
            }
        });


        LinearLayoutManager newsLayoutManger = new LinearLayoutManager(getAttachActivity());
        mRvSearchNews.setLayoutManager(newsLayoutManger);
        mSearchNewsAdapter = new SearchNewsAdapter(R.layout.item_search_news, mNewsList);
        mRvSearchNews.setAdapter(mSearchNewsAdapter);
        // News rows open NewsDetailActivity with the item's infoId under the key "id".
        mSearchNewsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getAttachActivity(), NewsDetailActivity.class);
                intent.putExtra("id", mNewsList.get(position).getInfoId());
                startActivity(intent);
            }
        });
        // Routes taps on the three section titles to onClick.
        setOnClickListener(
                R.id.tv_search_author_title,
                R.id.tv_search_live_title,
                R.id.tv_search_news_title
        );
    }

    /**
     * Nothing is returned here; the outcome arrives later through the getFocusOnAnchor LiveData
     * observed in initData.
     */
    private void reloadFocus(FocusChatAnchorParam param) {
        liveViewModel.reloadFocusOn(param);
    }

    /**
     * 观察关注view
     *
     * @param lcee
     */
    private void updateFocusView(Lcee<Object> lcee) {
        // Loading and Empty leave the list and follow state as they are.
        switch (lcee.status) {
            case Content:
                // Looks up the clicked anchor in the current list. A search result arriving in
                // between swaps the list, so the anchor may then be elsewhere or gone.
                SearchBean.AnchorsBean.ResultBean itemData = mCurrentItem;
                // indexOf compares with the bean's equals and gives -1 when the anchor is no
                // longer in the list.
                int index = mFocusList.indexOf(itemData);
                // The follow flag is written on the stored bean itself, so it changes even when
                // the bean is no longer in the list.
                if (isFocus) {
                    itemData.setIsFollow(1);
                    toast("关注成功");
                } else {
                    itemData.setIsFollow(0);
                    toast("取关成功");
                }
                // Only a found row is replaced; the full refresh that follows redraws every row
                // either way.
                if (index >= 0) {
                    mSearchFocusAdapter.setData(index, itemData);
                }
                mSearchFocusAdapter.notifyDataSetChanged();
                break;

            case Error:
                // On failure only the message is shown; the anchor's follow flag is not touched.
                toast(lcee.error.getMessage());
                break;

            case Loading:
            case Empty:
            default:
                break;
        }
    }

    /**
     * 观察搜索view
     *
     * @param lcee
     */
    private void updateSearchView(Lcee<SearchBean> lcee) {
        // Loading opens the progress dialog, and Content, Error and Empty each close it.
        switch (lcee.status) {
            case Loading:
                showDialog();
                break;

            case Content:
                hideDialog();
                // The nested getters expect all three section objects to be present in the
                // response.
                List<SearchBean.AnchorsBean.ResultBean> anchor = lcee.data.getData().getAnchors().getResult();
                List<SearchBean.LivesBean.ResultBeanX> live = lcee.data.getData().getLives().getResult();
                List<SearchBean.InformationBean.ResultBeanXX> information = lcee.data.getData().getInformation().getResult();

                // The empty hint replaces the page only when all three lists are empty; with 0
                // anchors, 2 lives and 0 news, the anchor and news sections are hidden and only
                // the live section shows.
                if (ObjectUtils.isEmpty(anchor) && ObjectUtils.isEmpty(live) && ObjectUtils.isEmpty(information)) {
                    showLayout(R.drawable.ic_hint_empty, R.string.no_search_text, null, false);
                } else {
                    showComplete();
                    if (!ObjectUtils.isEmpty(lcee.data.getData().getAnchors().getResult())) {
                        mRvSearchFocus.setVisibility(View.VISIBLE);
                        mRlAuthor.setVisibility(View.VISIBLE);
                        // The old list object is emptied, then the field is pointed at the
                        // response's list and the adapter is given that same list, so row clicks
                        // and the adapter keep reading one list.
                        mFocusList.clear();
                        mFocusList = lcee.data.getData().getAnchors().getResult();
                        mSearchFocusAdapter.setData$com_github_CymChad_brvah(mFocusList);
                        mSearchFocusAdapter.notifyDataSetChanged();
                        // The count is the response's total for the section, not the size of the
                        // list just shown.
                        mAuthorNum.setText(lcee.data.getData().getAnchors().getTotal() + "");
                    } else {
                        mRvSearchFocus.setVisibility(View.GONE);
                        mRlAuthor.setVisibility(View.GONE);
                    }

                    // Same steps as the anchor section: show the section and swap in the new list,
                    // or hide both header and list.
                    if (!ObjectUtils.isEmpty(lcee.data.getData().getLives().getResult())) {
                        mRvSearchLive.setVisibility(View.VISIBLE);
                        mRlLive.setVisibility(View.VISIBLE);
                        mLiveList.clear();
                        mLiveList = lcee.data.getData().getLives().getResult();
                        mSearchLiveAdapter.setData$com_github_CymChad_brvah(mLiveList);
                        mSearchLiveAdapter.notifyDataSetChanged();
                        mLiveNum.setText(lcee.data.getData().getLives().getTotal() + "");
                    } else {
                        mRvSearchLive.setVisibility(View.GONE);
                        mRlLive.setVisibility(View.GONE);
                    }

                    if (!ObjectUtils.isEmpty(lcee.data.getData().getInformation().getResult())) {
                        mRvSearchNews.setVisibility(View.VISIBLE);
                        mRlNews.setVisibility(View.VISIBLE);
                        mNewsList.clear();
                        mNewsList = lcee.data.getData().getInformation().getResult();
                        mSearchNewsAdapter.setData$com_github_CymChad_brvah(mNewsList);
                        mSearchNewsAdapter.notifyDataSetChanged();
                        mNewsNum.setText(lcee.data.getData().getInformation().getTotal() + "");
                    } else {
                        mRvSearchNews.setVisibility(View.GONE);
                        mRlNews.setVisibility(View.GONE);
                    }
                }

                break;

            case Error:
                hideDialog();
                // The retry button in the error layout searches again with the latest stored
                // keyword.
                showError(v -> reload(mKeyword));
                break;

            // Empty only closes the dialog and keeps the sections from the previous result.
            case Empty:
                hideDialog();
                break;

            default:
                break;
        }

    }

    @Override
    protected void initData() {
        // 监听搜索的返回状态
        indexViewModel = ViewModelProviders.of(this).get(IndexViewModel.class);
        // Both view models are scoped to this fragment, and the observers are bound to its
        // lifecycle, so LiveData delivers updates only while the fragment is started.
        indexViewModel.getSearch().observe(this, new Observer<Lcee<SearchBean>>() {
            @Override
            public void onChanged(Lcee<SearchBean> lcee) {
                updateSearchView(lcee);
            }
        });

        // Follow and unfollow outcomes go to updateFocusView.
        liveViewModel = ViewModelProviders.of(this).get(LiveViewModel.class);
        liveViewModel.getFocusOnAnchor().observe(this, new Observer<Lcee<Object>>() {
            @Override
            public void onChanged(Lcee<Object> lcee) {
                updateFocusView(lcee);
            }
        });
    }

    private void reload(String name) {
        // Sends 0, the keyword and mPageNum, which is always 1 here.
        indexViewModel.reloadSearch(new SearchParam(0, name, mPageNum));
    }

    public void setParam(final String keyword) {
        mKeyword = keyword;
        // Before the fragment is visible the request is put off 500 ms. The delayed run uses this
        // call's keyword and fires only if no later call has changed mKeyword.
        if (isVisible()) {
            // Once the fragment is visible the search goes out at once.
            reload(keyword);
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    // For example, calls with "a" and then "ab" within 500 ms: the first delayed
                    // run sees mKeyword "ab" and does nothing, so only "ab" is searched.
                    if (TextUtils.equals(keyword, mKeyword)) {
                        reload(keyword);
                    }
                }
            }, 500);
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Each section title passes its own index to the listener: anchors 0, lives 1, news 2.
        int viewId = view.getId();
        switch (viewId) {

            //查看更多关注
            case R.id.tv_search_author_title:
                mOnClickSearchNumListener.onClickNum(0);
                break;

            case R.id.tv_search_live_title:
                mOnClickSearchNumListener.onClickNum(1);
                break;

            case R.id.tv_search_news_title:
                mOnClickSearchNumListener.onClickNum(2);
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean statusBarDarkFont() {
        // 与默认状态栏字体颜色相反
        return !super.statusBarDarkFont();
    }

    @Override
    public HintLayout getHintLayout() {
        // StatusAction draws its loading, empty and error states into this HintLayout.
        return allBinding.hlSearchAll;
    }

    @Override
    public void onClickFocusClick(int position) {
        // Set these before the request. updateFocusView reads the flag and the clicked anchor to
        // pick the row and the new follow state, so only the latest click's values are used when
        // the result arrives.
        isFocus = true;
        mCurrentPosition = position;
        mCurrentItem = mFocusList.get(position);
        // The anchor id is sent as a string, and the second argument is 1 for a follow; the
        // unfollow path sends 0.
        reloadFocus(new FocusChatAnchorParam(String.valueOf(mFocusList.get(position).getAnchorId()), 1, 3, null));
    }

    @Override
    public void onClickCancelFocusClick(int position) {
        // Unfollow asks for confirmation first, and the shared fields are only set on confirm, so
        // dismissing the dialog leaves any pending state and the list unchanged.
        new FocusDialog.Builder(getAttachActivity())
                .setMessage("确定不再关注吗？")
                .setListener(new FocusDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // The position captured from the tap is used at confirm time; if a new
                        // search replaced mFocusList in between, get(position) reads from the new
                        // list.
                        isFocus = false;
                        mCurrentPosition = position;
                        mCurrentItem = mFocusList.get(position);
                        reloadFocus(new FocusChatAnchorParam(String.valueOf(mFocusList.get(position).getAnchorId()), 0, 3, null));
                    }

                })
                .show();
    }
}
