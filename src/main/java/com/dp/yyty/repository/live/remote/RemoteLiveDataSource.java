/*
 * Sends live-room requests through a Retrofit LiveApi built once when the class loads and forwards
 * each reply to the caller's Result. Every method with a parameter turns it into a JSON body and
 * hands the Observable to call. call runs it on the io scheduler and reports onLoading, then
 * onSuccess or onFailed, on the main thread. The last three methods take no parameter and send no
 * body.
 */
package com.dp.yyty.repository.live.remote;

import com.dp.hawkeye.common.http.model.BaseResponse;
import com.dp.hawkeye.common.http.model.LastId;
import com.dp.hawkeye.common.http.model.Pages;
import com.dp.hawkeye.common.http.model.Result;
import com.dp.hawkeye.common.http.model.RetrofitFactory;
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
import com.dp.yyty.http.request.LiveApi;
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
import com.dp.yyty.repository.live.LiveDataSource;
import com.dueeeke.videocontroller.bean.GiftResponse;
import com.dueeeke.videocontroller.bean.LivePlayerInfo;
import com.dueeeke.videocontroller.bean.PullUrl;
import com.dueeeke.videocontroller.bean.gift.bean.GiftListParam;
import com.dueeeke.videocontroller.bean.gift.bean.GiftSendParam;
import com.google.gson.Gson;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Live rooms from the network: each method calls the LiveApi method of the same purpose,
 * on the pattern of RemoteIndexDataSource (io scheduler, results on the main thread).
 */
public class RemoteLiveDataSource implements LiveDataSource {
    /**
     * Created eagerly with the class, so the LiveApi proxy exists before getInstance is first
     * called.
     */
    private static final RemoteLiveDataSource instance = new RemoteLiveDataSource();
    private final LiveApi liveApi;

    private RemoteLiveDataSource() {
        liveApi = RetrofitFactory.getInstance().create(LiveApi.class);
    }

    public static RemoteLiveDataSource getInstance() {
        return instance;
    }

    @Override
    public void queryPullUrlsByPullId(RoomNoParam param, Result<BaseResponse<PullUrl>> result) {
        // RoomNoParam is shared by this method, queryEnterRoomCmdByRoomNo, queryLivePlayerInfoById
        // and queryGuessListByRoomNo, and each serializes it the same way.
        call(liveApi.queryPullUrlsByPullId(body(param)), result);
    }

    @Override
    public void queryEnterRoomCmdByRoomNo(RoomNoParam param, Result<BaseResponse<Object>> result) {
        // The reply's data is typed Object, so callers get whatever Gson builds for untyped JSON,
        // such as maps and lists.
        call(liveApi.queryEnterRoomCmdByRoomNo(body(param)), result);
    }

    @Override
    public void querySendMsgByRoomNo(SendMsgBean param, Result<BaseResponse<Object>> result) {
        // The whole SendMsgBean is serialized, so every non-null field it holds is sent.
        call(liveApi.querySendMsgByRoomNo(body(param)), result);
    }

    @Override
    public void queryGiftListByRoomNo(GiftListParam param, Result<BaseResponse<List<GiftResponse>>> result) {
        // Gson builds the GiftResponse list from the type that LiveApi declares for this call.
        call(liveApi.queryGiftListByRoomNo(body(param)), result);
    }

    @Override
    public void queryHotValueByPullId(HotValueParam param, Result<BaseResponse<Object>> result) {
        call(liveApi.queryHotValueByPullId(body(param)), result);
    }

    @Override
    public void queryContributeListByRoomNo(ContributeListParam param, Result<BaseResponse<ContributeList>> result) {
        // Calls LiveApi.queryContributeByRoomNo, whose name differs from this method's.
        call(liveApi.queryContributeByRoomNo(body(param)), result);
    }

    @Override
    public void queryProfitListByType(ProfitListParam param, Result<BaseResponse<List<ProfitList>>> result) {
        call(liveApi.queryProfitListByType(body(param)), result);
    }

    @Override
    public void queryLiveReportByToken(ReportParam param, Result<BaseResponse<Boolean>> result) {
        // One of five calls here whose data is a Boolean; the others are the three manager calls
        // and queryForbiddenUserById.
        call(liveApi.queryLiveReportByToken(body(param)), result);
    }

    @Override
    public void queryFocusOnAnchorById(FocusChatAnchorParam param, Result<BaseResponse<Object>> result) {
        call(liveApi.queryFocusOnAnchorById(body(param)), result);
    }

    @Override
    public void queryIsRoomManagerById(UserIdRoomNoParam param, Result<BaseResponse<Boolean>> result) {
        // UserIdRoomNoParam is also the parameter of queryUnSetupUserManagerById,
        // queryUserCardById and queryUserIsBanTalkById.
        call(liveApi.queryIsRoomManagerById(body(param)), result);
    }

    @Override
    public void querySetupUserManagerById(SetupManagerParam param, Result<BaseResponse<Boolean>> result) {
        // Setting a manager takes SetupManagerParam, while removing one below takes
        // UserIdRoomNoParam.
        call(liveApi.querySetupUserManagerById(body(param)), result);
    }

    @Override
    public void queryUnSetupUserManagerById(UserIdRoomNoParam param, Result<BaseResponse<Boolean>> result) {
        call(liveApi.queryUnSetupUserManagerById(body(param)), result);
    }

    @Override
    public void queryHistoryChatMsgByRoomNo(RoomNoItemIdParam param, Result<BaseResponse<List<ChatResponse>>> result) {
        // The reply data is a list of ChatResponse, built by Gson from the declared type.
        call(liveApi.queryHistoryChatMsgByRoomNo(body(param)), result);
    }

    @Override
    public void queryHitGiftSendByGiftId(GiftSendParam param, Result<BaseResponse<Object>> result) {
        // Calls queryHitGiftSendByGiftId. queryGiftSendById below takes the same GiftSendParam but
        // calls queryGiftSendByGiftId.
        call(liveApi.queryHitGiftSendByGiftId(body(param)), result);
    }

    @Override
    public void queryLivePlayerInfoById(RoomNoParam param, Result<BaseResponse<LivePlayerInfo>> result) {
        call(liveApi.queryLivePlayerInfoById(body(param)), result);
    }

    @Override
    public void queryGuessListByRoomNo(RoomNoParam param, Result<BaseResponse<List<GuessList>>> result) {
        call(liveApi.queryGuessListByRoomNo(body(param)), result);
    }

    @Override
    public void queryUserCardById(UserIdRoomNoParam param, Result<BaseResponse<UserCard>> result) {
        call(liveApi.queryUserCardById(body(param)), result);
    }

    @Override
    public void queryProphesyResult(TopicItemParam param, Result<BaseResponse<ProphesyResult>> result) {
        // TopicItemParam goes out as JSON, and the ProphesyResult reply comes back through result.
        call(liveApi.queryProphesyResult(body(param)), result);
    }

    @Override
    public void queryShareLiveRoomById(ShareIdParam param, Result<BaseResponse<ShareResponse>> result) {
        call(liveApi.queryShareLiveRoomById(body(param)), result);
    }

    @Override
    public void queryGuessJoinByTopicItemId(ProphesyJoin param, Result<BaseResponse<Object>> result) {
        // ProphesyJoin is posted as the body, and the reply's data is typed Object.
        call(liveApi.queryGuessJoinByTopicItemId(body(param)), result);
    }

    @Override
    public void queryGiftSendById(GiftSendParam param, Result<BaseResponse<Object>> result) {
        // Calls LiveApi.queryGiftSendByGiftId under a shorter method name.
        call(liveApi.queryGiftSendByGiftId(body(param)), result);
    }

    @Override
    public void queryForbiddenUserById(ForbiddenParam param, Result<BaseResponse<Boolean>> result) {
        call(liveApi.queryForbiddenUserById(body(param)), result);
    }

    @Override
    public void queryUserIsBanTalkById(UserIdRoomNoParam param, Result<BaseResponse<BanTalkResponse>> result) {
        call(liveApi.queryUserIsBanTalkById(body(param)), result);
    }

    @Override
    public void queryAllLiveListData(Pages param, Result<BaseResponse<LiveAll>> result) {
        // Pages is sent as the JSON body, so the paging fields are whatever that object holds at
        // call time.
        call(liveApi.queryAllLiveListData(body(param)), result);
    }

    @Override
    public void queryRecordListByLastId(LastId lastId, Result<BaseResponse<List<ProphesyRecord>>> result) {
        // The LastId is serialized like any other parameter, and the reply is a list of
        // ProphesyRecord.
        call(liveApi.queryRecordListByLastId(body(lastId)), result);
    }

    @Override
    public void queryUserCoinsByToken(Result<BaseResponse<UserCoins>> result) {
        // Takes no parameter, so LiveApi is called without a body.
        call(liveApi.queryUserCoinsByToken(), result);
    }

    @Override
    public void queryCoinsPanelsByToken(Result<BaseResponse<CoinsPanels>> result) {
        call(liveApi.queryCoinsPanelsByToken(), result);
    }

    @Override
    public void queryDictDetail(Result<BaseResponse<List<DictDetailBean>>> result) {
        // Calls LiveApi.queryLiveDictDetail; like the two calls above, it sends no body.
        call(liveApi.queryLiveDictDetail(), result);
    }

    /**
     * Runs the request on the io scheduler and reports to result on the main thread; onLoading
     * comes first, on the subscribing thread.
     */
    private static <T> void call(Observable<BaseResponse<T>> request, Result<BaseResponse<T>> result) {
        // The request starts as soon as a public method is called; there is no separate start
        // step.
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<T>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        result.onLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<T> response) {
                        // Every reply that parses reaches onSuccess, whatever code its
                        // BaseResponse carries; this helper does not inspect it.
                        result.onSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the io thread arrive here on the main thread, so onFailed
                        // can touch views.
                        result.onFailed(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /** The param as a JSON body. */
    private static RequestBody body(Object param) {
        // Builds a new Gson per call. With default settings null fields are left out, and a null
        // param becomes the JSON text null.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(param));
    }
}
