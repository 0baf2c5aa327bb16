/*
 * Runs a live-stream room screen: a 16:9 video player on top and a tab pager below holding a
 * player-info page, a chat page and a contribution page. initView builds the fragments, the player
 * controller and the gift overlay. initData subscribes to view-model results, then requests report
 * reasons, MQTT credentials and topic URLs. When both credentials and topics have arrived, an MQTT
 * client connects; its success loads room info, and a live status of 1 loads pull URLs that start
 * playback. MQTT messages go to the chat listener, the chat fragment feeds barrages, gifts and
 * SVGA animation URLs back into the controller and a queued overlay, and teardown on finish
 * releases the player, MQTT client, socket listener and SVGA thread pool at most once.
 */
package com.dp.yyty.ui.activity.live;

import android.content.Context;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.delegate.ViewPager1Delegate;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.dp.base_core.BaseDialog;
import com.dp.hawkeye.common.common.MyActivity;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.utils.Base64Util;
import com.dp.hawkeye.common.utils.LiveDataBus;
import com.dp.hawkeye.common.utils.NumFormatUtil;
import com.dp.yyty.R;
import com.dp.yyty.aop.CheckNet;
import com.dp.yyty.bean.ReportParam;
import com.dp.yyty.bean.RoomNoParam;
import com.dp.yyty.bean.ShareIdParam;
import com.dp.yyty.bean.UpdateEvent;
import com.dp.yyty.bean.voice.ToppicUrl;
import com.dp.yyty.databinding.ActivityLiveRoomBinding;
import com.dp.yyty.http.response.ShareResponse;
import com.dp.yyty.http.response.square.DictDetailBean;
import com.dp.yyty.http.response.square.NotifySecurityBean;
import com.dp.yyty.http.response.square.TopicUrlBean;
import com.dp.yyty.interfaces.OnGoUpListClickListener;
import com.dp.yyty.interfaces.OnOpenSvgaListener;
import com.dp.yyty.interfaces.OnRemoveHandlerListener;
import com.dp.yyty.interfaces.OnSendBarrageListener;
import com.dp.yyty.interfaces.OnSendChatMsgListener;
import com.dp.yyty.interfaces.OnSendGiftDoubleInScreenListener;
import com.dp.yyty.interfaces.OnSendGiftInOScreenListener;
import com.dp.yyty.interfaces.OnSendGiftListListener;
import com.dp.yyty.manager.ShareCallback;
import com.dp.yyty.manager.ShareSDKManager;
import com.dp.yyty.service.LiveMqttService;
import com.dp.yyty.ui.activity.login.LoginActivity;
import com.dp.yyty.ui.activity.user.MyAccountActivity;
import com.dp.yyty.ui.adapter.FmPagerAdapter;
import com.dp.yyty.ui.fragment.live.LiveChatFragment;
import com.dp.yyty.ui.fragment.live.LiveContributeFragment;
import com.dp.yyty.ui.fragment.live.LivePlayerFragment;
import com.dp.yyty.ui.view.dialog.LiveShareDialog;
import com.dp.yyty.ui.view.dialog.ReportDiaLog;
import com.dp.yyty.viewmodel.LiveViewModel;
import com.dp.yyty.viewmodel.MqttViewModel;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.bean.GiftResponse;
import com.dueeeke.videocontroller.bean.LivePlayerInfo;
import com.dueeeke.videocontroller.bean.PullUrl;
import com.dueeeke.videocontroller.bean.gift.GiftDoubleCmd;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.listener.OnClickFullShareItemListener;
import com.dueeeke.videocontroller.listener.OnClickJumpToAccount;
import com.dueeeke.videocontroller.listener.OnClickReportListener;
import com.dueeeke.videocontroller.listener.OnClickSendMsgListener;
import com.dueeeke.videocontroller.listener.OnClickShareListener;
import com.dueeeke.videocontroller.listener.OnRateSwitchListener;
import com.dueeeke.videocontroller.listener.OnSendGiftClickListener;
import com.dueeeke.videoplayer.ijk.IjkPlayer;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.gson.Gson;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * LivingRoomActivity
 * 直播间
 */

public class LivingRoomActivity extends MyActivity implements OnClickReportListener, OnClickSendMsgListener,
        OnClickShareListener, LiveMqttService.OnListener, OnGoUpListClickListener,
        OnRateSwitchListener, OnSendGiftClickListener, OnClickJumpToAccount,
        ShareCallback, OnClickFullShareItemListener {

    private ViewPager mViewPager;
    private DslTabLayout mDslTabLayout;
    private FrameLayout mFlPlayerView;
    private LiveViewModel liveViewModel;
    /**
     * Stays null until startMQTT finds both credentials and topics, which is why destroyRoom
     * checks it before disconnecting.
     */
    private LiveMqttService mMqttService;
    private MqttViewModel mqttViewModel;

    //视频播放器
    protected VideoView<IjkPlayer> mVideoView;
    //控制器
    private StandardVideoController controller;

    /**
     * Starts as the "roomNo" intent extra and is overwritten by the room number in the room-info
     * result. Reports, shares, pull-URL requests and the topic request all read it.
     */
    private String mRoomNo;
    //直播fragment
    private LivePlayerFragment livePlayerFragment;
    //直播聊天fragment
    private LiveChatFragment liveChatFragment;
    //直播投稿fragment
    private LiveContributeFragment liveContributeFragment;

    /**
     * List order is the tab order: 0 is the player page, 1 the chat page and 2 the contribution
     * page. onGoUpClick depends on chat being at index 1.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Report reasons handed to the report dialog. The list stays empty until the dictionary
     * request returns Content.
     */
    private List<DictDetailBean> mDicList = new ArrayList<>();
    /**
     * Replaced by the server's topic list. startMQTT only connects when this list is non-empty.
     */
    private List<String> topicUrl;
    /**
     * FIFO queue of SVGA animation URLs whose head is the one loading or playing. A non-empty
     * queue means an animation is in progress, so new URLs only wait their turn.
     */
    private List<String> mGiftList;
    protected String mUrl;

    /**
     * Report type chosen in the dialog. An empty value means no type has been picked yet, and both
     * confirm and cancel reset it to empty.
     */
    private String mType = "";
    private String mContent;
    private int mLiveStatus;
    private NotifySecurityBean notifySecurityBean;
    /**
     * Anchor id taken from the room-info result and sent with each report.
     */
    private int mUserId;
    private SVGAImageView mIvSvgSmall;
    private SVGAParser svgaParser;
    /**
     * Parsed animations keyed by URL so that a repeated gift skips decoding. Entries are only ever
     * added here.
     */
    private HashMap<String, SVGAVideoEntity> mSvgaEntity = new HashMap<>();
    /**
     * Set at the end of destroyRoom so that its second call, from onPause and then onDestroy,
     * returns at once.
     */
    private boolean isDestroyed = false;
    /**
     * Receives every non-empty MQTT message through message(). It must be registered before the
     * first message arrives, because message() calls it directly.
     */
    protected OnSendChatMsgListener mOnSendChatMsgListener;
    protected OnRemoveHandlerListener mOnCloseWebSocketListener;
    private RelativeLayout mLlLiveNoPull;
    /**
     * Chosen share platform: 0 WeChat Moments, 1 WeChat, 2 QZone, 3 QQ. updateShareRoom reads it
     * only when the share data arrives, so the most recent choice wins. Any other value shares
     * nothing.
     */
    private int mShareType;
    private ActivityLiveRoomBinding liveRoomBinding;

    public void setOnSendChatMsgListener(OnSendChatMsgListener onSendChatMsgListener) {
        this.mOnSendChatMsgListener = onSendChatMsgListener;
    }

    /**
     * Registers the listener that destroyRoom calls to close the socket. Despite its name, this
     * method is a setter.
     */
    public void OnRemoveHandlerListener(OnRemoveHandlerListener onCloseWebSocketListener) {
        mOnCloseWebSocketListener = onCloseWebSocketListener;
    }

    @Override
    protected void getLayoutId() {
        // Inflates the layout through data binding and caches the views. initView reads every one
        // of these fields, so they must be bound before it runs.
        liveRoomBinding = DataBindingUtil.setContentView(this, R.layout.activity_live_room);
        mViewPager = liveRoomBinding.vpLivePager;
        mDslTabLayout = liveRoomBinding.tlLive;
        mFlPlayerView = liveRoomBinding.flPlayerView;
        mLlLiveNoPull = liveRoomBinding.llLiveNoPull;
        mIvSvgSmall = liveRoomBinding.ivSvgSmall;
         mVideoView = liveRoomBinding.cvveVideoView;
    }

    @Override
    protected void initView() {
        topicUrl = new ArrayList<>();
        mGiftList = new ArrayList<>();
        // One shared parser decodes all gift animations. Each animation plays once and clears its
        // frame when stopped, so the next queued gift starts from a blank view.
        svgaParser = SVGAParser.Companion.shareParser();
        svgaParser.init(this);
        mIvSvgSmall.setLoops(1);
        mIvSvgSmall.setClearsAfterStop(true);
        //设置最大线程为3
        SVGAParser.Companion.setThreadPoolExecutor$library_release(Executors.newFixedThreadPool(3));

        // This value can be null when the intent carries no "roomNo" extra. It is used as-is for
        // the topic request and the contribution fragment.
        mRoomNo = getIntent().getStringExtra("roomNo");

        // Height is the screen width times 9/16 with integer division. For example, a 1080 px wide
        // screen gives 9720 / 16 = 607 px, and the no-stream panel gets the same size so it
        // exactly covers the player.
        mFlPlayerView.setLayoutParams(new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidth() * 9 / 16));
        mLlLiveNoPull.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ScreenUtils.getScreenWidth()*9/16));

        livePlayerFragment = LivePlayerFragment.newInstance();
        fragments.add(livePlayerFragment);

        liveChatFragment = LiveChatFragment.newInstance();
        fragments.add(liveChatFragment);

        liveContributeFragment = LiveContributeFragment.newInstance(mRoomNo);
        fragments.add(liveContributeFragment);

        FmPagerAdapter mFragmentAdapter = new FmPagerAdapter(getSupportFragmentManager(),0, fragments, null);
        // With three pages, a limit of 3 keeps every fragment alive while the user switches tabs,
        // so chat keeps receiving messages.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(mFragmentAdapter);
        mDslTabLayout.setupViewPager(new ViewPager1Delegate(mViewPager, mDslTabLayout));

       // These callbacks touch controller, which initVideoPlayer creates further down. They are
       // safe only because they fire later, after initView has finished.
       liveChatFragment.setOnSendBarrageListener(new OnSendBarrageListener() {
            @Override
            public void sendBarrage(boolean isSelf, String barrage) {
                controller.addDanmaku(barrage, isSelf);
            }
        });

        liveChatFragment.setOnSendGiftInOScreenListener(new OnSendGiftInOScreenListener() {
            @Override
            public void sendGift(GiftResponse  giftResponse) {
                // On-screen gift effects are shown only while controller.getVideoStatus() is true.
                // Otherwise the event is dropped without being queued.
                if (controller.getVideoStatus()) {
                        controller.setSendGiftData(giftResponse);
                }
            }
        });

        liveChatFragment.setOnSendGiftDoubleInScreenListener(new OnSendGiftDoubleInScreenListener() {
            @Override
            public void sendGift(GiftDoubleCmd doubleCmd) {
                if (controller.getVideoStatus()) {
                    controller.setGiftMarquee(doubleCmd);
                }
            }
        });

        liveChatFragment.setOnSendGiftListListener(new OnSendGiftListListener() {
            @Override
            public void sendGiftList(List<GiftResponse> giftResponse) {
                controller.setGiftData(giftResponse);
            }
        });

        // Serialises gift animations. For example, gift A arrives with an empty queue, so the
        // queue becomes [A] and A plays. Gift B then arrives during A, making [A, B], and B waits
        // until onFinished removes A.
        liveChatFragment.setOnOpenSvgaListener(new OnOpenSvgaListener() {
            @Override
            public void onOpenSvga(String mDynamicUrl) {
                mIvSvgSmall.clearAnimation();
                mIvSvgSmall._$_clearFindViewByIdCache();
                if (mGiftList.isEmpty()){
                    mGiftList.add(mDynamicUrl);
                    loadAnimation(mGiftList.get(0));
                } else{
                    mGiftList.add(mDynamicUrl);
                }
            }
        });

        // The contribution page's go-up action ends up in onGoUpClick, which switches to the chat
        // tab.
        liveContributeFragment.setOnGoUpListClickListener(this);
        // The player must be built first, because initEvent registers this activity's listeners on
        // controller.
        initVideoPlayer();
        initEvent();
    }

    private void initEvent() {
        setOnClickListener(R.id.iv_back);

        // Every controller action (report, share, quality change, gift, account jump, message,
        // full-screen share) is routed back to this activity's interface methods.
        controller.setOnClickReportListener(this);

        controller.setOnClickShareListener(this);

        controller.setOnRateSwitchListener(this);

        controller.setOnSendGiftClickListener(this);

        controller.setOnClickJumpToAccount(this);

        controller.setOnClickSendMsgListener(this);

        controller.setOnClickFullShareItemListener(this);

        // Advances the gift queue when an animation ends. With [A, B], it removes A and plays B.
        // With only [A], it removes A and leaves the queue empty, so the next onOpenSvga call
        // starts playing immediately.
        mIvSvgSmall.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                mIvSvgSmall.stopAnimation(true);
                mIvSvgSmall.clearAnimation();
                mIvSvgSmall._$_clearFindViewByIdCache();
                Log.d("svga","-------svga-----: " + mGiftList.size());
                if (mGiftList.size() > 1){
                    mGiftList.remove(0);
                    loadAnimation(mGiftList.get(0));
                } else {
                    mGiftList.remove(0);
                }
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });
    }

    private void initVideoPlayer() {
        // Builds the standard controller with prepare, complete, error and gesture components.
        // Orientation-driven full screen and cutout adaptation are switched on.
        controller = new StandardVideoController(this);
        //根据屏幕方向自动进入/退出全屏
        controller.setEnableOrientation(true);
        controller.addDefaultControlComponent("",true);
        controller.setAdaptCutout(true);
        PrepareView prepareView = new PrepareView(this);
        controller.addControlComponent(prepareView);
        CompleteView completeView = new CompleteView(this);
        controller.addControlComponent(completeView);
        ErrorView errorView = new ErrorView(this);
        controller.addControlComponent(errorView);
        GestureView gestureView = new GestureView(this);
        controller.addControlComponent(gestureView);

        //设置控制器
        controller.setCanChangePosition(false);
        // The controller is attached before any URL is set, so updatePullUrl can start playback
        // directly.
        mVideoView.setVideoController(controller);
    }

    @Override 
    protected void initData() {
        // Observers are registered before any load is issued, so each result is routed to its
        // update method.
        liveViewModel = ViewModelProviders.of(this).get(LiveViewModel.class);
        mqttViewModel = ViewModelProviders.of(this).get(MqttViewModel.class);
        liveViewModel.doReport().observe(this, new Observer<Lcee<Boolean>>() {
            @Override
            public void onChanged(Lcee<Boolean> booleanLcee) {
                updateReportView(booleanLcee);
            }
        });
        liveViewModel.getLivePlayerInfo().observe(this, new Observer<Lcee<LivePlayerInfo>>() {
            @Override
            public void onChanged(Lcee<LivePlayerInfo> livePlayerInfoLcee) {
                updateInfoView(livePlayerInfoLcee);
            }
        });
        liveViewModel.getPullUrls().observe(this, new Observer<Lcee<PullUrl>>() {
            @Override
            public void onChanged(Lcee<PullUrl> pullUrlLcee) {
                updatePullUrl(pullUrlLcee);
            }
        });
        mqttViewModel.topicUrl().observe(this, new Observer<Lcee<TopicUrlBean>>() {
            @Override
            public void onChanged(Lcee<TopicUrlBean> topicUrlBeanLcee) {
                setTopicUrl(topicUrlBeanLcee);
            }
        });
        liveViewModel.dictDetail().observe(this, new Observer<Lcee<List<DictDetailBean>>>() {
            @Override
            public void onChanged(Lcee<List<DictDetailBean>> listLcee) {
                setDictDetail(listLcee);
            }
        });
        liveViewModel.getShareLiveRoom().observe(this, new Observer<Lcee<ShareResponse>>() {
            @Override
            public void onChanged(Lcee<ShareResponse> shareResponseLcee) {
                updateShareRoom(shareResponseLcee);
            }
        });
        // Loads the report-reason dictionary needed by the report dialog.
        liveViewModel.loadDictDetail(false);

        mqttViewModel.notifySecurity().observe(this, new Observer<Lcee<Object>>() {
            @Override
            public void onChanged(Lcee<Object> o) {
                updateMqttNotifySecurity(o);
            }
        });
        // The credentials and topic requests run independently. Both handlers call startMQTT, and
        // whichever result arrives second passes its guard and connects.
        mqttViewModel.loadNotifySecurity(false);
        mqttViewModel.loadTopicUrl(new ToppicUrl(mRoomNo));
    }

    private void updateShareRoom(Lcee<ShareResponse> shareResponseLcee) {
        // Only Content triggers a share. The title, content, image URL and website from the
        // response go to the platform picked in mShareType.
        switch (shareResponseLcee.status) {
            case Content:
                switch (mShareType) {
                    case 0:
                        ShareSDKManager.getInstance().onThridShare(WechatMoments.NAME,shareResponseLcee.data.getData().getTitle(), shareResponseLcee.data.getData().getContent(),shareResponseLcee.data.getData().getImageUrl(),shareResponseLcee.data.getData().getWebsite(),this);
                        break;
                    case 1:
                        ShareSDKManager.getInstance().onThridShare(Wechat.NAME,shareResponseLcee.data.getData().getTitle(), shareResponseLcee.data.getData().getContent(),shareResponseLcee.data.getData().getImageUrl(),shareResponseLcee.data.getData().getWebsite(),this);
                        break;
                    case 2:
                        ShareSDKManager.getInstance().onThridShare(QZone.NAME,shareResponseLcee.data.getData().getTitle(), shareResponseLcee.data.getData().getContent(),shareResponseLcee.data.getData().getImageUrl(),shareResponseLcee.data.getData().getWebsite(),this);
                        break;
                    case 3:
                        ShareSDKManager.getInstance().onThridShare(QQ.NAME,shareResponseLcee.data.getData().getTitle(), shareResponseLcee.data.getData().getContent(),shareResponseLcee.data.getData().getImageUrl(),shareResponseLcee.data.getData().getWebsite(),this);
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Credentials arrive Base64-encoded. They are decoded to a JSON string, parsed into
     * notifySecurityBean, and then a connection is attempted. Other states are ignored.
     */
    private void updateMqttNotifySecurity(Lcee<Object> objectLcee) {
        switch(objectLcee.status) {
            case Content:
                String e = Base64Util.decode(objectLcee.data.getData());
                notifySecurityBean = new Gson().fromJson(e, NotifySecurityBean.class);
                startMQTT();
                break;
        }
    }

    private void startMQTT() {
        // Connects only when both inputs are present. For example, if credentials arrive first,
        // topicUrl is still the empty list from initView and nothing happens; when the topics
        // arrive, both are set and a new service connects with the topics copied into an array.
        if (!ObjectUtils.isEmpty(notifySecurityBean) && !ObjectUtils.isEmpty(topicUrl)) {
            String[] urls = new String[topicUrl.size()];
            for (int i=0;i<topicUrl.size();i++){
                urls[i] = topicUrl.get(i);
            }
            Log.d("zzy","----uri------: " + notifySecurityBean.getServerUri());
            Log.d("zzy","----username------: " + notifySecurityBean.getUsername());
            Log.d("zzy","----clientId------: " + notifySecurityBean.getClientId());

            mMqttService = new LiveMqttService();
            mMqttService.startService(this, notifySecurityBean.getServerUri(), notifySecurityBean.getUsername(),
                    notifySecurityBean.getPassword(), notifySecurityBean.getClientId(), urls, this);
        }
    }

    /**
     * Content replaces the report reasons, while Empty only shows a toast and keeps the previous
     * list.
     */
    private void setDictDetail(Lcee<List<DictDetailBean>> listLcee) {
        switch (listLcee.status) {
            case Content:
                mDicList = listLcee.data.getData();
                break;
            case Empty:
                toast("获取举报原因为空");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            // While a gift animation is playing, the back button is ignored, so the room cannot be
            // closed mid-animation.
            if (mIvSvgSmall.isAnimating()){
                return;
            }
            finish();
        }
    }

    /**
     * Content stores the topics and tries to connect. TOKENLOST sends the user to login and closes
     * this room.
     */
    private void setTopicUrl(Lcee<TopicUrlBean> topicUrlBeanLcee) {
        switch (topicUrlBeanLcee.status) {
            case Content:
                topicUrl = topicUrlBeanLcee.data.getData().getTopicUrls();
                startMQTT();
                break;
            case Error:
                toast("获取订阅主题失败");
                break;
            case TOKENLOST:
                startActivity(LoginActivity.class);
                finish();
                break;
             default:
                 break;
        }
    }

    private void updatePullUrl(Lcee<PullUrl> pullUrlLcee) {
        // Content plays the last entry in the list as the initial stream and hands the whole list
        // to the controller as quality options. For example, with three entries it plays index 2.
        // Empty hides the player and shows the no-stream panel on black.
        switch (pullUrlLcee.status) {
            case Content:
                int size = pullUrlLcee.data.getData().getList().size();
                Log.d("zzy","-------url----: " + pullUrlLcee.data.getData().getList().get(size-1).getPullUrl());
                mUrl = pullUrlLcee.data.getData().getList().get(size - 1).getPullUrl();
                mVideoView.setUrl(mUrl);
                mVideoView.start();
                controller.setQualityData(pullUrlLcee.data.getData().getList());
                break;
            case Error:
                toast(pullUrlLcee.error.getMessage());
                break;
            case Empty:
                mLlLiveNoPull.setVisibility(View.VISIBLE);
                mVideoView.setVisibility(View.GONE);
                mFlPlayerView.setBackgroundColor(getResources().getColor(R.color.black));
                break;
        }
    }

    private void updateInfoView(Lcee<LivePlayerInfo> livePlayerInfoLcee) {
        // Content picks the player state from the live status. A status of 0 shows the no-stream
        // panel. A status of 1 with a room number requests pull URLs. Every other case also shows
        // the panel. Title, hot count and room number are then set, and both fragments receive the
        // room info, with the chat fragment also receiving the controller.
        switch (livePlayerInfoLcee.status) {
            case Content:
                hideDialog();
                String mRoomTitle = livePlayerInfoLcee.data.getData().getTitle();
                mRoomNo = livePlayerInfoLcee.data.getData().getRoomNo();
                String hotNum = NumFormatUtil.intChange2Str(livePlayerInfoLcee.data.getData().getHotNum());
                mUserId = livePlayerInfoLcee.data.getData().getAnchorId();
                mLiveStatus = livePlayerInfoLcee.data.getData().getLiveStatus();          //直播状态:未开播=0 已开播=1
                //直播未开始
                if (livePlayerInfoLcee.data.getData().getLiveStatus() == 0) {
                    mLlLiveNoPull.setVisibility(View.VISIBLE);
                    mVideoView.setVisibility(View.GONE);
                    mFlPlayerView.setBackgroundColor(getResources().getColor(R.color.black));
                } else {
                    if (mLiveStatus == 1 && !ObjectUtils.isEmpty(mRoomNo)) {
                        reloadUrls(new RoomNoParam(mRoomNo));
                    } else {
                        mLlLiveNoPull.setVisibility(View.VISIBLE);
                        mVideoView.setVisibility(View.GONE);
                        mFlPlayerView.setBackgroundColor(getResources().getColor(R.color.black));
                    }
                }
                controller.setTitle(mRoomTitle);
                controller.setHotNum(hotNum);
                controller.setRoomNum(mRoomNo);
                livePlayerFragment.setParam(livePlayerInfoLcee.data.getData());
                liveChatFragment.setParam(livePlayerInfoLcee.data.getData(), controller);
                break;
            case Error:
                hideDialog();
                toast(livePlayerInfoLcee.error.getMessage());
                break;
            case Loading:
                showDialog();
                break;
            case NOLOGIN:
                hideDialog();
                break;
            default:
                break;
        }
    }

    private void updateReportView(Lcee<Boolean> booleanLcee) {
        switch (booleanLcee.status) {
            case Content:
                hideDialog();
                toast("举报成功");
                break;
            case Error:
                hideDialog();
                toast(booleanLcee.error.getMessage());
            case NOLOGIN:
                hideDialog();
                break;
            case Loading:
                showDialog();
                break;
        }
    }


    @Override
    protected boolean isStatusBarEnabled() {
        // Both status-bar settings return the inverse of the parent activity's default.
        return !super.isStatusBarEnabled();
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        //状态栏字体是否深色
        return !super.isStatusBarDarkFont();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the player paused in onPause.
        if (mVideoView != null)
            mVideoView.resume();
    }

    /**
     * Releases the player, the MQTT connection, the socket listener, the gift view and the shared
     * SVGA thread pool. It is reached from both onPause (when finishing) and onDestroy, so
     * isDestroyed makes the second call a no-op. A gift animation still playing is detached from
     * its callback so the queue does not advance, and the full teardown still runs.
     * mOnCloseWebSocketListener must have been registered through OnRemoveHandlerListener before
     * this runs.
     */
    private void destroyRoom() {
        // The teardown below releases the player before the MQTT and socket connections close,
        // then stops and clears the overlay, and finally shuts down the three-thread SVGA pool
        // installed in initView.
        if (isDestroyed) return;
        if (mIvSvgSmall.isAnimating()){
            mIvSvgSmall.setCallback(null);
        }
        if (mVideoView != null)
            mVideoView.release();
        if (mMqttService != null) {
            mMqttService.disconnect();
        }
        mOnCloseWebSocketListener.onCloseWebSocket();
        mIvSvgSmall.stopAnimation(true);
        mIvSvgSmall.clearAnimation();
        mIvSvgSmall._$_clearFindViewByIdCache();
        SVGAParser.Companion.getThreadPoolExecutor$library_release().shutdownNow();
        isDestroyed = true;
    }

    @Override
    protected void onPause() {
        // The player is paused on every pause. A finishing activity is also torn down here, so the
        // player and connections are released without waiting for onDestroy.
        super.onPause();
        if (mVideoView != null)
            mVideoView.pause();
        if (isFinishing())
            destroyRoom();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyRoom();
    }

    @Override
    public void onBackPressed() {
        // The video view gets the back press first and returns true when it consumed it. Only
        // otherwise does the activity handle it normally.
        if (mVideoView == null || !mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
        if (mIvSvgSmall.isAnimating()){
            return;
        }
    }

    /**
     * On each ACTION_DOWN, a keyboard opened for a focused EditText is hidden when the touch falls
     * outside that field. The event is then always dispatched normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //点击edittext以外的控件 让输入法隐藏
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Only the vertical band of the focused EditText is compared, in window coordinates. For
     * example, with top 1500 and height 120 the band is 1500 to 1620: a touch at y = 1400 returns
     * true and hides the keyboard, while y = 1550 returns false. Non-EditText focus and null also
     * return false.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight();
            return !(event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard open if the user opened it explicitly.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onReportClick() {
        // Logged-out users are sent to login instead of seeing the dialog. Confirming requires a
        // type chosen through onReportType; the report is sent with the room number, type,
        // content, 1 and the anchor id, and then both fields are reset.
        if (SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
            new ReportDiaLog.Builder(this)
                    .setReportReasonData(mDicList)
                    .setListener(new ReportDiaLog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            if (!ObjectUtils.isEmpty(mType)) {
                                reload(new ReportParam(mRoomNo, mType, mContent, 1, mUserId));
                                dialog.dismiss();
                                mType = "";
                                mContent = "";
                            } else {
                                toast("请选择举报类型");
                            }
                        }

                        @Override
                        public void onReportType(String mReportContent) {
                            Log.d("zzy", "----report---content---: " + mReportContent);
                            mType = mReportContent;
                        }

                        @Override
                        public void onReportContent(String s) {
                            mContent = s;
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            dialog.dismiss();
                            mType = "";
                            mContent = "";
                        }
                    })
                    .show();
        } else {
            startActivity(LoginActivity.class);
        }
    }

    @Override
    public void onSendMsgClick(String mMsgSend) {
        // Non-empty text is posted on the "live" bus as an UpdateEvent with code 6, and empty text
        // only shows a toast.
        if (!ObjectUtils.isEmpty(mMsgSend)) {
            LiveDataBus.getInstance().with("live", UpdateEvent.class).postValue(new UpdateEvent(6, mMsgSend, null));
        } else {
            toast("不能为空!");
        }
    }

    @Override
    public void onShareClick() {
        // Each option records its platform code and requests share data for the room. The actual
        // share starts in updateShareRoom when that data arrives.
        if (SPUtils.getInstance().getBoolean("IS_LOGIN")) {
            new LiveShareDialog.Builder(this)
                    .setListener(new LiveShareDialog.OnListener() {
                        @Override
                        public void onShareFriends(BaseDialog dialog) {
                            mShareType = 0;
                            liveViewModel.reloadShareLiveRoom(new ShareIdParam(mRoomNo));
                            dialog.dismiss();
                        }

                        @Override
                        public void onShareWeChat(BaseDialog dialog) {
                            mShareType = 1;
                            liveViewModel.reloadShareLiveRoom(new ShareIdParam(mRoomNo));
                            dialog.dismiss();
                        }

                        @Override
                        public void onShareZorn(BaseDialog dialog) {
                            mShareType = 2;
                            liveViewModel.reloadShareLiveRoom(new ShareIdParam(mRoomNo));
                            dialog.dismiss();
                        }

                        @Override
                        public void onShareQQ(BaseDialog dialog) {
                            mShareType = 3;
                            liveViewModel.reloadShareLiveRoom(new ShareIdParam(mRoomNo));
                            dialog.dismiss();
                        }
                    })
                    .show();
        } else {
            startActivity(LoginActivity.class);
        }
    }

    @CheckNet
    private void reload(ReportParam param) {
        liveViewModel.reloadReport(param);
    }

    @Override
    public void message(String s) {
        // Empty messages are dropped, and every other message goes unchanged to the chat listener.
        Log.d("zzy", "---message---: " + s);
        if (!TextUtils.isEmpty(s)) mOnSendChatMsgListener.onChatMsg(s);
    }

    @Override
    public void clientSuccess(int i) {
        Log.d("zzy", "---clientSuccess---: ");
        // Room info is requested only after the MQTT client connects, so playback never starts
        // when the connection fails. clientFailure only logs.
        reloadInfo(new RoomNoParam(mRoomNo));
    }

    @Override
    public void clientIng() {
        Log.d("zzy", "--------clientIng-----");
    }

    @Override
    public void clientFailure() {
        Log.d("zzy", "--------clientFailure-----");
    }

    @CheckNet
    private void reloadInfo(RoomNoParam param) {
        liveViewModel.reloadLivePlayerInfo(param);
    }

    @CheckNet
    private void reloadUrls(RoomNoParam param) {
        liveViewModel.reloadPullUrls(param);
    }

    @Override
    public void onGoUpClick() {
        // Switches to the chat tab, index 1 in fragments, and opens its gift dialog.
        mViewPager.setCurrentItem(1, true);
        liveChatFragment.setOpenGiftDialog();
    }

    @Override
    public void onRateChange(String s) {
        // Receives the pull URL of the chosen quality and restarts playback on it. The controller
        // built this choice from the list passed in updatePullUrl.
        mVideoView.setUrl(s);
        mVideoView.replay(false);
    }

    @Override
    public void onClickSendGift(String coin,long num,int id) {
        // Gifts sent from the full-screen controller are handed to the chat fragment, which sends
        // them.
        liveChatFragment.fullSendGift(coin,num,id);
    }

    @Override
    public void onClickJumpToAccount() {
        startActivity(MyAccountActivity.class);
    }

    private void loadAnimation(String animationUrl){
        // Parsed SVGA entities are cached by URL. A cache hit plays at once; a miss decodes
        // asynchronously and plays in onComplete. A malformed URL or a decode error logs and moves
        // on to the next queued gift.
        if (!mSvgaEntity.containsKey(animationUrl)){
            try {
                svgaParser.decodeFromURL(new URL(animationUrl), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        mSvgaEntity.put(animationUrl, svgaVideoEntity);
                        mIvSvgSmall.setVideoItem(svgaVideoEntity);
                        mIvSvgSmall.startAnimation();
                    }

                    @Override
                    public void onError() {
                        Log.d("zzy", "-------svga-----onError-----");
                        playNextGift();
                    }
                });
            } catch (MalformedURLException e) {
                e.printStackTrace();
                playNextGift();
            }
        } else {
            mIvSvgSmall.clearAnimation();
            mIvSvgSmall._$_clearFindViewByIdCache();
            mIvSvgSmall.setVideoItem(mSvgaEntity.get(animationUrl));
            mIvSvgSmall.startAnimation();
        }
    }

    /**
     * Drops the failed head of the queue and tries the next one. For example, if A fails in [A,
     * B], the queue becomes [B] and B loads; if A fails in [A], the queue becomes empty and the
     * overlay stays idle.
     */
    private void playNextGift() {
        if (!mGiftList.isEmpty()) mGiftList.remove(0);
        if (!mGiftList.isEmpty()) loadAnimation(mGiftList.get(0));
    }

    @Override
    public void onShareComplete(Platform mPlatform) {
        toast("分享成功");
    }

    @Override
    public void onShareError() {
        toast("分享失败");
    }

    @Override
    public void onShareCancel() {
        toast("取消分享");
    }

    @Override
    public void onShareClickItem(int type) {
        // The full-screen share menu uses the same platform codes 0–3 as the share dialog, and the
        // share itself starts in updateShareRoom.
        mShareType = type;
        liveViewModel.reloadShareLiveRoom(new ShareIdParam(mRoomNo));
    }
}
