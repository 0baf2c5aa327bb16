/*
 * Shows a home tab with two lists: live rooms the user follows, and a two-column grid of
 * recommended rooms shown when that list is not in use. getLayoutId inflates the data-binding
 * layout and caches its views, initView wires both adapters and the refresh layout, and initData
 * subscribes to the IndexViewModel streams before firing the first two requests. Each Lcee result
 * from the view model is routed to updateFocusView or updateRecommendView, which toggle the live,
 * recommend, login and image panels. Paging state in pageNum and total is shared between the
 * refresh and load-more callbacks and the focus handler.
 */
package com.dp.yyty.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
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
import com.dp.yyty.aop.SingleClick;
import com.dp.yyty.bean.voice.NotifySecurityParam;
import com.dp.yyty.databinding.FragmentHomeFocusBinding;
import com.dp.yyty.http.response.index.FocusRecommendLives;
import com.dp.yyty.http.response.index.HomeFocusBean;
import com.dp.yyty.ui.activity.live.LivingRoomActivity;
import com.dp.yyty.ui.activity.login.LoginActivity;
import com.dp.yyty.ui.adapter.HomeFocusAdapter;
import com.dp.yyty.ui.adapter.HomeFocusRecommendAdapter;
import com.dp.yyty.ui.view.header.RefreshLottieHeader;
import com.dp.yyty.viewmodel.IndexViewModel;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class HomeFocusFragment extends MyFragment<MainActivity> implements StatusAction, OnRefreshLoadMoreListener {
    /**
     * Backs the recommend adapter's click handler, so it must be reassigned whenever new recommend
     * rows are handed to the adapter, or clicks would index a stale list.
     */
    private List<FocusRecommendLives.RowsBean> mIndexRecommend;
    /**
     * Same role as mIndexRecommend for the followed-live list: the item click reads roomNo from
     * here by adapter position.
     */
    private List<HomeFocusBean.OnLineBean> mHotLivesBean;
    private HomeFocusAdapter mHomeFocusAdapter;
    private HomeFocusRecommendAdapter mHomeRecommendAdapter;
    private View mFocusHeadView;
    private View mRecommendHeadView;
    private RecyclerView mRvFocus;
    private SmartRefreshLayout mRefreshLayout;
    private RefreshLottieHeader mRefreshLottieHeader;
    private LinearLayoutCompat mLlLive;
    private LinearLayoutCompat mLlRecommend;
    private LinearLayoutCompat mLlImage;
    private LinearLayoutCompat mLlLogin;
    private AppCompatTextView mStatusText;
    private RecyclerView mRvRecommend;
    private FragmentHomeFocusBinding homeFocusBinding;
    private IndexViewModel indexViewModel;
    /**
     * Current page of the followed-live list; 1 means the next Content result replaces the list,
     * any higher value means it is appended.
     */
    private int pageNum = 1;
    /**
     * Page limit taken from the last Content response; onLoadMore stops requesting once pageNum
     * reaches it.
     */
    private int total;

    public static HomeFocusFragment newInstance() {
        return new HomeFocusFragment();
    }

    @Override
    protected View getLayoutId(LayoutInflater inflater, Bundle savedInstanceState) {
        // Inflated with no parent, so the returned root is the fragment's whole view and every
        // cached field below comes from this one binding.
        homeFocusBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_focus, null, false);
        mRvFocus = homeFocusBinding.rvFocus;
        mRefreshLayout = homeFocusBinding.srlHomeFocus;
        mLlLive = homeFocusBinding.llFocusLive;
        mLlRecommend = homeFocusBinding.llFocusRecommend;
        mLlLogin = homeFocusBinding.llFocusLogin;
        mLlImage = homeFocusBinding.llFocusImage;
        mStatusText = homeFocusBinding.tvFocusStatusText;
        mRvRecommend = homeFocusBinding.rvFocusRecommend;
        return homeFocusBinding.getRoot();
    }

    @Override
    protected void initView() {
        mHotLivesBean = new ArrayList<>();
        mIndexRecommend = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getAttachActivity());
        mRvFocus.setLayoutManager(linearLayoutManager);

        mHomeFocusAdapter = new HomeFocusAdapter(R.layout.item_home_focus, mHotLivesBean);
        // The same header layout is inflated again for the recommend grid; only that second copy
        // gets its text replaced, this one keeps the layout's own text.
        mFocusHeadView = LayoutInflater.from(getAttachActivity()).inflate(R.layout.include_focus_head, null, false);
        mHomeFocusAdapter.addHeaderView(mFocusHeadView);
        mRvFocus.setAdapter(mHomeFocusAdapter);

        mHomeFocusAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getAttachActivity(), LivingRoomActivity.class);
                // Opens the live room for the tapped row, passing its room number under the
                // "roomNo" extra.
                intent.putExtra("roomNo", mHotLivesBean.get(position).getRoomNo());
                startActivity(intent);
            }
        });

        // The fragment itself receives both pull-to-refresh and load-more events.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRefreshLottieHeader = new RefreshLottieHeader(getAttachActivity());
        setHeader(mRefreshLottieHeader);

        // Recommended rooms are laid out two per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getAttachActivity(), 2);
        mRvRecommend.setLayoutManager(gridLayoutManager);
        mRecommendHeadView = LayoutInflater.from(getAttachActivity()).inflate(R.layout.include_focus_head, null, false);
        AppCompatTextView mHeadText = mRecommendHeadView.findViewById(R.id.tv_focus_head_text);
        mHeadText.setText(R.string.focus_sort_recommend);
        // Starts with its own empty list rather than mIndexRecommend; the real rows arrive through
        // updateRecommendView.
        mHomeRecommendAdapter = new HomeFocusRecommendAdapter(R.layout.item_home_recommend, new ArrayList<>());
        mHomeRecommendAdapter.addHeaderView(mRecommendHeadView);
        mRvRecommend.setAdapter(mHomeRecommendAdapter);
        mHomeRecommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getAttachActivity(), LivingRoomActivity.class);
                intent.putExtra("roomNo", mIndexRecommend.get(position).getRoomNo());
                startActivity(intent);
            }
        });

        // Routes taps on the login button to onClick below.
        setOnClickListener(R.id.btn_focus_login);
    }

    private void setHeader(RefreshLottieHeader header) {
        mRefreshLayout.setRefreshHeader(header);
    }

    @Override
    protected void initData() {
        // Observers are bound to this fragment's lifecycle, so results are only delivered while it
        // is active.
        indexViewModel = ViewModelProviders.of(this).get(IndexViewModel.class);
        indexViewModel.getFocusLiving().observe(this, new Observer<Lcee<HomeFocusBean>>() {
            @Override
            public void onChanged(Lcee<HomeFocusBean> homeFocusBeanLcee) {
                updateFocusView(homeFocusBeanLcee);
            }
        });
        indexViewModel.getFocusRecommend().observe(this, new Observer<Lcee<FocusRecommendLives>>() {
            @Override
            public void onChanged(Lcee<FocusRecommendLives> recommendLivesLcee) {
                updateRecommendView(recommendLivesLcee);
            }
        });
        // The first focus request uses 0 as its LastId, while onRefresh sends 1 for the same first
        // page.
        reload(0);
        reloadRec();
    }

    /**
     * Wraps the page number in a LastId; every focus request, first load, refresh, retry and next
     * page, goes through here.
     */
    @CheckNet
    private void reload(int lastId) {
        indexViewModel.reloadFocus(new LastId(lastId));
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_focus_login) {
            startActivity(LoginActivity.class);
        }
    }

    @CheckNet
    private void reloadRec() {
        indexViewModel.reloadFocusRecommend(new NotifySecurityParam());
    }

    /**
     * Only a Content result fills the grid; every other status hides its header, leaving any
     * earlier rows in place.
     */
    private void updateRecommendView(Lcee<FocusRecommendLives> recommendLivesLcee) {
        switch (recommendLivesLcee.status) {
            case Content:
                Log.d("zzy", "-----关注推荐-----: " + recommendLivesLcee.data.getData().getRows().toString());
                mRecommendHeadView.setVisibility(View.VISIBLE);
                mIndexRecommend.clear();
                // The field is pointed at the new rows so the click listener and the adapter read
                // the same list.
                mIndexRecommend = recommendLivesLcee.data.getData().getRows();
                mHomeRecommendAdapter.setData$com_github_CymChad_brvah(mIndexRecommend);
                mHomeRecommendAdapter.notifyDataSetChanged();
                break;
            default:
                mRecommendHeadView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Drives all panel visibility from one Lcee result; state 1 means there is followed content,
     * any other state shows the recommend panel with the focus_player_text message.
     */
    private void updateFocusView(Lcee<HomeFocusBean> homeFocusBeanLcee) {
        switch (homeFocusBeanLcee.status) {
            case Content:
                showComplete();
                total = homeFocusBeanLcee.data.getData().getTotal();
                int state = homeFocusBeanLcee.data.getData().getState();
                // With state 1 and a non-empty online list, the live panel replaces the recommend
                // panel; on page 1 the list is swapped, on later pages the new rows are appended.
                if (state == 1) {
                    if (!ObjectUtils.isEmpty(homeFocusBeanLcee.data.getData().getOnLine())) {
                        mLlLive.setVisibility(View.VISIBLE);
                        mLlRecommend.setVisibility(View.GONE);
                        mFocusHeadView.setVisibility(View.VISIBLE);
                        if (pageNum == 1) {
                            mHotLivesBean.clear();
                            mHotLivesBean = homeFocusBeanLcee.data.getData().getOnLine();
                            mHomeFocusAdapter.setData$com_github_CymChad_brvah(mHotLivesBean);
                        } else {
                            mHomeFocusAdapter.addData(homeFocusBeanLcee.data.getData().getOnLine());
                        }
                        mHomeFocusAdapter.notifyDataSetChanged();
                    } else {
                        // An empty online list on a later page changes nothing, so a short final
                        // page keeps the rows already shown.
                        if (pageNum == 1) {
                            mLlLive.setVisibility(View.GONE);
                            mLlRecommend.setVisibility(View.VISIBLE);
                            mLlLogin.setVisibility(View.GONE);
                            mLlImage.setVisibility(View.VISIBLE);
                            mStatusText.setText(R.string.focus_isliving_text);
                        }
                    }
                } else {
                    if (pageNum == 1) {
                        mLlLive.setVisibility(View.GONE);
                        mLlRecommend.setVisibility(View.VISIBLE);
                        mLlLogin.setVisibility(View.GONE);
                        mLlImage.setVisibility(View.VISIBLE);
                        mStatusText.setText(R.string.focus_player_text);
                    }
                }
                break;
            case Error:
                mLlLive.setVisibility(View.GONE);
                mLlRecommend.setVisibility(View.VISIBLE);
                // The retry resets paging to the first page before reloading, so a later load-more
                // starts again from page 2.
                showError(v -> {
                    pageNum = 1;
                    reload(0);
                });
                break;
            case Empty:
                break;
            case Complete:
                break;
            case Loading:
                break;
            // A not-logged-in result shows the login prompt inside the recommend panel instead of
            // the image.
            case NOLOGIN:
                mLlLive.setVisibility(View.GONE);
                mLlRecommend.setVisibility(View.VISIBLE);
                mLlLogin.setVisibility(View.VISIBLE);
                mLlImage.setVisibility(View.GONE);
                break;
            case REPEATLOGIN:
                // Another device holds the session: the user is told so and sent to the login
                // screen.
                ToastUtils.show("已在其他设备登录，请重新登录");
                ActivityUtils.startActivity(LoginActivity.class);
                break;
        }
    }

    /**
     * Example: with total 3, pulls request pages 2 and 3; the next pull finds pageNum equal to
     * total and marks no more data. The loader is finished right after the request is sent, not
     * when its result arrives.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (pageNum < total) {
            pageNum++;
            reload(pageNum);
            mRefreshLayout.finishLoadMore();
        } else {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
            toast("没有更多了");
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Page 1 makes the next Content result replace the list instead of appending to it; the
        // spinner is closed without waiting for the response.
        pageNum = 1;
        reload(1);
        mRefreshLayout.finishRefresh();
    }

    /**
     * Supplies the hint view that showComplete and showError in StatusAction draw into.
     */
    @Override
    public HintLayout getHintLayout() {
        return homeFocusBinding.hlStatusHint;
    }
}
