/*
 * Shows a live room's contribution ranking: the first three entries on a podium header, entries
 * four to ten as list rows, and the viewer's own row at the bottom. newInstance stores the room
 * number in the arguments, getLayoutId inflates the layout, initView builds the adapter and
 * header, and initData subscribes to LiveViewModel's contribution LiveData. requestData asks the
 * view model to load, and each emitted Lcee is routed by status through updateContributeView.
 * requestData relies on mRoomNo from initView and liveViewModel from initData; if it ran earlier,
 * reloadList would dereference a null view model.
 */
package com.dp.yyty.ui.fragment.live.contribute;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.dp.hawkeye.common.action.StatusAction;
import com.dp.hawkeye.common.http.glide.GlideApp;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.utils.FindDrawableByName;
import com.dp.hawkeye.common.widget.HintLayout;
import com.dp.yyty.R;
import com.dp.yyty.aop.SingleClick;
import com.dp.yyty.bean.ContributeListParam;
import com.dp.yyty.databinding.FragmentGeneralListBinding;
import com.dp.yyty.http.response.live.ContributeList;
import com.dp.yyty.interfaces.OnGoUpListClickListener;
import com.dp.yyty.ui.adapter.ContributeAdapter;
import com.dp.yyty.ui.fragment.LazyLoadFragment;
import com.dp.yyty.viewmodel.LiveViewModel;
import com.dueeeke.videocontroller.bean.LivePlayerInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 直播间贡献榜
 */
public class GeneralListFragment extends LazyLoadFragment implements StatusAction {

    private AppCompatTextView mNo1Nickname;
    private AppCompatTextView mNo1ContributeNum;
    private AppCompatImageView mNo1Avatar;
    private AppCompatImageView mNo1Level;

    private AppCompatTextView mNo2Nickname;
    private AppCompatTextView mNo2ContributeNum;
    private AppCompatImageView mNo2Avatar;
    private AppCompatImageView mNo2Level;

    private AppCompatTextView mNo3Nickname;
    private AppCompatTextView mNo3ContributeNum;
    private AppCompatImageView mNo3Avatar;
    private AppCompatImageView mNo3Level;
    private AppCompatTextView mContributeNum;
    private AppCompatImageView mUserAvatar, mUserLevel;
    private AppCompatTextView mUserNickName;

    private RecyclerView mRvGeneral;
    /**
     * Built over mList in initView; after each successful load it is pointed at mRankList instead.
     */
    private ContributeAdapter mContributeAdapter;
    private LivePlayerInfo info;

    private FragmentGeneralListBinding generalListBinding;
    private LiveViewModel liveViewModel;
    /**
     * Empty list handed to the adapter constructor so it has a backing list before any data
     * arrives; it is never filled afterwards.
     */
    private List<ContributeList.RankListBean> mList;
    /**
     * Reused on every Content result: it is cleared, then refilled with exactly seven rows (ranks
     * 4 to 10), so the list length never changes between loads.
     */
    private List<ContributeList.RankListBean> mRankList;
    /**
     * Invoked directly from onClick with no null check, so the host must set it before the user
     * can tap the go-up icon.
     */
    protected OnGoUpListClickListener mOnGoUpListClickListener;
    public void setOnGoUpListClickListener(OnGoUpListClickListener onGoUpListClickListener) {
        this.mOnGoUpListClickListener = onGoUpListClickListener;
    }
    private String mRoomNo;
    /**
     * Creating the fragment through this factory is what puts "roomNo" into the arguments;
     * initView requires those arguments.
     */
    public static GeneralListFragment newInstance(String roomNo) {
        GeneralListFragment weekListFragment = new GeneralListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("roomNo", roomNo);
        weekListFragment.setArguments(bundle);
        return weekListFragment;
    }
    @Override
    protected View getLayoutId(LayoutInflater inflater, Bundle savedInstanceState) {
        // Inflated with no parent and attachToRoot false; the base class takes the returned root
        // view. The fields cached below are the viewer's own row, which sits outside the
        // RecyclerView.
        generalListBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_general_list, null, false);
        mRvGeneral = generalListBinding.rvContributeGeneral;
        mUserAvatar = generalListBinding.ivGeneralUserAvatar;
        mUserNickName = generalListBinding.ivGeneralUserNickname;
        mUserLevel = generalListBinding.ivGeneralUserLevel;
        mContributeNum = generalListBinding.ivGeneralUserContribute;
        return generalListBinding.getRoot();
    }

    @Override
    protected void initView() {
        mList = new ArrayList<>();
        mRankList = new ArrayList<>();
        // requireNonNull throws if there is no arguments bundle, so a fragment not built by
        // newInstance fails here rather than later.
        mRoomNo = Objects.requireNonNull(getBundle()).getString("roomNo");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getAttachActivity());
        mRvGeneral.setLayoutManager(linearLayoutManager);
        mContributeAdapter = new ContributeAdapter(R.layout.item_contribute, mList);
        // The podium is a separate layout inflated here, so its views are looked up on mHeadView
        // instead of the data binding.
        View mHeadView = LayoutInflater.from(getAttachActivity()).inflate(R.layout.include_contribute_head, null, false);
        mNo1Avatar = mHeadView.findViewById(R.id.iv_contribute_no1_avatar);
        mNo1Nickname = mHeadView.findViewById(R.id.tv_contribute_no1_nickname);
        mNo1ContributeNum = mHeadView.findViewById(R.id.tv_contribute_no1_num);
        mNo1Level = mHeadView.findViewById(R.id.iv_contribute_no1_level);
        mNo2Avatar = mHeadView.findViewById(R.id.iv_contribute_no2_avatar);
        mNo2Nickname = mHeadView.findViewById(R.id.tv_contribute_no2_nickname);
        mNo2ContributeNum = mHeadView.findViewById(R.id.tv_contribute_no2_num);
        mNo2Level = mHeadView.findViewById(R.id.iv_contribute_no2_level);
        mNo3Avatar = mHeadView.findViewById(R.id.iv_contribute_no3_avatar);
        mNo3Nickname = mHeadView.findViewById(R.id.tv_contribute_no3_nickname);
        mNo3ContributeNum = mHeadView.findViewById(R.id.tv_contribute_no3_num);
        mNo3Level = mHeadView.findViewById(R.id.iv_contribute_no3_level);

        // As a header it sits above the adapter's rows, so the podium scrolls with ranks 4 to 10
        // beneath it.
        mContributeAdapter.addHeaderView(mHeadView);
        mRvGeneral.setAdapter(mContributeAdapter);
        // Registers the go-up icon so its clicks reach onClick.
        setOnClickListener(R.id.iv_general_user_go);
    }

    @Override
    protected void initData() {
        // Scoped to this fragment, and observe(this, ...) ties delivery to the fragment's
        // lifecycle, so results only reach the views while the fragment is active.
        liveViewModel = ViewModelProviders.of(this).get(LiveViewModel.class);
        liveViewModel.getContribute().observe(this, contributeListLcee -> {
            updateContributeView(contributeListLcee);
        });
    }

    /**
     * Shared by the initial request and the error-retry handler, so both send the same request to
     * the view model.
     */
    private void reloadList(ContributeListParam contributeListParam) {
        liveViewModel.loadContributeList(contributeListParam);
    }

    /**
     * Content fills the podium, the list and the viewer's row; Error shows a retry hint; Empty
     * refreshes only the viewer's row and leaves the podium and list as they were.
     */
    private void updateContributeView(Lcee<ContributeList> contributeListLcee) {
        switch (contributeListLcee.status) {
            case Content:
                showComplete();
                int size = contributeListLcee.data.getData().getRankList().size();
                // Branches run from largest to smallest, so exactly the first min(size, 3) entries
                // fill the podium. All three are cleared first, so with size 2 slot 3 stays empty.
                clearPlace(mNo1Avatar, mNo1Nickname, mNo1ContributeNum, mNo1Level);
                clearPlace(mNo2Avatar, mNo2Nickname, mNo2ContributeNum, mNo2Level);
                clearPlace(mNo3Avatar, mNo3Nickname, mNo3ContributeNum, mNo3Level);
                if (size > 2) {
                    ContributeList.RankListBean rankListBeanNo1 = contributeListLcee.data.getData().getRankList().get(0);
                    ContributeList.RankListBean rankListBeanNo2 = contributeListLcee.data.getData().getRankList().get(1);
                    ContributeList.RankListBean rankListBeanNo3 = contributeListLcee.data.getData().getRankList().get(2);
                    mNo1Nickname.setText(rankListBeanNo1.getNickname());
                    mNo1ContributeNum.setText(rankListBeanNo1.getContribution());
                    GlideApp.with(this)
                            .load(rankListBeanNo1.getAvatar())
                            .circleCrop()
                            .into(mNo1Avatar);
                    // The drawable is found by name, so level 5 resolves "icon_user_level5"; each
                    // level value needs a matching drawable.
                    mNo1Level.setImageResource(FindDrawableByName.getDrawableRes(getAttachActivity(), "icon_user_level" + rankListBeanNo1.getLevel()));
                    mNo2Nickname.setText(rankListBeanNo2.getNickname());
                    mNo2ContributeNum.setText(rankListBeanNo2.getContribution());
                    GlideApp.with(this)
                            .load(rankListBeanNo2.getAvatar())
                            .circleCrop()
                            .into(mNo2Avatar);
                    mNo2Level.setImageResource(FindDrawableByName.getDrawableRes(getAttachActivity(), "icon_user_level" + rankListBeanNo2.getLevel()));
                    mNo3Nickname.setText(rankListBeanNo3.getNickname());
                    mNo3ContributeNum.setText(rankListBeanNo3.getContribution());
                    GlideApp.with(this)
                            .load(rankListBeanNo3.getAvatar())
                            .circleCrop()
                            .into(mNo3Avatar);
                    mNo3Level.setImageResource(FindDrawableByName.getDrawableRes(getAttachActivity(), "icon_user_level" + rankListBeanNo3.getLevel()));
                } else if (size > 1) {
                    ContributeList.RankListBean rankListBeanNo1 = contributeListLcee.data.getData().getRankList().get(0);
                    ContributeList.RankListBean rankListBeanNo2 = contributeListLcee.data.getData().getRankList().get(1);
                    mNo1Nickname.setText(rankListBeanNo1.getNickname());
                    mNo1ContributeNum.setText(rankListBeanNo1.getContribution());
                    GlideApp.with(this)
                            .load(rankListBeanNo1.getAvatar())
                            .circleCrop()
                            .into(mNo1Avatar);
                    mNo1Level.setImageResource(FindDrawableByName.getDrawableRes(getAttachActivity(), "icon_user_level" + rankListBeanNo1.getLevel()));
                    mNo2Nickname.setText(rankListBeanNo2.getNickname());
                    mNo2ContributeNum.setText(rankListBeanNo2.getContribution());
                    GlideApp.with(this)
                            .load(rankListBeanNo2.getAvatar())
                            .circleCrop()
                            .into(mNo2Avatar);
                    mNo2Level.setImageResource(FindDrawableByName.getDrawableRes(getAttachActivity(), "icon_user_level" + rankListBeanNo2.getLevel()));
                } else if (size > 0) {
                    ContributeList.RankListBean rankListBeanNo1 = contributeListLcee.data.getData().getRankList().get(0);
                    mNo1Nickname.setText(rankListBeanNo1.getNickname());
                    mNo1ContributeNum.setText(rankListBeanNo1.getContribution());
                    GlideApp.with(this)
                            .load(rankListBeanNo1.getAvatar())
                            .circleCrop()
                            .into(mNo1Avatar);
                    mNo1Level.setImageResource(FindDrawableByName.getDrawableRes(getAttachActivity(), "icon_user_level" + rankListBeanNo1.getLevel()));
                }

                // The viewer's own avatar, name, level and contribution come from the top level of
                // the response, not from the rank list, so they appear even when the list is
                // short.
                GlideApp.with(this)
                        .load(contributeListLcee.data.getData().getAvatar())
                        .circleCrop()
                        .into(mUserAvatar);
                mUserNickName.setText(contributeListLcee.data.getData().getNickname());
                mUserLevel.setImageResource(FindDrawableByName.getDrawableRes(getAttachActivity(), "icon_user_level" + contributeListLcee.data.getData().getLevel()));
                mContributeNum.setText(contributeListLcee.data.getData().getContribution());
                mRankList.clear();
                // 第4到第10名放入列表，不足的用空条目补齐
                for (int i = 3; i < 10; i++) {
                    // Worked example: with size 5, i = 3 and 4 copy real entries and i = 5 through
                    // 9 add blank beans, which gives seven rows. With size 12, ranks 11 and 12 are
                    // dropped.
                    if (i >= size) {
                        mRankList.add(new ContributeList.RankListBean());
                    } else {
                        ContributeList.RankListBean rank = contributeListLcee.data.getData().getRankList().get(i);
                        mRankList.add(rank);
                    }
                }
                // Hands mRankList to the adapter. notifyDataSetChanged then redraws every row,
                // because the contents were replaced wholesale rather than item by item.
                mContributeAdapter.setData$com_github_CymChad_brvah(mRankList);
                mContributeAdapter.notifyDataSetChanged();

                break;
            case Error:
                // The retry rebuilds the same parameters as requestData, so a retry repeats the
                // original request.
                showError(view -> {
                    reloadList(new ContributeListParam(mRoomNo, 3));
                });
                break;
            case Empty:
                // Empty still reads contributeListLcee.data, so this status is expected to carry
                // the viewer's own details even when nobody has contributed yet.
                GlideApp.with(this)
                        .load(contributeListLcee.data.getData().getAvatar())
                        .circleCrop()
                        .into(mUserAvatar);
                mUserNickName.setText(contributeListLcee.data.getData().getNickname());
                mUserLevel.setImageResource(FindDrawableByName.getDrawableRes(getAttachActivity(), "icon_user_level" + contributeListLcee.data.getData().getLevel()));
                mContributeNum.setText(contributeListLcee.data.getData().getContribution());
                break;
            default:
                break;
        }

    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Only the go-up icon is registered, but the id check keeps other views from triggering
        // the listener if more are added.
        if (v.getId() == R.id.iv_general_user_go) {
            mOnGoUpListClickListener.onGoUpClick();
        }
    }

    @Override
    public void requestData() {
        // ObjectUtils.isEmpty covers both null and the empty string, so no request goes out
        // without a room number.
        if (!ObjectUtils.isEmpty(mRoomNo)) {
            reloadList(new ContributeListParam(mRoomNo, 3));
        }
    }

    @Override
    public HintLayout getHintLayout() {
        // StatusAction's showComplete and showError draw their loading, complete and error states
        // into this layout from the binding.
        return generalListBinding.hlContributeGeneral;
    }
}
