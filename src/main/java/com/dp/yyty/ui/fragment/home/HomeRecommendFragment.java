/*
 * Builds the home recommendation page: a banner carousel, a horizontal row of anchors, a vertical
 * list of hot lives in which one fully visible row plays a muted stream, and a two-column grid of
 * recommended lives. initData subscribes to three IndexViewModel streams, and reload() asks for
 * all three; each update method replaces its list field and hands the new list to the matching
 * adapter. One VideoView is moved between hot rows, with mCurPos and mLastPos tracking its row. It
 * starts when scrolling stops, is released when its row detaches or the page pauses, and is
 * restarted on resume. getLayoutId must run before initView, which reads the views it caches.
 */
package com.dp.yyty.ui.fragment.home;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.dp.hawkeye.common.action.StatusAction;
import com.dp.hawkeye.common.common.MyFragment;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.ui.view.DrawableIndicator;
import com.dp.hawkeye.common.utils.LiveDataBus;
import com.dp.hawkeye.common.widget.HintLayout;
import com.dp.hawkeye.common.widget.SmartRefreshHorizontal;
import com.dp.yyty.MainActivity;
import com.dp.yyty.R;
import com.dp.yyty.aop.CheckNet;
import com.dp.yyty.aop.SingleClick;
import com.dp.yyty.bean.RecommenParam;
import com.dp.yyty.bean.UpdateEvent;
import com.dp.yyty.databinding.FragmentHomeRecommendBinding;
import com.dp.yyty.http.response.index.HotLives;
import com.dp.yyty.http.response.index.IndexHot;
import com.dp.yyty.http.response.index.RecommendLives;
import com.dp.yyty.http.response.viewholder.NetBannerViewHolder;
import com.dp.yyty.ui.activity.live.LivingRoomActivity;
import com.dp.yyty.ui.activity.news.NewsDetailActivity;
import com.dp.yyty.ui.activity.user.BrowserActivity;
import com.dp.yyty.ui.adapter.HomeBannerAdapter;
import com.dp.yyty.ui.adapter.HomeHotAdapter;
import com.dp.yyty.ui.adapter.HomePlayerAdapter;
import com.dp.yyty.ui.adapter.HomeRecommendAdapter;
import com.dp.yyty.ui.view.header.RefreshLottieHeader;
import com.dp.yyty.viewmodel.IndexViewModel;
import com.dueeeke.videocontroller.ListAutoVideoController;
import com.dueeeke.videocontroller.component.ListPrepareView;
import com.dueeeke.videocontroller.utils.Utils;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页推荐Fragment
 */
public class HomeRecommendFragment extends MyFragment<MainActivity> implements StatusAction, OnRefreshListener {

    public static HomeRecommendFragment newInstance() {
        return new HomeRecommendFragment();
    }

    private FragmentHomeRecommendBinding homeRecommendBinding;
    private BannerViewPager<IndexHot.BannersBean, NetBannerViewHolder> mViewPager;
    private RecyclerView mRvRecommendHot, mRvRecommendPlayer, mRvRecommend;
    private DrawableIndicator mIndicatorView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private SmartRefreshHorizontal mSmartRefreshHorizontal;
    private RefreshLottieHeader mRefreshLottieHeader;
    private HomeHotAdapter mHomeHotAdapter;
    private HomePlayerAdapter mPlayerAdapter;
    private HomeRecommendAdapter mHomeRecommendAdapter;
    private LinearLayoutCompat mLlHotTitle, mLlRecommendTitle, mLlHomeBottom;

    private LinearLayoutManager mLinearLayoutManager;

    private IndexViewModel indexViewModel;

    private List<HotLives> mHotList;
    private List<IndexHot.AnchorsBean> mRecommendAnchors;
    private List<RecommendLives> mIndexRecommend;


    @Override
    protected View getLayoutId(LayoutInflater inflater, Bundle bundle) {
        // Inflating with a null parent and attachToParent false returns a detached root, which the
        // method hands back to the caller. Every view field below is cached here, so initView and
        // the update methods depend on this having run first.
        homeRecommendBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_recommend, null, false);
        mRvRecommendHot = homeRecommendBinding.rvRecommendHot;
        mRvRecommendPlayer = homeRecommendBinding.rvRecommendPlayer;
        mRvRecommend = homeRecommendBinding.rvRecommend;
        mViewPager = homeRecommendBinding.bannerView;
        mIndicatorView = homeRecommendBinding.indicatorView;
        mSmartRefreshLayout = homeRecommendBinding.refreshLayout;
        mLlHotTitle = homeRecommendBinding.llHotTitle;
        mLlRecommendTitle = homeRecommendBinding.llRecommendTitle;
        mSmartRefreshHorizontal = homeRecommendBinding.srlHomePlayer;
        mLlHomeBottom = homeRecommendBinding.llHomeBottom;
        return homeRecommendBinding.getRoot();
    }

    /**
     * -1 means no hot row holds the player. startPlay compares against this to skip a restart on
     * the same row.
     */
    protected int mCurPos = -1;//当前播放的位置
    /**
     * Only the STATE_IDLE branch in initVideoView updates this afterwards, copying mCurPos before
     * clearing it. resume() uses it to restart the last row and does nothing while it is still -1.
     */
    protected int mLastPos = mCurPos;//上次播放的位置
    protected VideoView mVideoView;//播放器
    protected ListAutoVideoController mController;//播放控制器

    @Override
    protected void initView() {
        mHotList = new ArrayList<>();
        mRecommendAnchors = new ArrayList<>();
        mIndexRecommend = new ArrayList<>();
        //indicator
        mIndicatorView.setIndicatorGap(12);
        mIndicatorView.setIndicatorDrawable(R.drawable.icon_banner_normal, R.drawable.icon_banner_selected);
        mIndicatorView.setIndicatorSize(20, 20, 20, 20);
        mIndicatorView.setSlideMode(3).setIndicatorStyle(0);
        mViewPager.setInterval(3000)
                .setScrollDuration(1000)
                .setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dp_10))
                .setRevealWidth(getResources().getDimensionPixelOffset(R.dimen.dp_10))
                .setPageStyle(2)
                .setIndicatorVisibility(View.GONE)
                .setIndicatorView(mIndicatorView)
                .setAdapter(new HomeBannerAdapter())
                .setOnPageClickListener(position -> {
                    // The click reads the banner from the pager's current data, so it matches
                    // whatever refreshData last supplied.
                    int type = mViewPager.getData().get(position).getType();
                    // 0=跳轉到綁定的H5頁面 1=跳轉到綁定的直播間 2=跳轉到綁定的文章
                    if (type == 0) {
                        BrowserActivity.start(getContext(), mViewPager.getData().get(position).getTypeValue());
                    } else if (type == 1) {
                        Intent intent = new Intent(getAttachActivity(), LivingRoomActivity.class);
                        intent.putExtra("roomNo", mViewPager.getData().get(position).getTypeValue());
                        intent.putExtra("status", 0);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getAttachActivity(), NewsDetailActivity.class);
                        intent.putExtra("id", mViewPager.getData().get(position).getTypeValue());
                        startActivity(intent);
                    }
                }).create();

        // Kept as a field because startPlay uses it to find the laid-out row for an adapter
        // position.
        mLinearLayoutManager = new LinearLayoutManager(getAttachActivity());
        mRvRecommendHot.setLayoutManager(mLinearLayoutManager);

        LinearLayoutManager headLinearLayoutManager = new LinearLayoutManager(getAttachActivity(), RecyclerView.HORIZONTAL, false);
        mRvRecommendPlayer.setLayoutManager(headLinearLayoutManager);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getAttachActivity(), 2);
        mRvRecommend.setLayoutManager(gridLayoutManager);

        // Each adapter starts with an empty list. The update methods later replace the list field
        // and call setData, so the field and the adapter's data refer to the same list after each
        // Content update.
        mPlayerAdapter = new HomePlayerAdapter(R.layout.item_home_player, mRecommendAnchors);
        mRvRecommendPlayer.setAdapter(mPlayerAdapter);

        mHomeHotAdapter = new HomeHotAdapter(R.layout.item_home_hot, mHotList);
        mRvRecommendHot.setAdapter(mHomeHotAdapter);

        mHomeRecommendAdapter = new HomeRecommendAdapter(R.layout.item_home_recommend, mIndexRecommend);
        mRvRecommend.setAdapter(mHomeRecommendAdapter);

        // initVideoView runs before initEvent, and the adapters above must exist before initEvent
        // attaches item click listeners to them.
        initVideoView();

        initEvent();

        mRvRecommendHot.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // Every hot row is expected to contain a FrameLayout with this id. startPlay
                // inserts the player at child index 0, which is why only child 0 is checked.
                View playerContainer = view.findViewById(R.id.player_container);
                View v = ((FrameLayout)playerContainer).getChildAt(0);
                // A fullscreen player is kept even when its row scrolls off, so leaving the row
                // does not end fullscreen playback.
                if (v != null && v == mVideoView && !mVideoView.isFullScreen()) {
                    releaseVideoView();
                }
            }
        });
        mRvRecommendHot.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState==RecyclerView.SCROLL_STATE_IDLE){
                    autoPlayVideo(recyclerView);
                }
            }

            private void autoPlayVideo(RecyclerView recyclerView) {
                // Scans attached children in layout order, capped at the size of mHotList, and
                // passes the child's adapter position to startPlay(). A container counts as fully
                // visible only when its visible rect spans its whole height, e.g. top 0 and bottom
                // 300 for a 300px container. A partly clipped one such as 40..300 is skipped.
                for (int i = 0; i < mHotList.size(); i++) {
                    // getChildAt returns null past the last attached child, so indexes beyond the
                    // visible rows are skipped rather than failing.
                    if (recyclerView != null && recyclerView.getChildAt(i) != null) {
                        FrameLayout playerContainer = recyclerView.getChildAt(i).findViewById(R.id.player_container);
                        if (playerContainer != null) {
                            Rect rect = new Rect();
                            playerContainer.getLocalVisibleRect(rect);
                            int videoHeight = playerContainer.getHeight();
                            if (rect.top == 0 && rect.bottom == videoHeight) {
                                startPlay(recyclerView.getChildAdapterPosition(recyclerView.getChildAt(i)));
                                return;//即定位到前台可视化直播视频就播放，故需要return掉防止最后一个进来的直播视频抢夺到播放器权限
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 释放播放器
     */
    private void releaseVideoView() {
        // The player is released before fullscreen is ended and portrait is restored, so the
        // screen returns to portrait with playback already stopped.
        mVideoView.release();
        if (mVideoView.isFullScreen()) {
            mVideoView.stopFullScreen();
        }
        if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Clearing this lets the next startPlay, even for the same row, go ahead instead of
        // returning early.
        mCurPos = -1;
    }

    /**
     * 初始化播放器
     */
    protected void initVideoView() {
        mVideoView = new VideoView<>(getAttachActivity());
        mVideoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // Inline autoplay is always muted. Only a player prepared while fullscreen keeps
                // its sound.
                if (playState==VideoView.STATE_PREPARED && !mVideoView.isFullScreen()){
                    mVideoView.setMute(true);
                }
                if (playState == VideoView.STATE_IDLE) {
                    // When the player goes idle it is detached from its row. The current row is
                    // then remembered in mLastPos so resume() can restart it.
                    Utils.removeViewFormParent(mVideoView);
                    mLastPos = mCurPos;
                    mCurPos = -1;
                }
            }

            @Override
            public void onPlayerStateChanged(int playerState) {
                switch (playerState) {
                    case VideoView.PLAYER_NORMAL:
                        // PLAYER_NORMAL is the non-fullscreen mode, so sound turned on in
                        // fullscreen is muted again on return to the list.
                        mVideoView.setMute(true);
                        break;
                }
            }
        });
        mController = new ListAutoVideoController(getAttachActivity());
        // Orientation handling is disabled on the controller, and releaseVideoView forces portrait
        // itself.
        mController.setEnableOrientation(false);
        mVideoView.setEnableAudioFocus(false);
        mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_16_9);
        mVideoView.setVideoController(mController);
    }

    private void initEvent() {
        setOnClickListener(R.id.ly_more, R.id.ly_refresh);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mRefreshLottieHeader = new RefreshLottieHeader(getAttachActivity());
        // Each click handler reads its list field at click time, so after an update replaces the
        // field the handler indexes the same list the adapter shows.
        mHomeHotAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getAttachActivity(), LivingRoomActivity.class);
            intent.putExtra("roomNo", mHotList.get(position).getRoomNo());
            startActivity(intent);
        });
        mPlayerAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getAttachActivity(), LivingRoomActivity.class);
            intent.putExtra("roomNo", mRecommendAnchors.get(position).getRoomNo());
            startActivity(intent);
        });
        mHomeRecommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getAttachActivity(), LivingRoomActivity.class);
            intent.putExtra("roomNo", mIndexRecommend.get(position).getRoomNo());
            startActivity(intent);
        });
        setHeader(mRefreshLottieHeader);
    }

    private void setHeader(RefreshLottieHeader header) {
        mSmartRefreshLayout.setRefreshHeader(header);
    }


    @Override
    protected void initData() {
        // Scoped to this fragment, so the three streams live as long as the fragment and are
        // observed with it as lifecycle owner.
        indexViewModel = ViewModelProviders.of(this).get(IndexViewModel.class);
        indexViewModel.getIndex().observe(this, ceeResource -> {
            updateHotView(ceeResource);
        });
        indexViewModel.getRecommend().observe(this, recommendLives -> {
            updateRecommendView(recommendLives);
        });
        indexViewModel.getHotLives().observe(this, hotLivesLcee -> {
            updateHotLivesView(hotLivesLcee);
        });
        // The first load runs once the observers are registered, so its results reach the update
        // methods.
        reload();
    }

    private void updateHotLivesView(Lcee<List<HotLives>> hotLivesLcee) {
        switch (hotLivesLcee.status) {
            case Content:
                mRvRecommendHot.setVisibility(View.VISIBLE);
                mLlHotTitle.setVisibility(View.VISIBLE);
                // The old list is emptied before the field is repointed at the new data. startPlay
                // and autoPlayVideo then read the new list through mHotList.
                mHotList.clear();
                mHotList = hotLivesLcee.data.getData();
                mHomeHotAdapter.setData$com_github_CymChad_brvah(mHotList);
                mHomeHotAdapter.notifyDataSetChanged();
                break;
            case Empty:
                mRvRecommendHot.setVisibility(View.GONE);
                mLlHotTitle.setVisibility(View.GONE);
                break;
            // Loading and error states leave the hot section as it was.
            default:
                break;
        }
    }

    private void updateHotView(Lcee<IndexHot> ceeResource) {
        switch (ceeResource.status) {
            case Content:
                // Only the index stream's Error state shows the error layout, and its retry action
                // runs reload(), which requests all three streams again.
                showComplete();
                List<IndexHot.BannersBean> banners = ceeResource.data.getData().getBanners();
                if (ObjectUtils.isEmpty(banners)) {
                    mViewPager.setVisibility(View.GONE);
                    mIndicatorView.setVisibility(View.GONE);
                } else {
                    mViewPager.setVisibility(View.VISIBLE);
                    mIndicatorView.setVisibility(View.VISIBLE);
                    mViewPager.refreshData(banners);
                }

                // The old anchors are cleared before the empty check. With no anchors the
                // horizontal section is hidden rather than refreshed.
                mRecommendAnchors.clear();
                List<IndexHot.AnchorsBean> anchors = ceeResource.data.getData().getAnchors();
                //隐藏移动布局
                if (ObjectUtils.isEmpty(anchors)) {
                    mSmartRefreshHorizontal.setVisibility(View.GONE);
                } else {
                    mSmartRefreshHorizontal.setVisibility(View.VISIBLE);
                    mRecommendAnchors = ceeResource.data.getData().getAnchors();
                    mPlayerAdapter.setData$com_github_CymChad_brvah(mRecommendAnchors);
                    mPlayerAdapter.notifyDataSetChanged();
                }
                break;

            case Error:
                showError(v -> reload());
                break;
            default:
                break;
        }
    }

    private void updateRecommendView(Lcee<List<RecommendLives>> recommendLives) {
        switch (recommendLives.status) {
            case Content:
                showComplete();
                mLlRecommendTitle.setVisibility(View.VISIBLE);
                mRvRecommend.setVisibility(View.VISIBLE);
                mLlHomeBottom.setVisibility(View.VISIBLE);
                // Same replace-and-rebind pattern as the hot list. The bottom bar is shown and
                // hidden together with the recommend grid.
                mIndexRecommend.clear();
                mIndexRecommend = recommendLives.data.getData();
                mHomeRecommendAdapter.setData$com_github_CymChad_brvah(mIndexRecommend);
                mHomeRecommendAdapter.notifyDataSetChanged();
                break;
            case Empty:
                mLlRecommendTitle.setVisibility(View.GONE);
                mRvRecommend.setVisibility(View.GONE);
                mLlHomeBottom.setVisibility(View.GONE);
                break;
            // Loading and Error for recommendations are ignored here. Errors surface only through
            // the index stream.
            default:
                break;
        }
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Inverts the base class default for the status bar on this page.
        return !super.isStatusBarEnabled();
    }

    @Override
    protected boolean statusBarDarkFont() {
        // Inverts the base class default for dark status bar icons.
        return !super.statusBarDarkFont();
    }

    @Override
    public HintLayout getHintLayout() {
        return homeRecommendBinding.hlStatusHint;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        reload();
        // The refresh header is closed right away. It does not wait for the three requests to
        // deliver.
        refreshLayout.finishRefresh();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ly_more:
                //跳转直播频道
                LiveDataBus.getInstance().with("jump", UpdateEvent.class).postValue(new UpdateEvent(1, null, null));
                break;

            case R.id.ly_refresh:
                //刷新推荐
                if (mIndexRecommend.size() >= 6) {
                    indexViewModel.reloadIndexRecommend(new RecommenParam(1));
                }
                break;

            default:
                break;
        }
    }

    @CheckNet
    private void reload() {
        // All three requests are fired together with no ordering. Each result arrives through its
        // own observer set up in initData.
        indexViewModel.reloadIndexHot(false);
        indexViewModel.reloadHotLives(false);
        indexViewModel.reloadIndexRecommend(new RecommenParam(1));
    }

    @Override
    public void onResume() {
        super.onResume();
        resume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    protected void resume() {
        // Nothing is restarted if no row has gone idle yet, or if the main activity's current
        // index is not 1.
        if (mLastPos == -1) return;
        if (MainActivity.mCurrentIndex!=1) return;
        //恢复上次播放的位置
        startPlay(mLastPos);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing releases the player, which also returns the screen to portrait.
        pause();
    }


    protected void pause() {
        releaseVideoView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mVideoView.release();
        // The shared "list" entry is removed only if it still holds this fragment's player, so a
        // player registered by another page under the same key is kept.
        if (VideoViewManager.instance().get("list") == mVideoView) {
            VideoViewManager.instance().remove("list");
        }
    }

    protected void startPlay(int position) {
        // Asking for the row that is already playing is ignored. Any other playing row is released
        // first, so only one row plays at a time.
        if (mCurPos == position) return;
        if (mCurPos != -1) {
            releaseVideoView();
        }
        // position must be a valid index into mHotList as it is now.
        HotLives hotLives = mHotList.get(position);
        mVideoView.setUrl(hotLives.getPullUrl());

        View itemView = mLinearLayoutManager.findViewByPosition(position);
        // If the row is not laid out, the method stops here after setting the URL, leaving mCurPos
        // unchanged and nothing started.
        if (itemView == null) return;
        FrameLayout playerContainer = itemView.findViewById(R.id.player_container);
        // ListPrepareView中封装了窗体显示关闭逻辑，以及用户切换移动网络时的友好提示，此处通过id将其引入
        ListPrepareView listPrepareView = itemView.findViewById(R.id.pv_view_home_hot);
        mController.addControlComponent(listPrepareView, true);

        Utils.removeViewFormParent(mVideoView);
        // The player is detached from any previous row before being added. Index 0 is the slot
        // that the detach listener checks.
        playerContainer.addView(mVideoView, 0);
        //播放之前将VideoView添加到VideoViewManager以便在别的页面也能操作它
        VideoViewManager.instance().add(mVideoView, "list");
        mVideoView.start();
        // The row is recorded only after start, so mCurPos is set only when playback has actually
        // begun.
        mCurPos = position;
    }

}
