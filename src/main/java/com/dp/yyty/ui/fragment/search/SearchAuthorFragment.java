/*
 * Shows the anchor results of a search as a vertical list and lets the user open a live room or
 * follow and unfollow an anchor from it. The host passes a keyword to setParam, which stores it
 * and asks IndexViewModel for results. The observer registered in initData turns Loading, Content
 * and Error states into a dialog, the list, or an empty or error hint. Follow and unfollow
 * requests go through LiveViewModel, and each success starts a fresh search with the same keyword
 * so the list shows the new state. mList and the adapter built in initView are shared by both
 * observers and every click handler.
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
import com.dp.base_core.BaseDialog;
import com.dp.hawkeye.common.action.StatusAction;
import com.dp.hawkeye.common.common.MyFragment;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.widget.HintLayout;
import com.dp.yyty.R;
import com.dp.yyty.bean.FocusChatAnchorParam;
import com.dp.yyty.bean.SearchParam;
import com.dp.yyty.databinding.FragmentSearchAuthorBinding;
import com.dp.yyty.http.response.index.SearchBean;
import com.dp.yyty.interfaces.OnItemClickIsFocusListener;
import com.dp.yyty.ui.activity.SearchActivity;
import com.dp.yyty.ui.activity.live.LivingRoomActivity;
import com.dp.yyty.ui.adapter.SearchFocusItemAdapter;
import com.dp.yyty.ui.view.dialog.FocusDialog;
import com.dp.yyty.viewmodel.IndexViewModel;
import com.dp.yyty.viewmodel.LiveViewModel;

import java.util.ArrayList;
import java.util.List;

public class SearchAuthorFragment extends MyFragment<SearchActivity> implements StatusAction, OnItemClickIsFocusListener {

    private IndexViewModel indexViewModel;
    private LiveViewModel liveViewModel;
    private FragmentSearchAuthorBinding authorBinding;

    private RecyclerView mRvSearchAuthor;
    /**
     * Backing list for the adapter. Each non-empty result replaces it, and the click and follow
     * handlers read it by position, so it must be the same list the adapter shows.
     */
    private List<SearchBean.AnchorsBean.ResultBean> mList;
    private SearchFocusItemAdapter mSearchFocusAdapter;
    private String mKeyword;
    /**
     * Stays at 1 in this class, so every search asks for the first page.
     */
    private int mPageNum = 1;
    /**
     * Set just before a follow or unfollow request so the focus observer knows which success toast
     * to show.
     */
    private boolean isFocus;

    public static SearchAuthorFragment newInstance() {
        return new SearchAuthorFragment();
    }

    @Override
    protected View getLayoutId(LayoutInflater inflater, Bundle savedInstanceState) {
        // Inflated without a parent and not attached; the root goes to the base class and the
        // RecyclerView is cached for later use.
        authorBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_author, null, false);
        mRvSearchAuthor = authorBinding.rvSearchAuthor;
        return authorBinding.getRoot();
    }

    @Override
    protected void initView() {
        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getAttachActivity());
        mRvSearchAuthor.setLayoutManager(manager);
        mSearchFocusAdapter = new SearchFocusItemAdapter(R.layout.item_user_focus, mList);
        mRvSearchAuthor.setAdapter(mSearchFocusAdapter);
        mSearchFocusAdapter.setOnItemClickIsFocusListener(this);
        // Tapping a row opens that anchor's live room, passing its room number as the roomNo
        // extra.
        mSearchFocusAdapter.setOnItemClickListener(new OnItemClickListener() {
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
        // ViewModelProviders.of(this) scopes the view model to this fragment, so its search
        // LiveData is not shared with the live or news fragments.
        indexViewModel = ViewModelProviders.of(this).get(IndexViewModel.class);
        indexViewModel.getSearch().observe(this, resource -> {
            updateSearchView(resource);
        });

        liveViewModel = ViewModelProviders.of(this).get(LiveViewModel.class);
        liveViewModel.getFocusOnAnchor().observe(this, resource -> {
            updateFocusView(resource);
        });
    }

    /**
     * On Content it shows the follow or unfollow success toast according to isFocus. It then
     * repeats the search with mKeyword and mPageNum so the follow buttons update. Error toasts the
     * exception message, and Loading does nothing.
     */
    private void updateFocusView(Lcee<Object> resource) {
        switch (resource.status) {
            case Loading:
                break;
            case Content:
                if (isFocus) {
                    toast("关注成功");
                } else {
                    toast("取关成功");
                }
                indexViewModel.reloadSearch(new SearchParam(1, mKeyword, mPageNum));
                break;
            case Error:
                toast(resource.error.getMessage());
                break;
        }
    }

    /**
     * Keeps the keyword so the error retry and the refresh after a follow can repeat the same
     * search.
     */
    private void reload(String keyword) {
        mKeyword = keyword;
        indexViewModel.reloadSearch(new SearchParam(1, keyword, mPageNum));
    }

    private void updateSearchView(Lcee<SearchBean> resource) {

        switch (resource.status) {

            case Loading:
                showDialog();
                break;
            case Content:
                hideDialog();
                // Only a non-empty anchor result replaces the list; an empty or null result hides
                // the list and shows the empty-search hint instead.
                if (!ObjectUtils.isEmpty(resource.data.getData().getAnchors().getResult())) {
                    showComplete();
                    mRvSearchAuthor.setVisibility(View.VISIBLE);
                    // The previous list object is emptied before the field points at the response
                    // list, which is then handed to the adapter and redrawn in full.
                    mList.clear();
                    mList = resource.data.getData().getAnchors().getResult();
                    mSearchFocusAdapter.setData$com_github_CymChad_brvah(mList);
                    mSearchFocusAdapter.notifyDataSetChanged();
                } else {
                    mRvSearchAuthor.setVisibility(View.GONE);
                    showLayout(R.drawable.ic_hint_empty, R.string.no_search_text, null, false);
                }
                break;
            case Error:
                hideDialog();
                // The retry on the error hint repeats the search with the last stored keyword.
                showError(v -> reload(mKeyword));
                break;
        }
    }

    private void reloadFocus(FocusChatAnchorParam param) {
        liveViewModel.reloadFocusOn(param);
    }


    /**
     * If the fragment is not visible, the reload is postponed once by 500 ms and then runs without
     * checking visibility again.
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

    @Override
    public HintLayout getHintLayout() {
        return authorBinding.hlSearchAuthor;
    }

    /**
     * Sends a follow request for the anchor in this row, passing 1 as the second argument where
     * unfollow passes 0.
     */
    @Override
    public void onClickFocusClick(int position) {
        isFocus = true;
        reloadFocus(new FocusChatAnchorParam(String.valueOf(mList.get(position).getAnchorId()), 1, 3, null));
    }

    @Override
    public void onClickCancelFocusClick(int position) {
        // Unfollowing asks for confirmation first. The anchor is taken when the dialog opens, so a
        // reload before confirming does not change which anchor is unfollowed.
        final SearchBean.AnchorsBean.ResultBean item = mList.get(position);
        new FocusDialog.Builder(getAttachActivity())
                .setMessage("确定不再关注吗？")
                .setListener(new FocusDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        isFocus = false;
                        reloadFocus(new FocusChatAnchorParam(String.valueOf(item.getAnchorId()), 0, 3, null));
                    }
                })
                .show();
    }
}
