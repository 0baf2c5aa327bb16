/*
 * Shows a live room's weekly contribution ranking: the top three contributors in a header, ranks
 * four to ten in a list below it, and the current user's own entry in a bottom row. requestData
 * and the error retry ask LiveViewModel for the list. The result comes back through the LiveData
 * observed in initData, which hands it to updateContributeView. The views it fills are bound in
 * getLayoutId and initView, which must run before any result arrives. The room number given to
 * newInstance travels through the fragment arguments into mRoomNo, which every request uses.
 */
package com.dp.yyty.ui.fragment.live.contribute;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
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
import com.dp.yyty.databinding.FragmentWeeklyListBinding;
import com.dp.yyty.http.response.live.ContributeList;
import com.dp.yyty.interfaces.OnGoUpListClickListener;
import com.dp.yyty.ui.adapter.ContributeAdapter;
import com.dp.yyty.ui.fragment.LazyLoadFragment;
import com.dp.yyty.viewmodel.LiveViewModel;
import com.dueeeke.videocontroller.bean.LivePlayerInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class WeeklyListFragment extends LazyLoadFragment implements StatusAction {

    private LivePlayerInfo mLivePlayerInfo;

    public void setOnGoUpListClickListener(OnGoUpListClickListener onGoUpListClickListener) {
        mOnGoUpListClickListener = onGoUpListClickListener;
    }

    /**
     * Set through setOnGoUpListClickListener; onClick calls it whenever the go-up icon is tapped,
     * so it must be set before that tap can happen.
     */
    protected OnGoUpListClickListener mOnGoUpListClickListener;

    private FragmentWeeklyListBinding weeklyListBinding;
    private RecyclerView mRvWeekly;

    /**
     * Backing list handed to the adapter when it is built; later updates swap in mRankList through
     * setData instead of filling this list.
     */
    private List<ContributeList.RankListBean> mList;

    /**
     * Rebuilt on each Content result and always ends up holding exactly seven entries, one for
     * each of ranks four to ten.
     */
    private List<ContributeList.RankListBean> mRankList;

    private LiveViewModel liveViewModel;

    private ContributeAdapter mContributeAdapter;

    /**
     * Views for the three podium places; they live in the header view inflated in initView, not in
     * the fragment binding.
     */
    private AppCompatImageView mNo1Avatar;
    private AppCompatTextView mNo1Nickname;
    private AppCompatTextView mNo1ContributeNum;
    private AppCompatImageView mNo1Level;
    private AppCompatImageView mNo2Avatar;
    private AppCompatTextView mNo2Nickname;
    private AppCompatTextView mNo2ContributeNum;
    private AppCompatImageView mNo2Level;
    private AppCompatImageView mNo3Avatar;
    private AppCompatTextView mNo3Nickname;
    private AppCompatTextView mNo3ContributeNum;
    private AppCompatImageView mNo3Level;

    /**
     * Views for the current user's own row, taken from the binding in getLayoutId.
     */
    private AppCompatImageView mUserAvatar;
    private AppCompatTextView mUserNickName;
    private AppCompatImageView mUserLevel;
    private AppCompatTextView mContributeNum;
    /**
     * Read from the arguments in initView; requestData and the error retry both build their
     * request from it.
     */
    private String mRoomNo;

    /**
     * Stores the room number under the "roomNo" key, which initView reads back from the bundle.
     */
    public static WeeklyListFragment newInstance(String roomNo) {
        WeeklyListFragment fragment = new WeeklyListFragment();
        Bundle args = new Bundle();
        args.putString("roomNo", roomNo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View getLayoutId(LayoutInflater inflater, Bundle savedInstanceState) {
        // Inflated with no parent and not attached; the root becomes the fragment view, and the
        // binding is kept so getHintLayout can reach the hint layout later.
        weeklyListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_weekly_list, null, false);
        mRvWeekly = weeklyListBinding.rvContributeWeekly;
        mUserAvatar = weeklyListBinding.ivWeeklyUserAvatar;
        mUserNickName = weeklyListBinding.ivWeeklyUserNickname;
        mUserLevel = weeklyListBinding.ivWeeklyUserLevel;
        mContributeNum = weeklyListBinding.ivWeeklyUserContribute;
        return weeklyListBinding.getRoot();
    }

    @Override
    protected void initView() {

        mList = new ArrayList<>();
        mRankList = new ArrayList<>();


        // requireNonNull throws a NullPointerException if the fragment has no arguments, which
        // happens when it is created without newInstance.
        mRoomNo = Objects.requireNonNull(getBundle()).getString("roomNo");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getAttachActivity());
        mRvWeekly.setLayoutManager(linearLayoutManager);
        mContributeAdapter = new ContributeAdapter(R.layout.item_contribute, mList);

        // The header is inflated on its own and added to the adapter, so the top three scroll with
        // the list. Its child views must be found here because the fragment binding does not cover
        // them.
        View topView = LayoutInflater.from(getAttachActivity()).inflate(R.layout.include_contribute_head, null, false);
        mNo1Avatar = topView.findViewById(R.id.iv_contribute_no1_avatar);
        mNo1Nickname = topView.findViewById(R.id.tv_contribute_no1_nickname);
        mNo1ContributeNum = topView.findViewById(R.id.tv_contribute_no1_num);
        mNo1Level = topView.findViewById(R.id.iv_contribute_no1_level);
        mNo2Avatar = topView.findViewById(R.id.iv_contribute_no2_avatar);
        mNo2Nickname = topView.findViewById(R.id.tv_contribute_no2_nickname);
        mNo2ContributeNum = topView.findViewById(R.id.tv_contribute_no2_num);
        mNo2Level = topView.findViewById(R.id.iv_contribute_no2_level);
        mNo3Avatar = topView.findViewById(R.id.iv_contribute_no3_avatar);
        mNo3Nickname = topView.findViewById(R.id.tv_contribute_no3_nickname);
        mNo3ContributeNum = topView.findViewById(R.id.tv_contribute_no3_num);
        mNo3Level = topView.findViewById(R.id.iv_contribute_no3_level);
        mContributeAdapter.addHeaderView(topView);
        mRvWeekly.setAdapter(mContributeAdapter);
        setOnClickListener(R.id.iv_weekly_user_go);
    }

    @Override
    protected void initData() {
        // Scoping the view model to this fragment ties the observer below to the fragment's
        // lifecycle.
        liveViewModel = ViewModelProviders.of(this).get(LiveViewModel.class);
        liveViewModel.getContribute().observe(this, new Observer<Lcee<ContributeList>>() {
            @Override
            public void onChanged(Lcee<ContributeList> contributeListLcee) {
                updateContributeView(contributeListLcee);
            }
        });
    }

    /**
     * Returns nothing; the loaded result arrives asynchronously through getContribute and reaches
     * updateContributeView.
     */
    private void reloadList(ContributeListParam contributeListParam) {
        liveViewModel.loadContributeList(contributeListParam);
    }

    /**
     * Acts on the Lcee status; any status other than Empty, Content or Error falls to default and
     * changes nothing on screen.
     */
    private void updateContributeView(Lcee<ContributeList> contributeListLcee) {
        switch (contributeListLcee.status) {
            default:
                break;
            // For Empty only the user's own row is filled; the header places and the list keep
            // whatever they showed before.
            case Empty:
                GlideApp.with(this).load(contributeListLcee.data.getData().getAvatar()).circleCrop().into(mUserAvatar);
                mUserNickName.setText(contributeListLcee.data.getData().getNickname());
                // The level number is appended to a drawable name, so level 5 looks up
                // "icon_user_level5".
                mUserLevel.setImageResource(FindDrawableByName.getDrawableRes(getAttachActivity(), ("icon_user_level" + contributeListLcee.data.getData().getLevel())));
                mContributeNum.setText(contributeListLcee.data.getData().getContribution());
                break;
            case Content:
                showComplete();
                int rankListSize = contributeListLcee.data.getData().getRankList().size();
                // All three places are cleared first, so places beyond rankListSize stay empty.
                clearPlace(mNo1Avatar, mNo1Nickname, mNo1ContributeNum, mNo1Level);
                clearPlace(mNo2Avatar, mNo2Nickname, mNo2ContributeNum, mNo2Level);
                clearPlace(mNo3Avatar, mNo3Nickname, mNo3ContributeNum, mNo3Level);
                // The ranks fill the places in order. A size of 3 or more fills all three places,
                // 2 fills the first two, 1 fills only the first, and 0 leaves all three as cleared
                // above.
                if (rankListSize > 2) {
                    ContributeList.RankListBean no1RankBean = contributeListLcee.data.getData().getRankList().get(0);
                    ContributeList.RankListBean no2RankBean = contributeListLcee.data.getData().getRankList().get(1);
                    ContributeList.RankListBean no3RankBean = contributeListLcee.data.getData().getRankList().get(2);

                    mNo1Nickname.setText(no1RankBean.getNickname());
                    mNo1ContributeNum.setText(no1RankBean.getContribution());
                    GlideApp.with(this).load(no1RankBean.getAvatar()).circleCrop().into(mNo1Avatar);
                    mNo1Level.setImageResource(FindDrawableByName.getDrawableRes(getAttachActivity(), ("icon_user_level" + no1RankBean.getLevel())));

                    mNo2Nickname.setText(no2RankBean.getNickname());
                    mNo2ContributeNum.setText(no2RankBean.getContribution());
                    GlideApp.with(this).load(no2RankBean.getAvatar()).circleCrop().into(mNo2Avatar);
                    mNo2Level.setImageResource(FindDrawableByName.getDrawableRes(getAttachActivity(), ("icon_user_level" + no2RankBean.getLevel())));

                    mNo3Nickname.setText(no3RankBean.getNickname());
                    mNo3ContributeNum.setText(no3RankBean.getContribution());
                    GlideApp.with(this).load(no3RankBean.getAvatar()).circleCrop().into(mNo3Avatar);
                    mNo3Level.setImageResource(FindDrawableByName.getDrawableRes(getAttachActivity(), ("icon_user_level" + no3RankBean.getLevel())));
                } else if (rankListSize > 1) {
                    ContributeList.RankListBean no1RankBean = contributeListLcee.data.getData().getRankList().get(0);
                    ContributeList.RankListBean no2RankBean = contributeListLcee.data.getData().getRankList().get(1);

                    mNo1Nickname.setText(no1RankBean.getNickname());
                    mNo1ContributeNum.setText(no1RankBean.getContribution());
                    GlideApp.with(this).load(no1RankBean.getAvatar()).circleCrop().into(mNo1Avatar);
                    mNo1Level.setImageResource(FindDrawableByName.getDrawableRes(getAttachActivity(), ("icon_user_level" + no1RankBean.getLevel())));

                    mNo2Nickname.setText(no2RankBean.getNickname());
                    mNo2ContributeNum.setText(no2RankBean.getContribution());
                    GlideApp.with(this).load(no2RankBean.getAvatar()).circleCrop().into(mNo2Avatar);
                    mNo2Level.setImageResource(FindDrawableByName.getDrawableRes(getAttachActivity(), ("icon_user_level" + no2RankBean.getLevel())));
                } else if (rankListSize > 0) {
                    ContributeList.RankListBean no1RankBean = contributeListLcee.data.getData().getRankList().get(0);

                    mNo1Nickname.setText(no1RankBean.getNickname());
                    mNo1ContributeNum.setText(no1RankBean.getContribution());
                    GlideApp.with(this).load(no1RankBean.getAvatar()).circleCrop().into(mNo1Avatar);
                    mNo1Level.setImageResource(FindDrawableByName.getDrawableRes(getAttachActivity(), ("icon_user_level" + no1RankBean.getLevel())));
                }

                // The user's row is filled from the same data object on every Content result,
                // whatever the rank list size.
                GlideApp.with(this).load(contributeListLcee.data.getData().getAvatar()).circleCrop().into(mUserAvatar);
                mUserNickName.setText(contributeListLcee.data.getData().getNickname());
                mUserLevel.setImageResource(FindDrawableByName.getDrawableRes(getAttachActivity(), ("icon_user_level" + contributeListLcee.data.getData().getLevel())));
                mContributeNum.setText(contributeListLcee.data.getData().getContribution());

                // Ranks 4 to 10 go to the list below the header; missing places are filled with empty entries
                mRankList.clear();
                // Worked example: with 5 ranked entries, indexes 3 and 4 are copied and five empty
                // beans follow, giving seven rows. With 2 entries, all seven rows are empty beans.
                for (int i = 3; i < 10; i++) {
                    if (i >= rankListSize)
                        mRankList.add(new ContributeList.RankListBean());
                    else
                        mRankList.add(contributeListLcee.data.getData().getRankList().get(i));
                }
                // The adapter's data is replaced with mRankList, and notifyDataSetChanged redraws
                // the rows.
                mContributeAdapter.setData$com_github_CymChad_brvah(mRankList);
                mContributeAdapter.notifyDataSetChanged();
                break;
            case Error:
                // The retry builds the same parameters as requestData, so tapping the error view
                // repeats the original request for this room.
                showError(v -> reloadList(new ContributeListParam(mRoomNo, 2)));
                break;
        }
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        // The user row's go-up icon is the only view registered with setOnClickListener in
        // initView.
        if (view.getId() == R.id.iv_weekly_user_go) {
            mOnGoUpListClickListener.onGoUpClick();
        }
    }

    @Override
    public void requestData() {
        // When the room number is null or empty, no request is sent, and neither content nor an
        // error state is shown.
        if (!ObjectUtils.isEmpty(mRoomNo)) {
            ContributeListParam param = new ContributeListParam(mRoomNo, 2);
            reloadList(param);
        }
    }

    @Override
    public HintLayout getHintLayout() {
        // The hint layout comes from the binding created in getLayoutId, so it is only available
        // after that method has run.
        return weeklyListBinding.hlContributeWeekly;
    }

}
