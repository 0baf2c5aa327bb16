/*
 * Shows a live room's daily contribution ranking: the top three entries in a list header,
 * positions four to ten as list rows, and the current user's own entry below the list. The room
 * number comes from the fragment arguments. initView builds the list and header, and initData
 * subscribes to the LiveViewModel streams. requestData, the lazy-load hook, then asks for page 1
 * of the ranking. Each result arrives as an Lcee status, and the matching update method fills
 * views, shows a retry hint or toasts. A separate flow runs from the room-manager check to the
 * user card, then to UserPermissionDialog, whose follow, manager and mute actions each send their
 * own ViewModel request using mLivePlayerInfo.
 */
package com.dp.yyty.ui.fragment.live.contribute;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dp.base_core.BaseDialog;
import com.dp.hawkeye.common.action.StatusAction;
import com.dp.hawkeye.common.http.glide.GlideApp;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.utils.FindDrawableByName;
import com.dp.hawkeye.common.widget.HintLayout;
import com.dp.yyty.R;
import com.dp.yyty.aop.CheckNet;
import com.dp.yyty.aop.SingleClick;
import com.dp.yyty.bean.ContributeListParam;
import com.dp.yyty.bean.FocusChatAnchorParam;
import com.dp.yyty.bean.ForbiddenParam;
import com.dp.yyty.bean.SetupManagerParam;
import com.dp.yyty.bean.UserIdRoomNoParam;
import com.dp.yyty.databinding.FragmentDailyListBinding;
import com.dp.yyty.http.response.live.ContributeList;
import com.dp.yyty.http.response.live.UserCard;
import com.dp.yyty.interfaces.OnGoUpListClickListener;
import com.dp.yyty.ui.adapter.ContributeAdapter;
import com.dp.yyty.ui.fragment.LazyLoadFragment;
import com.dp.yyty.ui.view.dialog.FocusDialog;
import com.dp.yyty.ui.view.dialog.MessageDialog;
import com.dp.yyty.ui.view.dialog.PickDialog;
import com.dp.yyty.ui.view.dialog.UserPermissionDialog;
import com.dp.yyty.viewmodel.LiveViewModel;
import com.dueeeke.videocontroller.bean.LivePlayerInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Implements StatusAction so that showError can place its retry hint in the HintLayout returned by
 * getHintLayout.
 */
public class DailyListFragment extends LazyLoadFragment implements StatusAction {
	private FragmentDailyListBinding dailyListBinding;
	private RecyclerView mRvDaily;
	private AppCompatImageView mUserAvatar;
	private AppCompatTextView mUserNickName;
	private AppCompatImageView mUserLevel;
	private AppCompatTextView mContributeNum;
	
	/**
	 * Empty list handed to the adapter at construction; after each Content result the adapter's
	 * data is replaced with mRankList instead.
	 */
	private List<ContributeList.RankListBean> mList;
	/**
	 * After each Content result this holds exactly seven entries for ranks four to ten, padded
	 * with blank beans, and mCurrentClick indexes into it.
	 */
	private List<ContributeList.RankListBean> mRankList;
	private ContributeAdapter mContributeAdapter;
	private LiveViewModel liveViewModel;
	private String mRoomNo;
	/**
	 * Called directly from onClick with no null check, so it must be set before the go button is
	 * tapped.
	 */
	protected OnGoUpListClickListener mOnGoUpListClickListener;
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
	 * Read from the "user" SharedPreferences file in initView.
	 */
	private String mUserId;
	/**
	 * Index into mRankList of the entry whose card is requested once the manager check returns.
	 */
	private int mCurrentClick;
	/**
	 * 1 when the manager check returned true, otherwise 0; passed to UserPermissionDialog with the
	 * card.
	 */
	private int mUserType;
	/**
	 * Supplies the room number and anchor id for the card, follow, manager and mute requests, so
	 * it must be set before any of them run.
	 */
	private LivePlayerInfo mLivePlayerInfo;
	/**
	 * Used in the mute toast; set when the mute picker opens, before the user can pick a duration.
	 */
	private String mClickNickname;
	/**
	 * When true, a loaded user card is not shown in a dialog.
	 */
	private boolean isClickSelf;
	/**
	 * Set to 1 just before an unfollow request and to 0 just before a follow request.
	 */
	private int isFollow;
	
	public void setOnGoUpListClickListener(OnGoUpListClickListener onGoUpListClickListener) {
		mOnGoUpListClickListener = onGoUpListClickListener;
	}
	
	/**
	 * Stores the room number under "roomNo", the key initView reads back.
	 */
	public static DailyListFragment newInstance(String roomNo) {
		DailyListFragment fragment = new DailyListFragment();
		Bundle bundle = new Bundle();
		bundle.putString("roomNo", roomNo);
		fragment.setArguments(bundle);
		return fragment;
	}
	
	/**
	 * Inflates with no parent and caches the view references; getHintLayout depends on
	 * dailyListBinding being set here.
	 */
	@Override
	protected View getLayoutId(LayoutInflater inflater, Bundle savedInstanceState) {
		dailyListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_daily_list, null, false);
		mRvDaily = dailyListBinding.rvContributeDaily;
		mUserAvatar = dailyListBinding.ivDailyUserAvatar;
		mUserNickName = dailyListBinding.ivDailyUserNickname;
		mUserLevel = dailyListBinding.ivDailyUserLevel;
		mContributeNum = dailyListBinding.ivDailyUserContribute;
		return dailyListBinding.getRoot();
	}
	
	@Override
	protected void initView() {
		mList = new ArrayList<>();
		mRankList = new ArrayList<>();
		// requireNonNull throws if the fragment was created without arguments, which is why
		// newInstance should be used.
		mRoomNo = Objects.requireNonNull(getBundle()).getString("roomNo");
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getAttachActivity());
		mRvDaily.setLayoutManager(linearLayoutManager);
		mContributeAdapter = new ContributeAdapter(R.layout.item_contribute, mList);
		// The header is inflated on its own and added to the adapter, so the three top-rank views
		// live in the header rather than in the binding.
		View headerView = LayoutInflater.from(getAttachActivity()).inflate(R.layout.include_contribute_head, null, false);
		mNo1Avatar = headerView.findViewById(R.id.iv_contribute_no1_avatar);
		mNo1Nickname = headerView.findViewById(R.id.tv_contribute_no1_nickname);
		mNo1ContributeNum = headerView.findViewById(R.id.tv_contribute_no1_num);
		mNo1Level = headerView.findViewById(R.id.iv_contribute_no1_level);
		mNo2Avatar = headerView.findViewById(R.id.iv_contribute_no2_avatar);
		mNo2Nickname = headerView.findViewById(R.id.tv_contribute_no2_nickname);
		mNo2ContributeNum = headerView.findViewById(R.id.tv_contribute_no2_num);
		mNo2Level = headerView.findViewById(R.id.iv_contribute_no2_level);
		mNo3Avatar = headerView.findViewById(R.id.iv_contribute_no3_avatar);
		mNo3Nickname = headerView.findViewById(R.id.tv_contribute_no3_nickname);
		mNo3ContributeNum = headerView.findViewById(R.id.tv_contribute_no3_num);
		mNo3Level = headerView.findViewById(R.id.iv_contribute_no3_level);
		mContributeAdapter.addHeaderView(headerView);
		mRvDaily.setAdapter(mContributeAdapter);
		
		setOnClickListener(R.id.iv_daily_user_go);

		mUserId = SPUtils.getInstance("user").getString("userId");
	}
	
	@Override
	protected void initData() {
		// The ViewModel is scoped to this fragment, and every observer uses the fragment as its
		// lifecycle owner.
		liveViewModel = ViewModelProviders.of(this).get(LiveViewModel.class);
		liveViewModel.getContribute().observe(this, contributeListLcee -> updateContributeView(contributeListLcee));
		liveViewModel.getUserCard().observe(this, userCardLcee -> updateUserCardView(userCardLcee));
		liveViewModel.getIsRoomManager().observe(this, booleanLcee -> updateUserIsManager(booleanLcee));
		liveViewModel.getForbidden().observe(this, booleanLcee -> updateForbidden(booleanLcee));
		liveViewModel.getSetupManager().observe(this, unAndSetupMangerLcee -> updateSetupManager(unAndSetupMangerLcee));
		liveViewModel.getUnSetupManager().observe(this, unAndSetupMangerLcee -> updateUnSetupManager(unAndSetupMangerLcee));
	}
	
	/**
	 * Toasts only when the result is Content with a true value; any other status is ignored.
	 */
	private void updateForbidden(Lcee<Boolean> booleanLcee) {
		switch (booleanLcee.status) {
			case Content:
				if (booleanLcee.data.getData()) {
					toast("您成功禁言「" + mClickNickname + "」");
				}
				break;
		}
	}
	
	/**
	 * Toasts on Content whatever the boolean value is.
	 */
	private void updateUnSetupManager(Lcee<Boolean> booleanLcee) {
		switch (booleanLcee.status) {
			case Content:
				toast("解任房管成功");
				break;
		}
	}
	
	/**
	 * Like updateUnSetupManager, this toasts on Content without looking at the value.
	 */
	private void updateSetupManager(Lcee<Boolean> booleanLcee) {
		switch (booleanLcee.status) {
			case Content:
				toast("任命房管成功");
				break;
		}
	}
	
	/**
	 * Logs the card and opens the permission dialog unless the tapped user is the viewer.
	 */
	private void updateUserCardView(Lcee<UserCard> userCardLcee) {
		switch (userCardLcee.status) {
			case Content:
				Log.d("zzy", "----用户卡片----: " + userCardLcee.data.getData().toString());
				if (!isClickSelf) {
					showUserCardDialog(userCardLcee.data.getData());
				}
				break;
		}
	}
	
	/**
	 * Records the manager status first and then requests the card, so the dialog always gets an
	 * up-to-date mUserType. mRankList must hold an entry at mCurrentClick, which is 0 to 6 after a
	 * Content result.
	 */
	private void updateUserIsManager(Lcee<Boolean> booleanLcee) {
		switch (booleanLcee.status) {
			case Content:
				Log.d("zzy", "----是否为房管----: " + booleanLcee.data.getData());
				if (booleanLcee.data.getData()) {
					mUserType = 1;
				} else {
					mUserType = 0;
				}
				reloadUserCard(new UserIdRoomNoParam(mRankList.get(mCurrentClick).getUserId(), mLivePlayerInfo.getRoomNo()));
				break;
		}
	}
	
	/**
	 * Skipped when the room number is null or empty; otherwise it always asks for page 1.
	 */
	@Override
	public void requestData() {
		if (!ObjectUtils.isEmpty(mRoomNo)) {
			reloadList(new ContributeListParam(mRoomNo, 1));
		}
	}
	
	private void reloadList(ContributeListParam contributeListParam) {
		liveViewModel.loadContributeList(contributeListParam);
	}
	
	/**
	 * Worked example with five entries: header slots 1–3 get entries 0–2, and mRankList gets
	 * entries 3 and 4 followed by five blank beans. The list always shows seven rows.
	 */
	private void updateContributeView(Lcee<ContributeList> listLcee) {
		switch (listLcee.status) {
			case Content:
				// Content is expected to carry a non-null rank list; size decides which header
				// branch runs.
				final int size = listLcee.data.getData().getRankList().size();
				// Fills only as many header slots as there are entries: three or more fill all
				// three, two fill the first two, one fills the first. All three are cleared first,
				// so slots not covered stay empty.
				clearPlace(mNo1Avatar, mNo1Nickname, mNo1ContributeNum, mNo1Level);
				clearPlace(mNo2Avatar, mNo2Nickname, mNo2ContributeNum, mNo2Level);
				clearPlace(mNo3Avatar, mNo3Nickname, mNo3ContributeNum, mNo3Level);
				// Size above 2 fills all three slots. Each level icon is resolved by drawable name
				// from "icon_user_level" plus the level.
				if (size > 2) {
					final ContributeList.RankListBean one = listLcee.data.getData().getRankList().get(0);
					final ContributeList.RankListBean two = listLcee.data.getData().getRankList().get(1);
					final ContributeList.RankListBean three = listLcee.data.getData().getRankList().get(2);
					mNo1Nickname.setText(one.getNickname());
					mNo1ContributeNum.setText(one.getContribution());
					GlideApp.with(this).load(one.getAvatar()).circleCrop().into(mNo1Avatar);
					mNo1Level.setImageResource(FindDrawableByName.getDrawableRes(getAttachActivity(), "icon_user_level" + one.getLevel()));
					mNo2Nickname.setText(two.getNickname());
					mNo2ContributeNum.setText(two.getContribution());
					GlideApp.with(this).load(two.getAvatar()).circleCrop().into(mNo2Avatar);
					mNo2Level.setImageResource(FindDrawableByName.getDrawableRes(getAttachActivity(), "icon_user_level" + two.getLevel()));
					mNo3Nickname.setText(three.getNickname());
					mNo3ContributeNum.setText(three.getContribution());
					GlideApp.with(this).load(three.getAvatar()).circleCrop().into(mNo3Avatar);
					mNo3Level.setImageResource(FindDrawableByName.getDrawableRes(getAttachActivity(), "icon_user_level" + three.getLevel()));
				} else if (size > 1) {
					final ContributeList.RankListBean one = listLcee.data.getData().getRankList().get(0);
					final ContributeList.RankListBean two = listLcee.data.getData().getRankList().get(1);
					mNo1Nickname.setText(one.getNickname());
					mNo1ContributeNum.setText(one.getContribution());
					GlideApp.with(this).load(one.getAvatar()).circleCrop().into(mNo1Avatar);
					mNo1Level.setImageResource(FindDrawableByName.getDrawableRes(getAttachActivity(), "icon_user_level" + one.getLevel()));
					mNo2Nickname.setText(two.getNickname());
					mNo2ContributeNum.setText(two.getContribution());
					GlideApp.with(this).load(two.getAvatar()).circleCrop().into(mNo2Avatar);
					mNo2Level.setImageResource(FindDrawableByName.getDrawableRes(getAttachActivity(), "icon_user_level" + two.getLevel()));
				} else if (size > 0) {
					final ContributeList.RankListBean one = listLcee.data.getData().getRankList().get(0);
					mNo1Nickname.setText(one.getNickname());
					mNo1ContributeNum.setText(one.getContribution());
					GlideApp.with(this).load(one.getAvatar()).circleCrop().into(mNo1Avatar);
					mNo1Level.setImageResource(FindDrawableByName.getDrawableRes(getAttachActivity(), "icon_user_level" + one.getLevel()));
				}
				/*
				 * 「贡献日榜」模块下方的用户自身数据
				 * */
				GlideApp.with(this).load(listLcee.data.getData().getAvatar()).circleCrop().into(mUserAvatar);
				mUserNickName.setText(listLcee.data.getData().getNickname());
				mUserLevel.setImageResource(FindDrawableByName.getDrawableRes(getAttachActivity(), "icon_user_level" + listLcee.data.getData().getLevel()));
				mContributeNum.setText(listLcee.data.getData().getContribution());
				
				mRankList.clear();
				// Indices 3 to 9 map to ranks four to ten. Missing indices become empty beans so
				// the row count stays fixed.
				for (int index = 3; index < 10; index ++) {
					if (index < size) {
						mRankList.add(listLcee.data.getData().getRankList().get(index));
					} else {
						mRankList.add(new ContributeList.RankListBean());
					}
				}
				
				// Swaps the adapter's list for mRankList, then notifyDataSetChanged redraws both
				// the header and the rows.
				mContributeAdapter.setData$com_github_CymChad_brvah(mRankList);
				mContributeAdapter.notifyDataSetChanged();
				break;
			case Error:
				// The retry action repeats the page 1 request for the same room.
				showError(listener -> reloadList(new ContributeListParam(mRoomNo, 1)));
				break;
			// Empty still reads the response for the viewer's row, so an Empty result must carry
			// data. The header and rows keep whatever they showed before.
			case Empty:
				GlideApp.with(this).load(listLcee.data.getData().getAvatar()).circleCrop().into(mUserAvatar);
				mUserNickName.setText(listLcee.data.getData().getNickname());
				mUserLevel.setImageResource(FindDrawableByName.getDrawableRes(getAttachActivity(), "icon_user_level" + listLcee.data.getData().getLevel()));
				mContributeNum.setText(listLcee.data.getData().getContribution());
				break;
		}
	}
	
	@SingleClick
	@Override
	public void onClick(View v) {
		// Only the go button is registered in initView, and its tap is forwarded to the owner's
		// listener.
		if (v.getId() == R.id.iv_daily_user_go) {
			mOnGoUpListClickListener.onGoUpClick();
		}
	}
	
	@Override
	public HintLayout getHintLayout() {
		// The hint layout that StatusAction uses for error and retry states.
		return dailyListBinding.hlContributeDay;
	}
	
	private void reloadUserCard(UserIdRoomNoParam userIdRoomNoParam) {
		liveViewModel.loadUserCard(userIdRoomNoParam);
	}
	
	private void reloadIsRoomManager(String userId, String roomNo) {
		// parseInt throws NumberFormatException when the id is not numeric.
		liveViewModel.loadIsRoomManager(new UserIdRoomNoParam(Integer.parseInt(userId), roomNo));
	}
	
	@CheckNet
	private void reloadFocus(FocusChatAnchorParam focusParam) {
		liveViewModel.reloadFocusOn(focusParam);
	}
	
	@CheckNet
	private void reloadSetupManager(SetupManagerParam setupManagerParam) {
		liveViewModel.loadSetupManager(setupManagerParam);
	}
	
	@CheckNet
	private void reloadUnSetupManager(UserIdRoomNoParam userIdRoomNoParam) {
		liveViewModel.loadUnSetupManager(userIdRoomNoParam);
	}
	
	/**
	 * The picked index, from 0 for "30分钟" up to 6 for "永久", is passed as the last ForbiddenParam
	 * argument.
	 */
	private void showForbiddenDialog(int userId) {
		final ArrayList<String> dataList = new ArrayList<>();
		dataList.add("30分钟");
		dataList.add("2小时");
		dataList.add("1天");
		dataList.add("3天");
		dataList.add("7天");
		dataList.add("30天");
		dataList.add("永久");
		new PickDialog.Builder(getAttachActivity())
				.setTitle("禁言")
				.setDataList(dataList)
				.setListener(new PickDialog.OnListener() {
					@Override
					public void onSelected(BaseDialog dialog, int position) {
						dialog.dismiss();
						// The dialog is dismissed before the mute request is sent; the room and
						// anchor come from mLivePlayerInfo.
						reloadForbidden(new ForbiddenParam(mLivePlayerInfo.getRoomNo(), mLivePlayerInfo.getAnchorId(), userId, position));
					}
					
					@Override
					public void onCancel(BaseDialog dialog) {
						dialog.cancel();
					}
				})
				.show();
	}
	
	private void reloadForbidden(ForbiddenParam forbiddenParam) {
		liveViewModel.loadForbidden(forbiddenParam);
	}
	
	/**
	 * Shows the permission dialog for the loaded card. Follow, manager and mute callbacks each
	 * start their own request, and the results are reported by the observers set up in initData.
	 */
	private void showUserCardDialog(UserCard userCard) {
		Log.d("zzy", "-----showUserCardDialog-----: " + mUserType);
		new UserPermissionDialog.Builder(getAttachActivity())
				.setCanceledOnTouchOutside(true)
				.setData(userCard, mUserType, mLivePlayerInfo.getAnchorId())
				.setListener(new UserPermissionDialog.OnListener() {
					@Override
					public void onFocus(BaseDialog dialog, int hasFollow) {
						// An already-followed user gets a confirmation dialog before the unfollow
						// request with action 0. Otherwise the follow request with action 1 is
						// sent at once.
						if (hasFollow == 1) {
							new FocusDialog.Builder(getAttachActivity())
									.setMessage("确定取消关注吗？")
									.setListener(new FocusDialog.OnListener() {
										@Override
										public void onConfirm(BaseDialog dialog) {
											isFollow = 1;
											reloadFocus(new FocusChatAnchorParam(String.valueOf(userCard.getUserId()), 0, 1, mLivePlayerInfo.getRoomNo()));
										}
									})
									.show();
						} else {
							isFollow = 0;
							/*
							 * action  0 取关 1 关注
							 * */
							reloadFocus(new FocusChatAnchorParam(String.valueOf(userCard.getUserId()), 1, 1, mLivePlayerInfo.getRoomNo()));
						}
					}
					
					@Override
					public void onSetupManager(boolean setup, BaseDialog dialog) {
						dialog.dismiss();
						// Appointing asks for confirmation first, while removing a manager sends
						// the request immediately.
						if (setup) {
							new MessageDialog.Builder(getAttachActivity())
									.setMessage("是否确定将「" + userCard.getNickname() + "」任命为房管")
									.setListener(new MessageDialog.OnListener() {
										@Override
										public void onConfirm(BaseDialog dialog) {
											reloadSetupManager(new SetupManagerParam(mLivePlayerInfo.getRoomNo(), userCard.getUserId(), mLivePlayerInfo.getAnchorId()));
										}
									}).show();
						} else {
							reloadUnSetupManager(new UserIdRoomNoParam(userCard.getUserId(), mLivePlayerInfo.getRoomNo()));
						}
					}
					
					@Override
					public void onForbidden(BaseDialog dialog) {
						dialog.dismiss();
						// The nickname is stored right after the picker opens; the mute toast can
						// only follow a later selection, so it shows this name.
						showForbiddenDialog(userCard.getUserId());
						mClickNickname = userCard.getNickname();
					}
				}).show();
	}
}
