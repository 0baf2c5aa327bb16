/*
 * Drives the overlay for live and on-demand playback. It handles the lock button in full screen, a
 * gift panel with selectable gifts and a coin balance, a full-screen share panel, a quality
 * picker, a combo strip for type-1 gifts, a queue of SVGA gift effects and a scrolling gift
 * marquee. addDefaultControlComponent must run before any method that touches titleView or
 * liveControlView. Clicks from those components come back here through the implemented listener
 * interfaces and go on to the outer listeners. Several full-screen actions first leave full screen
 * and then call their listener 500 ms later. The main shared state is the mGiftList effect queue,
 * the mCoins balance and the isGiftDialogShow flag.
 */
package com.dueeeke.videocontroller;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dp.base_core.BaseDialog;
import com.dueeeke.videocontroller.bean.GiftResponse;
import com.dueeeke.videocontroller.bean.LivePlayerInfo;
import com.dueeeke.videocontroller.bean.PullUrl;
import com.dueeeke.videocontroller.bean.gift.GiftDoubleCmd;
import com.dueeeke.videocontroller.bean.gift.anim.AnimUtils;
import com.dueeeke.videocontroller.bean.gift.anim.NumAnim;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.LiveControlView;
import com.dueeeke.videocontroller.component.MyDanmakuView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videocontroller.listener.OnClickBarrageListener;
import com.dueeeke.videocontroller.listener.OnClickFullChatListener;
import com.dueeeke.videocontroller.listener.OnClickFullShareItemListener;
import com.dueeeke.videocontroller.listener.OnClickGiftListener;
import com.dueeeke.videocontroller.listener.OnClickJumpToAccount;
import com.dueeeke.videocontroller.listener.OnClickQualityListener;
import com.dueeeke.videocontroller.listener.OnClickReportListener;
import com.dueeeke.videocontroller.listener.OnClickSendMsgListener;
import com.dueeeke.videocontroller.listener.OnClickShareListener;
import com.dueeeke.videocontroller.listener.OnItemClickListener;
import com.dueeeke.videocontroller.listener.OnRateSwitchListener;
import com.dueeeke.videocontroller.listener.OnSendGiftClickListener;
import com.dueeeke.videocontroller.utils.CenterSpaceImageSpan;
import com.dueeeke.videocontroller.utils.FindDrawableByName;
import com.dueeeke.videoplayer.controller.GestureVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zzy.rewardlayout.RewardLayout;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;

/**
 * 直播/点播控制器
 */
public class StandardVideoController extends GestureVideoController implements View.OnClickListener, OnClickGiftListener, OnClickReportListener, OnClickBarrageListener, OnClickShareListener, OnClickQualityListener, OnClickFullChatListener, OnClickSendMsgListener {

    /**
     * 锁屏按钮
     */
    protected ImageView mLockButton;
    /**
     * Gift panel (ll_gift_bottom) that showGiftView and hideGiftView slide in and out.
     * onVisibilityChanged and onBackPressed read its visibility to decide whether to close it.
     */
    protected LinearLayout mPopupLayout;
    /**
     * Created in addDefaultControlComponent. showDanMu, hideDanMu and the addDanmaku methods all
     * go through it.
     */
    protected MyDanmakuView mMyDanmakuView;
    /**
     * Both are set in addDefaultControlComponent. liveControlView is created only when isLive is
     * true and otherwise stays null, so setTitle, setHotNum and setRoomNum need the live setup.
     */
    protected TitleView titleView;
    protected LiveControlView liveControlView;
    /**
     * Receives the pull URL of the quality picked in the small quality panel, 500 ms after the
     * pick.
     */
    protected OnRateSwitchListener mOnRateSwitchListener;
    /**
     * Used only outside full screen. In full screen, onShareClick opens this controller's own
     * share panel instead.
     */
    protected OnClickShareListener mOnClickShareListener;

    protected OnClickReportListener mOnClickReportListener;

    /**
     * Receives the selected gift's id, its price and a constant 0 when the full-screen send button
     * is pressed with a gift selected.
     */
    protected OnSendGiftClickListener mOnSendGiftClickListener;

    /**
     * Receives a share index after full screen has been left: 0 friend, 1 WeChat, 2 zorn, 3 QQ,
     * matching the branches in onClick.
     */
    protected OnClickFullShareItemListener mOnClickFullShareItemListener;

    /**
     * Called 500 ms after the top-up label is tapped in full screen, once full screen has been
     * exited.
     */
    protected OnClickJumpToAccount mOnClickJumpToAccount;
    /**
     * Target for message text that LiveControlView reports through onSendMsgClick.
     */
    public void setOnClickSendMsgListener(OnClickSendMsgListener onClickSendMsgListener) {
        mOnClickSendMsgListener = onClickSendMsgListener;
    }

    protected OnClickSendMsgListener mOnClickSendMsgListener;

    public void setOnClickFullShareItemListener(OnClickFullShareItemListener onClickFullShareItemListener) {
        mOnClickFullShareItemListener = onClickFullShareItemListener;
    }

    public void setOnClickJumpToAccount(OnClickJumpToAccount onClickJumpToAccount) {
        mOnClickJumpToAccount = onClickJumpToAccount;
    }

    public void setOnSendGiftClickListener(OnSendGiftClickListener onSendGiftClickListener) {
        mOnSendGiftClickListener = onSendGiftClickListener;
    }

    public void setOnClickReportListener(OnClickReportListener onClickReportListener) {
        mOnClickReportListener = onClickReportListener;
    }

    public void setOnClickShareListener(OnClickShareListener onClickShareListener) {
        mOnClickShareListener = onClickShareListener;
    }

    public void setOnRateSwitchListener(OnRateSwitchListener onRateSwitchListener) {
        mOnRateSwitchListener = onRateSwitchListener;
    }

    public StandardVideoController(@NonNull Context context) {
        this(context, null);
    }

    public StandardVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StandardVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        // Every id that initView looks up with findViewById comes from this layout.
        return R.layout.dkplayer_layout_standard_controller;
    }

    @Override
    protected void initView() {
        // The base setup runs first, and then the views and click handlers of this controller are
        // bound.
        super.initView();
        mLockButton = findViewById(R.id.lock);
        mLockButton.setOnClickListener(this);
        mPopupLayout = findViewById(R.id.ll_gift_bottom);
        mRvFullGift = findViewById(R.id.rv_full_gift);
        mShareEnd = findViewById(R.id.ll_share_end);
        mShareFullFriend = findViewById(R.id.ll_live_full_share_friend);
        mShareFullWeChat = findViewById(R.id.ll_live_full_share_wechat);
        mShareFullZorn = findViewById(R.id.ll_live_full_share_zorn);
        mShareFullQQ = findViewById(R.id.ll_live_full_share_qq);
        mSendGift = findViewById(R.id.tv_full_send_gift);
        mTvMarquee = findViewById(R.id.tv_marquee);
        mRewardLayout = findViewById(R.id.rl_layout_gift);
        mSvgaView = findViewById(R.id.iv_svg_anim);
        mFullCoins = findViewById(R.id.tv_full_coins);
        mUpCoins = findViewById(R.id.tv_up_coins);

        // Every share item, the send button and the top-up label go to the single onClick, which
        // tells them apart by view id.
        mShareFullFriend.setOnClickListener(this);
        mShareFullWeChat.setOnClickListener(this);
        mShareFullZorn.setOnClickListener(this);
        mShareFullQQ.setOnClickListener(this);
        mSendGift.setOnClickListener(this);
        mUpCoins.setOnClickListener(this);

        mSmallQuality = findViewById(R.id.tfl_small_quality);

        // Full-screen gifts scroll in one horizontal row. The adapter is attached later by
        // setGiftData.
        mRvFullGift.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));

        // The lists start empty so that setSendGiftData and the SVGA callback work before any data
        // has been set.
        mList = new ArrayList<>();

        mQualityList = new ArrayList<>();

        mGiftList = new ArrayList<>();

        // The SVGA callback drives the effect queue. The head of mGiftList is the effect that is
        // loading or playing, and it is removed only when that effect finishes or fails.
        mSvgaView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                // Drops the finished head and starts the next URL if one is left. With ["a","b"],
                // finishing "a" leaves ["b"] and loads "b"; with ["b"] alone, finishing leaves the
                // queue empty and nothing loads.
                if (mGiftList.size() > 1) {
                    mGiftList.remove(0);
                    loadAnimation(mGiftList.get(0));
                } else {
                    mGiftList.remove(0);
                }
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });


        // Adapter for the combo strip. checkUnique decides whether a new bean merges into a shown
        // entry through onUpdate or gets its own entry through onInit.
        mRewardLayout.setGiftAdapter(new RewardLayout.GiftAdapter<GiftResponse>() {
            @Override
            public View onInit(View view, GiftResponse bean) {

                AppCompatImageView avatar = (AppCompatImageView) view.findViewById(R.id.iv_gift_anim_avatar);
                AppCompatImageView pic = (AppCompatImageView) view.findViewById(R.id.iv_gift_anim_img);
                AppCompatTextView count = (AppCompatTextView) view.findViewById(R.id.iv_gift_anim_count);
                AppCompatTextView user = (AppCompatTextView) view.findViewById(R.id.iv_gift_anim_user_name);
                AppCompatTextView gift = (AppCompatTextView) view.findViewById(R.id.iv_gift_anim_gift_name);

                // A fresh entry starts its running total at the size of its first send, so a send
                // of 5 shows "x 5" and stores 5 as the count that onUpdate adds to.
                count.setText("x " + bean.getTheSendGiftSize());

                bean.setTheGiftCount(bean.getTheSendGiftSize());

                Glide.with(getContext()).load(bean.getUserAvatar()).circleCrop().into(avatar);
                Glide.with(getContext()).load(bean.getDefaultGraphUrl()).circleCrop().into(pic);
                user.setText(bean.getUserName());
                gift.setText("送出 " + bean.getGiftName());
                return view;
            }

            @Override
            public View onUpdate(View view, GiftResponse oldBean, GiftResponse newBean) {
                AppCompatImageView avatar = (AppCompatImageView) view.findViewById(R.id.iv_gift_anim_avatar);
                AppCompatImageView pic = (AppCompatImageView) view.findViewById(R.id.iv_gift_anim_img);
                AppCompatTextView count = (AppCompatTextView) view.findViewById(R.id.iv_gift_anim_count);

                // The combo count grows by the new bean's send size. For example, a first send of
                // 3 shows "x 3", and the next matching send shows "x 6". The total is written back
                // to oldBean so the next update builds on it.
                final int newCount = Integer.valueOf(oldBean.getTheGiftCount()) + newBean.getTheSendGiftSize();
                count.setText("x " + newCount);

                // The image loads the URL held on oldBean, and oldBean then takes the new bean's
                // URL, so each update shows the URL stored by the update before it.
                Glide.with(getContext()).load(oldBean.getDefaultGraphUrl()).circleCrop().into(pic);
                oldBean.setDefaultGraphUrl(newBean.getDefaultGraphUrl());
                Glide.with(getContext()).load(newBean.getUserAvatar()).circleCrop().into(avatar);

                // Runs the number animation on the count label each time a combo grows.
                NumAnim numAnim = new NumAnim();
                numAnim.start(count);

                oldBean.setTheGiftCount(newCount);
                oldBean.setUserName(newBean.getUserName());
                oldBean.setGiftName("送出 " + newBean.getGiftName());
                return view;
            }

            @Override
            public void onKickEnd(GiftResponse bean) {
                // onKickEnd and onComboEnd only log the gift id, gift name, user name and final
                // count.
                Log.e("zzy", "onKickEnd:" + bean.getTheGiftId() + "," + bean.getGiftName() + "," + bean.getUserName() + "," + bean.getTheGiftCount());
            }

            @Override
            public void onComboEnd(GiftResponse bean) {
                Log.e("zzy", "onComboEnd:" + bean.getTheGiftId() + "," + bean.getGiftName() + "," + bean.getUserName() + "," + bean.getTheGiftCount());
            }

            @Override
            public void addAnim(View view) {

                // The whole item slides in with animView. The gift image gets its own
                // in-animation, and the count label stays hidden until that animation ends, then
                // appears and runs NumAnim.
                AppCompatTextView textView = (AppCompatTextView) view.findViewById(R.id.iv_gift_anim_count);
                AppCompatImageView imgView = (AppCompatImageView) view.findViewById(R.id.iv_gift_anim_img);

                Animation animView = AnimUtils.getInAnimation(getContext());

                Animation animCount = AnimUtils.getInAnimation(getContext());

                NumAnim numAnim = new NumAnim();

                animCount.setStartTime(500);

                animCount.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        textView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        textView.setVisibility(View.VISIBLE);
                        numAnim.start(textView);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                view.startAnimation(animView);

                imgView.startAnimation(animCount);
            }

            @Override
            public AnimationSet outAnim() {
                // The exit animation for strip items comes from AnimUtils.
                return AnimUtils.getOutAnimation(getContext());
            }

            @Override
            public boolean checkUnique(GiftResponse oldBean, GiftResponse newBean) {
                // Two sends count as one combo only when both the gift id and the user id match.
                // The same gift from another user opens a separate entry.
                return oldBean.getTheGiftId().equals(newBean.getTheGiftId()) && oldBean.getTheUserId() == newBean.getTheUserId();
            }

            @Override
            public GiftResponse generateBean(GiftResponse bean) {

                // Copies the incoming bean through clone. If cloning throws
                // CloneNotSupportedException, the trace is printed and null is returned.
                GiftResponse newBean = null;
                try {
                    newBean = (GiftResponse) bean.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                return newBean;
            }
        });
    }

    private RecyclerView mRvFullGift;
    private List<GiftResponse> mList;
    /**
     * Rebuilt on every setGiftData call. Its click handler keeps mGiftResponse pointing at the
     * chosen item.
     */
    private GiftFullAdapter mGiftFullAdapter;
    /**
     * The gift selected in the full-screen panel. It stays null until an item is tapped, and while
     * it is null the send button only closes the panel.
     */
    private GiftResponse mGiftResponse;
    private TagFlowLayout mSmallQuality;
    private List<PullUrl.ListBean> mQualityList;
    private LinearLayoutCompat mShareEnd, mShareFullFriend, mShareFullWeChat, mShareFullZorn, mShareFullQQ;
    private AppCompatTextView mSendGift;
    private AppCompatTextView mTvMarquee;
    private RewardLayout mRewardLayout;
    private SVGAImageView mSvgaView;
    private AppCompatTextView mUpCoins;
    private AppCompatTextView mFullCoins;
    private LivePlayerInfo mLivePlayerInfo;

    /**
     * FIFO queue of SVGA effect URLs. Index 0 is the effect that is loading or playing.
     */
    private List<String> mGiftList;

    /**
     * Set by onPlayerStateChanged: true on PLAYER_FULL_SCREEN and false on PLAYER_NORMAL.
     * getVideoStatus returns it.
     */
    private boolean isFull;

    /**
     * Replaces the gift list and builds a new adapter for it. The list object is shared, so the
     * selected flags set in the click handler are written into the caller's beans.
     */
    public void setGiftData(List<GiftResponse> list) {
        mList = list;
        mGiftFullAdapter = new GiftFullAdapter(mList, mActivity);
        mRvFullGift.setAdapter(mGiftFullAdapter);
        mGiftFullAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Clears every selected flag and then sets only the tapped one, so at most one
                // gift is selected. The whole list is redrawn so the old highlight goes away.
                for (GiftResponse giftResponse : mList) {
                    giftResponse.setSelected(false);
                }
                mList.get(position).setSelected(true);
                mGiftFullAdapter.notifyDataSetChanged();
                mGiftResponse = mList.get(position);
            }
        });
    }

    /**
     * Gift type 1 goes to the combo strip. Every other type queues its effect URL, and playback
     * starts right away only when the queue was empty; otherwise the URL waits until the effects
     * ahead of it finish.
     */
    public void setSendGiftData(GiftResponse bean) {
        if (bean.getGiftType() == 1) {
            Log.d("zzy", "bean.getGiftType------: " + bean.toString());
            mRewardLayout.put(bean);
        } else {
            if (mGiftList.isEmpty()) {
                mGiftList.add(bean.getPlayEffectUrl());
                loadAnimation(mGiftList.get(0));
            } else {
                mGiftList.add(bean.getPlayEffectUrl());
            }
        }
    }

    public void setGiftMarquee(GiftDoubleCmd bean) {
        // The marquee is shown only when the gift's floatingStatus is 1. The label is hidden again
        // when its scroll animation ends.
        if (bean.getGift().getFloatingStatus() == 1) {
            mTvMarquee.setVisibility(View.VISIBLE);
            showChatGiftMarquee(bean.getUser().getNickName(), bean.getAnchor().getNickName(), bean.getUser().getUserLevel(), bean.getGift().getName(), bean.getNum());
        }
    }

    public boolean getVideoStatus() {
        return isFull;
    }

    /**
     * Needs titleView, so addDefaultControlComponent must run first. The same list feeds the title
     * bar and the small quality tags.
     */
    public void setQualityData(List<PullUrl.ListBean> list) {
        mQualityList = list;
        titleView.setQualityData(mQualityList);
        final LayoutInflater mInflater = LayoutInflater.from(getContext());
        mSmallQuality.setAdapter(new TagAdapter<PullUrl.ListBean>(mQualityList) {
            @Override
            public View getView(FlowLayout parent, int position, PullUrl.ListBean s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_small_quality, mSmallQuality, false);
                AppCompatTextView num = (AppCompatTextView) tv.findViewById(R.id.tv_small_quality_num);
                // Each tag shows the ratio on its first line and the name on its second.
                num.setText(s.getRatio() + "\n" + s.getName());
                return tv;
            }
        });
        mSmallQuality.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Each selected index schedules, 500 ms later, the hiding of the panel, the update
                // of the title's quality text to that ratio, and a call to the rate listener with
                // that entry's pull URL. The index is copied into a final local so the runnable
                // can use it.
                for (Integer integer : selectPosSet) {
                    final int index = integer;
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mSmallQuality.setVisibility(View.GONE);
                            titleView.setQualityText(mQualityList.get(index).getRatio());
                            mOnRateSwitchListener.onRateChange(mQualityList.get(index).getPullUrl());
                        }
                    }, 500);
                }
            }
        });
    }

    /**
     * 添加默认的控制组件：标题栏、弹幕、直播或点播控制栏、手势
     */
    public void addDefaultControlComponent(String title, boolean isLive) {
        // Components are added in this order: title, danmaku, the live or VOD bar, then gestures.
        // Only the live branch stores its bar in a field.
        titleView = new TitleView(getContext());
        titleView.setTitle(title);
        addControlComponent(titleView);
        mMyDanmakuView = new MyDanmakuView(getContext());
        addControlComponent(mMyDanmakuView);
        if (isLive) {
            liveControlView = new LiveControlView(getContext());
            addControlComponent(liveControlView);
        } else {
            addControlComponent(new VodControlView(getContext()));
        }
        addControlComponent(new GestureView(getContext()));
        //直播时不可滑动调节进度
        setCanChangePosition(!isLive);
        // The gift, barrage, full-chat and send-message callbacks are wired only in live mode,
        // because only then does liveControlView exist.
        if (liveControlView != null) {
            liveControlView.setOnClickGiftListener(this);
            liveControlView.setOnClickBarrageListener(this);
            liveControlView.setOnClickFullChatListener(this);
            liveControlView.setOnClickSendMsgListener(this);
        }

        // Report, share and quality taps from the title bar come back to this controller and are
        // routed on from here.
        titleView.setOnClickReportListener(this);
        titleView.setOnClickShareListener(this);
        titleView.setOnClickQualityListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Every share item and the top-up label act only in full screen:
        // each closes its panel, leaves full screen and calls its listener after a 500 ms delay.
        int i = v.getId();
        if (i == R.id.lock) {
            mControlWrapper.toggleLockState();
        } else if (i == R.id.ll_live_full_share_friend) {
            if (mControlWrapper.isFullScreen()) {
                hideShareView();
                mControlWrapper.toggleFullScreen(mActivity);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mOnClickFullShareItemListener.onShareClickItem(0);
                    }
                }, 500);
            }
        } else if (i == R.id.ll_live_full_share_wechat) {
            if (mControlWrapper.isFullScreen()) {
                hideShareView();
                mControlWrapper.toggleFullScreen(mActivity);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mOnClickFullShareItemListener.onShareClickItem(1);
                    }
                }, 500);
            }
        } else if (i == R.id.ll_live_full_share_zorn) {
            if (mControlWrapper.isFullScreen()) {
                hideShareView();
                mControlWrapper.toggleFullScreen(mActivity);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mOnClickFullShareItemListener.onShareClickItem(2);
                    }
                }, 500);
            }
        } else if (i == R.id.ll_live_full_share_qq) {
            if (mControlWrapper.isFullScreen()) {
                hideShareView();
                mControlWrapper.toggleFullScreen(mActivity);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mOnClickFullShareItemListener.onShareClickItem(3);
                    }
                }, 500);
            }
        } else if (i == R.id.tv_full_send_gift) {
            // Sends only when a gift has been selected, but the panel closes in both cases.
            if (mGiftResponse != null) {
                mOnSendGiftClickListener.onClickSendGift(mGiftResponse.getTheGiftId(), mGiftResponse.getGiftPrice(), 0);
            }
            hideGiftView();
        } else if (i == R.id.tv_up_coins) {
            if (mControlWrapper.isFullScreen()) {
                hideGiftView();
                mControlWrapper.toggleFullScreen(mActivity);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mOnClickJumpToAccount.onClickJumpToAccount();
                    }
                }, 500);
            }
        }
    }

    @Override
    protected void onLockStateChanged(boolean isLocked) {
        // The button's selected state follows the lock state, and a toast reports each change.
        if (isLocked) {
            mLockButton.setSelected(true);
            Toast.makeText(getContext(), R.string.dkplayer_locked, Toast.LENGTH_SHORT).show();
        } else {
            mLockButton.setSelected(false);
            Toast.makeText(getContext(), R.string.dkplayer_unlocked, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible, Animation anim) {
        // In full screen, the lock button appears and disappears with the controls. Showing the
        // controls also closes an open gift or share panel.
        if (mControlWrapper.isFullScreen()) {
            if (isVisible) {
                if (mLockButton.getVisibility() == GONE) {
                    mLockButton.setVisibility(VISIBLE);
                    if (anim != null) {
                        mLockButton.startAnimation(anim);
                    }
                }
                if (mPopupLayout.getVisibility() == View.VISIBLE) {
                    hideGiftView();
                }
                if (mShareEnd.getVisibility() == View.VISIBLE) {
                    hideShareView();
                }
            } else {
                mLockButton.setVisibility(GONE);
                if (anim != null) {
                    mLockButton.startAnimation(anim);
                }
            }
        }
        // The small quality panel is closed on every visibility change, in either screen mode.
        if (mSmallQuality.getVisibility() == View.VISIBLE) {
            mSmallQuality.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPlayerStateChanged(int playerState) {
        super.onPlayerStateChanged(playerState);
        // PLAYER_NORMAL resets to window mode: full layout params, hidden lock button and marquee,
        // and danmaku off. Full screen turns danmaku on and shows the lock button only while the
        // controls are showing.
        switch (playerState) {
            case VideoView.PLAYER_NORMAL:
                isFull = false;
                setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                mLockButton.setVisibility(GONE);
                mRewardLayout.clearAnimation();
                mTvMarquee.setVisibility(View.GONE);
                hideDanMu();
                break;
            case VideoView.PLAYER_FULL_SCREEN:
                isFull = true;
                showDanMu();
                if (isShowing()) {
                    mLockButton.setVisibility(VISIBLE);
                } else {
                    mLockButton.setVisibility(GONE);
                }
                break;
        }
        // On screens with a cutout, the lock button gets 24 dp side margins. Landscape adds the
        // cutout height on both sides; for example, 72 px for 24 dp plus an 80 px cutout gives 152
        // px. Other orientations leave the margins as they are.
        if (mActivity != null && hasCutout()) {
            int orientation = mActivity.getRequestedOrientation();
            int dp24 = PlayerUtils.dp2px(getContext(), 24);
            int cutoutHeight = getCutoutHeight();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                LayoutParams lp = (LayoutParams) mLockButton.getLayoutParams();
                lp.setMargins(dp24, 0, dp24, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                LayoutParams lp = (LayoutParams) mLockButton.getLayoutParams();
                lp.setMargins(dp24 + cutoutHeight, 0, dp24 + cutoutHeight, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                LayoutParams lp = (LayoutParams) mLockButton.getLayoutParams();
                lp.setMargins(dp24, 0, dp24, 0);
            }
        }
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        // Idle clears the lock highlight. Completion also hides the lock button.
        switch (playState) {
            case VideoView.STATE_IDLE:
                mLockButton.setSelected(false);
                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
                mLockButton.setVisibility(GONE);
                mLockButton.setSelected(false);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Closing a panel does not consume the back press, so the checks below still run.
        if (mPopupLayout.getVisibility() == View.VISIBLE) {
            hideGiftView();
        }
        if (mShareEnd.getVisibility() == View.VISIBLE) {
            hideShareView();
        }
        // While locked, back only brings back the controls and a hint toast, and the press is
        // consumed.
        if (isLocked()) {
            show();
            Toast.makeText(getContext(), R.string.dkplayer_lock_tip, Toast.LENGTH_SHORT).show();
            return true;
        }
        if (mControlWrapper.isFullScreen()) {
            return stopFullScreen();
        }
        return super.onBackPressed();
    }

    @Override
    public void onClickGift() {
        // The controls are hidden first so the gift panel does not sit under them.
        hide();
        showGiftView();
    }

    private boolean isGiftDialogShow;

    private void hideGiftView() {
        // Moves from the panel's resting position down by its own full height over 400 ms. The 100
        // ms post delays the change of visibility.
        final TranslateAnimation ctrlAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);
        ctrlAnimation.setDuration(400);
        mPopupLayout.postDelayed(new Runnable() {
            public void run() {
                mPopupLayout.setVisibility(View.GONE);
                mPopupLayout.startAnimation(ctrlAnimation);
                // The flag flips only when the delayed runnable runs, 100 ms after the call.
                // Till then setCutCoins also changes the shown label.
                isGiftDialogShow = false;
            }
        }, 100);
    }

    private void showGiftView() {
        // Moves up from one full panel height below into place over 400 ms. isGiftDialogShow
        // becomes true only when the delayed runnable runs.
        final TranslateAnimation ctrlAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);
        ctrlAnimation.setDuration(400);
        mPopupLayout.postDelayed(new Runnable() {
            public void run() {
                mPopupLayout.setVisibility(View.VISIBLE);
                mPopupLayout.startAnimation(ctrlAnimation);
                isGiftDialogShow = true;
            }
        }, 100);
        // Shows the balance last passed to setCoins, less the gifts sent since.
        mFullCoins.setText(String.valueOf(mCoins));
    }

    private void showShareView() {
        // The share panel moves in horizontally, from one full width to the right into place, over
        // 400 ms.
        final TranslateAnimation ctrlAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0);
        ctrlAnimation.setDuration(400);
        mShareEnd.postDelayed(new Runnable() {
            public void run() {
                mShareEnd.setVisibility(View.VISIBLE);
                mShareEnd.startAnimation(ctrlAnimation);
            }
        }, 100);
    }

    private void hideShareView() {
        // The reverse of showShareView: from its place out to one full width to the right, over
        // 400 ms.
        final TranslateAnimation ctrlAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0);
        ctrlAnimation.setDuration(400);
        mShareEnd.postDelayed(new Runnable() {
            public void run() {
                mShareEnd.setVisibility(View.GONE);
                mShareEnd.startAnimation(ctrlAnimation);
            }
        }, 100);
    }

    /**
     * Sets the text on both the title bar and the live bar, so it needs the live setup.
     */
    public void setTitle(String title) {
        titleView.setTitle(title);
        liveControlView.setTitle(title);
    }

    public void setHotNum(String hotNum) {
        titleView.setHotNum(hotNum);
        liveControlView.setHotNum(hotNum);
    }

    public void setRoomNum(String num) {
        titleView.setRoomNum(num);
        liveControlView.setRoomNum(num);
    }


    @Override
    public void clickBarrage(boolean isOff) {
        // isOff true hides the danmaku layer and false shows it.
        if (isOff) {
            hideDanMu();
        } else {
            showDanMu();
        }
    }

    @Override
    public void onReportClick() {
        mOnClickReportListener.onReportClick();
    }

    @Override
    public void onShareClick() {
        // In full screen, the built-in share panel opens after the controls hide. In window mode
        // the outer share listener handles the tap.
        if (mControlWrapper.isFullScreen()) {
            hide();
            showShareView();
        } else {
            mOnClickShareListener.onShareClick();
        }
    }

    public void showDanMu() {
        // Only forwards to the danmaku view; the danmaku methods below do the same.
        mMyDanmakuView.show();
    }

    public void hideDanMu() {
        mMyDanmakuView.hide();
    }

    public void addDanmakuWithDrawable() {
        mMyDanmakuView.addDanmakuWithDrawable();
    }

    public void addDanmaku(String content, boolean isSelf) {
        mMyDanmakuView.addDanmaku(content, isSelf);
    }

    @Override
    public void onClickQuality() {
        // Opens the small quality panel. It closes on a selection or on the next controls
        // visibility change.
        mSmallQuality.setVisibility(View.VISIBLE);
    }

    private void showChatGiftMarquee(String oneName, String anchorName, String level, String giftName, int num) {
        // The text is built as two tabs, the sender, a tab, "送给", a tab, the anchor, a tab, then
        // the count, "个", the gift name and the closing phrase. The fixed layout is what the span
        // offsets below rely on.
        SpannableStringBuilder str = new SpannableStringBuilder();
        str.append("\t");
        str.append("\t");
        str.append(oneName);
        str.append("\t");
        str.append("送给");
        str.append("\t");
        str.append(anchorName);
        str.append("\t");
        str.append(String.valueOf(num));
        str.append("个");
        str.append(giftName);
        str.append("一起去围观吧");

        // Resolves the drawable named "icon_user_level" followed by the level. Its span replaces
        // the first tab, at index 0.
        int rank = FindDrawableByName.getDrawableRes(getContext(), "icon_user_level" + level);
        Drawable drawable = getContext().getDrawable(rank);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        CenterSpaceImageSpan imageSpan = new CenterSpaceImageSpan(drawable);
        //用ImageSpan替换一个字符
        str.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Colours the sender name, from index 2 to 2 plus its length.
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.item_quality_text_checked));
        str.setSpan(span, 2, oneName.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan span1 = new ForegroundColorSpan(getResources().getColor(R.color.item_quality_text_checked));
        // The anchor starts after the name, a tab, two characters and a tab. With "Ann" and "Bo",
        // the span covers 9 to 12: the anchor name and the tab after it.
        str.setSpan(span1, oneName.length() + 2 + 4, oneName.length() + 2 + anchorName.length() + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTvMarquee.setText(str);
        float width = mTvMarquee.getPaint().measureText(str.toString());
        // The label is widened to the measured text plus 180 px, and scroll time is width times 5
        // ms. For example, 300 px gives a width of 480 and 1500 ms.
        mTvMarquee.getLayoutParams().width = (int) width + 10 * 6 * 3;
        Animation translateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.trans_right_to_left);
        translateAnimation.setDuration((long) ((width * 10) / 2));
        translateAnimation.setRepeatCount(0);
        mTvMarquee.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The marquee hides itself after one pass. setGiftMarquee shows it again for the
                // next gift.
                mTvMarquee.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void loadAnimation(String urlPath) {
        try {
            // Each load installs a fresh cached thread pool on the shared parser before decoding
            // the URL.
            SVGAParser.Companion.setThreadPoolExecutor$library_release(Executors.newCachedThreadPool());
            SVGAParser.Companion.shareParser().decodeFromURL(new URL(urlPath), new SVGAParser.ParseCompletion() {
                @Override
                public void onError() {
                    // A failed decode skips to the next queued effect, the same way onFinished
                    // does after playback.
                    playNextGift();
                }

                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    // Each effect plays once and is cleared when it stops, so the SVGA callback's
                    // onFinished advances the queue.
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    mSvgaView.setImageDrawable(drawable);
                    mSvgaView.setLoops(1);
                    mSvgaView.setClearsAfterStop(true);
                    mSvgaView.startAnimation();
                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // A URL that cannot be parsed is dropped at once so that the queue does not stall.
            playNextGift();
        }
    }

    private void playNextGift() {
        // Removes the failed head, then loads the new head if any URL is left.
        mGiftList.remove(0);
        if (!mGiftList.isEmpty()) {
            loadAnimation(mGiftList.get(0));
        }
    }

    @Override
    public void onClickFullChat() {
        // Opens the full-screen chat input dialog through its builder.
        FullEditViewDialog.Builder builder = new FullEditViewDialog.Builder(getContext());
        builder.setListener(new FullEditViewDialog.OnListener() {
            @Override
            public void onConfirm(BaseDialog dialog, String content) {

            }
        });
        builder.show();
    }

    /**
     * Subtracts i from the balance that showGiftView shows; the open panel's label changes at once.
     */
    public void setCutCoins(long i) {
        // mCoins falls even while the panel is closed, so after setCoins(100) and setCutCoins(30)
        // the next showGiftView shows 70.
        mCoins -= i;
        if (!isGiftDialogShow) {
            return;
        }
        // The balance is parsed back from the label that showGiftView filled from mCoins. The
        // label changes only while the gift panel counts as shown.
        long coins = Long.parseLong(mFullCoins.getText().toString());
        // If the label reads "70" and i is 20, it becomes "50", the same value that mCoins now
        // holds.
        coins -= i;
        mFullCoins.setText(String.valueOf(coins));
    }

    /**
     * Balance that setCoins sets and setCutCoins lowers. showGiftView writes it into the coin
     * label.
     */
    private long mCoins;

    /**
     * Only stores the value. The label changes on the next showGiftView.
     */
    public void setCoins(long coins) {
        mCoins = coins;
    }

    @Override
    public void onSendMsgClick(String content) {
        // Passes the text from the live bar to the listener set with setOnClickSendMsgListener.
        mOnClickSendMsgListener.onSendMsgClick(content);
    }
}
