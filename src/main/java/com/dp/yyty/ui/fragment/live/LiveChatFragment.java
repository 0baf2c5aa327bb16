/*
 * Runs the chat pane of a live room: the message list, the input box, the follow and prophesy
 * pop-out panels, gift sending with a combo button, and a scrolling gift notice. setParam supplies
 * the room's LivePlayerInfo and video controller and starts the first LiveViewModel loads; most
 * handlers read mPlayerInfo, so it must run before the user acts or messages arrive. initData
 * registers one observer per LiveData, and each update method reacts only to the Lcee statuses it
 * names. JSON commands arrive through the host activity into switchMessage, which turns them into
 * ChatMessage rows appended to mChatList through ChatAdapter, or routes gifts to listeners, the
 * RewardLayout or the notice. Follow state (isFollow, mCardFollow, mCardUserId) and combo state
 * (mDoubleClickCount, message, the Timer) are fields shared between click handlers, view-model
 * responses and animation callbacks.
 */
package com.dp.yyty.ui.fragment.live;

import android.animation.Animator;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dp.base_core.BaseDialog;
import com.dp.hawkeye.common.common.MyFragment;
import com.dp.hawkeye.common.helper.KeyboardUtils;
import com.dp.hawkeye.common.helper.WeakHandler;
import com.dp.hawkeye.common.http.glide.GlideApp;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.interfaces.BaseHandlerCallBack;
import com.dp.hawkeye.common.other.KeyboardWatcher;
import com.dp.hawkeye.common.ui.view.XFrameAnimation;
import com.dp.hawkeye.common.utils.FindDrawableByName;
import com.dp.hawkeye.common.utils.LiveDataBus;
import com.dp.hawkeye.common.widget.CenterSpaceImageSpan;
import com.dp.hawkeye.common.widget.RegexEditText;
import com.dp.yyty.R;
import com.dp.yyty.aop.CheckNet;
import com.dp.yyty.aop.SingleClick;
import com.dp.yyty.bean.FocusChatAnchorParam;
import com.dp.yyty.bean.ForbiddenParam;
import com.dp.yyty.bean.HotValueParam;
import com.dp.yyty.bean.RoomNoItemIdParam;
import com.dp.yyty.bean.RoomNoParam;
import com.dp.yyty.bean.SendMsgBean;
import com.dp.yyty.bean.SetupManagerParam;
import com.dp.yyty.bean.TopicItemParam;
import com.dp.yyty.bean.UpdateEvent;
import com.dp.yyty.bean.UserIdRoomNoParam;
import com.dp.yyty.bean.cmds.BanTalkCmd;
import com.dp.yyty.bean.cmds.ChatResponse;
import com.dp.yyty.bean.cmds.CommissionManageCmd;
import com.dp.yyty.bean.cmds.GiftMessage;
import com.dp.yyty.bean.cmds.ProphesyStart;
import com.dp.yyty.bean.cmds.ShareCmd;
import com.dp.yyty.bean.voice.MQTTBean;
import com.dp.yyty.databinding.FragmentLiveChatBinding;
import com.dp.yyty.http.response.live.BanTalkResponse;
import com.dp.yyty.http.response.live.ChatMessage;
import com.dp.yyty.http.response.live.ProphesyResult;
import com.dp.yyty.http.response.live.UserCard;
import com.dp.yyty.http.response.user.UserCoins;
import com.dp.yyty.interfaces.OnOpenSvgaListener;
import com.dp.yyty.interfaces.OnRemoveHandlerListener;
import com.dp.yyty.interfaces.OnSendBarrageListener;
import com.dp.yyty.interfaces.OnSendChatMsgListener;
import com.dp.yyty.interfaces.OnSendGiftDoubleInScreenListener;
import com.dp.yyty.interfaces.OnSendGiftInOScreenListener;
import com.dp.yyty.interfaces.OnSendGiftListListener;
import com.dp.yyty.service.MyMqttService;
import com.dp.yyty.ui.activity.live.LivingRoomActivity;
import com.dp.yyty.ui.activity.login.LoginActivity;
import com.dp.yyty.ui.activity.user.MyAccountActivity;
import com.dp.yyty.ui.adapter.ChatAdapter;
import com.dp.yyty.ui.fragment.live.gift.GiftSheetFragment;
import com.dp.yyty.ui.view.dialog.FocusDialog;
import com.dp.yyty.ui.view.dialog.MessageDialog;
import com.dp.yyty.ui.view.dialog.PickDialog;
import com.dp.yyty.ui.view.dialog.ProphesyResultDialog;
import com.dp.yyty.ui.view.dialog.UserPermissionDialog;
import com.dp.yyty.ui.view.dialog.UserSelfCardDialog;
import com.dp.yyty.viewmodel.LiveViewModel;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.bean.GiftResponse;
import com.dueeeke.videocontroller.bean.LivePlayerInfo;
import com.dueeeke.videocontroller.bean.gift.GiftDoubleCmd;
import com.dueeeke.videocontroller.bean.gift.anim.AnimUtils;
import com.dueeeke.videocontroller.bean.gift.anim.NumAnim;
import com.dueeeke.videocontroller.bean.gift.bean.GiftListParam;
import com.dueeeke.videocontroller.bean.gift.bean.GiftSendParam;
import com.dueeeke.videocontroller.listener.OnSendGiftClickListener;
import com.google.gson.Gson;
import com.zxn.expand.ExpandLayout;
import com.zzy.rewardlayout.RewardLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The fragment is its own listener for keyboard changes, the IME send action, WeakHandler
 * messages, chat row taps, gift sheet clicks, gift list and SVGA callbacks, and the combo frame
 * animation's Animator events, so those callbacks all read and write the same fields.
 */
public class LiveChatFragment extends MyFragment<LivingRoomActivity> implements
        KeyboardWatcher.SoftKeyboardStateListener,
        TextView.OnEditorActionListener,
        BaseHandlerCallBack,
        OnItemClickListener,
        OnSendGiftClickListener,
        OnSendGiftListListener,
        OnOpenSvgaListener,
        Animator.AnimatorListener {

    /**
     * Set by the host through the setters; updateGiftListView and sendGiftList call
     * mOnSendGiftListListener directly, so it has to be set before a gift list response arrives.
     */
    protected OnSendGiftListListener mOnSendGiftListListener;
    protected OnOpenSvgaListener mOnOpenSvgaListener;
    private FragmentLiveChatBinding fragmentLiveChatBinding;
    private LiveViewModel liveViewModel;
    private GiftSheetFragment giftSheetFragment;
    private AppCompatImageView mIvIsFollow;
    private AppCompatImageView mIvAvatar;
    private AppCompatTextView mTvNickName;
    private AppCompatTextView mTvFocusNum;
    private RecyclerView mRvChat;
    private RegexEditText mTvChatMsgSmall;
    private AppCompatImageView mIvProphesy;
    private AppCompatTextView mTvProphesyTitle;
    private AppCompatImageView mIvChatGift;
    private AppCompatTextView mMtvChatNotice;
    /**
     * Two expandable panels: mUmElFocus shows the follow prompt and mUmElProphesy the prophesy
     * title; pending WeakHandler messages toggle them open and closed.
     */
    private ExpandLayout mUmElFocus, mUmElProphesy;
    private LinearLayoutCompat mLlProphesyGift;
    private RewardLayout rewardLayout;
    private StandardVideoController mController;
    /**
     * The combo button. It displays loadingDrawable and stays hidden except while a combo run is
     * active.
     */
    private AppCompatImageView mLottieView;
    /**
     * Main-thread handler that receives the Timer message from delay and sends the batched combo
     * gift request.
     */
    private Handler handler;
    /**
     * Both are replaced on every combo click; delay cancels the previous pair first, so at most
     * one countdown is pending.
     */
    private Timer delayTimer;
    private TimerTask task;

    private Animation animation;
    private XFrameAnimation loadingDrawable;
    /**
     * 1 when the current user follows the anchor, 0 otherwise. Seeded from mPlayerInfo in
     * showFocus and flipped by updateFocusView and by bus events with code 5.
     */
    private int isFollow;
    /**
     * Tells updateFocusView what the last follow request was for: -1 for the header button or the
     * anchor's card, 0 for following another user from a card, 1 for unfollowing one.
     */
    private int mCardFollow = -1;
    private String mUserId;
    /**
     * 3 when the logged-in user is the anchor (set in setParam), 1 or 0 after updateUserIsManager
     * reports whether the current user is a room manager; passed to UserPermissionDialog.
     */
    private int mUserType;
    private LivePlayerInfo mPlayerInfo;
    private ChatAdapter mChatAdapter;
    private List<ChatMessage> mChatList;
    /**
     * Both handlers dispatch to callBack: prophesy messages use what 0 and follow messages what 1,
     * so removeCallBackMessages on one handler clears only its own panel's schedule.
     */
    private WeakHandler mProphesyHandler = new WeakHandler<>(this);
    private WeakHandler mFocusHandler = new WeakHandler<>(this);

    /**
     * isClickSelf picks which card dialog updateUserCardView shows; mCurrentClick is the tapped
     * row's position, read later by updateUserIsManager once the manager check returns.
     */
    private boolean isClickSelf;
    private int mCurrentClick;
    /**
     * User id of the last card opened; updateFocusView posts the bus event only when it equals the
     * anchor id.
     */
    private int mCardUserId;
    private String mClickNickname;
    /**
     * Price and id of the last gift sent from the sheet or full screen. The combo button reuses
     * them, and a successful send subtracts mGiftPrice from the shown balance.
     */
    private long mGiftPrice;
    private String mGiftId;

    private OnSendBarrageListener mOnSendBarrageListener;
    private OnSendGiftInOScreenListener mOnSendGiftInOScreenListener;
    private OnSendGiftDoubleInScreenListener mOnSendGiftDoubleInScreenListener;

    /**
     * firstTime is the time of the previous combo click. interval is both the combo window and the
     * delay before the batched request: clicks 3000 ms apart or less continue a combo.
     */
    private long firstTime = 0;
    private int mDoubleClickCount = 0;
    private long interval = 3000;//连击判定间隔
    /**
     * A gift chat row held back while the combo animation runs; onAnimationEnd adds it to the
     * list.
     */
    private ChatMessage message;
    private AnimationDrawable mGiftDrawable;

    /**
     * Each setter only stores its listener. switchMessage calls the barrage, in-screen and SVGA
     * listeners directly, so these are expected to be set before commands arrive.
     */
    public void setOnOpenSvgaListener(OnOpenSvgaListener listener) {
        mOnOpenSvgaListener = listener;
    }

    public void setOnSendGiftListListener(OnSendGiftListListener listener) {
        mOnSendGiftListListener = listener;
    }

    public void setOnSendBarrageListener(OnSendBarrageListener listener) {
        mOnSendBarrageListener = listener;
    }

    public void setOnSendGiftInOScreenListener(OnSendGiftInOScreenListener listener) {
        mOnSendGiftInOScreenListener = listener;
    }

    public void setOnSendGiftDoubleInScreenListener(OnSendGiftDoubleInScreenListener listener) {
        mOnSendGiftDoubleInScreenListener = listener;
    }

    /**
     * Takes no arguments; all room data arrives later through setParam.
     */
    public static LiveChatFragment newInstance() {
        return new LiveChatFragment();
    }


    @Override
    protected View getLayoutId(LayoutInflater inflater, Bundle savedInstanceState) {
        // Inflated with no parent and attach false; the views are cached in fields so the rest of
        // the class does not go through the binding again.
        fragmentLiveChatBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_chat, null, false);

        mIvIsFollow = fragmentLiveChatBinding.ivLiveChatIsfollow;
        mIvAvatar = fragmentLiveChatBinding.ivLiveChatAvatar;
        mTvNickName = fragmentLiveChatBinding.tvLiveChatNickname;
        mTvFocusNum = fragmentLiveChatBinding.tvLiveChatFocus;
        mRvChat = fragmentLiveChatBinding.rvLiveChat;
        mTvChatMsgSmall = fragmentLiveChatBinding.tvEditStart;
        mIvProphesy = fragmentLiveChatBinding.tvChatProphesy;
        mTvProphesyTitle = fragmentLiveChatBinding.ulLiveProphesyTitle;
        mIvChatGift = fragmentLiveChatBinding.tvChatGift;
        mMtvChatNotice = fragmentLiveChatBinding.tvMarquee;
        mUmElFocus = fragmentLiveChatBinding.ulLiveChat;
        mUmElProphesy = fragmentLiveChatBinding.ulLiveProphesy;
        mLlProphesyGift = fragmentLiveChatBinding.llProphesyGift;

        mLottieView = fragmentLiveChatBinding.lottieDoubleClick;
        //默认不展开
        mUmElProphesy.initExpand(false);
        // Both panels start collapsed, so the first toggleExpand from a handler message opens them
        // and the second closes them.
        mUmElFocus.initExpand(false);
        mUmElProphesy.setVisibility(View.VISIBLE);

        rewardLayout = fragmentLiveChatBinding.rlLayoutGift;
        return fragmentLiveChatBinding.getRoot();
    }


    /**
     * Builds the chat list with a header row, the 30-character input warning, the combo button and
     * its animation, the spinning gift icon, the click routing and the combo handler.
     */
    @Override
    protected void initView() {
        //创建adapter
        LinearLayoutManager layoutManager = new LinearLayoutManager(getAttachActivity());
        mRvChat.setLayoutManager(layoutManager);
        mChatList = new ArrayList<>();
        mChatAdapter = new ChatAdapter(mChatList);
        mRvChat.setAdapter(mChatAdapter);
        //设置监听
        mChatAdapter.setOnItemClickListener(this);
        //设置标题
        ChatMessage chatMessage = new ChatMessage();
        // Type 7 is the header row placed first, so mChatList is never empty and the scroll target
        // mChatList.size() - 1 is at least 0.
        chatMessage.setMessageType(7);
        mChatAdapter.addData(chatMessage);
        mChatAdapter.notifyDataSetChanged();
        //设置发送消息
        //设置输入30字限制
        mTvChatMsgSmall.setOnEditorActionListener(this);
        mTvChatMsgSmall.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only warns when the length equals exactly 30; this watcher does not shorten the
                // text.
                if (s.length() == 30) {
                    toast("您发言不能超过30个字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The combo button stays hidden until onClickSendGift is called with position 1.
        mLottieView.setVisibility(View.GONE);
        // The frame animation gets 3000 and the resource ids from getRes. Adding this fragment as
        // Animator listener makes onAnimationEnd hide the button and add the held gift row when
        // the run ends.
        loadingDrawable = new XFrameAnimation(3000, getRes(), getResources());
        mLottieView.setImageDrawable(loadingDrawable);
        loadingDrawable.getAnimator().addListener(this);

        // The gift icon is an AnimationDrawable resource; it must be read back from the view and
        // started before it animates.
        mIvChatGift.setImageResource(R.drawable.anim_gift_icon);
        mGiftDrawable = (AnimationDrawable) mIvChatGift.getDrawable();
        mGiftDrawable.start();

        mLottieView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mGiftPrice is 0 until onClickSendGift or fullSendGift stores a price, so clicks
                // before any gift is chosen do nothing. Worked example: clicks at 10 000, 11 000
                // and 15 000 ms give counts 1, 2 and then 1 again, because 4000 ms exceeds the
                // 3000 ms interval; the first click ever gives 1 because firstTime starts at 0.
                if (mGiftPrice == 0) return;
                long nowTime = System.currentTimeMillis();
                if (nowTime - firstTime <= interval) {//间隔内计为连击，否则重新计数
                    mDoubleClickCount += 1;
                } else {
                    mDoubleClickCount = 1;
                }
                // delay runs before firstTime is updated and snapshots mDoubleClickCount, which
                // the countdown later carries as arg1.
                delay();
                firstTime = nowTime;
                loadingDrawable.start();
                // Every click also sends one gift at count 1 through the normal gift request; the
                // batched combo request is sent separately once the clicks stop.
                reloadSendGift(new GiftSendParam(mPlayerInfo.getAnchorId(), mGiftId, 1));
            }

        });
        // 键盘监听
        KeyboardWatcher.with(getAttachActivity()).setListener(this);
        setOnClickListener(R.id.iv_live_chat_isfollow, R.id.tv_edit_start, R.id.tv_chat_prophesy, R.id.tv_chat_gift,
                R.id.tv_live_prophesy, R.id.iv_live_isfollow_icon, R.id.iv_live_prophesy_icon);

        // Created without an explicit Looper, so it is bound to the thread that runs initView;
        // this lets the Timer thread in delay hand the request back to that thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Runs once per burst, interval ms after the last click, and sends the last
                // click's mDoubleClickCount (carried in arg1) + 1 as the count. Three clicks inside
                // the window give mDoubleClickCount 3 and a request for 4.
                reloadDoubleHitGift(new GiftSendParam(mPlayerInfo.getAnchorId(), mGiftId, msg.arg1 + 1));
                // The Timer has fired its only task, so it is cancelled to end its thread; the
                // next delay call creates a new one.
                delayTimer.cancel();
                super.handleMessage(msg);
            }
        };
    }

    /**
     * Builds the gift notice as "sender 送给 anchor Nx gift", puts a level icon over the first tab
     * and colours both names, then scrolls it right to left once and hides it at the end.
     */
    private void showChatGiftMarquee(String uid, String userName, String anchorName, String level, String icon, int num) {
        //设置自定义跑马灯、
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("\t");
        spannableStringBuilder.append("\t");
        spannableStringBuilder.append(userName);
        spannableStringBuilder.append("\t");
        spannableStringBuilder.append("送给");
        spannableStringBuilder.append("\t");//空格
        spannableStringBuilder.append(anchorName);
        spannableStringBuilder.append("\t");//空格
        spannableStringBuilder.append(String.valueOf(num));
        spannableStringBuilder.append("个");
        spannableStringBuilder.append(icon);
        spannableStringBuilder.append("一起去围观吧");
        //获取level icon
        Drawable drawable = getDrawable(FindDrawableByName.getDrawableRes(getAttachActivity(), "icon_user_level" + level));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Worked offsets with userName "Tom" and anchorName "Ann": two tabs come first, so the
        // first colour span covers 2 to 5; tab, 送给 and tab take 5 to 8, so the second span runs
        // from 9 to 13, which covers "Ann" and the tab after it.
        spannableStringBuilder.setSpan(new CenterSpaceImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.chat_join_text)), 2, 2 + userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.chat_join_text)), 6 + userName.length(), 7 + userName.length() + anchorName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mMtvChatNotice.setText(spannableStringBuilder);
        // The view is made as wide as the measured text plus 180 px, so the whole text fits on one
        // line while it moves.
        float width = mMtvChatNotice.getPaint().measureText(spannableStringBuilder.toString());
        mMtvChatNotice.getLayoutParams().width = (int) width + 180;


        animation = AnimationUtils.loadAnimation(getAttachActivity(), R.anim.trans_right_to_left);//调用加载动画
        // Duration is width × 5 ms, so a 400 px text scrolls for 2000 ms and longer texts keep the
        // same speed.
        animation.setDuration((long) ((width * 10) / 2));//设置动画持续时间
        animation.setRepeatCount(0);//设置重复次数
        mMtvChatNotice.startAnimation(animation);//开始动画

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Log.d("LiveChat", "-------animation---------");

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding at the end means callers must set the view VISIBLE before each call, as
                // switchMessage does.
                mMtvChatNotice.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Each call replaces the click listener, so a tap uses the uid of the latest notice.
        mMtvChatNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A notice from another room disconnects the MQTT service, opens
                // LivingRoomActivity with that room number as roomNo and finishes this screen; a
                // notice from this room only shows a toast.
                if (!uid.equals(mPlayerInfo.getRoomNo())) {
                    MyMqttService.disconnect(getAttachActivity());
                    Intent intent = new Intent(getAttachActivity(), LivingRoomActivity.class);
                    intent.putExtra("roomNo", uid);
                    startActivity(intent);
                    finish();
                } else {
                    toast("您已在本房间");
                }
            }
        });

    }

    /**
     * Runs for each what-1 message from startFocusTimeLoad. Users who follow the anchor get the
     * followed icon and the remaining scheduled message is dropped; otherwise the prompt panel is
     * toggled, opening at the first message and closing at the second.
     */
    private void showFocus() {
        isFollow = mPlayerInfo.getIsFollow();

        Log.d("LiveChat", "---isFollow-----: " + isFollow);

        if (isFollow == 1) {
            mIvIsFollow.setImageResource(R.drawable.icon_focused);
            mFocusHandler.removeCallBackMessages();
        } else {
            mIvIsFollow.setImageResource(R.drawable.icon_focus_yellow);
            mUmElFocus.toggleExpand();
        }
    }

    @SingleClick
    @CheckNet
    @Override
    public void onClick(View v) {
        // Most cases check the IS_LOGIN flag in the default SPUtils store first and open
        // LoginActivity when it is false.
        switch (v.getId()) {
            //关注
            case R.id.iv_live_chat_isfollow:
                if (SPUtils.getInstance().getBoolean("IS_LOGIN")) {
                    //判断不能关注自己
                    if (String.valueOf(mPlayerInfo.getAnchorId()).equals(SPUtils.getInstance("user").getString("userId"))) {
                        toast("不能关注自己");
                    } else {
                        // Resetting mCardFollow to -1 makes updateFocusView take the header
                        // branch. The second argument is 0 to unfollow when isFollow is 1 and 1 to
                        // follow otherwise.
                        mCardFollow = -1;
                        reloadFocus(new FocusChatAnchorParam(String.valueOf(mPlayerInfo.getAnchorId()), isFollow == 1 ? 0 : 1, 1, mPlayerInfo.getRoomNo()));
                    }
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            //收起focus
            case R.id.iv_live_isfollow_icon:
                // Collapsing also removes the pending toggle messages, so the scheduled toggle
                // cannot open the panel again.
                mUmElFocus.collapse();
                mFocusHandler.removeCallBackMessages();
                break;
            //收起预言
            case R.id.iv_live_prophesy_icon:
                mUmElProphesy.collapse();
                mProphesyHandler.removeCallBackMessages();
                break;
            //点击进入评论
            case R.id.tv_edit_start:

                if (SPUtils.getInstance().getBoolean("IS_LOGIN")) {
                    // The input opens only after the ban status returns: updateBanTalkStatus
                    // either locks the box or focuses it and shows the keyboard. mUserId must hold
                    // a numeric id for parseInt.
                    liveViewModel.reLoadBanTalkStatus(new UserIdRoomNoParam(Integer.parseInt(mUserId), mPlayerInfo.getRoomNo()));
                } else {
                    // Keeping the box unfocusable stops the tap from opening the keyboard for a
                    // logged-out user.
                    mTvChatMsgSmall.setFocusable(false);
                    startActivity(LoginActivity.class);

                }

                break;
            //点击送礼
            case R.id.tv_chat_gift:
                if (SPUtils.getInstance().getBoolean("IS_LOGIN")) {
                    // The sheet opens only when the room number is known and no combo animation is
                    // running, so it cannot be opened over an active combo button.
                    if (!ObjectUtils.isEmpty(mPlayerInfo.getRoomNo()) && !loadingDrawable.isRunning()) {
                        Log.d("LiveChat", "-----------------------------");
                        setOpenGiftDialog();
                    }
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_live_prophesy:
            case R.id.tv_chat_prophesy:
                if (SPUtils.getInstance().getBoolean("IS_LOGIN")) {
                    if (!ObjectUtils.isEmpty(mPlayerInfo.getRoomNo())) {
                        //显现子界面
                        post(() -> {
                            ProphesySheetFragment.newInstance(mPlayerInfo.getRoomNo())
                                    .show(getChildFragmentManager(), "prophesy");
                        });
                    }
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_chat_send:
                // All newlines and spaces are removed, not just the outer ones: "hi there\n" is
                // sent as "hithere".
                sendMessage(mTvChatMsgSmall.getText().toString().trim().replaceAll("\n", "").replaceAll(" ", ""));
                break;

        }
    }

    /**
     * giftSheetFragment is created in setParam, so this needs setParam to have run with player
     * info.
     */
    public void setOpenGiftDialog() {
        // 底部弹出礼物框
        giftSheetFragment.show(getChildFragmentManager(), "gift");
    }

    /**
     * Message and room are tied together with the live id as itemId. The keyboard hides as soon as
     * the request starts; the box is cleared only when updateSendMsgView sees success.
     */
    private void sendMessage(String content) {
        SendMsgBean sendMsg = new SendMsgBean();
        sendMsg.setRoomNo(mPlayerInfo.getRoomNo());
        Log.d("LiveChat", "----getLiveId----: " + mPlayerInfo.getLiveId());
        sendMsg.setItemId(String.valueOf(mPlayerInfo.getLiveId()));
        sendMsg.setContent(content);
        liveViewModel.reloadSendMsg(sendMsg);
        KeyboardUtils.hideKeyboard(mTvChatMsgSmall);
    }


    private void reloadHotValue() {
        // Sent after each successful chat message with the current user's id and 1.
        liveViewModel.reloadHotValues(new HotValueParam(SPUtils.getInstance("user").getString("userId"), 1));
    }


    @Override
    protected void initData() {
        // ViewModelProviders.of(this) scopes the view model to this fragment, and each observer
        // uses the fragment as lifecycle owner, so updates stop when it is destroyed.
        liveViewModel = ViewModelProviders.of(this).get(LiveViewModel.class);
        liveViewModel.getFocusOnAnchor().observe(this, objectLcee -> updateFocusView(objectLcee));
        liveViewModel.getHotValue().observe(this, objectLcee -> updateHotValueView(objectLcee));
        liveViewModel.getSendMsg().observe(this, objectLcee -> updateSendMsgView(objectLcee));
        liveViewModel.sendGift().observe(this, objectLcee -> updateSendGiftView(objectLcee));
        liveViewModel.getUserCard().observe(this, listLcee -> updateUserCardView(listLcee));
        liveViewModel.getIsRoomManager().observe(this, booleanLcee -> updateUserIsManager(booleanLcee));
        liveViewModel.getForbidden().observe(this, booleanLcee -> updateForbidden(booleanLcee));
        liveViewModel.getSetupManager().observe(this, booleanLcee -> updateSetupManager(booleanLcee));
        liveViewModel.getUnSetupManager().observe(this, booleanLcee -> updateUnSetupManager(booleanLcee));
        liveViewModel.getHistoryMsg().observe(this, listLcee -> updateHistoryMsg(listLcee));
        liveViewModel.getGiftListValue().observe(this, listLcee -> updateGiftListView(listLcee));
        liveViewModel.getProphesyResult().observe(this, prophesyResultLcee -> updateProphesyResult(prophesyResultLcee));
        liveViewModel.getBanTalkStatus().observe(this, banTalkResponseLcee -> updateBanTalkStatus(banTalkResponseLcee));
        liveViewModel.getUserCoins().observe(this, userCoinsLcee -> updateUserCoins(userCoinsLcee));
        liveViewModel.sendHitGift().observe(this, objectLcee -> updateSendHitGiftView(objectLcee));
        // The enter-room response is observed but no action is taken on it.
        liveViewModel.getEnterRoomCmd().observe(this, objectLcee -> {

        });
        // initEvent runs after the observers are in place and installs the RewardLayout adapter,
        // the bus observer and the activity callbacks.
        initEvent();
    }

    private void updateSendHitGiftView(Lcee<Object> objectLcee) {
        // Only the insufficient-balance status is handled for combo requests: the toast shows, the
        // frame animation stops, the button is set visible and the account screen opens.
        switch (objectLcee.status) {
            case OCCURY:
                toast("余额不足");
                loadingDrawable.stop();
                mLottieView.setVisibility(View.VISIBLE);
                startActivity(MyAccountActivity.class);
                break;
        }

    }

    private void updateBanTalkStatus(Lcee<BanTalkResponse> banTalkResponseLcee) {
        switch (banTalkResponseLcee.status) {
            case Content:
                // A banned user gets a locked box whose text shows the ban end time; otherwise the
                // box becomes focusable, takes focus and raises the keyboard.
                if (banTalkResponseLcee.data.getData().getIsBan()) {
                    mTvChatMsgSmall.setFocusable(false);
                    mTvChatMsgSmall.setText("您已被禁言至" + banTalkResponseLcee.data.getData().getTime());
                    toast("您已被主播禁言");
                } else {
                    mTvChatMsgSmall.setFocusableInTouchMode(true);
                    mTvChatMsgSmall.setFocusable(true);
                    mTvChatMsgSmall.requestFocus();
                    KeyboardUtils.showKeyboard(mTvChatMsgSmall);

                }
                break;
        }
    }

    private void updateProphesyResult(Lcee<ProphesyResult> prophesyResultLcee) {
        switch (prophesyResultLcee.status) {
            case Content:
                //打开预言结算界面
                ChatMessage chatMessage = new ChatMessage();
                chatMessage.setGiftNum(prophesyResultLcee.data.getData().getTotalNum());
                // Type 8 is a settlement row that shows the total from the result, added before
                // the result dialog opens.
                chatMessage.setMessageType(8);
                mChatAdapter.addData(chatMessage);
                mChatAdapter.notifyDataSetChanged();


                //结算界面
                new ProphesyResultDialog.Builder(getContext())
                        .setList(prophesyResultLcee.data.getData().getResultDTOList())
                        .setListener(new ProphesyResultDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onCheckInclude(BaseDialog dialog) {

                            }
                        }).show();
                break;
        }
    }

    private void updateGiftListView(Lcee<List<GiftResponse>> giftResponseLcee) {
        switch (giftResponseLcee.status) {
            case Content:
                // Gift list responses go straight to the host listener; this fragment keeps no
                // copy.
                mOnSendGiftListListener.sendGiftList(giftResponseLcee.data.getData());
                break;
        }
    }

    private void updateHistoryMsg(Lcee<List<ChatResponse>> listLcee) {
        switch (listLcee.status) {
            case Content:
                // Each history entry becomes a row: user type 0 or 3 gives message type 0, any
                // other type gives 1. A user of type 3 therefore shows as type 0 and a user of
                // type 1 as type 1.
                for (int i = 0; i < listLcee.data.getData().size(); i++) {
                    ChatResponse chatResponse = listLcee.data.getData().get(i);
                    ChatMessage chatMessage = new ChatMessage();
                    int userType = chatResponse.getUser().getUserType();
                    chatMessage.setUserId(chatResponse.getUser().getUserId());
                    chatMessage.setAnthorId(mPlayerInfo.getAnchorId());
                    chatMessage.setNickName(chatResponse.getUser().getNickName());
                    chatMessage.setUserLevel(chatResponse.getUser().getUserLevel());
                    chatMessage.setAnchorLevel(chatResponse.getUser().getAnchorLevel());
                    chatMessage.setCertifiedAnchorStatus(chatResponse.getUser().getCertifiedAnchorStatus());
                    chatMessage.setContent(chatResponse.getContent());
                    if (userType == 0) {
                        chatMessage.setMessageType(0);
                    } else if (userType == 3) {
                        chatMessage.setMessageType(0);
                    } else {
                        chatMessage.setMessageType(1);
                    }

                    mChatAdapter.addData(chatMessage);
                    mChatAdapter.notifyDataSetChanged();

                    //滚动到当前位置
                    mRvChat.scrollToPosition(mChatList.size() - 1);
                }


                break;
        }
    }


    private void updateUnSetupManager(Lcee<Boolean> booleanLcee) {
        switch (booleanLcee.status) {
            case Content:
                toast("解任房管成功");
                break;
        }
    }

    private void updateSetupManager(Lcee<Boolean> booleanLcee) {
        switch (booleanLcee.status) {
            case Content:
                toast("任命房管成功");
                break;
        }
    }

    private void updateForbidden(Lcee<Boolean> booleanLcee) {
        switch (booleanLcee.status) {
            case Content:
                //成功消息提示
                if (booleanLcee.data.getData()) {
                    // mClickNickname is set in onForbidden while the picker is shown, so it holds
                    // the user picked before this response arrives.
                    toast("您成功禁言「" + mClickNickname + "」");
                }
                break;
        }
    }

    /**
     * Second step of a tap on another user's row: onItemClick asked whether the current user is a
     * manager; this sets mUserType and then loads the card of the row at mCurrentClick for
     * updateUserCardView.
     */
    private void updateUserIsManager(Lcee<Boolean> booleanLcee) {
        switch (booleanLcee.status) {
            case Content:
                Log.d("LiveChat", "----是否为房管----: " + String.valueOf(booleanLcee.data.getData()));
                if (booleanLcee.data.getData()) {
                    mUserType = 1;
                } else {
                    mUserType = 0;
                }
                reloadUserCard(new UserIdRoomNoParam(Integer.parseInt(mChatList.get(mCurrentClick).getUserId()), mPlayerInfo.getRoomNo()));
                break;
        }
    }

    private void updateUserCardView(Lcee<UserCard> listLcee) {
        switch (listLcee.status) {
            case Content:
                Log.d("LiveChat", "----用户卡片----: " + listLcee.data.getData().toString());
                //用户卡片加载成功
                if (!isClickSelf) {
                    showUserCardDialog(listLcee.data.getData());
                } else {
                    showUserCardSelfDialog(listLcee.data.getData());
                }
                break;
        }

    }

    private void updateUserCoins(Lcee<UserCoins> userCoinsLcee) {
        switch (userCoinsLcee.status) {
            case Content:
                long remainingSum = userCoinsLcee.data.getData().getRemainingSum();
                // The remaining balance goes to the video controller; reLoadUserCoins is called in
                // setParam.
                mController.setCoins(remainingSum);
                break;
            case Error:
                Log.e("LiveChat", "获取余额失败");
                break;
        }
    }

    private void showUserCardDialog(UserCard data) {
        // Stored so updateFocusView can tell whether a follow change concerned the anchor.
        mCardUserId = data.getUserId();
        new UserPermissionDialog.Builder(getAttachActivity())
                .setCanceledOnTouchOutside(true)
                .setData(data, mUserType, mPlayerInfo.getAnchorId())
                .setListener(new UserPermissionDialog.OnListener() {

                    @Override
                    public void onFocus(BaseDialog dialog, int isFollow) {
                        // isFollow here is the card's own flag. 1 means the viewer already follows
                        // that user, so a confirm dialog appears and the card closes right after
                        // it is shown.
                        if (isFollow == 1) {
                            new FocusDialog.Builder(getAttachActivity())
                                    .setMessage("确定取消关注吗？")
                                    .setListener(new FocusDialog.OnListener() {
                                        @Override
                                        public void onConfirm(BaseDialog dialog) {
                                            // Unfollowing the anchor from a card uses -1 and
                                            // presets isFollow to 1, so the header branch of
                                            // updateFocusView flips it to 0 and posts "off". For
                                            // anyone else mCardFollow 1 gives the "取关成功" toast.
                                            // With anchor id 100, a card for user 100 takes the
                                            // first path.
                                            mCardFollow = data.getUserId() == mPlayerInfo.getAnchorId() ? -1 : 1;
                                            if (mCardFollow == -1) LiveChatFragment.this.isFollow = 1;
                                            reloadFocus(new FocusChatAnchorParam(String.valueOf(data.getUserId()), 0, 1, mPlayerInfo.getRoomNo()));
                                            dialog.dismiss();
                                        }
                                    }).show();
                            dialog.dismiss();
                        } else {
                            // The follow case mirrors this: the anchor's card presets isFollow to
                            // 0 so the header branch flips it to 1, and another user gets
                            // mCardFollow 0 and the "关注成功" toast.
                            mCardFollow = data.getUserId() == mPlayerInfo.getAnchorId() ? -1 : 0;
                            if (mCardFollow == -1) LiveChatFragment.this.isFollow = 0;
                            reloadFocus(new FocusChatAnchorParam(String.valueOf(data.getUserId()), 1, 1, mPlayerInfo.getRoomNo()));
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onSetupManager(boolean isRoomManager, BaseDialog dialog) {
                        dialog.dismiss();
                        //提示是否确认
                        if (isRoomManager) {
                            new MessageDialog.Builder(getAttachActivity())
                                    .setMessage("是否确定将「" + data.getNickname() + "」任命为房管")
                                    .setListener(new MessageDialog.OnListener() {
                                        @Override
                                        public void onConfirm(BaseDialog dialog) {
                                            reloadSetupManager(new SetupManagerParam(mPlayerInfo.getRoomNo(), data.getUserId(), mPlayerInfo.getAnchorId()));
                                        }
                                    }).show();
                        } else {
                            reloadUnSetupManager(new UserIdRoomNoParam(data.getUserId(), mPlayerInfo.getRoomNo()));
                        }
                    }

                    @Override
                    public void onForbidden(BaseDialog dialog) {
                        dialog.dismiss();

                        // The picker receives the target's id, and the nickname is kept for the
                        // success toast in updateForbidden.
                        showForbiddenDialog(data.getUserId());
                        mClickNickname = data.getNickname();
                    }

                }).show();
    }

    /**
     * A card opened on one's own row shows only data and the anchor id, with no action listener.
     */
    private void showUserCardSelfDialog(UserCard data) {
        new UserSelfCardDialog.Builder(getAttachActivity())
                .setData(data, mPlayerInfo.getAnchorId())
                .setCanceledOnTouchOutside(true)
                .show();
    }

    private void updateSendGiftView(Lcee<Object> listLcee) {
        switch (listLcee.status) {
            case Content:
                // Only code 200 counts as sent. The cached mGiftPrice is subtracted from the
                // sheet's balance when the sheet is visible and from the controller's balance in
                // every case.
                if (listLcee.data.getCode() == 200) {
                    Log.d("LiveChat", "礼物发送成功");
                    //刷新余额
                    if (giftSheetFragment != null && giftSheetFragment.isVisible()) {
                        giftSheetFragment.setCutCoins(mGiftPrice);
                    }
                    mController.setCutCoins(mGiftPrice);
                }
                break;
            // Insufficient balance closes the visible sheet before opening the account screen.
            case OCCURY:
                toast("余额不足");
                if (giftSheetFragment != null && giftSheetFragment.isVisible()) {
                    giftSheetFragment.dismiss();
                }
                startActivity(MyAccountActivity.class);
                break;
        }

    }

    private void updateSendMsgView(Lcee<Object> listLcee) {
        switch (listLcee.status) {
            case Content:
                Log.d("LiveChat", listLcee.data.getData().toString());
                //发送消息成功
                mTvChatMsgSmall.setText("");
                reloadHotValue();
                break;
            case Error:
                //发送失败
                toast("发送失败");
                break;
        }
    }

    private void initEvent() {

        // RewardLayout shows a row per sender and gift, merging repeats: onInit fills a new row,
        // onUpdate adds to an existing one, and checkUnique and generateBean decide matching and
        // copying.
        rewardLayout.setGiftAdapter(new RewardLayout.GiftAdapter<GiftResponse>() {
            @Override
            public View onInit(View view, GiftResponse t) {
                AppCompatImageView giftAnimAvatar = view.findViewById(R.id.iv_gift_anim_avatar);
                AppCompatImageView giftAnimImg = view.findViewById(R.id.iv_gift_anim_img);
                AppCompatTextView giftAnimCount = view.findViewById(R.id.iv_gift_anim_count);
                AppCompatTextView giftAnimUserName = view.findViewById(R.id.iv_gift_anim_user_name);
                AppCompatTextView giftAnimGiftName = view.findViewById(R.id.iv_gift_anim_gift_name);

                // A new row starts at the gift's send size, and that size seeds the running count
                // used by onUpdate.
                giftAnimCount.setText("x " + t.getTheSendGiftSize());
                t.setTheGiftCount(t.getTheSendGiftSize());

                GlideApp.with(getAttachActivity())
                        .load(t.getUserAvatar())
                        .circleCrop()
                        .into(giftAnimAvatar);

                GlideApp.with(getAttachActivity())
                        .load(t.getDynamicGraphUrl())
                        .circleCrop()
                        .into(giftAnimImg);
                //设置昵称
                giftAnimUserName.setText(t.getUserName());
                giftAnimGiftName.setText("送出 1个" + t.getGiftName());
                return view;
            }

            @Override
            public View onUpdate(View view, GiftResponse remainderT, GiftResponse newT) {
                //1.计数 2.礼物图片 3.礼物头像
                AppCompatImageView giftAnimAvatar = view.findViewById(R.id.iv_gift_anim_avatar);
                AppCompatImageView giftAnimImg = view.findViewById(R.id.iv_gift_anim_img);
                AppCompatTextView giftAnimCount = view.findViewById(R.id.iv_gift_anim_count);
                // The running count grows by remainderT's own send size: a row at 3 with send size
                // 2 shows x 5.
                int giftCount = Integer.valueOf(remainderT.getTheGiftCount()) + remainderT.getTheSendGiftSize();
                giftAnimCount.setText("x " + giftCount);

                // The image shows the URL stored on the previous update, and then newT's dynamic
                // URL is stored for the next one, so each update shows the image from the update
                // before it.
                GlideApp.with(getAttachActivity())
                        .load(remainderT.getDefaultGraphUrl())
                        .circleCrop()
                        .into(giftAnimImg);


                remainderT.setDefaultGraphUrl(newT.getDynamicGraphUrl());

                GlideApp.with(getAttachActivity())
                        .load(newT.getUserAvatar())
                        .circleCrop()
                        .into(giftAnimAvatar);

                NumAnim animator = new NumAnim();
                animator.start(giftAnimCount);
                remainderT.setTheGiftCount(giftCount);
                remainderT.setUserName(newT.getUserName());
                // The stored gift name holds the accumulated text, for example "送出 5个" followed by
                // the gift name.
                remainderT.setGiftName("送出 " + giftCount + "个" + newT.getGiftName());
                return view;
            }

            // onKickEnd and onComboEnd only log the finished row.
            @Override
            public void onKickEnd(GiftResponse t) {
                Log.e("LiveChat", "onKickEnd:" + t.getTheGiftId() + "," + t.getGiftName() + "," + t.getUserName() + "," + t.getTheGiftCount());
            }

            @Override
            public void onComboEnd(GiftResponse t) {
                Log.e("LiveChat", "onComboEnd:" + t.getTheGiftId() + "," + t.getGiftName() + "," + t.getUserName() + "," + t.getTheGiftCount());
            }

            // The whole row slides in while the gift image runs its own in-animation with start
            // time 500; the count is hidden during that animation and then shown with the NumAnim
            // pop.
            @Override
            public void addAnim(View view) {
                AppCompatTextView giftAnimCount = view.findViewById(R.id.iv_gift_anim_count);
                AppCompatImageView giftAnimImg = view.findViewById(R.id.iv_gift_anim_img);
                Animation giftCountInAnim = AnimUtils.getInAnimation(getAttachActivity());
                Animation giftImgInAnim = AnimUtils.getInAnimation(getAttachActivity());
                NumAnim giftCombAnim = new NumAnim();
                giftImgInAnim.setStartTime(500);
                giftImgInAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        giftAnimCount.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        giftAnimCount.setVisibility(View.VISIBLE);
                        //数字放大动画
                        giftCombAnim.start(giftAnimCount);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                //整条移入动画
                view.startAnimation(giftCountInAnim);
                //当前礼物图标放大
                giftAnimImg.startAnimation(giftImgInAnim);

            }

            @Override
            public AnimationSet outAnim() {
                return AnimUtils.getOutAnimation(getAttachActivity());
            }

            // Rows merge only when both gift id and user id match, so one user sending two
            // different gifts gets two rows.
            @Override
            public boolean checkUnique(GiftResponse remainderT, GiftResponse newT) {
                // 这里区分唯一性，这里根据礼物ID和用户ID是否一样来区分
                return remainderT.getTheGiftId().equals(newT.getTheGiftId()) && remainderT.getTheUserId() == newT.getTheUserId();
            }

            // Returns a clone of newT so the layout's stored bean is a separate object; on
            // CloneNotSupportedException it returns null.
            @Override
            public GiftResponse generateBean(GiftResponse newT) {
                try {
                    return (GiftResponse) newT.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                return null;
            }

        });
        //关注状态同步及发送聊天消息
        LiveDataBus.getInstance().with("live", UpdateEvent.class).observe(this, updateEvent -> {
            if (updateEvent.getCode() == 5) {
                if ("on_chat".equals(updateEvent.getMsg())) {
                    isFollow = 1;
                    mIvIsFollow.setImageResource(R.drawable.icon_focused);
                } else if ("off_chat".equals(updateEvent.getMsg())) {
                    isFollow = 0;
                    mIvIsFollow.setImageResource(R.drawable.icon_focus_yellow);
                }
            } else if (updateEvent.getCode() == 6) {
                if (SPUtils.getInstance().getBoolean("IS_LOGIN")) {
                    String msg = updateEvent.getMsg().trim().replaceAll("\n", "").replaceAll(" ", "");
                    sendMessage(msg);
                } else {
                    toast("请先登录!");
                }


            }
        });
        // When the activity closes its socket, pending panel toggles are cleared and the
        // RewardLayout is destroyed.
        getAttachActivity().OnRemoveHandlerListener(new OnRemoveHandlerListener() {
            @Override
            public void onCloseWebSocket() {
                mProphesyHandler.removeCallBackMessages();
                mFocusHandler.removeCallBackMessages();
                if (rewardLayout != null)
                    rewardLayout.onDestroy();
            }
        });

        // Every raw MQTT payload the activity receives is handed to switchMessage.
        getAttachActivity().setOnSendChatMsgListener(new OnSendChatMsgListener() {
            @Override
            public void onChatMsg(String msg) {
                switchMessage(msg);
            }
        });
    }

    private void reloadDoubleHitGift(GiftSendParam giftSendParam) {
        liveViewModel.loadHitGiftSend(giftSendParam);
    }


    /**
     * 用于解析MQTT讯息
     */
    private void switchMessage(String msg) {

        MQTTBean mqttBean = new Gson().fromJson(msg, MQTTBean.class);

        switch (mqttBean.getCmd()) {
            case "SEND_CHAT_MESSAGE":
                //新增数据
                ChatResponse chatResponse = new Gson().fromJson(mqttBean.getText(), ChatResponse.class);

                ChatMessage mChatMessage = new ChatMessage();
                int userType = chatResponse.getUser().getUserType();
                mChatMessage.setUserId(chatResponse.getUser().getUserId());
                mChatMessage.setNickName(chatResponse.getUser().getNickName());
                mChatMessage.setUserLevel(chatResponse.getUser().getUserLevel());
                mChatMessage.setCertifiedAnchorStatus(chatResponse.getUser().getCertifiedAnchorStatus());
                mChatMessage.setContent(chatResponse.getContent());
                mChatMessage.setAnchorLevel(chatResponse.getUser().getAnchorLevel());
                mChatMessage.setAnthorId(mPlayerInfo.getAnchorId());
                // Same type mapping as updateHistoryMsg: user types 0 and 3 give type 0, the rest
                // give 1.
                if (userType == 0) {
                    mChatMessage.setMessageType(0);
                } else if (userType == 3) {
                    mChatMessage.setMessageType(0);
                } else {
                    mChatMessage.setMessageType(1);
                }

                // Each live chat message is also sent as a barrage before its row is added.
                mOnSendBarrageListener.sendBarrage(false, chatResponse.getContent());



                mChatAdapter.addData(mChatMessage);
                mChatAdapter.notifyDataSetChanged();

                //滚动到当前位置
                mRvChat.scrollToPosition(mChatList.size() - 1);
                break;
            case "ENTER_CHAT":
                ChatResponse enterChatResponse = new Gson().fromJson(mqttBean.getText(), ChatResponse.class);
                ChatMessage enterChatMessage = new ChatMessage();
                enterChatMessage.setUserId(enterChatResponse.getUser().getUserId());
                enterChatMessage.setNickName(enterChatResponse.getUser().getNickName());
                enterChatMessage.setAnthorId(mPlayerInfo.getAnchorId());
                // Type 6 is the row for a user entering the room.
                enterChatMessage.setMessageType(6);
                mChatAdapter.addData(enterChatMessage);
                mChatAdapter.notifyDataSetChanged();
                //滚动到当前位置
                mRvChat.scrollToPosition(mChatList.size() - 1);
                break;
            case "FOLLOW_ANCHOR":

                //关注主播
                ChatResponse followChatResponse = new Gson().fromJson(mqttBean.getText(), ChatResponse.class);
                // No userId is set on follow rows, so onItemClick's empty check ignores taps on
                // them. Ordinary users get type 10 and other user types 11.
                ChatMessage FollowChatMessage = new ChatMessage();
                FollowChatMessage.setNickName(followChatResponse.getUser().getNickName());
                FollowChatMessage.setUserLevel(followChatResponse.getUser().getUserLevel());
                FollowChatMessage.setAnthorId(mPlayerInfo.getAnchorId());
                FollowChatMessage.setAnchorLevel(followChatResponse.getUser().getAnchorLevel());
                FollowChatMessage.setCertifiedAnchorStatus(followChatResponse.getUser().getCertifiedAnchorStatus());
                if (followChatResponse.getUser().getUserType() == 0) {
                    FollowChatMessage.setMessageType(10);
                } else {
                    FollowChatMessage.setMessageType(11);
                }
                mChatAdapter.addData(FollowChatMessage);
                mChatAdapter.notifyDataSetChanged();
                //滚动到当前位置
                mRvChat.scrollToPosition(mChatList.size() - 1);
                break;
            case "BAN_TALK":
                BanTalkCmd banTalkCmd = new Gson().fromJson(mqttBean.getText(), BanTalkCmd.class);
                ChatMessage mChatMessage1 = new ChatMessage();
                mChatMessage1.setNickName(banTalkCmd.getUser().getNickName());
                mChatMessage1.setUserId(banTalkCmd.getUser().getUserId());
                mChatMessage1.setAnthorId(mPlayerInfo.getAnchorId());
                // The banned user sees a personal row of type 5; everyone else sees type 4 with
                // the nickname.
                if (banTalkCmd.getUser().getUserId().equals(mUserId)) {
                    //提示
                    mChatMessage1.setMessageType(5);
                    mChatMessage1.setContent("你已被主播禁言" + banTalkCmd.getTime() + "分钟");

                } else {
                    mChatMessage1.setContent("被主播禁言" + banTalkCmd.getTime() + "分钟");
                    mChatMessage1.setMessageType(4);
                }
                // The box is locked whichever user the command names; tapping it again rechecks
                // the ban status through onClick.
                mTvChatMsgSmall.setFocusable(false);
                mChatAdapter.addData(mChatMessage1);
                mChatAdapter.notifyDataSetChanged();

                //滚动到当前位置
                mRvChat.scrollToPosition(mChatList.size() - 1);
                break;

            case "COMMISSION_ROOM_MANAGER":
                CommissionManageCmd commissionManageCmd = new Gson().fromJson(mqttBean.getText(), CommissionManageCmd.class);
                ChatMessage mChatMessage2 = new ChatMessage();
                mChatMessage2.setNickName(commissionManageCmd.getUser().getNickName());
                mChatMessage2.setUserId(commissionManageCmd.getUser().getUserId());
                mChatMessage2.setAnthorId(mPlayerInfo.getAnchorId());
                mChatMessage2.setContent("被任命房管");
                // Type 4 is the notice row shared by bans and manager changes, with the text in
                // content.
                mChatMessage2.setMessageType(4);
                mChatAdapter.addData(mChatMessage2);
                mChatAdapter.notifyDataSetChanged();

                //滚动到当前位置
                mRvChat.scrollToPosition(mChatList.size() - 1);
                break;
            case "DISMISS_ROOM_MANAGER":
                CommissionManageCmd commissionManageCmd1 = new Gson().fromJson(mqttBean.getText(), CommissionManageCmd.class);
                ChatMessage mChatMessage3 = new ChatMessage();
                mChatMessage3.setNickName(commissionManageCmd1.getUser().getNickName());
                mChatMessage3.setUserId(commissionManageCmd1.getUser().getUserId());
                mChatMessage3.setAnthorId(mPlayerInfo.getAnchorId());
                mChatMessage3.setContent("被解任房管身份");
                mChatMessage3.setMessageType(4);
                mChatAdapter.addData(mChatMessage3);
                mChatAdapter.notifyDataSetChanged();

                //滚动到当前位置
                mRvChat.scrollToPosition(mChatList.size() - 1);
                break;

            case "GIVE_GIFT":
                Log.d("LiveChat", "---送礼物---: " + mqttBean.getText());
                GiftMessage giftMessage = new Gson().fromJson(mqttBean.getText(), GiftMessage.class);
                // One command fills both a chat row (type 2 for user type 0, else 3) and a
                // GiftResponse for the animation layers; which of them is shown depends on the
                // branches below.
                ChatMessage chatMessage2 = new ChatMessage();

                GiftResponse giftResponse = new GiftResponse();
                int userType1 = giftMessage.getUser().getUserType();
                chatMessage2.setUserId(giftMessage.getUser().getUserId());
                chatMessage2.setNickName(giftMessage.getUser().getNickName());
                chatMessage2.setAvatar(giftMessage.getUser().getAvatar());
                chatMessage2.setUserLevel(giftMessage.getUser().getUserLevel());
                chatMessage2.setAnchorLevel(giftMessage.getUser().getAnchorLevel());
                chatMessage2.setCertifiedAnchorStatus(giftMessage.getUser().getCertifiedAnchorStatus());
                chatMessage2.setGiftNum(giftMessage.getGift().getQuantity());
                chatMessage2.setGiftName(giftMessage.getGift().getName());
                chatMessage2.setGiftIcon(giftMessage.getGift().getIcon());
                chatMessage2.setAnthorId(mPlayerInfo.getAnchorId());
                if (userType1 == 0) {
                    chatMessage2.setMessageType(2);
                } else {
                    chatMessage2.setMessageType(3);
                }

                //填充礼物
                giftResponse.setDefaultGraphUrl(giftMessage.getGift().getIcon());
                giftResponse.setGiftName(giftMessage.getGift().getName());
                giftResponse.setTheGiftId(giftMessage.getGift().getGiftId());
                giftResponse.setTheSendGiftSize(giftMessage.getGift().getQuantity());
                // The user id must be numeric, since the animation layer matches rows by it in
                // checkUnique.
                giftResponse.setTheUserId(Integer.parseInt(giftMessage.getUser().getUserId()));
                giftResponse.setUserAvatar(giftMessage.getUser().getAvatar());
                giftResponse.setUserName(giftMessage.getUser().getNickName());

                giftResponse.setGiftType(giftMessage.getGift().getGiftType());

                giftResponse.setPlayEffectUrl(giftMessage.getGift().getPlayEffectUrl());
                giftResponse.setFloatingStatus(giftMessage.getGift().getFloatingStatus());
                giftResponse.setDynamicGraphUrl(giftMessage.getGift().getDynamicGraphUrl());
                giftResponse.setDoubleHit(giftMessage.getGift().getDoubleHit());


                // When the controller reports video status true, the gift goes only to the
                // in-screen listener and no chat row or notice is produced here.
                if (mController.getVideoStatus()) {
                    mOnSendGiftInOScreenListener.sendGift(giftResponse);
                } else {
                    // Type 1 gifts sent to another room with floating type 1 and floating status 1
                    // become the notice; otherwise they become a RewardLayout row. For example, a
                    // gift to room "R2" while in "R1" with both flags 1 shows the notice.
                    if (giftMessage.getGift().getGiftType() == 1) {
                        if (giftMessage.getGift().getFloatingType() == 1
                                && !giftMessage.getAnchor().getUid().equals(mPlayerInfo.getRoomNo())
                                && giftMessage.getGift().getFloatingStatus() == 1) {
                            mMtvChatNotice.setVisibility(View.VISIBLE);
                            showChatGiftMarquee(giftMessage.getAnchor().getUid(),
                                    giftMessage.getUser().getNickName(),
                                    giftMessage.getAnchor().getNickName(),
                                    giftMessage.getUser().getUserLevel(),
                                    giftMessage.getGift().getName(),
                                    giftMessage.getGift().getQuantity()
                            );
                        } else {
                            rewardLayout.put(giftResponse);
                        }
                    }

                    // Type 2 gifts use the same notice rule; otherwise their effect URL goes to
                    // the SVGA listener.
                    if (giftMessage.getGift().getGiftType() == 2) {
                        if (giftMessage.getGift().getFloatingType() == 1
                                && !giftMessage.getAnchor().getUid().equals(mPlayerInfo.getRoomNo())
                                && giftMessage.getGift().getFloatingStatus() == 1) {
                            mMtvChatNotice.setVisibility(View.VISIBLE);
                            showChatGiftMarquee(giftMessage.getAnchor().getUid(),
                                    giftMessage.getUser().getNickName(),
                                    giftMessage.getAnchor().getNickName(),
                                    giftMessage.getUser().getUserLevel(),
                                    giftMessage.getGift().getName(),
                                    giftMessage.getGift().getQuantity()
                            );
                        } else {
                            mOnOpenSvgaListener.onOpenSvga(giftMessage.getGift().getPlayEffectUrl());
                        }
                    }
                    //连击礼物
                    if (giftMessage.getGift().getDoubleHit() == 2
                            && giftMessage.getGift().getFloatingStatus() == 1) {
                        mMtvChatNotice.setVisibility(View.VISIBLE);
                        showChatGiftMarquee(giftMessage.getAnchor().getUid(),
                                giftMessage.getUser().getNickName(),
                                giftMessage.getAnchor().getNickName(),
                                giftMessage.getUser().getUserLevel(),
                                giftMessage.getGift().getName(),
                                giftMessage.getGift().getQuantity()
                        );
                        if (giftMessage.getGift().getFloatingType() == 1) {
                            if (giftMessage.getAnchor().getUid().equals(mPlayerInfo.getRoomNo())) {
                                //消息都是发到主播的
                                mChatAdapter.addData(chatMessage2);
                                mChatAdapter.notifyDataSetChanged();
                                //滚动到当前位置
                                mRvChat.scrollToPosition(mChatList.size() - 1);
                            }
                        }

                    }

                    // Combo-type 1 rows wait while the local combo animation runs; only the latest
                    // waiting row is kept, since each one replaces the previous.
                    if (giftMessage.getGift().getDoubleHit() == 1) {
                        if (loadingDrawable.isRunning()) {
                            //记录之前的礼物
                            message = chatMessage2;
                        } else {
                            mChatAdapter.addData(chatMessage2);
                            mChatAdapter.notifyDataSetChanged();
                            mRvChat.scrollToPosition(mChatList.size() - 1);
                        }
                    }
                }
                break;
            case "GUESS_BEGIN":
                //新增数据
                ProphesyStart prophesyStart = new Gson().fromJson(mqttBean.getText(), ProphesyStart.class);
                //获取标题
                startTimeLoad(prophesyStart.getGuessList().get(0).getTitle());
                break;
            case "GUESS_RESULT":
                // The fully qualified name keeps this command bean apart from the imported HTTP
                // ProphesyResult. Its item id is parsed to an int to request the settlement.
                com.dp.yyty.bean.cmds.ProphesyResult prophesyResult = new Gson().fromJson(mqttBean.getText(), com.dp.yyty.bean.cmds.ProphesyResult.class);
                reloadProphesyResult(new TopicItemParam(Integer.parseInt(prophesyResult.getItemId())));
                break;
            case "SHARE_LIVE":
                ShareCmd shareCmd = new Gson().fromJson(mqttBean.getText(), ShareCmd.class);
                ChatMessage chatMessage = new ChatMessage();
                chatMessage.setNickName(shareCmd.getUser().getNickName());
                chatMessage.setUserLevel(shareCmd.getUser().getUserLevel());
                chatMessage.setAnchorLevel(shareCmd.getUser().getAnchorLevel());
                chatMessage.setAnthorId(mPlayerInfo.getAnchorId());
                chatMessage.setCertifiedAnchorStatus(shareCmd.getUser().getCertifiedAnchorStatus());
                // Share rows are type 9 for ordinary users and 12 for others, added 2000 ms after
                // the command arrives.
                if (shareCmd.getUser().getUserType() == 0) {
                    chatMessage.setMessageType(9);
                } else {
                    chatMessage.setMessageType(12);
                }
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mChatAdapter.addData(chatMessage);
                        mChatAdapter.notifyDataSetChanged();
                        //滚动到当前位置
                        mRvChat.scrollToPosition(mChatList.size() - 1);
                    }
                }, 2000);
                break;
            case "GIFT_DOUBLE":
                GiftDoubleCmd giftDoubleCmd = new Gson().fromJson(mqttBean.getText(), GiftDoubleCmd.class);
                ChatMessage doubleChatMessage = new ChatMessage();
                // Combo results go to the in-screen listener in video mode; otherwise, with
                // floating status 1, the notice shows the combo's total count from getNum.
                if (mController.getVideoStatus()) {
                    mOnSendGiftDoubleInScreenListener.sendGift(giftDoubleCmd);
                } else {
                    if (giftDoubleCmd.getGift().getFloatingStatus() == 1) {
                        mMtvChatNotice.setVisibility(View.VISIBLE);
                        showChatGiftMarquee(giftDoubleCmd.getAnchor().getUid(),
                                giftDoubleCmd.getUser().getNickName(),
                                giftDoubleCmd.getAnchor().getNickName(),
                                giftDoubleCmd.getUser().getUserLevel(),
                                giftDoubleCmd.getGift().getName(),
                                giftDoubleCmd.getNum()
                        );
                    }

                }
                int userType2 = giftDoubleCmd.getUser().getUserType();
                doubleChatMessage.setUserId(giftDoubleCmd.getUser().getUserId());
                doubleChatMessage.setNickName(giftDoubleCmd.getUser().getNickName());
                doubleChatMessage.setAvatar(giftDoubleCmd.getUser().getAvatar());
                doubleChatMessage.setUserLevel(giftDoubleCmd.getUser().getUserLevel());
                doubleChatMessage.setAnchorLevel(giftDoubleCmd.getUser().getAnchorLevel());
                doubleChatMessage.setCertifiedAnchorStatus(giftDoubleCmd.getUser().getCertifiedAnchorStatus());
                doubleChatMessage.setGiftNum(giftDoubleCmd.getNum());
                doubleChatMessage.setGiftName(giftDoubleCmd.getGift().getName());
                doubleChatMessage.setGiftIcon(giftDoubleCmd.getGift().getIcon());
                doubleChatMessage.setAnthorId(mPlayerInfo.getAnchorId());
                if (userType2 == 0) {
                    doubleChatMessage.setMessageType(2);
                } else {
                    doubleChatMessage.setMessageType(3);
                }
                //消息都是发到主播的
                if (giftDoubleCmd.getAnchor().getUid().equals(mPlayerInfo.getRoomNo())) {
                    mChatAdapter.addData(doubleChatMessage);
                    mChatAdapter.notifyDataSetChanged();
                    //滚动到当前位置
                    mRvChat.scrollToPosition(mChatList.size() - 1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 预言结算
     */
    private void reloadProphesyResult(TopicItemParam topicItemParam) {
        liveViewModel.reLoadProphesyResult(topicItemParam);
    }


    /**
     * Reads the current user id, then does nothing else when player info is empty. Otherwise it
     * stores the info and controller, creates a new gift sheet, schedules the follow prompt, fills
     * the header and loads balance, history, gift list and the enter-room command.
     */
    public void setParam(LivePlayerInfo mPlayerInfo, StandardVideoController mController) {
        mUserId = SPUtils.getInstance("user").getString("userId");
        if (!ObjectUtils.isEmpty(mPlayerInfo)) {
            this.mPlayerInfo = mPlayerInfo;
            this.mController = mController;
            giftSheetFragment = GiftSheetFragment.newInstance(mPlayerInfo.getRoomNo());
            // The sheet reports clicks to onClickSendGift and SVGA requests to onOpenSvga.
            giftSheetFragment.setOnSendGiftClickListener(this);
            giftSheetFragment.setOnOpenSvgaListener(this);

            startFocusTimeLoad();
            GlideApp.with(this).load(this.mPlayerInfo.getAvatar())
                    .placeholder(R.drawable.icon_avatar)
                    .error(R.drawable.icon_default_avatar)
                    .circleCrop().into(mIvAvatar);
            mTvNickName.setText(this.mPlayerInfo.getNickname());
            // Appending "" turns the count into text; setText with an int would treat it as a
            // string resource id.
            mTvFocusNum.setText(this.mPlayerInfo.getFansNum() + "");
            if (String.valueOf(this.mPlayerInfo.getAnchorId()).equals(mUserId)) {
                // 3 marks the viewer as the anchor; onItemClick then loads cards without the
                // manager check.
                mUserType = 3;
            }

            // Either switch at "0" hides the prophesy icon. Only when both are "1" and the viewer
            // has the guess role is it shown, and an open prophesy also starts the title panel.
            // Any other values leave the visibility as it is.
            if ("0".equals(SPUtils.getInstance().getString("is_prophesy_on"))
                    || "0".equals(SPUtils.getInstance().getString("is_g_prophesy_on"))) {
                //隐藏
                mIvProphesy.setVisibility(View.GONE);

            } else if ("1".equals(SPUtils.getInstance().getString("is_prophesy_on"))
                    && "1".equals(SPUtils.getInstance().getString("is_g_prophesy_on"))) {

                if (mPlayerInfo.getHasGuessRole() == 1) {
                    mIvProphesy.setVisibility(View.VISIBLE);
                    if (mPlayerInfo.getIsProphecy() == 1) {
                        //滚动
                        startTimeLoad(mPlayerInfo.getProphesyTitle());
                    }
                }

            }
            //加载列表
            liveViewModel.reLoadUserCoins(false);
            liveViewModel.reLoadHistoryMsg(new RoomNoItemIdParam(mPlayerInfo.getRoomNo(),
                    mPlayerInfo.getLiveId()));
            // Gift list request for this room with 2 as its second value; the result goes to
            // mOnSendGiftListListener.
            liveViewModel.reloadGiftListValues(new GiftListParam(mPlayerInfo.getRoomNo(), 2));


            liveViewModel.reloadEnterRoomCmd(new RoomNoParam(mPlayerInfo.getRoomNo()));

        }
    }

    private void updateHotValueView(Lcee<Object> objectLcee) {
        switch (objectLcee.status) {
            case Content:
                // Hot-value results are only logged.
                Log.d("LiveChat", "----发送热力值---成功-----: " + objectLcee.data.getData());
                //发送成功 do nothing
                break;
            case Error:
                Log.d("LiveChat", "----发送热力值---失败------ ");

                break;
        }
    }

    private void updateFocusView(Lcee<Object> listLcee) {
        switch (listLcee.status) {
            // Loading shows the progress dialog and each other status hides it; the ERROR status
            // also opens LoginActivity.
            case Loading:
                showDialog();
                break;
            case Error:
                hideDialog();
                toast(listLcee.error.getMessage());
                break;
            case Content:
                hideDialog();
                // A card follow change only shows its toast and resets mCardFollow; the header
                // icon and isFollow stay as they are.
                if (mCardFollow != -1) {
                    toast(mCardFollow == 0 ? "关注成功" : "取关成功");
                    mCardFollow = -1;
                    break;
                }
                // The header branch flips isFollow. Going from 0 to 1 also clears the pending
                // prompt toggles. When the last card opened was the anchor's, a code 5 bus event
                // with "on" or "off" is posted; with anchor id 100 and mCardUserId 100 it posts,
                // and with mCardUserId still 0 it does not.
                if (isFollow == 0) {
                    isFollow = 1;

                    toast("关注成功");
                    mIvIsFollow.setImageResource(R.drawable.icon_focused);
                    //消失
                    mFocusHandler.removeCallBackMessages();

                    if (mPlayerInfo.getAnchorId() == mCardUserId) {
                        LiveDataBus.getInstance()
                                .with("live", UpdateEvent.class)
                                .postValue(new UpdateEvent(5, "on", null));
                    }

                } else {
                    isFollow = 0;
                    toast("取关成功");
                    mIvIsFollow.setImageResource(R.drawable.icon_focus_yellow);
                    if (mPlayerInfo.getAnchorId() == mCardUserId) {
                        LiveDataBus.getInstance()
                                .with("live", UpdateEvent.class)
                                .postValue(new UpdateEvent(5, "off", null));
                    }
                }
                break;
            case Exception:
                hideDialog();
                break;
            case ERROR:
                hideDialog();
                startActivity(LoginActivity.class);
                break;
            case OCCURY:
                hideDialog();
                break;
            case Other:
                hideDialog();
                break;
        }

    }

    /**
     * Each reload method only forwards its parameter to the matching LiveViewModel call; the
     * results arrive through the observers registered in initData.
     */
    @CheckNet
    private void reloadFocus(FocusChatAnchorParam param) {
        liveViewModel.reloadFocusOn(param);
    }

    @CheckNet
    private void reloadSendGift(GiftSendParam param) {
        liveViewModel.loadGiftSend(param);
    }

    @CheckNet
    private void reloadSetupManager(SetupManagerParam param) {
        liveViewModel.loadSetupManager(param);
    }

    @CheckNet
    private void reloadUnSetupManager(UserIdRoomNoParam param) {
        liveViewModel.loadUnSetupManager(param);
    }

    @Override
    protected boolean statusBarDarkFont() {
        // Returns the opposite of the base class's status bar font setting.
        return !super.statusBarDarkFont();
    }

    /**
     * {@link KeyboardWatcher.SoftKeyboardStateListener}
     */
    @Override
    public void onSoftKeyboardOpened(int keyboardHeight) {
        // The prophesy and gift buttons hide while the keyboard is open and return when it closes.
        mLlProphesyGift.setVisibility(View.GONE);
    }

    @Override
    public void onSoftKeyboardClosed() {
        mLlProphesyGift.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        //默认输入框不可获取焦点
        mTvChatMsgSmall.setFocusable(false);
        if (rewardLayout != null)
            rewardLayout.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (rewardLayout != null)
            rewardLayout.onPause();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME send action is consumed by returning true; other actions return false and
        // keep their default handling.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            //处理事件
            sendMessage(mTvChatMsgSmall.getText().toString().trim().replaceAll("\n", "").replaceAll(" ", ""));

            return true;
        }
        return false;
    }


    /**
     * Shows the title and schedules two toggles at 0 and 4000 ms (x × 4000), so the panel opens at
     * once and closes four seconds later.
     */
    private void startTimeLoad(String titleBean) {
        mUmElProphesy.setVisibility(View.VISIBLE);
        mTvProphesyTitle.setText(titleBean);
        //4秒间隔
        for (int x = 0; x < 2; x++) {
            Message message = Message.obtain(mProphesyHandler);
            message.what = 0;
            mProphesyHandler.sendMessageDelayed(message, x * 1000 * 4);
        }
    }

    /**
     * Schedules two what-1 messages at 8000 and 12 000 ms (x = 2 and 3, times 4000), which
     * showFocus turns into open and close of the follow prompt.
     */
    private void startFocusTimeLoad() {
        mUmElProphesy.setVisibility(View.VISIBLE);
        //4秒间隔
        for (int x = 2; x < 4; x++) {
            Message message = Message.obtain(mFocusHandler);
            message.what = 1;
            mFocusHandler.sendMessageDelayed(message, x * 1000 * 4);
        }
    }

    @Override
    public void callBack(Message msg) {
        if (msg.what == 0) {
            mUmElProphesy.toggleExpand();
        } else if (msg.what == 1) {
            //改变图标状态
            showFocus();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //这个时间得到用户的Id
        mCurrentClick = position;

        Log.d("LiveChat", "-----mUserType----: " + mUserType);
        // Rows without a user id, such as the header, follow and share rows, do nothing when
        // tapped.
        if (!ObjectUtils.isEmpty(mChatList.get(position).getUserId())) {

            // The viewer's own row and any row tapped by the anchor load the card directly. A
            // logged-in viewer first asks whether the current user, not the tapped one, is a
            // manager, and updateUserIsManager loads the card afterwards. A logged-out viewer gets
            // the card with mUserType unchanged.
            if (mChatList.get(position).getUserId().equals(mUserId)) {
                //点击了自己
                isClickSelf = true;
                Log.d("LiveChat", "------点击了自己--------");
                reloadUserCard(new UserIdRoomNoParam(Integer.parseInt(mChatList.get(position).getUserId()), mPlayerInfo.getRoomNo()));
            } else {

                isClickSelf = false;
                if (mUserType == 3) {
                    reloadUserCard(new UserIdRoomNoParam(Integer.parseInt(mChatList.get(position).getUserId()), mPlayerInfo.getRoomNo()));

                } else {
                    //查询是否为房管
                    if (SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
                        reloadIsRoomManager(mUserId, mPlayerInfo.getRoomNo());
                    } else {

                        reloadUserCard(new UserIdRoomNoParam(Integer.parseInt(mChatList.get(position).getUserId()), mPlayerInfo.getRoomNo()));

                    }
                }

            }

        }
    }

    /**
     * 用户ID 加载用户信息Card
     */
    private void reloadUserCard(UserIdRoomNoParam userIdRoomNoParam) {
        liveViewModel.loadUserCard(userIdRoomNoParam);
    }

    /**
     * 房间号 加载是否为房管
     */
    private void reloadIsRoomManager(String userId, String roomNo) {
        liveViewModel.loadIsRoomManager(new UserIdRoomNoParam(Integer.parseInt(userId), roomNo));
    }

    /**
     * Offers seven durations; the chosen index goes to the server unchanged, so "1天" sends 2 and
     * "永久" sends 6.
     */
    private void showForbiddenDialog(int userId) {
        ArrayList<String> list = new ArrayList<>();
        list.add("30分钟");
        list.add("2小时");
        list.add("1天");
        list.add("3天");
        list.add("7天");
        list.add("30天");
        list.add("永久");
        new PickDialog.Builder(getAttachActivity())
                .setTitle("禁言")
                .setDataList(list)
                .setListener(new PickDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position) {
                        dialog.dismiss();

                        // The anchor id is always sent, even when a manager issues the ban.
                        reloadForbidden(new ForbiddenParam(mPlayerInfo.getRoomNo(), mPlayerInfo.getAnchorId(), userId, position));
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.cancel();
                    }

                }).show();

    }

    private void reloadForbidden(ForbiddenParam forbiddenParam) {
        liveViewModel.loadForbidden(forbiddenParam);
    }

    /**
     * Caches the price and id for the combo button and balance deduction. Position 1 shows the
     * combo button and starts its animation before the single-gift request goes out.
     */
    @Override
    public void onClickSendGift(String giftId, long sendGiftPrice, int position) {

        //缓存之前的价格
        mGiftPrice = sendGiftPrice;
        mGiftId = giftId;
        if (position == 1) {
            mLottieView.setVisibility(View.VISIBLE);
            loadingDrawable.start();
        }


        reloadSendGift(new GiftSendParam(mPlayerInfo.getAnchorId(), giftId, 1));
    }

    @Override
    public void sendGiftList(List<GiftResponse> list) {
        mOnSendGiftListListener.sendGiftList(list);
    }

    /**
     * 全屏送礼物
     */
    public void fullSendGift(String giftId, long sendGiftPrice, int position) {
        //缓存之前的价格
        mGiftPrice = sendGiftPrice;
        mGiftId = giftId;
        reloadSendGift(new GiftSendParam(mPlayerInfo.getAnchorId(), giftId, 1));

    }


    /**
     * SVGA requests from the gift sheet end here and are ignored.
     */
    @Override
    public void onOpenSvga(String svgaAnimUrl) {

    }

    /**
     * Copies each id of the typed array into an int array, using -1 for entries that are not
     * resources, then recycles the TypedArray, which must not be used afterwards.
     */
    private int[] getRes() {
        // obtain an array of your images
        TypedArray array = this.getResources().obtainTypedArray(R.array.c);
        // create an iteratable int array
        int[] res = new int[array.length()];
        for (int i = 0; i < res.length; i++) {
            // fill our array with resource ids of your images
            res[i] = array.getResourceId(i, -1);
        }
        array.recycle();
        return res;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The combo button hides when the frame animation ends.
        mLottieView.setVisibility(View.GONE);
        // The count is set to 0 at every animation end and a click raises it to at least 1, so 0
        // here means no combo click since the last end. Only then is the gift line saved in
        // message during the run added to the chat, once; a run without one adds nothing.
        if (mDoubleClickCount == 0 && message != null) {
            mChatAdapter.addData(message);
            message = null;
            mChatAdapter.notifyDataSetChanged();
            //滚动到当前位置
            mRvChat.scrollToPosition(mChatList.size() - 1);
        }
        mDoubleClickCount = 0;
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }


    /**
     * 每次点击后延时计算数据
     */
    private void delay() {
        // Cancelling the pending task restarts the countdown on every click, so only the last
        // click of a burst reaches the handler. Each call cancels the previous Timer before
        // creating a new one.
        if (task != null) {
            task.cancel();
        }
        if (delayTimer != null) {
            delayTimer.cancel();
        }
        // The count is copied into a final local because the TimerTask runs later on the Timer
        // thread; clicks 1, 2 and 3 inside the window create three tasks holding 1, 2 and 3, and
        // only the last survives.
        final int count = mDoubleClickCount;
        //执行延时操作
        task = new TimerTask() {
            @Override
            public void run() {
                //进行网络请求
                Message message = new Message();
                message.arg1 = count;
                handler.sendMessage(message);
            }
        };
        delayTimer = new Timer();
        // The task fires once, interval (3000 ms) after the last click, and posts through handler
        // to reach the main thread.
        delayTimer.schedule(task, interval);
    }

}
