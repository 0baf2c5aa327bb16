/*
 * Shows a weekly ranking, hosted by LivingRoomActivity, of users ordered by income or, when the
 * isProfit argument is false, by loss. The flag goes into the arguments through newInstance and is
 * read back in initView, which builds a RecyclerView adapter with a three-slot header. getLayoutId
 * must run first so that the RecyclerView field is set. initData subscribes to LiveViewModel's
 * profit list and requests a reload. Each Content update puts entries 0 to 2 into the header and
 * entries 3 to 9 into the adapter's rows; Loading shows a dialog, and Empty and Error only dismiss
 * it.
 */
package com.dp.yyty.ui.fragment.live.profit.profitChild;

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

import com.dp.hawkeye.common.action.StatusAction;
import com.dp.hawkeye.common.common.MyFragment;
import com.dp.hawkeye.common.http.glide.GlideApp;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.utils.FindDrawableByName;
import com.dp.hawkeye.common.widget.HintLayout;
import com.dp.yyty.R;
import com.dp.yyty.bean.ProfitListParam;
import com.dp.yyty.databinding.FragmentProfitWeeklyBinding;
import com.dp.yyty.http.response.live.ProfitList;
import com.dp.yyty.ui.activity.live.LivingRoomActivity;
import com.dp.yyty.ui.adapter.ProfitAdapter;
import com.dp.yyty.viewmodel.LiveViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class WeeklyProfitFragment extends MyFragment<LivingRoomActivity> implements StatusAction {
    private RecyclerView mRvProfitWeekly;
    /**
     * Read from the isProfit argument; it chooses mBizType, the header label text, and whether
     * amounts are shown unchanged or with their first character cut off.
     */
    private boolean mIsProfit;

    /**
     * Only used as the empty starting list for the adapter's constructor; the rows shown after a
     * load come from mProfit.
     */
    private List<ProfitList> mList;
    /**
     * The same list object is cleared and refilled with exactly seven entries on each Content
     * state before it is given to the adapter.
     */
    private List<ProfitList> mProfit;
    private ProfitAdapter mProfitAdapter;

    private FragmentProfitWeeklyBinding profitWeeklyBinding;

    /**
     * These header slot views belong to the separately inflated header and remain null until
     * initView assigns them.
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
     * Labels beside the three top amounts; their text is set once in initView.
     */
    private AppCompatTextView mTvNo1IsProfit;
    private AppCompatTextView mTvNo2IsProfit;
    private AppCompatTextView mTvNo3IsProfit;

    private LiveViewModel liveViewModel;

    /**
     * First argument of the ProfitListParam request: 0 when mIsProfit is true, 1 when it is false.
     */
    private int mBizType;

    /**
     * Build the fragment here, not with the bare constructor: initView reads "isProfit" from the
     * arguments and throws if there are none.
     */
    public static WeeklyProfitFragment newInstance(boolean isProfit) {
        WeeklyProfitFragment dailyProfitFragment = new WeeklyProfitFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isProfit", isProfit);
        dailyProfitFragment.setArguments(bundle);
        return dailyProfitFragment;
    }


    @Override
    protected View getLayoutId(LayoutInflater inflater, Bundle bundle) {
        // Inflated with no parent and not attached. mRvProfitWeekly is stored here and configured
        // in initView, so the order of the two calls matters.
        profitWeeklyBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_profit_weekly, null, false);
        mRvProfitWeekly = profitWeeklyBinding.rvProfitWeekly;
        return profitWeeklyBinding.getRoot();
    }

    @Override
    protected void initView() {
        mList = new ArrayList<>();
        mProfit = new ArrayList<>();
        // Throws NullPointerException when getBundle() returns null; a bundle without the key
        // makes getBoolean return false, so losses are ranked.
        mIsProfit = Objects.requireNonNull(getBundle()).getBoolean("isProfit");
        if (mIsProfit) {
            mBizType = 0;
        } else {
            mBizType = 1;
        }
        mRvProfitWeekly.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mProfitAdapter = new ProfitAdapter(R.layout.item_contribute, mList);
        // The header is inflated separately; its twelve slot views and three labels are looked up
        // once and kept, because every Content state writes to them again.
        View view = LayoutInflater.from(getAttachActivity()).inflate(R.layout.include_profit_head, null, false);
        mNo1Avatar = view.findViewById(R.id.iv_profit_no1_avatar);
        mNo1Nickname = view.findViewById(R.id.tv_profit_no1_nickname);
        mNo1ContributeNum =  view.findViewById(R.id.tv_profit_no1_num);
        mNo1Level = view.findViewById(R.id.iv_profit_no1_level);
        mNo2Avatar = view.findViewById(R.id.iv_profit_no2_avatar);
        mNo2Nickname = view.findViewById(R.id.tv_profit_no2_nickname);
        mNo2ContributeNum = view.findViewById(R.id.tv_profit_no2_num);
        mNo2Level = view.findViewById(R.id.iv_profit_no2_level);
        mNo3Avatar =  view.findViewById(R.id.iv_profit_no3_avatar);
        mNo3Nickname =  view.findViewById(R.id.tv_profit_no3_nickname);
        mNo3ContributeNum = view.findViewById(R.id.tv_profit_no3_num);
        mNo3Level = view.findViewById(R.id.iv_profit_no3_level);
        mTvNo1IsProfit = view.findViewById(R.id.tv_profit_no1_is_profit);
        mTvNo2IsProfit = view.findViewById(R.id.tv_profit_no2_is_profit);
        mTvNo3IsProfit = view.findViewById(R.id.tv_profit_no3_is_profit);
        // One label text marks the income ranking and the other the loss ranking, identical on all
        // three slots.
        if (mIsProfit){
            mTvNo1IsProfit.setText("收益");
            mTvNo2IsProfit.setText("收益");
            mTvNo3IsProfit.setText("收益");
        }else {
            mTvNo1IsProfit.setText("亏损");
            mTvNo2IsProfit.setText("亏损");
            mTvNo3IsProfit.setText("亏损");
        }
        // The header shows ranks 1 to 3 above the adapter rows, which later hold ranks 4 to 10
        // from mProfit.
        mProfitAdapter.addHeaderView(view);
        mRvProfitWeekly.setAdapter(mProfitAdapter);
    }

    @Override
    protected void initData() {
        // ViewModelProviders.of(this) ties the ViewModel to this fragment, so its profit list is
        // not shared with the daily fragment or the activity.
        liveViewModel = ViewModelProviders.of(this).get(LiveViewModel.class);
        liveViewModel.getProfitList().observe(this, new Observer<Lcee<List<ProfitList>>>() {
            @Override
            public void onChanged(Lcee<List<ProfitList>> listLcee) {
                updateProfitList(listLcee);
            }
        });

        // mBizType selects income or loss, and the second argument is 1 here where
        // DailyProfitFragment passes 0. The result arrives through the observer registered above.
        reloadProfitList(new ProfitListParam(mBizType,1));

    }

    private void reloadProfitList(ProfitListParam bizType2) {
        liveViewModel.reLoadProfitList(bizType2);
    }


    /**
     * Applies one state of the profit list to the screen. Content reads listLcee.data.getData()
     * and takes entry 0 as rank 1, so neither that data nor its list may be null.
     */
    private void updateProfitList(Lcee<List<ProfitList>> listLcee) {

        switch (listLcee.status) {
            case Loading:
                showDialog();
                break;
            case Content:
                hideDialog();
                int size = listLcee.data.getData().size();
                // Only the slots that have an entry are written. All three are cleared first, so
                // with size 1 the No2 and No3 slots stay empty.
                clearPlace(mNo1Avatar, mNo1Nickname, mNo1ContributeNum, mNo1Level);
                clearPlace(mNo2Avatar, mNo2Nickname, mNo2ContributeNum, mNo2Level);
                clearPlace(mNo3Avatar, mNo3Nickname, mNo3ContributeNum, mNo3Level);
                // The branch follows size: 4 or more fills all three header slots, 2 fills the
                // first two, 1 fills only No1, and 0 writes nothing after the clearing.
                if (size > 2) {
                    ProfitList profitList1 = listLcee.data.getData().get(0);
                    ProfitList profitList2 = listLcee.data.getData().get(1);
                    ProfitList profitList3 = listLcee.data.getData().get(2);
                    mNo1Nickname.setText(profitList1.getNickname());
                    if (mIsProfit) {
                        // An income is displayed in its default string form, with nothing removed.
                        mNo1ContributeNum.setText(profitList1.getIncome() + "");
                    } else {
                        // A loss comes negative: its string form without the minus sign.
                        mNo1ContributeNum.setText(String.valueOf(profitList1.getIncome()).substring(1));
                    }
                    GlideApp.with(this).load(profitList1.getAvatar()).circleCrop().into(mNo1Avatar);
                    // The badge is found by a drawable name made from the level, for example level
                    // 3 gives "icon_user_level3".
                    mNo1Level.setImageResource(FindDrawableByName.getDrawableRes(getAttachActivity(), "icon_user_level" + profitList1.getLevel()));

                    mNo2Nickname.setText(profitList2.getNickname());
                    if (mIsProfit) {
                        mNo2ContributeNum.setText(profitList2.getIncome() + "");
                    } else {
                        mNo2ContributeNum.setText(String.valueOf(profitList2.getIncome()).substring(1));
                    }
                    GlideApp.with(this).load(profitList2.getAvatar()).circleCrop().into(mNo2Avatar);
                    mNo2Level.setImageResource(FindDrawableByName.getDrawableRes(getAttachActivity(), "icon_user_level" + profitList2.getLevel()));

                    mNo3Nickname.setText(profitList3.getNickname());
                    if (mIsProfit) {
                        mNo3ContributeNum.setText(profitList3.getIncome() + "");
                    } else {
                        mNo3ContributeNum.setText(String.valueOf(profitList3.getIncome()).substring(1));
                    }
                    GlideApp.with(this).load(profitList3.getAvatar()).circleCrop().into(mNo3Avatar);
                    mNo3Level.setImageResource(FindDrawableByName.getDrawableRes(getAttachActivity(), "icon_user_level" + profitList3.getLevel()));

                } else if (size > 1) {
                    ProfitList profitList1 = listLcee.data.getData().get(0);
                    ProfitList profitList2 = listLcee.data.getData().get(1);
                    mNo1Nickname.setText(profitList1.getNickname());
                    if (mIsProfit) {
                        mNo1ContributeNum.setText(profitList1.getIncome() + "");
                    } else {
                        mNo1ContributeNum.setText(String.valueOf(profitList1.getIncome()).substring(1));
                    }
                    GlideApp.with(this).load(profitList1.getAvatar()).circleCrop().into(mNo1Avatar);
                    mNo1Level.setImageResource(FindDrawableByName.getDrawableRes(getAttachActivity(), "icon_user_level" + profitList1.getLevel()));

                    mNo2Nickname.setText(profitList2.getNickname());
                    if (mIsProfit) {
                        mNo2ContributeNum.setText(profitList2.getIncome() + "");
                    } else {
                        mNo2ContributeNum.setText(String.valueOf(profitList2.getIncome()).substring(1));
                    }
                    GlideApp.with(this).load(profitList2.getAvatar()).circleCrop().into(mNo2Avatar);
                    mNo2Level.setImageResource(FindDrawableByName.getDrawableRes(getAttachActivity(), "icon_user_level" + profitList2.getLevel()));
                } else if (size > 0) {
                    ProfitList profitList1 = listLcee.data.getData().get(0);
                    mNo1Nickname.setText(profitList1.getNickname());
                    if (mIsProfit) {
                        mNo1ContributeNum.setText(profitList1.getIncome() + "");
                    } else {
                        mNo1ContributeNum.setText(String.valueOf(profitList1.getIncome()).substring(1));
                    }
                    GlideApp.with(this).load(profitList1.getAvatar()).circleCrop().into(mNo1Avatar);
                    mNo1Level.setImageResource(FindDrawableByName.getDrawableRes(getAttachActivity(), "icon_user_level" + profitList1.getLevel()));
                }

                // Ranks 4 to 10 go into the list; missing ones are padded with empty entries
                mProfit.clear();
                // Indexes 3 to 9 produce exactly seven rows. With size 4, entry 3 is copied and
                // six blank ProfitList objects follow; with size 15, entries 10 to 14 are left
                // out.
                for (int i = 3; i < 10; i++) {
                    if (i >= size) {
                        mProfit.add(new ProfitList());
                    } else {
                        mProfit.add(listLcee.data.getData().get(i));
                    }
                }

                // Passes the refilled mProfit to the adapter; notifyDataSetChanged then redraws
                // every row.
                mProfitAdapter.setData$com_github_CymChad_brvah(mProfit);
                mProfitAdapter.notifyDataSetChanged();
                break;
            // Empty and Error only close the dialog, so the header and rows still show the last
            // Content state.
            case Empty:
                hideDialog();
                break;
            case Error:
                hideDialog();
                break;
        }
    }


    @Override
    public HintLayout getHintLayout() {
        // Gives StatusAction the HintLayout from this fragment's binding.
        return profitWeeklyBinding.hlProfitLayoutWeekly ;
    }

    @Override
    protected boolean statusBarDarkFont() {
        // Inverts the base class's choice of a dark status-bar font.
        return !super.statusBarDarkFont();
    }

}
