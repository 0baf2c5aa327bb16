/*
 * Declares asynchronous live-room data operations in the same callback style that
 * RemoteIndexDataSource implements for the index data. Every method returns void and reports
 * through a Result callback whose type parameter is a BaseResponse wrapping the expected payload.
 * All but three also take one request object, usually a dedicated parameter bean, to be sent with
 * the call.
 */
package com.dp.yyty.repository.live;

import com.dp.hawkeye.common.http.model.BaseResponse;
import com.dp.hawkeye.common.http.model.LastId;
import com.dp.hawkeye.common.http.model.Pages;
import com.dp.hawkeye.common.http.model.Result;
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
import com.dueeeke.videocontroller.bean.GiftResponse;
import com.dueeeke.videocontroller.bean.LivePlayerInfo;
import com.dueeeke.videocontroller.bean.PullUrl;
import com.dueeeke.videocontroller.bean.gift.bean.GiftListParam;
import com.dueeeke.videocontroller.bean.gift.bean.GiftSendParam;

import java.util.List;

public interface LiveDataSource {
    void queryPullUrlsByPullId(RoomNoParam param, Result<BaseResponse<PullUrl>> result);

    /**
     * A BaseResponse<Object> result, used here and by several other methods, gives callers no
     * typed payload to read.
     */
    void queryEnterRoomCmdByRoomNo(RoomNoParam param, Result<BaseResponse<Object>> result);

    void querySendMsgByRoomNo(SendMsgBean param, Result<BaseResponse<Object>> result);

    void queryGiftListByRoomNo(GiftListParam param, Result<BaseResponse<List<GiftResponse>>> result);

    void queryHotValueByPullId(HotValueParam param, Result<BaseResponse<Object>> result);

    void queryContributeListByRoomNo(ContributeListParam param, Result<BaseResponse<ContributeList>> result);

    void queryProfitListByType(ProfitListParam param, Result<BaseResponse<List<ProfitList>>> result);

    void queryLiveReportByToken(ReportParam param, Result<BaseResponse<Boolean>> result);

    void queryFocusOnAnchorById(FocusChatAnchorParam param, Result<BaseResponse<Object>> result);

    /**
     * This method, queryUnSetupUserManagerById, queryUserCardById and queryUserIsBanTalkById all
     * take the same UserIdRoomNoParam, so one object can be reused across them.
     */
    void queryIsRoomManagerById(UserIdRoomNoParam param, Result<BaseResponse<Boolean>> result);

    void querySetupUserManagerById(SetupManagerParam param, Result<BaseResponse<Boolean>> result);

    void queryUnSetupUserManagerById(UserIdRoomNoParam param, Result<BaseResponse<Boolean>> result);

    void queryHistoryChatMsgByRoomNo(RoomNoItemIdParam param, Result<BaseResponse<List<ChatResponse>>> result);

    /**
     * Takes the same GiftSendParam and result type as queryGiftSendById, so callers tell the two
     * apart only by which method they call.
     */
    void queryHitGiftSendByGiftId(GiftSendParam param, Result<BaseResponse<Object>> result);

    void queryLivePlayerInfoById(RoomNoParam param, Result<BaseResponse<LivePlayerInfo>> result);

    void queryGuessListByRoomNo(RoomNoParam param, Result<BaseResponse<List<GuessList>>> result);

    void queryUserCardById(UserIdRoomNoParam param, Result<BaseResponse<UserCard>> result);

    void queryProphesyResult(TopicItemParam param, Result<BaseResponse<ProphesyResult>> result);

    void queryShareLiveRoomById(ShareIdParam param, Result<BaseResponse<ShareResponse>> result);

    void queryGuessJoinByTopicItemId(ProphesyJoin param,Result<BaseResponse<Object>> result);

    void queryGiftSendById(GiftSendParam param, Result<BaseResponse<Object>> result);

    void queryForbiddenUserById(ForbiddenParam param, Result<BaseResponse<Boolean>> result);

    void queryUserIsBanTalkById(UserIdRoomNoParam param, Result<BaseResponse<BanTalkResponse>> result);

    /**
     * Paging here uses Pages, while queryRecordListByLastId uses the LastId type that
     * RemoteIndexDataSource also serializes for its follow and news lists.
     */
    void queryAllLiveListData(Pages param, Result<BaseResponse<LiveAll>> result);

    void queryRecordListByLastId(LastId lastId, Result<BaseResponse<List<ProphesyRecord>>> result);

    /**
     * This and the next two methods take no request object, only the callback.
     */
    void queryUserCoinsByToken(Result<BaseResponse<UserCoins>> result);

    void queryCoinsPanelsByToken(Result<BaseResponse<CoinsPanels>> result);

    void queryDictDetail(Result<BaseResponse<List<DictDetailBean>>> result);
}
