/*
 * Shows the anchors the user follows as a paged list with pull-to-refresh, and lets the user
 * follow or unfollow each one or open their live room. List pages come from
 * UserViewModel.reloadFocus and return through the getUserFocus LiveData into updateUserView.
 * Follow changes go through LiveViewModel.reloadFocusOn and return through getFocusOnAnchor into
 * updateFocusView. lastId is the paging cursor shared by the first load, refresh and load-more
 * paths. isFocus and mCurrentPosition carry the pending follow action from the tap to its result.
 */
package com.dp.yyty.ui.activity.user;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dp.base_core.BaseDialog;
import com.dp.hawkeye.common.action.StatusAction;
import com.dp.hawkeye.common.common.MyActivity;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.widget.HintLayout;
import com.dp.yyty.R;
import com.dp.yyty.aop.CheckNet;
import com.dp.yyty.bean.FocusChatAnchorParam;
import com.dp.yyty.bean.FocusListParam;
import com.dp.yyty.databinding.ActivityUserFocusBinding;
import com.dp.yyty.http.response.user.UserFocus;
import com.dp.yyty.interfaces.OnItemClickCommentIsLikeListener;
import com.dp.yyty.ui.activity.live.LivingRoomActivity;
import com.dp.yyty.ui.adapter.UserFocusAdapter;
import com.dp.yyty.ui.view.dialog.FocusDialog;
import com.dp.yyty.ui.view.header.RefreshLottieHeader;
import com.dp.yyty.viewmodel.LiveViewModel;
import com.dp.yyty.viewmodel.UserViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class UserFocusActivity extends MyActivity implements StatusAction, OnRefreshLoadMoreListener {

    private RecyclerView mRvUserFocus;
    private UserFocusAdapter mAdapter;
    private List<UserFocus> mList;
    private SmartRefreshLayout mRefreshLayout;
    private RefreshLottieHeader mRefreshLottieHeader;
    private UserViewModel userViewModel;
    private LiveViewModel liveViewModel;
    /**
     * Paging cursor: 0 asks for the first page, and any other value is the record id of the last
     * row already loaded, sent so the next page continues after it.
     */
    private int lastId = 0;
    //记录用户的动作是否为关注
    private boolean isFocus = false;
    //记录用户操作时列表的下标
    private int mCurrentPosition;
    private ActivityUserFocusBinding userFocusBinding;

    @Override
    protected void getLayoutId() {
        userFocusBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_focus);
        mRvUserFocus = userFocusBinding.rvUserFocus;
        mRefreshLayout = userFocusBinding.srlUserFocus;

    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRvUserFocus.setLayoutManager(linearLayoutManager);
        mAdapter = new UserFocusAdapter(R.layout.item_user_focus, mList);
        mRvUserFocus.setAdapter(mAdapter);
        // Follow taps send the request at once, while unfollow taps first ask for confirmation in
        // a FocusDialog. Both record the action and row before the request, because the result
        // observer has only these fields to know which row to update.
        mAdapter.OnItemClickCommentIsLikeListener(new OnItemClickCommentIsLikeListener() {
            @Override
            public void onClickLikeClick(int position) {
                isFocus = true;
                mCurrentPosition = position;
                // The second argument is 1 here and 0 in the unfollow path, matching the isFollow
                // value written back in updateFocusView.
                reloadFocus(new FocusChatAnchorParam(String.valueOf(mList.get(position).getAnchorId()),1,3,null));
            }

            @Override
            public void onClickCancelLikeClick(int position) {

                new FocusDialog.Builder(UserFocusActivity.this)
                        .setMessage("确定不再关注吗？")
                        .setListener(new FocusDialog.OnListener() {

                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                isFocus = false;
                                mCurrentPosition = position;
                                reloadFocus(new FocusChatAnchorParam(String.valueOf(mList.get(position).getAnchorId()),0,3,null));
                            }
                        }).show();
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // Opens the tapped anchor's live room, passing its nickname, anchor id, room
                // number and live status as extras.
                Intent intent = new Intent(UserFocusActivity.this, LivingRoomActivity.class);
                intent.putExtra("name",mList.get(position).getNickname());
                intent.putExtra("userId",mList.get(position).getAnchorId());
                intent.putExtra("roomNo",mList.get(position).getRoomNo());
                intent.putExtra("status",mList.get(position).getLiveStatus());
                startActivity(intent);
            }
        });

        // This activity receives both the pull-down refresh and the pull-up load-more callbacks.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRefreshLottieHeader = new RefreshLottieHeader(this);
        setHeader(mRefreshLottieHeader);
    }
    private void setHeader(RefreshLottieHeader refreshLottieHeader) {
        mRefreshLayout.setRefreshHeader(refreshLottieHeader);
    }

    @Override
    protected void initData() {
        mList = new ArrayList<>();

        userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        // The observer is registered before the first request is issued, so the first page's
        // result reaches updateUserView.
        userViewModel.getUserFocus().observe(this, new Observer<Lcee<List<UserFocus>>>() {
            @Override
            public void onChanged(Lcee<List<UserFocus>> listLcee) {
                updateUserView(listLcee);
            }
        });
        reload(new FocusListParam(0, 2));


        liveViewModel = ViewModelProviders.of(UserFocusActivity.this).get(LiveViewModel.class);
        liveViewModel.getFocusOnAnchor().observe(this, new Observer<Lcee<Object>>() {
            @Override
            public void onChanged(Lcee<Object> objectLcee) {
                updateFocusView(objectLcee);
            }
        });

    }

    private void updateFocusView(Lcee<Object> objectLcee) {
        switch (objectLcee.status){
            case Content:
                // Applies the result to the row saved at tap time. Each tap overwrites isFocus and
                // mCurrentPosition, so a result is matched with the most recent tap.
                UserFocus userFocus = mList.get(mCurrentPosition);
                if (isFocus){
                    userFocus.setIsFollow(1);
                    toast("关注成功");
                }else {
                    userFocus.setIsFollow(0);
                    toast("取关成功");
                }
                mAdapter.setData(mCurrentPosition,userFocus);
                mAdapter.notifyDataSetChanged();
                break;
            case Error:
                toast(objectLcee.error.getMessage());
                break;
            case Empty:
            case Loading:
            default:
                break;
        }
    }


    /**
     * 关注或取关主播
     *
     */
    private void reloadFocus(FocusChatAnchorParam param) {
        liveViewModel.reloadFocusOn(param);
    }

    private void updateUserView(Lcee<List<UserFocus>> userFocusLcee) {
        switch (userFocusLcee.status){
            case Content:
                showComplete();
                // On the first page the list is replaced, so a refresh drops the old rows; later
                // pages are appended instead.
                if (lastId == 0){
                    mList.clear();
                    mList = userFocusLcee.data.getData();
                    mAdapter.setData$com_github_CymChad_brvah(mList);
                }else {
                    mAdapter.addData(userFocusLcee.data.getData());
                }
                // Example: a page whose rows have record ids 41, 37 and 30 sets lastId to 30, and
                // the next load-more sends FocusListParam(30, 2).
                lastId = userFocusLcee.data.getData().get(userFocusLcee.data.getData().size()-1).getRecordId();
                mAdapter.notifyDataSetChanged();
                break;
            case Error:
                showError(v -> {
                    // Retry after an error always restarts from the first page.
                    lastId = 0;
                    reload(new FocusListParam(0, 2));
                });
                break;
            case Empty:
                // An empty first page means the user follows nobody, shown as a hint layout with a
                // retry. An empty later page means the end of the list, so load-more is turned off
                // until onRefresh resets it.
                if (lastId == 0){
                    showLayout(R.drawable.icon_empty_status, R.string.nofocus_player_text, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            reload(new FocusListParam(0, 2));
                        }
                    }, false);
                }else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    toast("没有更多了");
                }

                break;
            default:
                break;
        }
    }

    @CheckNet
    private void reload(FocusListParam param){
        userViewModel.reloadFocus(param);
    }

    @Override
    protected boolean isStatusBarEnabled() {
        // Returns the opposite of the base class's choice, as isStatusBarDarkFont does.
        return !super.isStatusBarEnabled();
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return !super.isStatusBarDarkFont();
    }

    @Override
    public boolean isSwipeEnable() {
        return true;
    }

    @Override
    public HintLayout getHintLayout() {
        return userFocusBinding.hlStatusHint;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        reload(new FocusListParam(lastId, 2));
        // The load-more indicator is finished right away, not when the page arrives; the rows
        // appear later through updateUserView.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting the cursor makes updateUserView replace the list, and resetNoMoreData
        // re-enables load-more after an earlier end of list.
        lastId = 0;
        reload(new FocusListParam(lastId, 2));
        refreshLayout.finishRefresh();
        refreshLayout.resetNoMoreData();
    }
}
