/*
 * Runs one voice chat room screen. Startup reads the room number, joins the audio channel through
 * ChatRoomManager, and fetches MQTT credentials and topic URLs in parallel; the MQTT service
 * starts when both have arrived. The room-load result fills the header, the chat list and the seat
 * grids: six seats in the first grid and the rest in the second, with at least ten expected. After
 * that, server pushes arriving in message() patch seats, chat entries and room info in place. User
 * actions become ChatRoomViewModel requests whose LiveData results come back to handlers that
 * branch on the Lcee status. nameList, userTypeList (both indexed by seat number minus 1),
 * maiPosition and the "preron_type" preference key connect each click to the dialog shown when its
 * result returns.
 */
package com.dp.yyty.ui.activity.square;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dp.hawkeye.common.common.MyActivity;
import com.dp.hawkeye.common.helper.KeyboardUtils;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.other.KeyboardWatcher;
import com.dp.hawkeye.common.utils.AnimationUtils;
import com.dp.hawkeye.common.utils.Base64Util;
import com.dp.hawkeye.common.utils.BigDecimalUtil;
import com.dp.hawkeye.common.utils.LiveDataBus;
import com.dp.yyty.R;
import com.dp.yyty.aop.CheckNet;
import com.dp.yyty.aop.Permissions;
import com.dp.yyty.bean.FocusChatAnchorParam;
import com.dp.yyty.bean.voice.ChangeMicroPhoneParam;
import com.dp.yyty.bean.voice.CloseParam;
import com.dp.yyty.bean.voice.ExitParam;
import com.dp.yyty.bean.voice.FindMessageParam;
import com.dp.yyty.bean.voice.MQTTBean;
import com.dp.yyty.bean.voice.MaiEvent;
import com.dp.yyty.bean.voice.MessageParam;
import com.dp.yyty.bean.voice.OneKeyParam;
import com.dp.yyty.bean.voice.RoomLoadBean;
import com.dp.yyty.bean.voice.SquareFocusAnchorParam;
import com.dp.yyty.bean.voice.ToppicUrl;
import com.dp.yyty.bean.voice.UserFoucesParam;
import com.dp.yyty.bean.voice.UserTypeParam;
import com.dp.yyty.databinding.ActivityChatRoomBinding;
import com.dp.yyty.http.response.square.FindMessageBean;
import com.dp.yyty.http.response.square.NotifySecurityBean;
import com.dp.yyty.http.response.square.RoomLoad;
import com.dp.yyty.http.response.square.TopicUrlBean;
import com.dp.yyty.http.response.square.UserFoucesBean;
import com.dp.yyty.http.response.square.mqtt.ChatRoomFocusAnchorbean;
import com.dp.yyty.http.response.square.mqtt.ChatRoomInfoSyncBean;
import com.dp.yyty.http.response.square.mqtt.OwnerBanMicrophoneBean;
import com.dp.yyty.http.response.square.mqtt.OwnerCloseAllMicrophoneBean;
import com.dp.yyty.http.response.square.mqtt.SquareChatMsg;
import com.dp.yyty.http.response.square.mqtt.UserExitChatRoomBean;
import com.dp.yyty.manager.ChatRoomEventListener;
import com.dp.yyty.manager.ChatRoomManager;
import com.dp.yyty.manager.RtcManager;
import com.dp.yyty.service.MyMqttService;
import com.dp.yyty.ui.activity.login.LoginActivity;
import com.dp.yyty.ui.adapter.ChatRoomChatAdapter;
import com.dp.yyty.ui.adapter.ChatRoomMaiAdapter;
import com.dp.yyty.ui.adapter.ChatRoomMaiBAdapter;
import com.dp.yyty.ui.view.dialog.ChatHomeDetailDialog;
import com.dp.yyty.ui.view.dialog.ChatRoomGuildDialog;
import com.dp.yyty.ui.view.dialog.CurrencyDialog;
import com.dp.yyty.ui.view.dialog.EndChatDialog;
import com.dp.yyty.ui.view.dialog.HeadFollowDialog;
import com.dp.yyty.ui.view.dialog.MoreChatDialog;
import com.dp.yyty.ui.view.dialog.NoticeDisplayDialog;
import com.dp.yyty.ui.view.dialog.RoomHeadDialog;
import com.dp.yyty.ui.view.dialog.SeizeSeatDialog;
import com.dp.yyty.ui.view.dialog.TriticaleClickDialog;
import com.dp.yyty.ui.view.square.MarqueTextView;
import com.dp.yyty.viewmodel.ChatRoomViewModel;
import com.dp.yyty.viewmodel.MqttViewModel;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ChatRoomActivity extends MyActivity implements MoreChatDialog.Builder.OnListener,
        NoticeDisplayDialog.Builder.OnListener, ChatHomeDetailDialog.OnListener,
        KeyboardWatcher.SoftKeyboardStateListener, TriticaleClickDialog.Builder.OnListener,
        SeizeSeatDialog.Builder.OnListener, HeadFollowDialog.OnListener,
        ChatRoomEventListener, RoomHeadDialog.OnListener, EndChatDialog.Builder.OnListener,
        CurrencyDialog.OnListener, ChatRoomGuildDialog.OnListener, MyMqttService.OnListener {

    private static final String TAG = "ChatRoomActivity";
    /**
     * Action-state values compared in onSelected(String, int): LOCKED sends seat operation 5 and
     * UNLOCKED sends operation 6 for the seat in maiPosition.
     */
    private static final String UNLOCKED = "unLocked";//解锁
    private static final String LOCKED = "locked";//锁定
    private ActivityChatRoomBinding chatRoomBinding;
    private LinearLayoutCompat llChatOpen;
    private RecyclerView rvChatMsg;
    private AppCompatTextView tvFollowType;
    private RecyclerView rvMai, rvMai2;
    private EditText etSms, edtSay;
    private MarqueTextView tvTitle;
    private AppCompatTextView tvValue;
    private AppCompatImageView ivChatAnchorHead;
    private AppCompatTextView tvHomePlayName;
    private LinearLayoutCompat llBackground, llNotice;
    private LinearLayoutCompat llMai, llEnd;
    private AppCompatImageView ivMore, ivMai;
    private AppCompatImageView ivSy;
    private String notice, avatar, nickName, coverImage, backgroundImage;
    private String title, welcomeText;
    /**
     * isOwner is 0 or 1 from the room-load response: 1 takes the owner paths (more menu, seat
     * management dialogs, room close), 0 the audience paths. isFocus is 1 when the current user
     * follows the anchor, and it hides the follow button.
     */
    private int isOwner, isFocus, roomItemId, voiceItemId, anchorId;
    private String roomNo;
    private ChatRoomChatAdapter chatRoomChatAdapter;
    private ChatRoomMaiAdapter chatRoomMaiAdapter;
    private ChatRoomMaiBAdapter chatRoomMaiBAdapter;
    private ChatRoomViewModel chatRoomViewModel;
    /**
     * Recomputed by setAllMicrophone and saved as the "is_full" preference, which chooses the
     * more-menu label and whether one-key sends code 5 or 6.
     */
    private boolean isFull = true;
    private RoomLoad roomLoad;
    private RoomLoad.RoomInfoBean roomInfo;
    private LottieAnimationView avImage, avHead;
    private ChatRoomManager mManager;
    /**
     * Guards the one-time insertion of the welcome and notice entries and the history request in
     * setRoomInform, so room-info re-renders do not add them again; it is cleared on leave.
     */
    private boolean isSet;
    /**
     * mMuteRemote is the speaker toggle, applied immediately or at channel join. mMuteMai is the
     * owner's microphone toggle and picks client role 2 when true.
     */
    private boolean mMuteRemote;
    private boolean mMuteMai;
    /**
     * One entry per seat at index sequence minus 1, holding the ban, lock and connected flags.
     * setMicroPhones rebuilds it and setMai replaces single entries; it is read to decide ban
     * versus unban.
     */
    private List<UserTypeParam> userTypeList;
    private MyHandler myHandler;
    /**
     * 1-based seat number of the seat last clicked, announced or invited to, or -1 for none.
     * First-grid clicks give position+1 (seats 1..6) and second-grid clicks give position+7 (seats
     * 7..10).
     */
    private int maiPosition = -1;
    private List<SquareChatMsg> mChatList;
    /**
     * The chat entry last clicked, kept so later dialog actions in onSelected(String, int) can
     * read its user ID.
     */
    private SquareChatMsg msg;
    /**
     * False while the current user's own seat is banned; the microphone button then shows a toast
     * instead of toggling.
     */
    private boolean isClick = true;
    private MqttViewModel mqttViewModel;
    /**
     * The first four fields are MQTT connection credentials filled by setSecurity. targetUserId is
     * the target of the most recent seat event and is compared with the current user ID in setMai.
     */
    private String username, password, serverUri, clientId, targetUserId;
    private List<String> topicUrl;
    /**
     * Profile from the latest user-focus result; the follow, unfollow and ban actions in later
     * dialog callbacks take the user ID from it.
     */
    private UserFoucesBean userFoucesBean;
    private RoomLoad.MicroPhonesBean bean;
    /**
     * Occupant carried by the most recent seat event; null after an empty-seat event or a room
     * close. exitRoom checks it, together with isOwner, to decide whether to ask for confirmation.
     */
    private OwnerBanMicrophoneBean.UserMicroPhoneDTOBean.UserInfoDTOBean userInfoDTOBean = null;
    /**
     * Delivered by onJoinChannelSuccess and null before that, which is why most role and mute
     * calls first check it.
     */
    private RtcManager mRtcManager;
    private TextView tvIc;
    /**
     * optionl holds the last seat operation code set in onSelected(String, int), and
     * setMicroPhoneSucces uses it to choose a failure toast.
     */
    private int optionl = 0, optionType = 0;
    private AppCompatTextView tvDown;
    /**
     * Dismisses the seat invitation dialog 30 seconds after it appears; it is cancelled on a new
     * invitation and in onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Each dialog builder is kept so a dialog of the same kind that is still showing can be
     * dismissed before a new one replaces it.
     */
    private CurrencyDialog.Builder builder = null;
    private ChatHomeDetailDialog.Builder homeDetaiBuilder = null;
    private MoreChatDialog.Builder moreChatBuilder = null;
    private TriticaleClickDialog.Builder triticaleBuilder = null;
    private SeizeSeatDialog.Builder seizeSeatBuilder = null;
    private HeadFollowDialog.Builder headFollowBuilder = null;
    private RoomHeadDialog.Builder roomHeadBuilder = null;
    private EndChatDialog.Builder endChatBuilder = null;
    /**
     * User ID string per seat index (sequence minus 1), with "-1" for an empty seat. It maps users
     * to seats for volume display, message classification, send position and leaving a seat.
     */
    private List<String> nameList;

    public ChatRoomManager getManager() {
        return mManager;
    }

    @Override
    protected void getLayoutId() {
        // Inflates the layout through data binding and caches the views that later code reads from
        // fields.
        chatRoomBinding = DataBindingUtil.setContentView(this, R.layout.activity_chat_room);
        llChatOpen = chatRoomBinding.llChatOpen;
        rvChatMsg = chatRoomBinding.rvChatMsg;
        rvMai = chatRoomBinding.rvMai;
        rvMai2 = chatRoomBinding.rvMai2;
        tvTitle = chatRoomBinding.tvTitle;
        tvValue = chatRoomBinding.tvValue;
        ivChatAnchorHead = chatRoomBinding.ivChatAnchorHead;
        tvHomePlayName = chatRoomBinding.tvHomePlayName;
        llBackground = chatRoomBinding.llBackground;
        llNotice = chatRoomBinding.llNotice;
        ivMore = chatRoomBinding.ivMore;
        etSms = chatRoomBinding.etSms;
        edtSay = chatRoomBinding.edtSay;
        ivSy = chatRoomBinding.ivSy;
        tvFollowType = chatRoomBinding.tvFollowType;
        ivMai = chatRoomBinding.ivMai;
        llMai = chatRoomBinding.llMai;
        llEnd = chatRoomBinding.llEnd;
        avImage = chatRoomBinding.avImage;
        tvDown = chatRoomBinding.tvDown;
        avHead = chatRoomBinding.avHead;
        tvIc = chatRoomBinding.tvIc;
    }

    @Override
    protected void initView() {
        // Both seat lists start empty and are filled by setMicroPhones. The chat adapter is backed
        // by mChatList, so clearing that list in onDestroy empties the adapter's data.
        List<RoomLoad.MicroPhonesBean> microPhonesBeanList = new ArrayList<>();
        List<RoomLoad.MicroPhonesBean> microPhonesBeanList2 = new ArrayList<>();
        mChatList = new ArrayList<>();
        nameList = new ArrayList<>();
        userTypeList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Three columns for the first six seats and four columns for the remaining seats.
        GridLayoutManager layoutManager2 = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        GridLayoutManager layoutManager3 = new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
        rvChatMsg.setLayoutManager(layoutManager);
        rvMai2.setLayoutManager(layoutManager3);
        rvMai.setLayoutManager(layoutManager2);
        chatRoomMaiAdapter = new ChatRoomMaiAdapter(R.layout.item_chat_mai, microPhonesBeanList);
        chatRoomMaiBAdapter = new ChatRoomMaiBAdapter(R.layout.item_chat_mai, microPhonesBeanList2);
        chatRoomChatAdapter = new ChatRoomChatAdapter(mChatList);
        rvMai.setAdapter(chatRoomMaiAdapter);
        rvMai2.setAdapter(chatRoomMaiBAdapter);
        rvChatMsg.setAdapter(chatRoomChatAdapter);
        // Only the nickname views in chat rows report clicks; each click opens the profile of that
        // entry's user.
        chatRoomChatAdapter.addChildClickViewIds(R.id.tv_item_chat_join_nick, R.id.tv_item_chat_msg_name, R.id.tv_item_follow_name);
        chatRoomChatAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Stored in the field as well, because onSelected(String, int) later reads msg for
            // invitations and follow actions.
            msg = (SquareChatMsg) adapter.getData().get(position);
            int type = msg.getType();
            // For non-anchor entries, the seat state is recomputed from the current nameList
            // instead of trusting the type stored when the message arrived. Example: nameList
            // ["-1","42",...] and user 42 give type 1 and maiPosition 2. An empty nameList leaves
            // the stored type.
            if (type != 0) {//不是主播
                for (int i = 0; i < nameList.size(); i++) {
                    if (String.valueOf(msg.getUserId()).equals(nameList.get(i))) {
                        type = 1;//麦上
                        maiPosition = i + 1;
                        break;
                    } else {
                        type = 2;//麦下
                    }
                }
            }
            // The "preron_type" value written here is read back by setUserFocusd when the profile
            // arrives and decides which dialog opens, so it must be written before loadUserFocus.
            if (isOwner == 0) {//0抠1主播
                // Compares against the user ID saved in the "user" preference file, the same
                // source used everywhere else to recognise the current user.
                boolean isMe = String.valueOf(msg.getUserId()).equals(SPUtils.getInstance("user").getString("userId"));
                if (type == 0) {//主播
                    if (!isMe) {
                        SPUtils.getInstance("preron").put("preron_type", "anchor0");
                        chatRoomViewModel.loadUserFocus(new UserFoucesParam(anchorId));
                    } else {
                        SPUtils.getInstance("preron").put("preron_type", "isMetoWatch");
                        chatRoomViewModel.loadUserFocus(new UserFoucesParam(msg.getUserId()));
                    }
                } else if (type == 1) {//麦上
                    if (isMe) {
                        SPUtils.getInstance("preron").put("preron_type", "isMe");
                    } else {
                        SPUtils.getInstance("preron").put("preron_type", "other");
                    }
                } else {//麦下
                    if (isMe) {
                        SPUtils.getInstance("preron").put("preron_type", "isMetoWatch");
                    } else {
                        SPUtils.getInstance("preron").put("preron_type", "other");
                    }
                }
                chatRoomViewModel.loadUserFocus(new UserFoucesParam(msg.getUserId()));
            } else {
                // Owner branch: "anchor1" opens the head dialog for the anchor, "anchorToMai"
                // opens SeizeSeatDialog for a seated user and "anchorToOther" opens
                // RoomHeadDialog.
                if (type == 0) {//主播
                    SPUtils.getInstance("preron").put("preron_type", "anchor1");
                    chatRoomViewModel.loadUserFocus(new UserFoucesParam(anchorId));
                } else if (type == 1) {//麦上
                    SPUtils.getInstance("preron").put("preron_type", "anchorToMai");
                    chatRoomViewModel.loadUserFocus(new UserFoucesParam(msg.getUserId()));
                } else {//麦下
                    SPUtils.getInstance("preron").put("preron_type", "anchorToOther");
                    chatRoomViewModel.loadUserFocus(new UserFoucesParam(msg.getUserId()));
                }
            }
        });
        // maiPosition must be set before toFouces, because the take-seat request and the dialogs
        // opened from it read it.
        chatRoomMaiAdapter.setOnItemClickListener((adapter, view, position) -> {
            maiPosition = position + 1;
            bean = (RoomLoad.MicroPhonesBean) chatRoomMaiAdapter.getData().get(position);
            toFouces(bean);
        });
        chatRoomMaiBAdapter.setOnItemClickListener((adapter, view, position) -> {
            maiPosition = position + 7;
            bean = (RoomLoad.MicroPhonesBean) chatRoomMaiBAdapter.getData().get(position);
            toFouces(bean);
        });
        setOnClickListener(R.id.rl_room_detail, R.id.iv_more, R.id.ll_notice, R.id.iv_close,
                R.id.iv_chat_anchor_head, R.id.tv_chat_send, R.id.iv_sy, R.id.tv_follow_type
                , R.id.iv_mai, R.id.tv_down);
        KeyboardWatcher.with(this).setListener(this);
        // Created on the thread that runs initView, so volume callbacks posted through
        // onAudioVolumeIndication update views on that looper.
        myHandler = new MyHandler(this) {
            @Override
            void dispathMsg(Message msg) {
                if (msg != null) {
                    // Code 17 is the value onAudioVolumeIndication uses for volume reports; other
                    // messages are ignored.
                    if (msg.what == 17) {
                        String uid = (String) msg.obj;
                        int vol = msg.arg1;
                        if (uid.equals(String.valueOf(anchorId))) {
                            // Volume above 30 counts as speaking for the anchor and shows the head
                            // animation; 30 or below hides it.
                            if (vol > 30) {
                                avHead.setVisibility(View.VISIBLE);
                                avHead.playAnimation();
                            } else {
                                avHead.setVisibility(View.GONE);
                                avHead.cancelAnimation();
                            }
                        }
                        // Every seat holding this user gets the volume. Indexes below 6 belong to
                        // the first grid, and the rest go to the second grid at index minus 6; for
                        // example, index 7 is position 1 there, seat 8.
                        for (int i = 0; i < nameList.size(); i++) {
                            if (uid.equals(nameList.get(i))) {
                                if (i < 6) {
                                    RoomLoad.MicroPhonesBean bean = chatRoomMaiAdapter.getData().get(i);
                                    bean.setVolume(vol);
                                    chatRoomMaiAdapter.setData(i, bean);
                                } else {
                                    RoomLoad.MicroPhonesBean bean = chatRoomMaiBAdapter.getData().get(i - 6);
                                    bean.setVolume(vol);
                                    chatRoomMaiBAdapter.setData(i - 6, bean);
                                }
                            }
                        }
                    }
                }
            }
        };
    }

    /**
     * Needs roomNo to be set, so initData reads the extra first. The RtcManager arrives later
     * through onJoinChannelSuccess on this listener.
     */
    private void initManager() {
        mManager = ChatRoomManager.instance(this);
        mManager.setListener(this);
        mManager.joinChannel(roomNo);
    }

    @Permissions({Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    private void toFouces(RoomLoad.MicroPhonesBean bean) {
        int lockType = bean.getIsLock();
        int banType = bean.getIsBan();
        RoomLoad.MicroPhonesBean.UserInfoDTOBean userInfo = bean.getUserInfoDTO();
        // Audience: an occupied seat gets "isMe" or "other" before the profile request. An empty
        // unlocked seat (lock 0) sends a take-seat request with operation (1,1) for maiPosition,
        // and a locked seat only shows a toast.
        if (isOwner == 0) {//抠麦
            if (userInfo != null) {//点击非空麦
                if (bean.getUserInfoDTO().getUserId().equals(SPUtils.getInstance("user").getString("userId"))) {
                    SPUtils.getInstance("preron").put("preron_type", "isMe");
                } else {
                    SPUtils.getInstance("preron").put("preron_type", "other");
                }
                chatRoomViewModel.loadUserFocus(new UserFoucesParam(Integer.parseInt(userInfo.getUserId())));
            } else {//点击空麦
                if (lockType == 0) {//空闲
                    // Integer.parseInt throws NumberFormatException if the stored user ID is
                    // missing or not numeric.
                    chatRoomViewModel.loadChangeMicroPhoneSuccess(new ChangeMicroPhoneParam(Integer.parseInt(SPUtils.getInstance("user").getString("userId")), roomNo, maiPosition, new ChangeMicroPhoneParam.OperationTypeBean(1, 1)));
                } else {
                    toast("麦位已锁定");
                }
            }
        } else {
            // Owner: an occupied seat leads to SeizeSeatDialog through the "anchorToMai" key. An
            // empty seat opens TriticaleClickDialog labelled for locking when the seat is free and
            // for unlocking when it is locked, carrying the seat's ban flag.
            if (userInfo != null) {//点击非空麦
                SPUtils.getInstance("preron").put("preron_type", "anchorToMai");
                chatRoomViewModel.loadUserFocus(new UserFoucesParam(Integer.parseInt(userInfo.getUserId())));
            } else {//点击空麦
                if (lockType == 0) {//空闲
                    if (triticaleBuilder != null) {
                        triticaleBuilder.dismiss();
                    }
                    triticaleBuilder = new TriticaleClickDialog.Builder(this)
                            .setListener(this)
                            .setLockedText("锁麦")
                            .setVisityleBan(banType)
                            .setVisityleBale(true);
                    triticaleBuilder.show();
                } else {
                    if (triticaleBuilder != null) {
                        triticaleBuilder.dismiss();
                    }
                    triticaleBuilder = new TriticaleClickDialog.Builder(this)
                            .setListener(this)
                            .setLockedText("解锁")
                            .setVisityleBan(banType)
                            .setVisityleBale(false);
                    triticaleBuilder.show();
                }
            }
        }
    }

    @Override
    protected void initData() {
        // roomNo must come first, since the channel join and every request below use it.
        roomNo = getIntent().getStringExtra("roomNo");
        initManager();
        chatRoomViewModel = ViewModelProviders.of(this).get(ChatRoomViewModel.class);
        mqttViewModel = ViewModelProviders.of(this).get(MqttViewModel.class);
        // Credentials and topic URLs are requested in parallel; each handler calls startMQTT,
        // which only proceeds once both have arrived.
        mqttViewModel.notifySecurity().observe(this, notifySecurityBean -> setSecurity(notifySecurityBean));
        mqttViewModel.loadNotifySecurity(false);
        mqttViewModel.voiceTopicUrl().observe(this, topicUrlBean -> setTopicUrl(topicUrlBean));
        mqttViewModel.loadVoiceTopicUrl(new ToppicUrl(roomNo));
        // Results for close, exit and sending a message all go to setClose; its second argument
        // separates leaving (0) from a sent message (1).
        chatRoomViewModel.roomLoad().observe(this, roomLoadLcee -> setRoomLoad(roomLoadLcee));
        chatRoomViewModel.loadRoomLoad(new RoomLoadBean(roomNo));
        chatRoomViewModel.userFocus().observe(this, userFocusBean -> setUserFocusd(userFocusBean));
        chatRoomViewModel.close().observe(this, objectLcee -> setClose(objectLcee, 0));
        chatRoomViewModel.exit().observe(this, objectLcee -> setClose(objectLcee, 0));
        chatRoomViewModel.focusUser().observe(this, objectLcee -> setFocusUser(objectLcee));
        chatRoomViewModel.oneKey().observe(this, objectLcee -> setAll(objectLcee));
        chatRoomViewModel.changeMicroPhoneSuccess().observe(this, objectLcee -> setMicroPhoneSucces(objectLcee));
        chatRoomViewModel.cancelFocusOn().observe(this, objectLcee -> setCancelFocusUser(objectLcee));
        chatRoomViewModel.enterRoom().observe(this, objectLcee -> setEntryRoom(objectLcee));
        chatRoomViewModel.message().observe(this, objectLcee -> setClose(objectLcee, 1));
        chatRoomViewModel.findMessage().observe(this, lceeList -> setFindMessage(lceeList));
    }

    /**
     * Turns server history into chat entries with the same rules as live text: type 0 for the
     * anchor, 2 when sequence is null or -1 (no seat), otherwise 1 with the seat number.
     */
    private void setFindMessage(Lcee<List<FindMessageBean>> lceeList) {
        switch (lceeList.status) {
            case Content:
                List<SquareChatMsg> history = new ArrayList<>();
                for (FindMessageBean bean : lceeList.data.getData()) {
                    SquareChatMsg msg = new SquareChatMsg();
                    msg.setMsg(bean.getContent());
                    msg.setUserId(Integer.parseInt(bean.getUserInfoDTO().getUserId()));
                    if (bean.getUserInfoDTO().getUserId().equals("" + anchorId)) {
                        msg.setType(0);//主播
                    } else {
                        if (bean.getSequence() == null || bean.getSequence() == -1) {
                            msg.setType(2);//抠麦
                        } else {
                            msg.setType(1);//麦上
                            msg.setSequence(bean.getSequence());
                        }
                    }
                    msg.setItemType(1);
                    msg.setNickname(bean.getUserInfoDTO().getNickName());
                    msg.setIsOwer(bean.getIsAnchor());
                    history.add(msg);
                }
                // History goes after the leading welcome (item type 2) and notice (item type 3)
                // entries. Example: [welcome, notice, live text] gives start 2, so history sits
                // between the notice and the live text.
                int start = 0;
                while (start < mChatList.size() && (mChatList.get(start).getItemType() == 2 || mChatList.get(start).getItemType() == 3)) {
                    start++;
                }
                chatRoomChatAdapter.addData(start, history);
                // Scrolls to the last item after the insert, whatever the insert position.
                rvChatMsg.smoothScrollToPosition(chatRoomChatAdapter.getItemCount() - 1);
                break;
            case TOKENLOST:
            case REPEATLOGIN:
                startActivity(LoginActivity.class);
                finish();
                break;
            case NONET:
            case Loading:
            case Error:
            case Empty:
                break;
        }
    }

    /**
     * Runs after MQTT connects (clientSuccess). When "is_first_load" is false, nothing is
     * reloaded, because the guide dialog from setRoomLoad is still pending. Otherwise the room is
     * loaded again to pick up state from after the join.
     */
    private void setEntryRoom(Lcee<Object> objectLcee) {
        switch (objectLcee.status) {
            case Content:
                if (!SPUtils.getInstance().getBoolean("is_first_load", false)) {
                    return;
                } else {
                    chatRoomViewModel.loadRoomLoad(new RoomLoadBean(roomNo));
                }
                break;
            case TOKENLOST:
            case REPEATLOGIN:
                startActivity(LoginActivity.class);
                finish();
                break;
            // A closed room ends the screen instead of showing a retry toast.
            case ENTRYCLOSE:
                toast(getString(R.string.room_close));
                finish();
                break;
            case Error:
            case Empty:
                toast(getString(R.string.entry_room_fail));
                break;
            case NONET:
            case Loading:
                break;
        }
    }

    /**
     * Only the "anchor_unFollow" key changes local state, setting isFocus to 0 and showing the
     * follow button again; unfollowing other users only shows the toast.
     */
    private void setCancelFocusUser(Lcee<Object> objectLcee) {
        switch (objectLcee.status) {
            case Content:
                toast(getString(R.string.cancel_fuces_sucess));
                switch (SPUtils.getInstance("preron").getString("preron_type")) {
                    case "anchor_unFollow":
                        isFocus = 0;
                        tvFollowType.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            case TOKENLOST:
            case REPEATLOGIN:
                startActivity(LoginActivity.class);
                finish();
                break;
            case Error:
            case Empty:
                toast(getString(R.string.cancel_fuces_fail));
                break;
            case NONET:
            case Loading:
                break;
        }
    }

    /**
     * Success does nothing here; the seat grids change through room loads and MQTT seat events,
     * not through this response. Each server-side refusal (seat taken, all seats full, already
     * seated) has its own toast.
     */
    private void setMicroPhoneSucces(Lcee<Object> objectLcee) {
        switch (objectLcee.status) {
            case Content:
                break;
            case TOKENLOST:
            case REPEATLOGIN:
                startActivity(LoginActivity.class);
                finish();
                break;
            case OCCURY:
                toast(getString(R.string.mai_isnull));
                break;
            case FULL:
                toast(getString(R.string.full_mai));
                break;
            case Error:
            case Empty:
                // The failure toast depends on optionl, the last operation recorded in
                // onSelected(String, int); for the leave-seat code, optionType separates leaving
                // on one's own from being carried down.
                switch (optionl) {
                    case 4:
                        toast(getString(R.string.solution_mai_fail));
                        break;
                    case 5:
                        toast(getString(R.string.suo_mai_fail));
                        break;
                    case 6:
                        toast(getString(R.string.solution_suo_fail));
                        break;
                    case 2://下麦
                        if (optionType == 1) {//抠
                            toast(getString(R.string.down_mai_fail));
                        } else {
                            toast("抱" + getString(R.string.down_mai_fail));
                        }
                        break;
                }
                break;
            case ALEADYIN:
                toast(getString(R.string.aleady_in));
                break;
            case NONET:
            case Loading:
                break;
        }
    }

    //一键禁锁
    private void setAll(Lcee<Object> objectLcee) {
        switch (objectLcee.status) {
            case Content:
                break;
            case TOKENLOST:
            case REPEATLOGIN:
                startActivity(LoginActivity.class);
                finish();
                break;
            case Error:
            case Empty:
            case NONET:
            case Loading:
                break;
        }
    }

    /**
     * Only the "anchor_Follow" key marks the anchor as followed and hides the follow button;
     * follows of other users only show the toast.
     */
    private void setFocusUser(Lcee<Object> objectLcee) {
        switch (objectLcee.status) {
            case Content:
                toast(getString(R.string.fuces_sucess));
                switch (SPUtils.getInstance("preron").getString("preron_type")) {
                    case "anchor_Follow":
                        isFocus = 1;
                        tvFollowType.setVisibility(View.GONE);
                        break;
                }
                break;
            case TOKENLOST:
            case REPEATLOGIN:
                startActivity(LoginActivity.class);
                finish();
                break;
            case Error:
            case Empty:
                toast(getString(R.string.fuces_fail));
                break;
            case NONET:
            case Loading:
                break;
        }
    }

    /**
     * Failing to get topics ends the screen, because chat and seat updates depend on the MQTT
     * subscription.
     */
    private void setTopicUrl(Lcee<TopicUrlBean> topicUrlBeanLcee) {
        switch (topicUrlBeanLcee.status) {
            case Content:
                topicUrl = topicUrlBeanLcee.data.getData().getTopicUrls();
                startMQTT();
                break;
            case TOKENLOST:
            case REPEATLOGIN:
                startActivity(LoginActivity.class);
                finish();
                break;
            case Error:
            case Empty:
                toast("获取信息失败");
                finish();
                break;
            case NONET:
            case Loading:
                break;
        }
    }

    /**
     * Called from both the credential and the topic handlers; whichever result arrives second
     * passes this check and starts the service. Topics go into a two-element array, and with a
     * single topic the second element stays null.
     */
    private void startMQTT() {
        if (!ObjectUtils.isEmpty(topicUrl) && !TextUtils.isEmpty(username) && !TextUtils.isEmpty(password) &&
                !TextUtils.isEmpty(serverUri) && !TextUtils.isEmpty(clientId)) {
            String[] top = new String[2];
            for (int i = 0; i < topicUrl.size(); i++) {
                top[i] = topicUrl.get(i);
            }
            // Passing this as listener routes connection progress (clientIng, clientSuccess,
            // clientFailure) and every pushed payload (message) back to this activity.
            MyMqttService.startService(getApplicationContext(), serverUri, username, password, clientId, top, this);
        }
    }

    /**
     * The payload is a Base64 string that Base64Util decodes into JSON; Gson maps that JSON onto
     * NotifySecurityBean to produce the four MQTT credentials.
     */
    private void setSecurity(Lcee<Object> notifySecurityBeanLcee) {
        switch (notifySecurityBeanLcee.status) {
            case Content:
                String ss = Base64Util.decode(notifySecurityBeanLcee.data.getData());
                NotifySecurityBean bean = new Gson().fromJson(ss, NotifySecurityBean.class);
                username = bean.getUsername();
                password = bean.getPassword();
                serverUri = bean.getServerUri();
                clientId = bean.getClientId();
                startMQTT();
                break;
            case TOKENLOST:
            case REPEATLOGIN:
                startActivity(LoginActivity.class);
                break;
            case Error:
            case Empty:
                toast("获取信息失败");
                finish();
                break;
        }
    }

    /**
     * For a sent message, both input boxes are cleared and the keyboard hidden. For a close or
     * exit, "is_ower" is reset to -1 and "is_full" to true before setFail tears the screen down.
     */
    private void setClose(Lcee<Object> lcee, int position) {
        switch (lcee.status) {
            case Content:
                if (position == 1) {//sms
                    etSms.setText("");
                    edtSay.setText("");
                    KeyboardUtils.hideKeyboard(etSms);
                } else {
                    SPUtils.getInstance().put("is_ower", -1);
                    SPUtils.getInstance().put("is_full", true);
                    setFail();
                }
                break;
            case TOKENLOST:
            case REPEATLOGIN:
                startActivity(LoginActivity.class);
                finish();
                break;
            case Loading:
                break;
            case Error:
            case Empty:
            case NONET:
                if (position == 1) {
                    toast("信息发送失败");
                } else {
                    toast("数据请求失败，请稍后再试");
                }
                break;
        }
    }

    /**
     * Resets the user type to audience, drops the MQTT connection and the audio channel, and
     * finishes the screen. onDestroy repeats the disconnect and the channel leave.
     */
    private void setFail() {
        SPUtils.getInstance().put("user_type", "audience");
        MyMqttService.disconnect(this);
        mManager.leaveChannel();
        avImage.clearAnimation();
        isSet = false;
        finish();
    }

    /**
     * Chooses the dialog from the "preron_type" key written just before the request. Because the
     * key is shared preference state, the latest write before the result arrives decides the
     * dialog.
     */
    private void setUserFocusd(Lcee<UserFoucesBean> userFoucesBeanLcee) {
        switch (userFoucesBeanLcee.status) {
            case Content:
                userFoucesBean = userFoucesBeanLcee.data.getData();
                switch (SPUtils.getInstance("preron").getString("preron_type")) {
                    case "anchor0"://主播 =0
                        clickHead(userFoucesBean, "anchor0");
                        break;
                    case "anchor1"://主播 1
                        clickHead(userFoucesBean, "anchor1");
                        break;
                    case "anchorToMai"://麦上
                        if (seizeSeatBuilder != null) {
                            seizeSeatBuilder.dismiss();
                        }
                        // The ban flag comes from userTypeList at maiPosition minus 1, so
                        // maiPosition must hold a valid seat (1..size) when this result arrives.
                        seizeSeatBuilder = new SeizeSeatDialog.Builder(this)
                                .setIsBan(userTypeList.get(maiPosition - 1).getUserType().getIsBan())
                                .setNum(maiPosition)
                                .setIsFans(userFoucesBean.getIsFans())
                                .setPlName(userFoucesBean.getUserInfo().getNickName())
                                .setRoomHead(userFoucesBean.getUserInfo().getAvatar())
                                .setUid("UID：" + userFoucesBean.getUserInfo().getUid())
                                .setFans((userFoucesBean.getFansCount() > 10000) ? ("粉丝：" + BigDecimalUtil.div(userFoucesBean.getFansCount(), 10000, 1) + "W") : ("粉丝：" + userFoucesBean.getFansCount()))
                                .setListener(this);
                        seizeSeatBuilder.show();
                        break;
                    case "isMe"://麦上1
                        clickHead(userFoucesBean, "isMe");
                        break;
                    case "isMetoWatch"://麦下1
                        clickHead(userFoucesBean, "isMetoWatch");
                        break;
                    case "other"://麦上其他人
                        clickHead(userFoucesBean, "other");
                        break;
                    case "anchorToOther"://麦下
                        if (roomHeadBuilder != null) {
                            roomHeadBuilder.dismiss();
                        }
                        roomHeadBuilder = new RoomHeadDialog.Builder(this)
                                .setListener(this)
                                .setPlName(userFoucesBean.getUserInfo().getNickName())
                                .setRoomHead(userFoucesBean.getUserInfo().getAvatar())
                                .setUid("UID：" + userFoucesBean.getUserInfo().getUid())
                                .setFans((userFoucesBean.getFansCount() > 10000) ? ("粉丝：" + BigDecimalUtil.div(userFoucesBean.getFansCount(), 10000, 1) + "W") : ("粉丝：" + userFoucesBean.getFansCount()))
                                .setIsFans(userFoucesBean.getIsFans());
                        roomHeadBuilder.show();
                        break;
                    default:
                        break;
                }
                break;
            case TOKENLOST:
            case REPEATLOGIN:
                startActivity(LoginActivity.class);
                finish();
                break;
            case NONET:
            case Loading:
                break;
            case Error:
            case Empty:
                toast("信息获取失败");
                break;
        }
    }

    /**
     * Replaces any open head dialog; the role key and the fans flag passed to setButtenText decide
     * which buttons the dialog offers.
     */
    private void clickHead(UserFoucesBean userFoucesBean, String s) {
        if (headFollowBuilder != null) {
            headFollowBuilder.dismiss();
        }
        headFollowBuilder = new HeadFollowDialog.Builder(this)
                .setRoomHead(userFoucesBean.getUserInfo().getAvatar())
                .setPlName(userFoucesBean.getUserInfo().getNickName())
                .setUid("UID：" + userFoucesBean.getUserInfo().getUid())
                .setButtenText(s, userFoucesBean.getIsFans())
                .setFans((userFoucesBean.getFansCount() > 10000) ? ("粉丝：" + BigDecimalUtil.div(userFoucesBean.getFansCount(), 10000, 1) + "W") : ("粉丝：" + userFoucesBean.getFansCount()))
                .setListener(this);
        headFollowBuilder.show();
    }

    /**
     * Stores the room state. roomItemId and voiceItemId both take the room's voice item ID.
     */
    private void setRoomLoad(Lcee<RoomLoad> roomLoadLcee) {
        switch (roomLoadLcee.status) {
            case Content:
                roomLoad = roomLoadLcee.data.getData();
                // isOwner must be set before setRoomInform, which reads it to choose the owner or
                // audience layout.
                isOwner = roomLoad.getIsOwner();//0:抠麦 1:主播
                isFocus = roomLoad.getIsFocus();
                roomInfo = roomLoad.getRoomInfo();
                roomItemId = roomInfo.getVoiceItemId();
                anchorId = Integer.parseInt(roomInfo.getAnchorId());
                setRoomInform(roomInfo);
                SPUtils.getInstance().put("is_ower", isOwner);
                if (isOwner == 0) {//0抠麦
                    // A non-owner on a first visit ("is_first_load" false) gets the non-cancelable
                    // guide dialog and the tvIc overlay. The seats stay empty until the guide's
                    // next button calls setMicroPhones.
                    if (!SPUtils.getInstance().getBoolean("is_first_load", false)) {
                        tvIc.setVisibility(View.VISIBLE);
                        new ChatRoomGuildDialog.Builder(this)
                                .setCancelable(false)
                                .setListener(this)
                                .show();
                    } else {
                        setMicroPhones(roomLoad.getMicroPhones());
                    }
                } else {//主播
                    setMicroPhones(roomLoad.getMicroPhones());
                }
                break;
            case TOKENLOST:
            case REPEATLOGIN:
                startActivity(LoginActivity.class);
                finish();
                break;
            case NONET:
            case Loading:
                break;
            case Error:
            case Empty:
                toast("房间信息加载失败！");
                finish();
                break;
        }
    }

    /**
     * Rebuilds the per-seat lists from the server seat list. The current user's seat gets isMe 1
     * and maiPosition is set from its sequence; empty seats add "-1" to nameList and clear
     * userInfoDTOBean.
     */
    private void setMicroPhones(List<RoomLoad.MicroPhonesBean> microPhones) {
        userTypeList.clear();
        nameList.clear();
        // Hides the overlay that setRoomLoad shows during the first-visit guide.
        tvIc.setVisibility(View.GONE);
        for (int i = 0; i < microPhones.size(); i++) {
            UserTypeParam userTypeParam = new UserTypeParam();
            UserTypeParam.UserTypeBean userTypeBean = new UserTypeParam.UserTypeBean();
            userTypeBean.setIsBan(microPhones.get(i).getIsBan());
            userTypeBean.setIsLock(microPhones.get(i).getIsLock());
            userTypeBean.setIsConnected(microPhones.get(i).getIsConnected());
            userTypeParam.setUserType(userTypeBean);
            userTypeList.add(userTypeParam);
            RoomLoad.MicroPhonesBean bean = microPhones.get(i);
            RoomLoad.MicroPhonesBean.UserInfoDTOBean uif = bean.getUserInfoDTO();
            if (uif != null) {
                if (uif.getUserId().equals(SPUtils.getInstance("user").getString("userId"))) {//是否是我
                    maiPosition = microPhones.get(i).getSequence();
                    bean.setIsMe(1);
                } else {
                    bean.setIsMe(0);
                }
                nameList.add(uif.getUserId());
            } else {
                nameList.add("-1");
                userInfoDTOBean = null;
            }
            microPhones.set(i, bean);
        }
        chatRoomMaiAdapter.getData().clear();
        chatRoomMaiBAdapter.getData().clear();
        // The split expects at least ten seats: indexes 0..5 fill the first grid and 6..9 the
        // second. Fewer entries make subList throw.
        chatRoomMaiAdapter.replaceData(microPhones.subList(0, 6));
        chatRoomMaiBAdapter.replaceData(microPhones.subList(6, 10));
    }

    /**
     * Renders room info and role-dependent controls. It also runs for CHAT_ROOM_INFO_SYNC, which
     * is why the welcome and history block sits behind isSet.
     */
    private void setRoomInform(RoomLoad.RoomInfoBean roomInfo) {
        notice = roomInfo.getNotice();
        avatar = roomInfo.getAvatar();
        nickName = roomInfo.getNickName();
        title = roomInfo.getTitle();
        welcomeText = roomInfo.getWelcomeText();
        coverImage = roomInfo.getCoverImage();
        backgroundImage = roomInfo.getBackgroundImage();
        voiceItemId = roomInfo.getVoiceItemId();
        Glide.with(this).load(avatar)
                .placeholder(R.drawable.icon_avatar)
                .circleCrop()
                .error(R.drawable.icon_default_avatar)//图片加载出错时显示的图片
                .into(ivChatAnchorHead);
        tvTitle.setText(title);
        tvValue.setText("" + roomInfo.getHotNum());
        avImage.playAnimation();
        // Names longer than 7 characters are cut to 7 plus "...": a 9-character name shows its
        // first 7 characters and the dots.
        if (nickName.length() > 7) {
            tvHomePlayName.setText(nickName.substring(0, 7) + "...");
        } else {
            tvHomePlayName.setText(nickName);
        }
        // Audience: the notice bar animates in or out over 2000 ms. A "broadcaster" user type (set
        // on taking a seat) shows the mic and leave-seat buttons with client role 1; otherwise
        // they are hidden and role 2 is used.
        if (isOwner == 0) {//0：抠
            if (!TextUtils.isEmpty(notice) && notice != null) {
                AnimationUtils.showAndHiddenAnimation(llNotice, AnimationUtils.AnimationState.STATE_SHOW, 2000);
            } else {
                AnimationUtils.showAndHiddenAnimation(llNotice, AnimationUtils.AnimationState.STATE_HIDDEN, 2000);
            }
            if ("broadcaster".equals(SPUtils.getInstance().getString("user_type"))) {
                ivMai.setVisibility(View.VISIBLE);
                tvDown.setVisibility(View.VISIBLE);
                if (mRtcManager != null) {
                    mRtcManager.setClientRole(1);
                }
            } else {
                ivMai.setVisibility(View.GONE);
                tvDown.setVisibility(View.GONE);
                if (mRtcManager != null) {
                    mRtcManager.setClientRole(2);
                }
            }
            ivMore.setVisibility(View.GONE);
            if (isFocus == 1) {
                tvFollowType.setVisibility(View.GONE);
            } else {
                tvFollowType.setVisibility(View.VISIBLE);
            }
        } else {//1：主播
            tvFollowType.setVisibility(View.GONE);
            llNotice.setVisibility(View.VISIBLE);
            ivMore.setVisibility(View.VISIBLE);
            ivMai.setVisibility(View.VISIBLE);
            if (mRtcManager != null) {
                mRtcManager.setClientRole(mMuteMai ? 2 : 1);
            }
        }
        // The welcome (item type 2) and optional notice (item type 3) are added before history is
        // requested, so setFindMessage can place history right after them.
        if (!isSet) {
            isSet = true;
            SquareChatMsg msg = new SquareChatMsg();
            msg.setMsg(welcomeText);
            msg.setItemType(2);
            msg.setNickname(nickName);
            chatRoomChatAdapter.addData(msg);
            if (notice != null && !TextUtils.isEmpty(notice)) {
                SquareChatMsg msg2 = new SquareChatMsg();
                msg2.setMsg(notice);
                msg2.setItemType(3);
                msg2.setNickname(nickName);
                chatRoomChatAdapter.addData(msg2);
            }
            chatRoomViewModel.loadFindMessaget(new FindMessageParam(voiceItemId, roomNo));
        }
        // A SimpleTarget is used because the image becomes the background of a LinearLayoutCompat,
        // not the content of an ImageView.
        SimpleTarget target = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                llBackground.setBackground(resource);
            }
        };
        Glide.with(this).load(backgroundImage)
                .placeholder(R.drawable.background)
                .error(R.drawable.background)
                .into(target);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_chat_send:
                // Text is trimmed and empty input is ignored. The send request carries the
                // sender's 1-based seat, or -1 when the sender has no seat; a successful send
                // clears the inputs through setClose(..., 1).
                String content = etSms.getText().toString().trim();
                if (content.length() == 0) {
                    return;
                }
                int position = -1;
                for (int i = 0; i < nameList.size(); i++) {
                    if (SPUtils.getInstance("user").getString("userId").equals(nameList.get(i))) {
                        position = i + 1;
                        break;
                    }
                }
                chatRoomViewModel.loadMessage(new MessageParam(roomNo, content, isOwner, position, voiceItemId));
                break;
            case R.id.rl_room_detail:
                if (homeDetaiBuilder != null) {
                    homeDetaiBuilder.dismiss();
                }
                // Opens the room detail dialog; its actions come back through onSelected(int).
                homeDetaiBuilder = new ChatHomeDetailDialog.Builder(this)
                        .setIsOwer(isOwner, isFocus)
                        .setAnchor(nickName)
                        .setRoomHead(coverImage)
                        .setRoomTitle(title)
                        .setRoomDetail(notice)
                        .setListener(this);
                homeDetaiBuilder.show();
                break;
            case R.id.iv_more:
                if (moreChatBuilder != null) {
                    moreChatBuilder.dismiss();
                }
                // The saved "is_full" flag sets how the more dialog labels its one-key lock
                // option.
                moreChatBuilder = new MoreChatDialog.Builder(this)
                        .setFullName(SPUtils.getInstance().getBoolean("is_full", true))
                        .setListener(this);
                moreChatBuilder.show();
                break;
            case R.id.iv_close:
                exitRoom();
                break;
            case R.id.ll_notice:
                // An owner with an empty notice goes straight to the notice editor; otherwise, and
                // always for the audience, the notice is shown in a dialog.
                if (isOwner == 1) {
                    if (TextUtils.isEmpty(notice) || notice == null) {
                        Intent intent = new Intent(this, ChatRoomNoticeActivity.class);
                        intent.putExtra("roomItemId", roomItemId);
                        intent.putExtra("notice", notice);
                        startActivity(intent);
                    } else {
                        new NoticeDisplayDialog.Builder(this)
                                .setNotice(notice)
                                .setIsOwer(isOwner)
                                .setListener(this)
                                .show();
                    }
                } else {
                    new NoticeDisplayDialog.Builder(this)
                            .setNotice(notice)
                            .setIsOwer(isOwner)
                            .setListener(this)
                            .show();
                }
                break;
            case R.id.iv_sy:
                // Toggles whether remote audio plays. Before the channel is joined the choice is
                // applied when joining.
                mMuteRemote = !mMuteRemote;
                ivSy.setImageResource(mMuteRemote ? R.drawable.icon_sy_off : R.drawable.icon_sy);
                if (mRtcManager != null) {
                    mRtcManager.muteAllRemoteAudioStreams(mMuteRemote);
                }
                if (mMuteRemote) {
                    toast("已关闭声音");
                } else {
                    toast("已打开声音");
                }
                break;
            case R.id.iv_chat_anchor_head:
                // The key written here makes setUserFocusd open the anchor head dialog in the
                // variant for the current role.
                if (isOwner == 0) {//0抠麦1主播
                    SPUtils.getInstance("preron").put("preron_type", "anchor0");
                } else {
                    SPUtils.getInstance("preron").put("preron_type", "anchor1");
                }
                chatRoomViewModel.loadUserFocus(new UserFoucesParam(anchorId));
                break;
            case R.id.tv_follow_type:
                // Setting "anchor_Follow" before the request is what lets setFocusUser hide the
                // follow button on success.
                SPUtils.getInstance("preron").put("preron_type", "anchor_Follow");
                focusAnchor(anchorId, 1);
                break;
            case R.id.iv_mai:
                // Toggles the microphone unless the user's own seat is banned. Muting uses role 2,
                // which this activity also uses for the off-seat and audience state; unmuting uses
                // role 1.
                if (isClick) {
                    mMuteMai = !mMuteMai;
                    ivMai.setImageResource(mMuteMai ? R.drawable.icon_mai_normal : R.drawable.icon_mai);
                    if (mMuteMai) {
                        toast("麦克风已关闭");
                        mRtcManager.setClientRole(2);
                    } else {
                        toast("麦克风已打开");
                        mRtcManager.setClientRole(1);
                    }
                } else {
                    toast(getString(R.string.ban_succ));
                }
                break;
            case R.id.tv_down:
                // Sends a leave-seat request, operation (2,1), for every seat index that holds the
                // current user's ID, with the seat number given as index plus 1.
                for (int i = 0; i < nameList.size(); i++) {
                    if (SPUtils.getInstance("user").getString("userId").equals(nameList.get(i))) {
                        chatRoomViewModel.loadChangeMicroPhoneSuccess(new ChangeMicroPhoneParam(Integer.parseInt(SPUtils.getInstance("user").getString("userId")), roomNo, i + 1, new ChangeMicroPhoneParam.OperationTypeBean(2, 1)));
                    }
                }
                break;
            default:
                Log.i(TAG, "ChatRoomActivity--click other");
                break;
        }
    }

    @CheckNet
    private void focusAnchor(int anchorId, int type) {
        chatRoomViewModel.loadFocusAnchor(new SquareFocusAnchorParam(anchorId, type));
    }

    /**
     * With no occupant from the last seat event and no owner role, the exit request goes out
     * directly; otherwise EndChatDialog asks first, and its confirm button returns through
     * onSelected(int).
     */
    private void exitRoom() {
        if (userInfoDTOBean == null && isOwner != 1) {
            chatRoomViewModel.loadExit(new ExitParam(roomNo));
        } else {
            if (endChatBuilder != null) {
                endChatBuilder.dismiss();
            }
            endChatBuilder = new EndChatDialog.Builder(this)
                    .setListener(this);
            endChatBuilder.show();
        }
    }

    @Override
    public void onSelected(int res) {
        switch (res) {
            case R.id.iv_bianji: {
                Intent intent = new Intent(this, ChatRoomNoticeActivity.class);
                intent.putExtra("roomItemId", roomItemId);
                intent.putExtra("notice", notice);
                startActivity(intent);
                break;
            }
            case R.id.ll_chat_room_manager:
            case R.id.tv_room_Administration: {
                Intent intent = new Intent(this, ChatRoomManageActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("notice", notice);
                intent.putExtra("welcome", welcomeText);
                intent.putExtra("roomItemId", roomItemId);
                intent.putExtra("roomNo", roomNo);
                intent.putExtra("backgroundImage", backgroundImage);
                startActivity(intent);
                break;
            }
            case R.id.ll_follow:
                // Follows when isFocus is 0; otherwise it writes "anchor_unFollow" so
                // setCancelFocusUser clears isFocus on success.
                if (isFocus == 0) {
                    focusAnchor(anchorId, 1);
                } else {//取消关注
                    SPUtils.getInstance("preron").put("preron_type", "anchor_unFollow");
                    cancelFocusOn(String.valueOf(anchorId), 0, 2, roomNo);
                }
                break;
            case R.id.tv_end_chat:
                // The audience leaves with an exit request, and the owner closes the whole room by
                // roomItemId. Both results go to setClose(..., 0), which finishes the screen.
                if (isOwner == 0) {//0：抠1：主播
                    chatRoomViewModel.loadExit(new ExitParam(roomNo));
                } else {//关闭房间
                    chatRoomViewModel.loadClose(new CloseParam(roomItemId));
                }
                break;
            case R.id.ll_full_lock:
                // Codes 5 and 6 are the same values used for single-seat lock and unlock in
                // onSelected(String, int); "is_full" chooses between them.
                if (SPUtils.getInstance().getBoolean("is_full", true)) {
                    chatRoomViewModel.loadOneKey(new OneKeyParam(roomNo, 5));
                } else {
                    chatRoomViewModel.loadOneKey(new OneKeyParam(roomNo, 6));
                }
                break;
            case R.id.tv_next:
                // The guide's next button fills the seats that setRoomLoad held back on a first
                // visit.
                setMicroPhones(roomLoad.getMicroPhones());
                break;
            default:
                Log.i(TAG, "ChatRoomActivity--select other");
                break;
        }
    }

    private void cancelFocusOn(String userId, Integer sourceType, Integer operationType, String roomCode) {
        chatRoomViewModel.loadCancelFocusOn(new FocusChatAnchorParam(userId, sourceType, operationType, roomCode));
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return !super.isStatusBarDarkFont();
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }

    @Override
    public boolean isSwipeEnable() {
        return false;
    }

    @Override
    public void onSoftKeyboardOpened(int keyboardHeight) {
        llChatOpen.setVisibility(View.VISIBLE);
        etSms.requestFocus();
        etSms.setText(edtSay.getText().toString().trim());
    }

    @Override
    public void onSoftKeyboardClosed() {
        llChatOpen.setVisibility(View.GONE);
        edtSay.setText(etSms.getText().toString().trim());
    }

    @Override
    public void onSelected(String actionState, int actionBar) {
        switch (actionBar) {
            case R.id.ll_jubao: {
                Intent intent = new Intent(this, ReportCenterActivity.class);
                intent.putExtra("roomNo", roomNo);
                intent.putExtra("nickName", nickName);
                startActivity(intent);
                break;
            }
            case R.id.tv_avther_invitation:
                // Uses the user of the last clicked chat entry and the seat in maiPosition with
                // operation 8; optionl is recorded for the failure toast.
                chatRoomViewModel.loadChangeMicroPhoneSuccess(new ChangeMicroPhoneParam(msg.getUserId(), roomNo, maiPosition, new ChangeMicroPhoneParam.OperationTypeBean(8, null)));
                optionl = 8;
                break;
            case R.id.tv_ban:
                // Operation 4 is sent with user -1 and ban value -1, acting on the seat in
                // maiPosition.
                chatRoomViewModel.loadChangeMicroPhoneSuccess(new ChangeMicroPhoneParam(-1, roomNo, maiPosition, new ChangeMicroPhoneParam.OperationTypeBean(4, -1)));
                break;
            case R.id.tv_locked_wheat:
                if (LOCKED.equals(actionState)) {//锁
                    chatRoomViewModel.loadChangeMicroPhoneSuccess(new ChangeMicroPhoneParam(null, roomNo, maiPosition, new ChangeMicroPhoneParam.OperationTypeBean(5, null)));
                    optionl = 5;
                } else if (UNLOCKED.equals(actionState)) {//解锁
                    chatRoomViewModel.loadChangeMicroPhoneSuccess(new ChangeMicroPhoneParam(null, roomNo, maiPosition, new ChangeMicroPhoneParam.OperationTypeBean(6, null)));
                    optionl = 6;
                }
                break;
            case R.id.tv_ancher_follow://主播无头像
                // Actions from the head dialog: anchor follow or unfollow, leaving one's own seat,
                // and follow or unfollow of the viewed profile, whose ID comes from
                // userFoucesBean.
                switch (actionState) {
                    case "anchor_follow"://关注主播
                        focusAnchor(anchorId, 1);
                        break;
                    case "anchor_unFollow"://取消关注主播
                        SPUtils.getInstance("preron").put("preron_type", "anchor_unFollow");
                        cancelFocusOn(String.valueOf(anchorId), 0, 2, roomNo);
                        break;
                    case "xia"://下麦
                        for (int i = 0; i < nameList.size(); i++) {
                            if (SPUtils.getInstance("user").getString("userId").equals(nameList.get(i))) {
                                chatRoomViewModel.loadChangeMicroPhoneSuccess(new ChangeMicroPhoneParam(Integer.parseInt(SPUtils.getInstance("user").getString("userId")), roomNo, i + 1, new ChangeMicroPhoneParam.OperationTypeBean(2, 1)));
                            }
                        }
                        break;
                    case "follow"://关注
                        focusAnchor(Integer.parseInt(userFoucesBean.getUserInfo().getUserId()), 0);
                        break;
                    case "unFollow"://取关
                        cancelFocusOn(userFoucesBean.getUserInfo().getUserId(), 0, 2, roomNo);
                        break;
                }
                break;
            case R.id.tv_ancher_follow_mai://麦上有头像
                switch (actionState) {
                    case "seatFollow"://关注
                        focusAnchor(Integer.parseInt(userFoucesBean.getUserInfo().getUserId()), 0);
                        break;
                    case "unSeatFollow"://取消关注
                        cancelFocusOn(userFoucesBean.getUserInfo().getUserId(), 0, 2, roomNo);
                        break;
                }
                break;
            // The invitation screen receives the room and the seat number kept in maiPosition.
            case R.id.tv_invitation: {//邀上麦
                Intent intent = new Intent(this, InvitationDialogActivity.class);
                intent.putExtra("roomNo", roomNo);
                intent.putExtra("sequence", maiPosition);
                startActivity(intent);
                break;
            }
            case R.id.tv_follow://关注
                switch (actionState) {
                    case "anchor_follow":
                        focusAnchor(msg.getUserId(), 0);
                        break;
                    case "anchor_unFollow"://取消关注
                        cancelFocusOn(String.valueOf(msg.getUserId()), 0, 2, roomNo);
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        exitRoom();
    }

    @Override
    public void message(String s) {
        MQTTBean bean = (MQTTBean) new Gson().fromJson(s, MQTTBean.class);
        switch (bean.getCmd()) {
            case "CHAT_ROOM_TEXT":
                // Live chat text is classified like history (anchor 0, no seat 2, seated 1 with
                // sequence) and appended at the end.
                ChatRoomFocusAnchorbean chatRoomFocusAnchorbean = new Gson().fromJson(bean.getText(), ChatRoomFocusAnchorbean.class);
                SquareChatMsg msg = new SquareChatMsg();
                msg.setMsg(chatRoomFocusAnchorbean.getContent());
                msg.setUrl(chatRoomFocusAnchorbean.getUserInfoDTO().getAvatar());
                msg.setUserId(Integer.parseInt(chatRoomFocusAnchorbean.getUserInfoDTO().getUserId()));
                if (chatRoomFocusAnchorbean.getUserInfoDTO().getUserId().equals("" + anchorId)) {
                    msg.setType(0);//主播
                } else {
                    if (chatRoomFocusAnchorbean.getSequence() == null || chatRoomFocusAnchorbean.getSequence() == -1) {
                        msg.setType(2);//抠麦
                    } else {
                        msg.setType(1);//麦上
                        msg.setSequence(chatRoomFocusAnchorbean.getSequence());
                    }
                }
                msg.setItemType(1);
                msg.setNickname(chatRoomFocusAnchorbean.getUserInfoDTO().getNickName());
                msg.setIsOwer(chatRoomFocusAnchorbean.getIsAnchor());
                chatRoomChatAdapter.addData(msg);
                rvChatMsg.smoothScrollToPosition(chatRoomChatAdapter.getItemCount() - 1);//滚动到最后一条
                break;
            case "USER_ENTER_CHAT_ROOM"://用户进入聊天室
                // Entry events add a chat line with item type 0 and update the hot number.
                setUser(bean, 0);
                break;
            case "USER_EXIT_CHAT_ROOM"://用户离开聊天室
                UserExitChatRoomBean userExitChatRoomBean = new Gson().fromJson(bean.getText(), UserExitChatRoomBean.class);
                // Posts a MaiEvent with code 21 and the leaving user's ID on the LiveDataBus
                // "user" channel, then shows the new hot number.
                LiveDataBus.getInstance().with("user", MaiEvent.class).postValue(new MaiEvent(21, userExitChatRoomBean.getUserInfoDTO().getUserId()));
                tvValue.setText("" + userExitChatRoomBean.getHotNum());
                break;
            case "USER_CONNECTED_MICROPHONE"://抠麦上麦
                setMaiInform(bean, "USER_CONNECTED_MICROPHONE");
                break;
            case "USER_DISCONNECTED_MICROPHONE"://抠麦下麦
                setMaiInform(bean, "USER_DISCONNECTED_MICROPHONE");
                break;
            case "ANCHOR_ON_LINE"://主播上线
                // Online shows the anchor's avatar again; offline replaces it with the offline
                // image.
                Glide.with(this).load(avatar)
                        .placeholder(R.drawable.icon_avatar)
                        .circleCrop()
                        .error(R.drawable.icon_default_avatar)//图片加载出错时显示的图片
                        .into(ivChatAnchorHead);
                break;
            case "ANCHOR_OFF_LINE"://主播离线
                Glide.with(this).load(R.drawable.icon_lixian)
                        .placeholder(R.drawable.icon_avatar)
                        .circleCrop()
                        .error(R.drawable.icon_default_avatar)//图片加载出错时显示的图片
                        .into(ivChatAnchorHead);
                break;
            case "CHAT_ROOM_CLOSE"://关闭房间
                // A closed room swaps the seat panel for the end panel and drops the local user to
                // audience with client role 2.
                llMai.setVisibility(View.GONE);
                llEnd.setVisibility(View.VISIBLE);
                userInfoDTOBean = null;
                SPUtils.getInstance().put("user_type", "audience");
                mRtcManager.setClientRole(2);
                break;
            case "CHAT_ROOM_OPEN":
                llMai.setVisibility(View.VISIBLE);
                llEnd.setVisibility(View.GONE);
                // A reopened room restores the panels and reloads the seat state from the server.
                chatRoomViewModel.loadRoomLoad(new RoomLoadBean(roomNo));
                break;
            case "CHAT_ROOM_FOCUS_ANCHOR":
                // Marks the anchor as followed locally and adds a chat line with item type 4.
                SPUtils.getInstance("preron").put("preron_type", "anchor_Follow");
                isFocus = 1;
                tvFollowType.setVisibility(View.GONE);
                setUser(bean, 4);
                break;
            case "CHAT_ROOM_INFO_SYNC":
                ChatRoomInfoSyncBean roomInfoSyncBean = new Gson().fromJson(bean.getText(), ChatRoomInfoSyncBean.class);
                // The notice is always replaced, even by an empty value, while title, background
                // and welcome text change only when non-empty. The entries added once are not
                // repeated because isSet is already true.
                roomInfo.setNotice(roomInfoSyncBean.getNotice());
                if (!TextUtils.isEmpty(roomInfoSyncBean.getTitle())) {
                    roomInfo.setTitle(roomInfoSyncBean.getTitle());
                }
                if (!TextUtils.isEmpty(roomInfoSyncBean.getBackGroundImage())) {
                    roomInfo.setBackgroundImage(roomInfoSyncBean.getBackGroundImage());
                }
                if (!TextUtils.isEmpty(roomInfoSyncBean.getWelcomeText())) {
                    roomInfo.setWelcomeText(roomInfoSyncBean.getWelcomeText());
                }
                setRoomInform(roomInfo);
                break;
            // Every single-seat event goes through setMaiInform with its command name, which
            // setMai uses to choose toasts and side effects.
            case "OWNER_BAN_MICROPHONE"://主播禁麦
                setMaiInform(bean, "OWNER_BAN_MICROPHONE");
                break;
            case "OWNER_LIFT_BAN_MICROPHONE"://主播解除禁麦
                setMaiInform(bean, "OWNER_LIFT_BAN_MICROPHONE");
                break;
            case "OWNER_CLOSE_MICROPHONE"://主播锁麦
                setMaiInform(bean, "OWNER_CLOSE_MICROPHONE");
                break;
            case "OWNER_OPEN_MICROPHONE"://主播解锁麦
                setMaiInform(bean, "OWNER_OPEN_MICROPHONE");
                break;
            case "OWNER_GIVE_OTHER_CONNECTED_MICROPHONE"://接受邀请上麦
                setMaiInform(bean, "OWNER_GIVE_OTHER_CONNECTED_MICROPHONE");
                break;
            case "OWNER_GIVE_OTHER_DISCONNECTED_MICROPHONE"://主播抱下麦
                setMaiInform(bean, "OWNER_GIVE_OTHER_DISCONNECTED_MICROPHONE");
                break;
            case "OWNER_CLOSE_ALL_MICROPHONE"://关闭所有麦位
                // Both the lock-all and unlock-all events copy the lock flags from the payload.
                toast(getString(R.string.one_key_succ));
                setAllMicrophone(bean);
                break;
            case "OWNER_OPEN_ALL_MICROPHONE"://开启所有麦位
                toast(getString(R.string.one_key_jie_succ));
                setAllMicrophone(bean);
                break;
            case "OWNER_INVITE_OTHER_MICROPHONE"://主播邀上麦
                OwnerBanMicrophoneBean bean3 = new Gson().fromJson(bean.getText(), OwnerBanMicrophoneBean.class);
                // Invitation events only act when the current user is the target; the invitation
                // dialog uses the seat number from the payload.
                if (bean3.getTargetUserId().equals(SPUtils.getInstance("user").getString("userId"))) {
                    maiPosition = bean3.getUserMicroPhoneDTO().getSequence();
                    setFollow(maiPosition);
                }
                break;
            case "OWNER_WAIT_INVITE"://取消邀上麦
                OwnerBanMicrophoneBean bean4 = new Gson().fromJson(bean.getText(), OwnerBanMicrophoneBean.class);
                if (bean4.getTargetUserId().equals(SPUtils.getInstance("user").getString("userId"))) {
                    maiPosition = -1;
                    setFollow(maiPosition);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the seat invitation dialog, replacing any open one, and restarts a 30-second timer
     * whose ticks (every 100 ms) do nothing and whose finish dismisses the dialog.
     */
    private void setFollow(int sequence) {
        if (builder != null) {
            builder.dismiss();
        }
        builder = new CurrencyDialog.Builder(this)
                .setInform(nickName + " 邀请你一起聊天")
                .setNum(sequence)
                .setCanceledOnTouchOutside(false)
                .setListener(this);
        builder.show();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(30000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                builder.dismiss();
            }
        }.start();
    }

    @Override
    public void clientSuccess(int uid) {
        hideDialog();
        chatRoomViewModel.loadEnterRoom(new RoomLoadBean(roomNo));
    }

    @Override
    public void clientIng() {
        showDialogCustom(R.string.cliing);
    }

    @Override
    public void clientFailure() {
        toast("连接断开,请重试！");
    }

    /**
     * Builds a chat line from a user event. Type 1 applies if the user's ID is in nameList and 2
     * if not; an empty nameList leaves the type unset. Only item type 0 (entry) updates the hot
     * number.
     */
    private void setUser(MQTTBean bean, int type) {
        UserExitChatRoomBean userExitChatRoomBean = new Gson().fromJson(bean.getText(), UserExitChatRoomBean.class);
        SquareChatMsg msg = new SquareChatMsg();
        msg.setUrl(userExitChatRoomBean.getUserInfoDTO().getAvatar());
        msg.setUserId(Integer.parseInt(userExitChatRoomBean.getUserInfoDTO().getUserId()));
        for (String name : nameList) {
            if (userExitChatRoomBean.getUserInfoDTO().getUserId().equals(name)) {//麦上
                msg.setType(1);
                break;
            } else {
                msg.setType(2);
            }
        }
        msg.setMsg("关注了主播");
        msg.setItemType(type);
        msg.setNickname(userExitChatRoomBean.getUserInfoDTO().getNickName());
        chatRoomChatAdapter.addData(msg);
        rvChatMsg.smoothScrollToPosition(chatRoomChatAdapter.getItemCount() - 1);//滚动到最后一条
        if (type == 0) {
            tvValue.setText("" + userExitChatRoomBean.getHotNum());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideDialog();
        isSet = false;
        MyMqttService.disconnect(this);
        SPUtils.getInstance().put("is_ower", -1);
        mManager.leaveChannel();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        userTypeList.clear();
        nameList.clear();
        mChatList.clear();
    }

    /**
     * Copies each entry's lock flag onto the seat beans: index below 6 in the first grid,
     * otherwise index minus 6 in the second.
     */
    private void setAllMicrophone(MQTTBean bean) {
        OwnerCloseAllMicrophoneBean allBean = new Gson().fromJson(bean.getText(), OwnerCloseAllMicrophoneBean.class);
        List<OwnerCloseAllMicrophoneBean.MicroPhonesBean.ListBean> listAll = allBean.getMicroPhones().getList();
        for (int i = 0; i < listAll.size(); i++) {
            OwnerCloseAllMicrophoneBean.MicroPhonesBean.ListBean bean2 = listAll.get(i);
            if (i < 6) {
                RoomLoad.MicroPhonesBean microPhonesBean = chatRoomMaiAdapter.getData().get(i);
                microPhonesBean.setIsLock(bean2.getIsLock());
                chatRoomMaiAdapter.setData(i, microPhonesBean);
            } else {
                RoomLoad.MicroPhonesBean microPhonesBean = chatRoomMaiBAdapter.getData().get(i - 6);
                microPhonesBean.setIsLock(bean2.getIsLock());
                chatRoomMaiBAdapter.setData(i - 6, microPhonesBean);
            }
            // isFull is overwritten for every entry, so the saved value comes from the last entry
            // in the list: lock 0 there gives true.
            if (bean2.getIsLock() == 0) {
                isFull = true;
            } else {
                isFull = false;
            }
        }
        SPUtils.getInstance().put("is_full", isFull);
    }

    /**
     * Applies one seat event. Sequences 1..6 map to the first grid at sequence minus 1 and 7..10
     * to the second at sequence minus 7; for example, sequence 8 is second-grid index 1. The bean
     * is changed in place and then set back so the row redraws.
     */
    private void setMaiInform(MQTTBean bean, String msg) {
        OwnerBanMicrophoneBean bean1 = new Gson().fromJson(bean.getText(), OwnerBanMicrophoneBean.class);
        OwnerBanMicrophoneBean.UserMicroPhoneDTOBean userMicroPhoneDTO = bean1.getUserMicroPhoneDTO();
        targetUserId = bean1.getTargetUserId();
        int sequence = userMicroPhoneDTO.getSequence();
        maiPosition = sequence;
        if (sequence < 7) {
            RoomLoad.MicroPhonesBean microPhonesBean = chatRoomMaiAdapter.getData().get(sequence - 1);
            setMai(userMicroPhoneDTO, microPhonesBean, msg);
            chatRoomMaiAdapter.setData(sequence - 1, microPhonesBean);
        } else {
            RoomLoad.MicroPhonesBean microPhonesBean = chatRoomMaiBAdapter.getData().get(sequence - 7);
            setMai(userMicroPhoneDTO, microPhonesBean, msg);
            chatRoomMaiBAdapter.setData(sequence - 7, microPhonesBean);
        }
    }

    private void setMai(OwnerBanMicrophoneBean.UserMicroPhoneDTOBean userMicroPhoneDTO, RoomLoad.MicroPhonesBean microPhonesBean, String msg) {
        // uif is the seat's previous occupant. It is read before the bean changes because the
        // carried-down toast names the user who just left the seat.
        RoomLoad.MicroPhonesBean.UserInfoDTOBean uif = microPhonesBean.getUserInfoDTO();
        userInfoDTOBean = userMicroPhoneDTO.getUserInfoDTO();
        int banType = userMicroPhoneDTO.getIsBan();
        UserTypeParam userTypeParam = new UserTypeParam();
        UserTypeParam.UserTypeBean userTypeBean = new UserTypeParam.UserTypeBean();
        userTypeBean.setIsBan(userMicroPhoneDTO.getIsBan());
        userTypeBean.setIsConnected(userMicroPhoneDTO.getIsConnected());
        userTypeBean.setIsLock(userMicroPhoneDTO.getIsLock());
        userTypeParam.setUserType(userTypeBean);
        // Keeps userTypeList in step with the event at index sequence minus 1.
        userTypeList.set(userMicroPhoneDTO.getSequence() - 1, userTypeParam);
        // Occupied seat: the occupant is recorded in nameList and copied into a fresh bean, so the
        // adapter row stops sharing the event's object.
        if (userInfoDTOBean != null) {//麦上
            nameList.set(userMicroPhoneDTO.getSequence() - 1, userInfoDTOBean.getUserId());
            RoomLoad.MicroPhonesBean.UserInfoDTOBean uBean = new RoomLoad.MicroPhonesBean.UserInfoDTOBean();
            uBean.setAvatar(userMicroPhoneDTO.getUserInfoDTO().getAvatar());
            uBean.setUserId(userMicroPhoneDTO.getUserInfoDTO().getUserId());
            uBean.setNickName(userMicroPhoneDTO.getUserInfoDTO().getNickName());
            microPhonesBean.setUserInfoDTO(uBean);
            // For connect events (self or owner-given), the user type becomes "broadcaster", a
            // MaiEvent with code 21 is posted, and a join line with item type 4 and the seat
            // number is added to the chat.
            switch (msg) {
                case "OWNER_GIVE_OTHER_CONNECTED_MICROPHONE":
                case "USER_CONNECTED_MICROPHONE":
                    SPUtils.getInstance().put("user_type", "broadcaster");
                    LiveDataBus.getInstance().with("user", MaiEvent.class).postValue(new MaiEvent(21, userMicroPhoneDTO.getUserInfoDTO().getUserId()));
                    SquareChatMsg squareChatMsg = new SquareChatMsg();
                    squareChatMsg.setMsg("加入了" + microPhonesBean.getSequence() + "号麦");
                    squareChatMsg.setUrl(microPhonesBean.getUserInfoDTO().getAvatar());
                    squareChatMsg.setUserId(Integer.parseInt(microPhonesBean.getUserInfoDTO().getUserId()));
                    squareChatMsg.setType(1);
                    squareChatMsg.setItemType(4);
                    squareChatMsg.setSequence(userMicroPhoneDTO.getSequence());
                    squareChatMsg.setNickname(userMicroPhoneDTO.getUserInfoDTO().getNickName());
                    chatRoomChatAdapter.addData(squareChatMsg);
                    rvChatMsg.smoothScrollToPosition(chatRoomChatAdapter.getItemCount() - 1);//滚动到最后一条
                    break;
            }
            // If the seat is the current user's, the ban flag drives local audio: 0 enables the
            // mic button, the leave-seat button and client role 1, while a ban sets isClick false,
            // shows the banned icon and uses role 2.
            if (uBean.getUserId().equals(SPUtils.getInstance("user").getString("userId"))) {//是否是我
                switch (msg) {
                    case "OWNER_BAN_MICROPHONE":
                        toast(getString(R.string.ban_succ));
                        break;
                    case "OWNER_LIFT_BAN_MICROPHONE":
                        toast(getString(R.string.lift_ban_succ));
                        break;
                }
                ivMai.setVisibility(View.VISIBLE);
                if (banType == 0) {
                    isClick = true;
                    ivMai.setImageResource(R.drawable.icon_mai);
                    tvDown.setVisibility(View.VISIBLE);
                    if (mRtcManager != null) {
                        mRtcManager.setClientRole(1);
                    }
                } else {
                    isClick = false;
                    ivMai.setImageResource(R.drawable.icon_jinmai);
                    if (mRtcManager != null) {
                        mRtcManager.setClientRole(2);
                    }
                }
                microPhonesBean.setIsMe(1);
            } else {//抠
                // For other users' seats, only the owner gets ban and unban toasts.
                if (isOwner == 1) {//1主播0抠
                    switch (msg) {
                        case "OWNER_LIFT_BAN_MICROPHONE":
                            toast(userMicroPhoneDTO.getUserInfoDTO().getNickName() + "已被解除禁麦");
                            break;
                        case "OWNER_BAN_MICROPHONE":
                            toast(userMicroPhoneDTO.getUserInfoDTO().getNickName() + "已被禁麦");
                            break;
                    }
                }
                microPhonesBean.setIsMe(0);
            }
        } else {//空麦
            switch (msg) {
                case "OWNER_CLOSE_MICROPHONE":
                    toast(microPhonesBean.getSequence() + "号麦位已锁定");
                    break;
                case "OWNER_OPEN_MICROPHONE":
                    toast(microPhonesBean.getSequence() + "号麦位已解锁");
                    break;
                case "OWNER_GIVE_OTHER_DISCONNECTED_MICROPHONE":
                    if (isOwner == 1) {
                        toast(uif.getNickName() + "已被抱下麦");
                    }
                    break;
            }
            nameList.set(userMicroPhoneDTO.getSequence() - 1, "-1");
            if (targetUserId != null && targetUserId.equals(SPUtils.getInstance("user").getString("userId"))) {//抱下麦
                switch (msg) {
                    case "OWNER_GIVE_OTHER_DISCONNECTED_MICROPHONE":
                        SPUtils.getInstance().put("user_type", "audience");
                        toast(getString(R.string.give_mai_succ));
                        mRtcManager.setClientRole(2);
                        break;
                    case "USER_DISCONNECTED_MICROPHONE":
                        SPUtils.getInstance().put("user_type", "audience");
                        if (mRtcManager != null) {
                            mRtcManager.setClientRole(2);
                        }
                        break;
                }
                ivMai.setVisibility(View.GONE);
                tvDown.setVisibility(View.GONE);
            }
            microPhonesBean.setUserInfoDTO(null);
            maiPosition = -1;
        }
        // The lock, ban and connected flags are copied for both occupied and empty seats.
        microPhonesBean.setIsLock(userMicroPhoneDTO.getIsLock());
        microPhonesBean.setIsBan(userMicroPhoneDTO.getIsBan());
        microPhonesBean.setIsConnected(userMicroPhoneDTO.getIsConnected());
    }

    @Override
    public void onUserStatusChanged(String uid, Boolean speaking) {
        Log.d(TAG, "--------" + uid + "---" + speaking);
    }

    @Override
    public void onAudioMixingStateChanged(boolean b) {
        Log.d(TAG, "--------" + b);
    }

    /**
     * Volume reports go through the handler as message code 17, so the seat and anchor animations
     * update on the handler's looper thread.
     */
    @Override
    public void onAudioVolumeIndication(String uid, int volume) {
        Log.d(TAG, "--------" + uid + " =====" + volume);
        Message msg = new Message();
        msg.obj = uid;
        msg.arg1 = volume;
        msg.what = 17;
        if (myHandler != null) {
            myHandler.sendMessage(msg);
        }
    }

    @Override
    public void onJoinChannelSuccess(String channel, RtcManager mRtc) {
        mRtcManager = mRtc;
        mRtc.muteAllRemoteAudioStreams(mMuteRemote);
        if (isOwner == 1) {
            ivMai.setVisibility(View.VISIBLE);
            mRtc.setClientRole(1);
        }
        Log.d(TAG, "加入成功");
    }

    @Override
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
        hideDialog();
        toast(getString(R.string.rejoin));
        chatRoomViewModel.loadRoomLoad(new RoomLoadBean(roomNo));
    }

    @Override
    public void onConnectionLost() {
        toast(getString(R.string.client_lost));
    }

    @Override
    public void onSelected(int option, int res) {
        maiPosition = option;
        switch (res) {
            case R.id.tv_prohibition://禁麦
                if (userTypeList.get(option - 1).getUserType().getIsBan() == 0) {
                    if (!nameList.get(option - 1).equals("-1")) {
                        chatRoomViewModel.loadChangeMicroPhoneSuccess(new ChangeMicroPhoneParam(Integer.parseInt(userFoucesBean.getUserInfo().getUserId()), roomNo, maiPosition, new ChangeMicroPhoneParam.OperationTypeBean(3, -1)));
                    }
                } else if (userTypeList.get(option - 1).getUserType().getIsBan() == 1) {
                    if (!nameList.get(option - 1).equals("-1")) {
                        chatRoomViewModel.loadChangeMicroPhoneSuccess(new ChangeMicroPhoneParam(Integer.parseInt(nameList.get(maiPosition - 1)), roomNo, maiPosition, new ChangeMicroPhoneParam.OperationTypeBean(4, -1)));
                    }
                }
                break;
            case R.id.tv_right_away://上麦
                chatRoomViewModel.loadChangeMicroPhoneSuccess(new ChangeMicroPhoneParam(Integer.parseInt(SPUtils.getInstance("user").getString("userId")), roomNo, option, new ChangeMicroPhoneParam.OperationTypeBean(1, 0)));
                break;
            case R.id.tv_lower://下麦
                if (!nameList.get(option - 1).equals("-1")) {
                    chatRoomViewModel.loadChangeMicroPhoneSuccess(new ChangeMicroPhoneParam(Integer.parseInt(nameList.get(option - 1)), roomNo, option, new ChangeMicroPhoneParam.OperationTypeBean(2, 0)));
                }
                break;
        }
    }

    /**
     * Holds the activity only through a WeakReference, and handleMessage drops each message once
     * that reference has been cleared; subclasses implement dispathMsg.
     */
    private static abstract class MyHandler extends Handler {
        private final WeakReference<Activity> mActivity;

        public MyHandler(Activity activity) {
            mActivity = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mActivity.get() == null) {
                return;
            }
            dispathMsg(msg);
        }

        abstract void dispathMsg(Message msg);
    }


}
