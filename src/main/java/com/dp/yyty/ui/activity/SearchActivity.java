/*
 * Runs a search screen with two states: a list of recommended anchors shown first, and a tabbed
 * result area that takes its place once a search is submitted from the keyboard. Submitting a
 * keyword pushes it to all four result fragments at once, and the "All" fragment can ask the
 * activity to jump to one of the other three tabs. Follow and unfollow taps on a recommendation go
 * through LiveViewModel; a successful change reloads the recommendations through IndexViewModel so
 * the list shows the new state. The isFollow flag is shared between the tap handlers and the
 * result observer to pick the right message.
 */
package com.dp.yyty.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.delegate.ViewPager1Delegate;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dp.base_core.BaseDialog;
import com.dp.hawkeye.common.action.StatusAction;
import com.dp.hawkeye.common.common.MyActivity;
import com.dp.hawkeye.common.helper.KeyboardUtils;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.widget.ClearEditText;
import com.dp.hawkeye.common.widget.HintLayout;
import com.dp.yyty.R;
import com.dp.yyty.aop.SingleClick;
import com.dp.yyty.bean.FocusChatAnchorParam;
import com.dp.yyty.databinding.ActivitySearchBinding;
import com.dp.yyty.http.response.index.SearchBean;
import com.dp.yyty.interfaces.OnClickSearchNumListener;
import com.dp.yyty.interfaces.OnItemClickCommentIsLikeListener;
import com.dp.yyty.ui.activity.live.LivingRoomActivity;
import com.dp.yyty.ui.adapter.FmPagerAdapter;
import com.dp.yyty.ui.adapter.SearchAdviceAdapter;
import com.dp.yyty.ui.adapter.SearchFocusAdapter;
import com.dp.yyty.ui.fragment.search.SearchAllFragment;
import com.dp.yyty.ui.fragment.search.SearchAuthorFragment;
import com.dp.yyty.ui.fragment.search.SearchLiveFragment;
import com.dp.yyty.ui.fragment.search.SearchNewsFragment;
import com.dp.yyty.ui.view.dialog.FocusDialog;
import com.dp.yyty.viewmodel.IndexViewModel;
import com.dp.yyty.viewmodel.LiveViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Description  搜索
 */
public class SearchActivity extends MyActivity implements StatusAction, TextView.OnEditorActionListener, OnClickSearchNumListener, OnItemClickCommentIsLikeListener {

    /**
     * mRvSearchRecommend holds the recommendation list shown before a search; mRvSearchAdvice
     * shows the suggestion list backed by mAdviceList.
     */
    private RecyclerView mRvSearchRecommend, mRvSearchAdvice;

    private LinearLayoutCompat mLlSearchResult;

    /**
     * Bound to the same search field as mEdtEditText, so both names refer to one view.
     */
    private ClearEditText mClearEditText;

    private ViewPager mViewPager;

    private DslTabLayout mDslTabLayout;

    private ClearEditText mEdtEditText;//输入框

    private SearchFocusAdapter mRecommendAdapter;

    private SearchAdviceAdapter mSearchAdviceAdapter;

    /**
     * Replaced wholesale by each successful recommendation load; the click and follow handlers
     * read items from whatever list this field holds at that moment.
     */
    private List<SearchBean.AnchorsBean.ResultBean> mRecommendList;

    private List<String> mAdviceList;

    private HintLayout mHintLayout;

    private SearchAllFragment mSearchAllFragment;//全部搜索结果fragment
    private SearchAuthorFragment mSearchAuthorFragment;//作者
    private SearchLiveFragment mSearchLiveFragment;//直播
    private SearchNewsFragment mSearchNewsFragment;//新闻

    private ActivitySearchBinding searchBinding;


    /**
     * Order here is the tab order, so indices 1 to 3 used by onClickNum select the author, live
     * and news pages.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private IndexViewModel indexViewModel;//公共viewModel

    private LiveViewModel liveViewModel;//直播viewModel

    /**
     * Set by the follow and unfollow tap handlers before the request, and read later by
     * updateFocusView to choose the success message.
     */
    private boolean isFollow;

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search_cancel:
                finish();
                break;
        }
    }


    @Override
    protected void getLayoutId() {
        // Must run before initView, since every view field used there is taken from this binding.
        searchBinding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        mEdtEditText = searchBinding.edtSearch;//输入框
        mRvSearchRecommend = searchBinding.rvSearchRecommend;//推荐
        mRvSearchAdvice = searchBinding.rvSearchAdvice;//搜索建议
        mViewPager = searchBinding.vpSearch;//搜素结果
        mDslTabLayout = searchBinding.tlSearch;
        mLlSearchResult = searchBinding.llSearchResult;//搜索刷选结果
        mClearEditText = searchBinding.edtSearch;
        mHintLayout = searchBinding.hlSearch;
    }

    @Override
    protected void initView() {
        mSearchAllFragment = SearchAllFragment.newInstance();
        mSearchAuthorFragment = SearchAuthorFragment.newInstance();
        mSearchLiveFragment = SearchLiveFragment.newInstance();
        mSearchNewsFragment = SearchNewsFragment.newInstance();
        // Only the "All" fragment reports count taps back, which is what drives onClickNum.
        mSearchAllFragment.setOnClickSearchNumListener(this);

        fragments.add(mSearchAllFragment);
        fragments.add(mSearchAuthorFragment);
        fragments.add(mSearchLiveFragment);
        fragments.add(mSearchNewsFragment);


        setOnClickListener(R.id.tv_search_cancel);

        //推荐
        mRecommendList = new ArrayList<>();
        //搜索建议
        mAdviceList = new ArrayList<>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRvSearchRecommend.setLayoutManager(linearLayoutManager);

        mRecommendAdapter = new SearchFocusAdapter(R.layout.item_user_focus, mRecommendList);


        //头部
        @SuppressLint("InflateParams") View headView = LayoutInflater.from(this).inflate(R.layout.include_search_recommend_head, null, false);
        // The header is added before the adapter is attached, so it sits above the first
        // recommendation row.
        mRecommendAdapter.addHeaderView(headView);

        mRvSearchRecommend.setAdapter(mRecommendAdapter);
        // Routes the follow and unfollow buttons of each row to onClickLikeClick and
        // onClickCancelLikeClick on this activity.
        mRecommendAdapter.OnItemClickCommentIsLikeListener(this);
        mRecommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(SearchActivity.this, LivingRoomActivity.class);
                // Opens the live room of the tapped anchor, passing its room number as the
                // "roomNo" extra.
                intent.putExtra("roomNo",mRecommendList.get(position).getRoomNo());
                startActivity(intent);
            }
        });


        LinearLayoutManager linearLayoutManagerAdvice = new LinearLayoutManager(this);
        mSearchAdviceAdapter = new SearchAdviceAdapter(R.layout.item_search_advice, mAdviceList);

        mRvSearchAdvice.setLayoutManager(linearLayoutManagerAdvice);
        mRvSearchAdvice.setAdapter(mSearchAdviceAdapter);


        KeyboardUtils.showKeyboard(mClearEditText);

        // Keyboard "search" actions on the field are handled by onEditorAction.
        mEdtEditText.setOnEditorActionListener(this);
    }

    @Override
    protected void initData() {
        FmPagerAdapter vpAdapter = new FmPagerAdapter(getSupportFragmentManager(), 0, fragments, null);
        mViewPager.setAdapter(vpAdapter);
        // A limit of 4 with four pages keeps every result fragment alive once created instead of
        // destroying pages far from the current one.
        mViewPager.setOffscreenPageLimit(4);

        // 设置TabLayout和ViewPager的关联
        mDslTabLayout.setupViewPager(new ViewPager1Delegate(mViewPager, mDslTabLayout));

        // Observers are registered first, then reloadSearchRecommend(false) at the end of this
        // method starts the first load, whose result reaches updateSearchRecommend.
        indexViewModel = ViewModelProviders.of(this).get(IndexViewModel.class);
        //搜索推荐
        indexViewModel.getSearchRecommend().observe(this, new Observer<Lcee<List<SearchBean.AnchorsBean.ResultBean>>>() {
            @Override
            public void onChanged(Lcee<List<SearchBean.AnchorsBean.ResultBean>> res) {
                updateSearchRecommend(res);
            }
        });


        liveViewModel = ViewModelProviders.of(this).get(LiveViewModel.class);

        liveViewModel.getFocusOnAnchor().observe(this, new Observer<Lcee<Object>>() {
            @Override
            public void onChanged(Lcee<Object> res) {
                updateFocusView(res);
            }
        });


        indexViewModel.reloadSearchRecommend(false);
    }


    /**
     * On success, shows a message based on isFollow, then reloads the recommendations so the
     * follow state is refreshed and hides the keyboard; on error, shows the error text.
     */
    private void updateFocusView(Lcee<Object> res) {
        switch (res.status) {
            case Content:
                if (isFollow){
                    toast("关注成功");
                }else {
                    toast("取关成功");

                }
                indexViewModel.reloadSearchRecommend(false);
                KeyboardUtils.hideKeyboard(mClearEditText);
                break;
            case Error:
                toast(res.error.getMessage());
                break;
        }
    }

    private void updateSearchRecommend(Lcee<List<SearchBean.AnchorsBean.ResultBean>> res) {
        switch (res.status) {
            case Content:
                mRvSearchRecommend.setVisibility(View.VISIBLE);
                // The field is pointed at the new list and then handed to the adapter, so the
                // adapter and the click handlers index the same data.
                mRecommendList = res.data.getData();
                mRecommendAdapter.setData$com_github_CymChad_brvah(mRecommendList);
                mRecommendAdapter.notifyDataSetChanged();
                break;
            case Error:
                // On error or an empty result the recommendation list is hidden instead of showing
                // stale or empty rows.
                mRvSearchRecommend.setVisibility(View.GONE);
                toast(res.error.getMessage());
                break;
            case Empty:
                mRvSearchRecommend.setVisibility(View.GONE);
                break;
        }
    }

    /*===============
     *      是否以黑色字体显示在状态栏
     * |
     *===============*/
    @Override
    protected boolean isStatusBarDarkFont() {
        // Inverts whatever the base activity chooses for the status bar font.
        return !super.isStatusBarDarkFont();
    }

    /**
     * 是否响应滑动返回
     */

    @Override
    public boolean isSwipeEnable() {
        return true;
    }

    @Override
    public HintLayout getHintLayout() {
        return mHintLayout;
    }


    @Override
    public boolean onEditorAction(TextView textView, int keyCode, KeyEvent event) {
        boolean isSearch = false;
        if (keyCode == EditorInfo.IME_ACTION_SEARCH) {
            // Trims the text, then strips all newlines and spaces, so " ab c\n" becomes "abc".
            String keyword = mClearEditText.getText().toString().trim().replaceAll("\n", "").replaceAll(" ", "");

            mRvSearchRecommend.setVisibility(View.GONE);
            // The switch to the result area happens even when the keyword is empty; in that case
            // only the warning toast is shown.
            mLlSearchResult.setVisibility(View.VISIBLE);
            if (!ObjectUtils.isEmpty(keyword)) {
                // Each of the four fragments receives the same keyword.
                mSearchAllFragment.setParam(keyword);
                mSearchAuthorFragment.setParam(keyword);
                mSearchLiveFragment.setParam(keyword);
                mSearchNewsFragment.setParam(keyword);

            } else {
                toast("关键字不能为空");
            }

            KeyboardUtils.hideKeyboard(mClearEditText);
            isSearch = true;
        }
        return isSearch;
    }

    @Override
    public void onClickNum(int id) {
        // Maps a count tap in the "All" page to a tab: 0 opens page 1, 1 opens page 2, 2 opens
        // page 3; any other id is ignored.
        switch (id) {
            case 0:
                mViewPager.setCurrentItem(1, true);
                break;
            case 1:
                mViewPager.setCurrentItem(2, true);
                break;
            case 2:
                mViewPager.setCurrentItem(3, true);
                break;
        }

    }


    /**
     * The result comes back through the getFocusOnAnchor observer registered in initData.
     */
    private void reloadFocus(FocusChatAnchorParam param) {
        liveViewModel.reloadFocusOn(param);
    }


    @Override
    public void onClickLikeClick(int position) {
        isFollow=true;
        // Looks up the item at position - 1 and compares its anchor id with the "userId" stored in
        // the "user" preferences, refusing to follow oneself.
        if (!SPUtils.getInstance("user").getString("userId").equals(mRecommendList.get(position-1).getAnchorId())) {
            // Second argument is 1 for a follow here and 0 for the unfollow in
            // onClickCancelLikeClick.
            FocusChatAnchorParam focusChatAnchorParam = new FocusChatAnchorParam(String.valueOf(mRecommendList.get(position-1).getAnchorId()),1,3,null);
            reloadFocus(focusChatAnchorParam);
        }else {
            toast("不能关注自己");
        }
    }

    @Override
    public void onClickCancelLikeClick(int position) {
        // The flag is set when the dialog opens, before the user confirms; the request is sent
        // only from onConfirm.
        isFollow=false;
        new FocusDialog.Builder(this)
                .setMessage("确定不再关注吗？")
                .setListener(new FocusDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        FocusChatAnchorParam focusChatAnchorParam = new FocusChatAnchorParam(String.valueOf(mRecommendList.get(position-1).getAnchorId()),0,3,null);
                        reloadFocus(focusChatAnchorParam);
                    }
                })
                .show();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideKeyboard(view, ev)) {
                hideKeyboard(view.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    //当前焦点是EditText且点击位置不在其纵向范围内时，需要隐藏键盘
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight();
            return !(event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    //隐藏软键盘
    private void hideKeyboard(IBinder token) {
        // A null token, such as from a view with no window, is ignored.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
