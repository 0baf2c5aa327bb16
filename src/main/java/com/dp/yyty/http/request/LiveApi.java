package com.dp.yyty.http.request;

import com.dp.hawkeye.common.http.model.BaseResponse;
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

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 直播接口API
 */
public interface LiveApi {

    /**
     * 获取直播列表数据
     */
    @POST("/app/live/list")
    Observable<BaseResponse<LiveAll>> queryAllLiveListData(@Body RequestBody requestBody);

    /**
     * 直播间内送礼
     */
    @POST("/app/room/gift/send")
    Observable<BaseResponse<Object>> queryGiftSendByGiftId(@Body RequestBody requestBody);

    /**
     * 获取直播观看地址
     */
    @POST("/app/live/url/pull")
    Observable<BaseResponse<PullUrl>> queryPullUrlsByPullId(@Body RequestBody requestBody);

    /**
     * 获取主播房间ID对应的主播信息
     */
    @POST("/app/live/anchor/info")
    Observable<BaseResponse<LivePlayerInfo>> queryLivePlayerInfoById(@Body RequestBody requestBody);

    /**
     * 直播间内举报
     */
    @POST("/app/report/add")
    Observable<BaseResponse<Boolean>> queryLiveReportByToken(@Body RequestBody requestBody);

    /**
     * 直播间内获取主播贡献榜
     */
    @POST("/app/room/gift/rank")
    Observable<BaseResponse<ContributeList>> queryContributeByRoomNo(@Body RequestBody requestBody);

    /**
     * 直播间分享上报
     */
    @POST("/app/share/room")
    Observable<BaseResponse<ShareResponse>> queryShareLiveRoomById(@Body RequestBody requestBody);

    /**
     * 直播主播关注或取消
     */
    @POST("/app/follow/user/op")
    Observable<BaseResponse<Object>> queryFocusOnAnchorById(@Body RequestBody requestBody);

    /**
     * 查询预言收益榜单根据时间
     */
    @POST("/app/user/rank")
    Observable<BaseResponse<List<ProfitList>>> queryProfitListByType(@Body RequestBody requestBody);

    /**
     * 热度值计算
     */
    @POST("/app/live/hot/calculate")
    Observable<BaseResponse<Object>> queryHotValueByPullId(@Body RequestBody requestBody);

    /**
     * 直播间热门礼物和普通礼物列表查询
     */
    @POST("/app/room/gift/list")
    Observable<BaseResponse<List<GiftResponse>>> queryGiftListByRoomNo(@Body RequestBody requestBody);

    /**
     * 直播间预言金币面板配置
     */
    @POST("/app/guess/coin/panel")
    Observable<BaseResponse<CoinsPanels>> queryCoinsPanelsByToken();

    /**
     * 获取玩家余额和状态
     */
    @POST("/app/user/remainingSum")
    Observable<BaseResponse<UserCoins>> queryUserCoinsByToken();

    /**
     * 提交预言
     */
    @POST("/app/guess/join")
    Observable<BaseResponse<Object>> queryGuessJoinByTopicItemId(@Body RequestBody requestBody);

    /**
     * 获取直播间预言列表数据
     */
    @POST("/app/guess/hall/list")
    Observable<BaseResponse<List<GuessList>>> queryGuessListByRoomNo(@Body RequestBody requestBody);

    /**
     * 获取预言记录
     */
    @POST("/app/guess/history/list")
    Observable<BaseResponse<List<ProphesyRecord>>> queryRecordListByLastId(@Body RequestBody requestBody);

    /**
     * 获取预言结果基本信息
     */
    @POST("/app/guess/topic/result")
    Observable<BaseResponse<ProphesyResult>> queryProphesyResult(@Body RequestBody requestBody);

    /**
     * 获取历史消息记录
     */
    @POST("/app/chat/pullMessage")
    Observable<BaseResponse<List<ChatResponse>>> queryHistoryChatMsgByRoomNo(@Body RequestBody requestBody);

    /**
     * 发送直播信息
     */
    @POST("/app/chat/message")
    Observable<BaseResponse<Object>> querySendMsgByRoomNo(@Body RequestBody requestBody);

    /**
     * 直播间的举报类型
     */
    @POST("/app/dict/dictDetail/REPORT_TYPE")
    Observable<BaseResponse<List<DictDetailBean>>> queryLiveDictDetail();

    /**
     * 获取直播间用户卡片信息
     */
    @POST("/app/room/manager/user/card")
    Observable<BaseResponse<UserCard>> queryUserCardById(@Body RequestBody requestBody);

    /**
     * 直播间管理员身份检查接口
     */
    @POST("/app/room/manager/check")
    Observable<BaseResponse<Boolean>> queryIsRoomManagerById(@Body RequestBody requestBody);

    /**
     * 直播间主播设置用户管理
     */
    @POST("/app/room/manager/add")
    Observable<BaseResponse<Boolean>> querySetupUserManagerById(@Body RequestBody requestBody);

    /**
     * 直播间用户禁言状态检测
     */
    @POST("/app/room/manager/ban/check")
    Observable<BaseResponse<BanTalkResponse>> queryUserIsBanTalkById(@Body RequestBody requestBody);

    /**
     * 直播间取消用户管理
     */
    @POST("/app/room/manager/remove")
    Observable<BaseResponse<Boolean>> queryUnSetupUserManagerById(@Body RequestBody requestBody);

    /**
     * 直播间禁言单个或者全员聊天
     */
    @POST("/app/room/manager/ban")
    Observable<BaseResponse<Boolean>> queryForbiddenUserById(@Body RequestBody requestBody);

    /**
     * 双击送礼暴击请求接口
     */
    @POST("/app/room/gift/doubleHit")
    Observable<BaseResponse<Object>> queryHitGiftSendByGiftId(@Body RequestBody requestBody);

    /**
     * 发送进入直播间指令
     */
    @POST("/app/live/anchor/sendEnterRoomCmd")
    Observable<BaseResponse<Object>> queryEnterRoomCmdByRoomNo(@Body RequestBody requestBody);



}
