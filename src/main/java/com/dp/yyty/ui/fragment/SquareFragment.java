/*
 * Shows a banner carousel above a paged list of hot voice rooms, both filled from one view-model
 * LiveData stream. initView sets up the banner, the list adapter and pull-to-refresh. initData
 * then subscribes to the index LiveData and requests the first page. Each emitted result goes
 * through setHotView, which reads pageNum to decide whether to replace or append the list, so the
 * refresh and load-more callbacks and the result handler share that field. Taps on banners or list
 * items open a browser, live room, news, login or chat room screen, depending on the banner type
 * or the stored login flag.
 */
package com.dp.yyty.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dp.hawkeye.common.common.MyFragment;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.ui.view.DrawableIndicator;
import com.dp.yyty.R;
import com.dp.yyty.aop.Permissions;
import com.dp.yyty.bean.voice.SquareIndexHiotParam;
import com.dp.yyty.databinding.FragmentSquareBinding;
import com.dp.yyty.http.response.square.SquareIndexHot;
import com.dp.yyty.http.response.viewholder.SquareBannerViewHolder;
import com.dp.yyty.ui.activity.live.LivingRoomActivity;
import com.dp.yyty.ui.activity.login.LoginActivity;
import com.dp.yyty.ui.activity.news.NewsDetailActivity;
import com.dp.yyty.ui.activity.square.ChatRoomActivity;
import com.dp.yyty.ui.activity.user.BrowserActivity;
import com.dp.yyty.ui.adapter.SquareBannerAdapter;
import com.dp.yyty.ui.adapter.SquareHotAdapter;
import com.dp.yyty.ui.view.header.RefreshLottieHeader;
import com.dp.yyty.viewmodel.SquareViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

public class SquareFragment extends MyFragment implements OnRefreshLoadMoreListener {

    SquareViewModel squareViewModel;
    FragmentSquareBinding squareBinding;
    SquareHotAdapter squareHotAdapter;

    private RecyclerView mRvRecommendHot;
    private SmartRefreshLayout mSmartRefreshLayout;
    private BannerViewPager<SquareIndexHot.BannersBean, SquareBannerViewHolder> mViewPager;
    private DrawableIndicator mIndicatorView;
    private List<SquareIndexHot.HotVoicesBean> mHotList;
    /**
     * 1-based page index. It is set before each request and read again when the result arrives, so
     * it must still describe the page that was requested.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    private RefreshLottieHeader mRefreshLottieHeader;

    public static SquareFragment newInstance() {
        return new SquareFragment();
    }

    @Override
    protected View getLayoutId(LayoutInflater inflater, Bundle savedInstanceState) {
        // The view is inflated with no parent and not attached, and the binding's root is what
        // this override returns. The fields below cache the binding's child views for the other
        // methods.
        squareBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_square, null, false);
        mRvRecommendHot = squareBinding.rvRecommendHot;
        mSmartRefreshLayout = squareBinding.refreshLayout;
        mViewPager = squareBinding.bannerView;
        View view = squareBinding.getRoot();
        mIndicatorView = squareBinding.indicatorView;
        return view;
    }

    @Override
    protected void initView() {

        // Starts empty so the adapter built below has a list before the first result arrives.
        // setHotView later reassigns this field to each page's list.
        mHotList = new ArrayList<>();
        //设置circleIndicator
        mIndicatorView.setIndicatorGap(6);
        mIndicatorView.setIndicatorDrawable(R.drawable.icon_banner_normal
                , R.drawable.icon_banner_selected);

        mIndicatorView.setIndicatorSize(20, 20, 20, 20);
        mIndicatorView.setSlideMode(3)
                .setIndicatorStyle(0);
        //设置banner
        mViewPager.setInterval(3000).setScrollDuration(1000)
                .setPageStyle(2)
                .setIndicatorVisibility(View.GONE)
                .setIndicatorView(mIndicatorView)
                .setAdapter(new SquareBannerAdapter())
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(int position) {
                        mViewPager.getData().get(position).getTypeValue();
                        // The type picks the destination. 0 opens typeValue in the browser. 1
                        // opens the live room with its room number and live status. 2 opens news
                        // detail with typeValue as the id. 3 opens the chat room only when logged
                        // in, and the login screen otherwise. Any other value does nothing.
                        int type = mViewPager.getData().get(position).getType();
                        if (type == 0) {
                            BrowserActivity.start(getContext(), mViewPager.getData().get(position).getTypeValue());
                        } else if (type == 1) {
                            Intent intent = new Intent(getAttachActivity(), LivingRoomActivity.class);
                            intent.putExtra("roomNo", mViewPager.getData().get(position).getRoomNo());
                            intent.putExtra("status", mViewPager.getData().get(position).getLiveStatus());
                            startActivity(intent);
                        } else if (type == 2) {
                            Intent intent = new Intent(getAttachActivity(), NewsDetailActivity.class);
                            intent.putExtra("id", mViewPager.getData().get(position).getTypeValue());
                            startActivity(intent);
                        } else if (type == 3) {
                            // A missing IS_LOGIN key reads as false, so a user with no stored flag
                            // is sent to login.
                            if (SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
                                toJump(mViewPager.getData().get(position).getRoomNo());
                            } else {
                                startActivity(LoginActivity.class);
                            }
                        }
                    }
                })
                .create();

        //设置recyclerview
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getAttachActivity());
        mRvRecommendHot.setLayoutManager(linearLayoutManager);
        squareHotAdapter = new SquareHotAdapter(R.layout.item_square_hot, mHotList);
        mRvRecommendHot.setAdapter(squareHotAdapter);

        squareHotAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Every tap re-reads the login flag, so a login made elsewhere takes effect
                // without rebuilding the list.
                boolean isLogin = SPUtils.getInstance().getBoolean("IS_LOGIN", false);
                if (isLogin) {
                    // The size check keeps get from being called on an empty adapter list.
                    if (squareHotAdapter.getData().size() > 0) {
                        SquareIndexHot.HotVoicesBean hotVoicesBean = squareHotAdapter.getData().get(position);
                        toJump(hotVoicesBean.getRoomNo());
                    }
                } else {
                    startActivity(LoginActivity.class);
                }
            }
        });

        // This fragment receives both the pull-to-refresh and the load-more callbacks, which
        // adjust pageNum before reloading.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRefreshLottieHeader = new RefreshLottieHeader(getAttachActivity());
        mSmartRefreshLayout.setRefreshHeader(mRefreshLottieHeader);
    }

    @Override
    protected void initData() {
        // The ViewModel is scoped to this fragment. Observing with the fragment as lifecycle owner
        // ties the callbacks to its lifecycle.
        squareViewModel = ViewModelProviders.of(this).get(SquareViewModel.class);
        squareViewModel.getIndex().observe(this, new Observer<Lcee<SquareIndexHot>>() {
            @Override
            public void onChanged(Lcee<SquareIndexHot> squareIndexHotLcee) {

                Log.i("hotLcee","-----"+squareIndexHotLcee);
                setHotView(squareIndexHotLcee);
            }
        });
        // The first load always asks for page 1 with 20 items, so its result replaces the list.
        squareViewModel.reloadIndexHot(new SquareIndexHiotParam(pageNum, pageSize));
    }

    private void setHotView(final Lcee<SquareIndexHot> squareIndexHotLcee) {
        // The status field of Lcee selects the branch. Loading only shows the dialog, and the
        // other three branches hide it and stop both refresh indicators.
        switch (squareIndexHotLcee.status) {
            case Content:
                hideDialog();
                List<SquareIndexHot.BannersBean> mBannerList = squareIndexHotLcee.data.getData().getBanners();
                // When no banners come back, one placeholder page is shown instead.
                if (mBannerList.size() > 0) {
                    mViewPager.refreshData(mBannerList);
                } else {
                    setErrorBanner();
                }
                mHotList = squareIndexHotLcee.data.getData().getHotVoices();

                // After two load-mores pageNum is 3, so the returned items are appended below the
                // 40 already shown. After a pull-to-refresh pageNum is 1 and the list is replaced.
                // An empty first page also installs the empty view.
                if (pageNum == 1) {
                    squareHotAdapter.replaceData(mHotList);
                    if (mHotList.size() == 0) {
                        setError();
                    }
                } else {
                    squareHotAdapter.addData(mHotList);
                }
                // Both finish calls run because the result does not record whether a refresh or a
                // load-more started it.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                break;
            case Loading:
                //loading
                showDialog();
                break;
            case Empty:
                setErrorBanner();
                // Empty and Error both clear the whole list and reset the banner, whatever page
                // was requested.
                mHotList.clear();
                squareHotAdapter.replaceData(mHotList);
                setError();
                hideDialog();
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                break;
            case Error:
                // Error differs from Empty only by this toast telling the user the load failed.
                toast("加载失败");
                setErrorBanner();
                mHotList.clear();
                squareHotAdapter.replaceData(mHotList);
                setError();
                hideDialog();
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                break;
            default:
                ;
        }
    }

    private void setErrorBanner() {
        // The placeholder banner has an empty image URL. It keeps the carousel at one page when
        // there are no real banners.
        SquareIndexHot.BannersBean bannersBean = new SquareIndexHot.BannersBean();
        bannersBean.setImageUrl("");
        List<SquareIndexHot.BannersBean> mBannerList = new ArrayList<>();
        mBannerList.add(bannersBean);
        mViewPager.refreshData(mBannerList);
    }

    private void setError() {
        // A fresh empty view is inflated on each call. Its icon is set and its text is hidden, so
        // only the image shows while the adapter has no items.
        View mErroView = getLayoutInflater().inflate(R.layout.view_empty, null);
        AppCompatTextView tvInform = mErroView.findViewById(R.id.tv_inform);
        AppCompatImageView ivView = mErroView.findViewById(R.id.iv_icon);
        ivView.setImageResource(R.drawable.icon_zanwu);
        tvInform.setVisibility(View.GONE);
        squareHotAdapter.setEmptyView(mErroView);
    }



    @Override
    public boolean isStatusBarEnabled() {
        // Both overrides invert whatever the base class returns rather than returning a fixed
        // value.
        return !super.isStatusBarEnabled();
    }

    @Override
    protected boolean statusBarDarkFont() {
        return !super.statusBarDarkFont();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes setHotView replace the list instead of appending to it.
        pageNum = 1;
        squareViewModel.reloadIndexHot(new SquareIndexHiotParam(pageNum, pageSize));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNum is incremented before the request, so setHotView sees the new value and appends
        // the result.
        pageNum++;
        squareViewModel.reloadIndexHot(new SquareIndexHiotParam(pageNum, pageSize));
    }

    // Permission check is woven in by PermissionsAspect
    @Permissions({Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    private void toJump(String roomNo) {
        // Both banner type 3 and hot list taps reach this method, each only after the login check
        // passes. The room number is passed as the roomNo extra.
        Intent intent = new Intent(getActivity(), ChatRoomActivity.class);
        intent.putExtra("roomNo",roomNo);
        startActivity(intent);
    }

}
