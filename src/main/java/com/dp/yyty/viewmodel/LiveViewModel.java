/*
 * Pairs each live-room request with a MutableLiveData trigger. A screen observes a getter's
 * LiveData and then calls the matching load or reload method. That setValue makes switchMap call
 * the LiveRepository method with the param and move the output onto the LiveData it returns,
 * dropping the earlier one. Only that trigger's output changes; the other outputs keep their
 * current source and value.
 */
package com.dp.yyty.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import com.dp.hawkeye.common.http.model.LastId;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.http.model.Pages;
import com.dp.yyty.bean.ContributeListParam;
import com.dp.yyty.bean.FocusChatAnchorParam;
import com.dp.yyty.bean.ForbiddenParam;
import com.dp.yyty.bean.HotValueParam;
import com.dp.yyty.bean.ProfitListParam;
import com.dp.yyty.bean.ProphesyJoin;
import com.dp.yyty.bean.ReportParam;
import com.dp.yyty.bean.RoomNoItemIdParam;
import com.dp.yyty.bean.RoomNoParam;
import com.dp.yyty.bean.SendMsgBean;
import com.dp.yyty.bean.SetupManagerParam;
import com.dp.yyty.bean.ShareIdParam;
import com.dp.yyty.bean.TopicItemParam;
import com.dp.yyty.bean.UserIdRoomNoParam;
import com.dp.yyty.bean.cmds.ChatResponse;
import com.dp.yyty.http.response.ShareResponse;
import com.dp.yyty.http.response.live.BanTalkResponse;
import com.dp.yyty.http.response.live.CoinsPanels;
import com.dp.yyty.http.response.live.ContributeList;
import com.dp.yyty.http.response.live.GuessList;
import com.dp.yyty.http.response.live.LiveAll;
import com.dp.yyty.http.response.live.ProfitList;
import com.dp.yyty.http.response.live.ProphesyRecord;
import com.dp.yyty.http.response.live.ProphesyResult;
import com.dp.yyty.http.response.live.UserCard;
import com.dp.yyty.http.response.square.DictDetailBean;
import com.dp.yyty.http.response.user.UserCoins;
import com.dp.yyty.repository.live.LiveRepository;
import com.dueeeke.videocontroller.bean.GiftResponse;
import com.dueeeke.videocontroller.bean.LivePlayerInfo;
import com.dueeeke.videocontroller.bean.PullUrl;
import com.dueeeke.videocontroller.bean.gift.bean.GiftListParam;
import com.dueeeke.videocontroller.bean.gift.bean.GiftSendParam;
import java.util.List;

/**
 * The live rooms' view model: each LiveData is a switchMap over its trigger, so every load or
 * reload starts a fresh LiveRepository call. The names are the ones the screens use; a Boolean
 * trigger only starts the request.
 */
public class LiveViewModel extends ViewModel {
    /**
     * Fetched once per view model; every switchMap below calls into this one instance.
     */
    private final LiveRepository liveRepository = LiveRepository.getInstance();
    /**
     * From here on the fields come in pairs. The m field is the input the load methods write, and
     * the ld field is the output the getters hand out.
     */
    private final MutableLiveData<Pages> mAllLiving = new MutableLiveData<>();
    private final LiveData<Lcee<LiveAll>> ldAllLiving =
            Transformations.switchMap(mAllLiving, liveRepository::getAllLiveList);
    private final MutableLiveData<RoomNoParam> mLivePlayerInfo = new MutableLiveData<>();
    private final LiveData<Lcee<LivePlayerInfo>> ldLivePlayerInfo =
            Transformations.switchMap(mLivePlayerInfo, liveRepository::getLivePlayerInfo);
    /**
     * Uses the same RoomNoParam type as the player info but a separate trigger, so the room must
     * be set on each to load both.
     */
    private final MutableLiveData<RoomNoParam> mPullUrls = new MutableLiveData<>();
    private final LiveData<Lcee<PullUrl>> ldPullUrls =
            Transformations.switchMap(mPullUrls, liveRepository::getPullUrls);
    private final MutableLiveData<RoomNoParam> mEnterRoomCmd = new MutableLiveData<>();
    private final LiveData<Lcee<Object>> ldEnterRoomCmd =
            Transformations.switchMap(mEnterRoomCmd, liveRepository::getEnterRoomCmd);
    private final MutableLiveData<RoomNoItemIdParam> mHistoryMsg = new MutableLiveData<>();
    private final LiveData<Lcee<List<ChatResponse>>> ldHistoryMsg =
            Transformations.switchMap(mHistoryMsg, liveRepository::getHistoryMsg);
    private final MutableLiveData<UserIdRoomNoParam> mBanTalkStatus = new MutableLiveData<>();
    private final LiveData<Lcee<BanTalkResponse>> ldBanTalkStatus =
            Transformations.switchMap(mBanTalkStatus, liveRepository::getBanTalkStatus);
    /**
     * Setting the same bean again sends again, since switchMap calls getSendMsg for every value
     * set, equal or not.
     */
    private final MutableLiveData<SendMsgBean> mSendMsg = new MutableLiveData<>();
    private final LiveData<Lcee<Object>> ldSendMsg =
            Transformations.switchMap(mSendMsg, liveRepository::getSendMsg);
    private final MutableLiveData<HotValueParam> mHotValue = new MutableLiveData<>();
    private final LiveData<Lcee<Object>> ldHotValue =
            Transformations.switchMap(mHotValue, liveRepository::getHotValue);
    private final MutableLiveData<GiftListParam> mGiftListValue = new MutableLiveData<>();
    private final LiveData<Lcee<List<GiftResponse>>> ldGiftListValue =
            Transformations.switchMap(mGiftListValue, liveRepository::getGiftList);
    /**
     * Normal and hit gift sends take the same GiftSendParam type but run through separate triggers
     * and repository methods. Each therefore has its own result stream.
     */
    private final MutableLiveData<GiftSendParam> mSendGift = new MutableLiveData<>();
    private final LiveData<Lcee<Object>> ldSendGift =
            Transformations.switchMap(mSendGift, liveRepository::getSendGift);
    private final MutableLiveData<GiftSendParam> mSendHitGift = new MutableLiveData<>();
    private final LiveData<Lcee<Object>> ldSendHitGift =
            Transformations.switchMap(mSendHitGift, liveRepository::getHitSendGift);
    private final MutableLiveData<Boolean> mUserCoins = new MutableLiveData<>();
    /**
     * The lambda ignores its argument, so true and false start the same getUserCoins request.
     */
    private final LiveData<Lcee<UserCoins>> ldUserCoins =
            Transformations.switchMap(mUserCoins, ish -> liveRepository.getUserCoins());
    private final MutableLiveData<FocusChatAnchorParam> mFocusOnAnchor = new MutableLiveData<>();
    private final LiveData<Lcee<Object>> ldFocusOnAnchor =
            Transformations.switchMap(mFocusOnAnchor, liveRepository::getFocusOn);
    private final MutableLiveData<UserIdRoomNoParam> mUserCard = new MutableLiveData<>();
    private final LiveData<Lcee<UserCard>> ldUserCard =
            Transformations.switchMap(mUserCard, liveRepository::getUserCard);
    private final MutableLiveData<UserIdRoomNoParam> mIsRoomManager = new MutableLiveData<>();
    private final LiveData<Lcee<Boolean>> ldIsRoomManager =
            Transformations.switchMap(mIsRoomManager, liveRepository::getIsRoomManager);
    /**
     * Appointing and dismissing a manager use separate triggers and outputs. Dismissing needs only
     * the user id and room, not a SetupManagerParam.
     */
    private final MutableLiveData<SetupManagerParam> mSetupManager = new MutableLiveData<>();
    private final LiveData<Lcee<Boolean>> ldSetupManager =
            Transformations.switchMap(mSetupManager, liveRepository::getSetupManager);
    private final MutableLiveData<UserIdRoomNoParam> mUnSetupManager = new MutableLiveData<>();
    private final LiveData<Lcee<Boolean>> ldUnSetupManager =
            Transformations.switchMap(mUnSetupManager, liveRepository::getUnSetupManager);
    private final MutableLiveData<ForbiddenParam> mForbidden = new MutableLiveData<>();
    private final LiveData<Lcee<Boolean>> ldForbidden =
            Transformations.switchMap(mForbidden, liveRepository::getForbidden);
    private final MutableLiveData<TopicItemParam> mProphesyResult = new MutableLiveData<>();
    private final LiveData<Lcee<ProphesyResult>> ldProphesyResult =
            Transformations.switchMap(mProphesyResult, liveRepository::getProphesyResult);
    private final MutableLiveData<RoomNoParam> mGuessList = new MutableLiveData<>();
    private final LiveData<Lcee<List<GuessList>>> ldGuessList =
            Transformations.switchMap(mGuessList, liveRepository::getGuessList);
    private final MutableLiveData<Boolean> mCoinsPanel = new MutableLiveData<>();
    /**
     * As with the coins, the Boolean is never read and setting it only starts getCoinsPanel.
     */
    private final LiveData<Lcee<CoinsPanels>> ldCoinsPanel =
            Transformations.switchMap(mCoinsPanel, ish -> liveRepository.getCoinsPanel());
    private final MutableLiveData<ProphesyJoin> mProphesyJoin = new MutableLiveData<>();
    private final LiveData<Lcee<Object>> ldProphesyJoin =
            Transformations.switchMap(mProphesyJoin, liveRepository::getGuessJoin);
    private final MutableLiveData<LastId> mRecordList = new MutableLiveData<>();
    private final LiveData<Lcee<List<ProphesyRecord>>> ldRecordList =
            Transformations.switchMap(mRecordList, liveRepository::getRecordList);
    private final MutableLiveData<ProfitListParam> mProfitList = new MutableLiveData<>();
    private final LiveData<Lcee<List<ProfitList>>> ldProfitList =
            Transformations.switchMap(mProfitList, liveRepository::getProfitList);
    private final MutableLiveData<ContributeListParam> mContribute = new MutableLiveData<>();
    private final LiveData<Lcee<ContributeList>> ldContribute =
            Transformations.switchMap(mContribute, liveRepository::getContributeList);
    private final MutableLiveData<Boolean> mDictDetail = new MutableLiveData<>();
    private final LiveData<Lcee<List<DictDetailBean>>> ldDictDetail =
            Transformations.switchMap(mDictDetail, ish -> liveRepository.getDictDetail());
    private final MutableLiveData<ReportParam> mDoReport = new MutableLiveData<>();
    private final LiveData<Lcee<Boolean>> ldDoReport =
            Transformations.switchMap(mDoReport, liveRepository::doReport);
    private final MutableLiveData<ShareIdParam> mShareLiveRoom = new MutableLiveData<>();
    private final LiveData<Lcee<ShareResponse>> ldShareLiveRoom =
            Transformations.switchMap(mShareLiveRoom, liveRepository::getShareLiveRoom);

    /**
     * Returns the same object on every call, so all observers share one stream. LiveData hands a
     * newly attached observer the latest result at once, so a re-created screen sees the last
     * result again without a new request.
     */
    public LiveData<Lcee<LiveAll>> getAllLiving() {
        return ldAllLiving;
    }

    /**
     * setValue must run on the main thread, as LiveData throws when it is called from another. The
     * same holds for every load and reload method below.
     */
    public void reloadAllLive(Pages param) {
        mAllLiving.setValue(param);
    }

    public LiveData<Lcee<LivePlayerInfo>> getLivePlayerInfo() {
        return ldLivePlayerInfo;
    }

    public void reloadLivePlayerInfo(RoomNoParam param) {
        mLivePlayerInfo.setValue(param);
    }

    public LiveData<Lcee<PullUrl>> getPullUrls() {
        return ldPullUrls;
    }

    public void reloadPullUrls(RoomNoParam param) {
        mPullUrls.setValue(param);
    }

    public LiveData<Lcee<Object>> getEnterRoomCmd() {
        return ldEnterRoomCmd;
    }

    public void reloadEnterRoomCmd(RoomNoParam param) {
        mEnterRoomCmd.setValue(param);
    }

    public LiveData<Lcee<List<ChatResponse>>> getHistoryMsg() {
        return ldHistoryMsg;
    }

    public void reLoadHistoryMsg(RoomNoItemIdParam param) {
        mHistoryMsg.setValue(param);
    }

    public LiveData<Lcee<BanTalkResponse>> getBanTalkStatus() {
        return ldBanTalkStatus;
    }

    public void reLoadBanTalkStatus(UserIdRoomNoParam param) {
        mBanTalkStatus.setValue(param);
    }

    public LiveData<Lcee<Object>> getSendMsg() {
        return ldSendMsg;
    }

    public void reloadSendMsg(SendMsgBean param) {
        mSendMsg.setValue(param);
    }

    public LiveData<Lcee<Object>> getHotValue() {
        return ldHotValue;
    }

    public void reloadHotValues(HotValueParam param) {
        mHotValue.setValue(param);
    }

    public LiveData<Lcee<List<GiftResponse>>> getGiftListValue() {
        return ldGiftListValue;
    }

    public void reloadGiftListValues(GiftListParam param) {
        mGiftListValue.setValue(param);
    }

    /**
     * Like every output here, this keeps its last result, so an observer attached after a send is
     * told of that send again.
     */
    public LiveData<Lcee<Object>> sendGift() {
        return ldSendGift;
    }

    /**
     * Each call starts a new send, even with the same param object, since switchMap runs
     * getSendGift for every value set.
     */
    public void loadGiftSend(GiftSendParam param) {
        mSendGift.setValue(param);
    }

    public LiveData<Lcee<Object>> sendHitGift() {
        return ldSendHitGift;
    }

    public void loadHitGiftSend(GiftSendParam param) {
        mSendHitGift.setValue(param);
    }

    public LiveData<Lcee<UserCoins>> getUserCoins() {
        return ldUserCoins;
    }

    public void reLoadUserCoins(boolean ish) {
        mUserCoins.setValue(ish);
    }

    public LiveData<Lcee<Object>> getFocusOnAnchor() {
        return ldFocusOnAnchor;
    }

    public void reloadFocusOn(FocusChatAnchorParam param) {
        mFocusOnAnchor.setValue(param);
    }

    public LiveData<Lcee<UserCard>> getUserCard() {
        return ldUserCard;
    }

    public void loadUserCard(UserIdRoomNoParam param) {
        mUserCard.setValue(param);
    }

    public LiveData<Lcee<Boolean>> getIsRoomManager() {
        return ldIsRoomManager;
    }

    public void loadIsRoomManager(UserIdRoomNoParam param) {
        mIsRoomManager.setValue(param);
    }

    public LiveData<Lcee<Boolean>> getSetupManager() {
        return ldSetupManager;
    }

    public void loadSetupManager(SetupManagerParam param) {
        mSetupManager.setValue(param);
    }

    public LiveData<Lcee<Boolean>> getUnSetupManager() {
        return ldUnSetupManager;
    }

    /**
     * A dismissal goes through here, not loadSetupManager, so observers of getSetupManager never
     * see its result.
     */
    public void loadUnSetupManager(UserIdRoomNoParam param) {
        mUnSetupManager.setValue(param);
    }

    public LiveData<Lcee<Boolean>> getForbidden() {
        return ldForbidden;
    }

    public void loadForbidden(ForbiddenParam param) {
        mForbidden.setValue(param);
    }

    public LiveData<Lcee<ProphesyResult>> getProphesyResult() {
        return ldProphesyResult;
    }

    public void reLoadProphesyResult(TopicItemParam param) {
        mProphesyResult.setValue(param);
    }

    public LiveData<Lcee<List<GuessList>>> getGuessList() {
        return ldGuessList;
    }

    public void reLoadGuessList(RoomNoParam param) {
        mGuessList.setValue(param);
    }

    public LiveData<Lcee<CoinsPanels>> getCoinsPanel() {
        return ldCoinsPanel;
    }

    public void reLoadCoinsPanel(boolean ish) {
        mCoinsPanel.setValue(ish);
    }

    public LiveData<Lcee<Object>> getProphesyJoin() {
        return ldProphesyJoin;
    }

    public void reLoadProphesyJoin(ProphesyJoin param) {
        mProphesyJoin.setValue(param);
    }

    public LiveData<Lcee<List<ProphesyRecord>>> getRecordList() {
        return ldRecordList;
    }

    /**
     * The LastId given here is passed unchanged to getRecordList; each call replaces the previous
     * request on ldRecordList.
     */
    public void reLoadRecordList(LastId param) {
        mRecordList.setValue(param);
    }

    public LiveData<Lcee<List<ProfitList>>> getProfitList() {
        return ldProfitList;
    }

    public void reLoadProfitList(ProfitListParam param) {
        mProfitList.setValue(param);
    }

    public LiveData<Lcee<ContributeList>> getContribute() {
        return ldContribute;
    }

    public void loadContributeList(ContributeListParam param) {
        mContribute.setValue(param);
    }

    /**
     * Named without get, unlike most getters here, but returns its output LiveData the same way.
     */
    public LiveData<Lcee<List<DictDetailBean>>> dictDetail() {
        return ldDictDetail;
    }

    /**
     * ish only has to be set to start the request; the lambda never reads it.
     */
    public void loadDictDetail(boolean ish) {
        mDictDetail.setValue(ish);
    }

    public LiveData<Lcee<Boolean>> doReport() {
        return ldDoReport;
    }

    /**
     * Each call submits one report, and its result arrives as an Lcee of Boolean on doReport().
     */
    public void reloadReport(ReportParam param) {
        mDoReport.setValue(param);
    }

    public LiveData<Lcee<ShareResponse>> getShareLiveRoom() {
        return ldShareLiveRoom;
    }

    /**
     * Each call starts a fresh getShareLiveRoom request, whose result replaces the previous one on
     * getShareLiveRoom().
     */
    public void reloadShareLiveRoom(ShareIdParam param) {
        mShareLiveRoom.setValue(param);
    }
}
