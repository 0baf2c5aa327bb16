package com.dp.yyty.http.request;

import com.dp.hawkeye.common.http.model.BaseResponse;
import com.dp.yyty.http.response.square.CheckBean;
import com.dp.yyty.http.response.square.CreateChatRoomBean;
import com.dp.yyty.http.response.square.DictDetailBean;
import com.dp.yyty.http.response.square.FindMessageBean;
import com.dp.yyty.http.response.square.HomeFoucesRoomBean;
import com.dp.yyty.http.response.square.ImageAuditBean;
import com.dp.yyty.http.response.square.LoadBackgroundImageBean;
import com.dp.yyty.http.response.square.RoomLoad;
import com.dp.yyty.http.response.square.SquareIndexHot;
import com.dp.yyty.http.response.square.UserFoucesBean;
import com.dp.yyty.http.response.square.UsersBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 广场与语音房间API
 */
public interface SquareApi {
    /**
     * 直播-语音
     */
    @POST("/voice/recommend/voice")
    Observable<BaseResponse<List<HomeFoucesRoomBean>>> voice(@Body RequestBody requestBody);

    /**
     * 用户广场首页
     */
    @POST("/voice/square/index")
    Observable<BaseResponse<SquareIndexHot>> queryIndexData(@Body RequestBody requestBody);


    /**
     * 语音房间创建
     */
    @POST("/voice/room/create")
    Observable<BaseResponse<CreateChatRoomBean>> voiceRoomCreate(@Body RequestBody requestBody);


    /**
     * 一键抱麦
     */
    @POST("/voice/room/oneKey")
    Observable<BaseResponse<Object>> oneKey(@Body RequestBody requestBody);

    /**
     * 换麦
     */
    @POST("/voice/room/changeMicroPhoneSuccess")
    Observable<BaseResponse<Object>> changeMicroPhoneSuccess(@Body RequestBody requestBody);


    /**
     * 进房
     */
    @POST("/voice/room/enterRoom")
    Observable<BaseResponse<Object>> enterRoom(@Body RequestBody requestBody);

    /**
     * 房间关闭
     */
    @POST("/voice/room/close")
    Observable<BaseResponse<Object>> close(@Body RequestBody requestBody);

    /**
     * 退出房间
     */
    @POST("/voice/room/exit")
    Observable<BaseResponse<Object>> exit(@Body RequestBody requestBody);
    /**
     * 取消连麦
     */
    @POST("/voice/room/anchor/cancelConnect")
    Observable<BaseResponse<Object>> cancelConnect(@Body RequestBody requestBody);

    /**
     * 房间连接
     */
    @POST("/voice/room/anchor/reconnect")
    Observable<BaseResponse<RoomLoad>> reconnect(@Body RequestBody requestBody);
    /**
     * 房间加载
     */
    @POST("/voice/room/load")
    Observable<BaseResponse<RoomLoad>> roomLoad(@Body RequestBody requestBody);
    /**
     * 房间信息编辑
     */
    @POST("/voice/room/edit")
    Observable<BaseResponse<Object>> roomEdit(@Body RequestBody requestBody);
    /**
     * 异常校验
     */
    @POST("/voice/room/exception/check")
    Observable<BaseResponse<CheckBean>> check(@Body RequestBody requestBody);
    /**
     * 关注房间
     */
    @POST("/voice/room/focusUser")
    Observable<BaseResponse<Object>> focusUser(@Body RequestBody requestBody);
    /**
     * 房间用户关注列表
     */
    @POST("/voice/room/userFocus")
    Observable<BaseResponse<UserFoucesBean>> userFocus(@Body RequestBody requestBody);
    /**
     * 房间用户
     */
    @POST("/voice/room/users")
    Observable<BaseResponse<UsersBean>> users(@Body RequestBody requestBody);
    /**
     * 加载图片
     */
    @POST("/voice/room/loadBackgroundImage")
    Observable<BaseResponse<LoadBackgroundImageBean>> loadBackgroundImage(@Body RequestBody requestBody);
    /**
     * 图片审核
     */
    @POST("/voice/room/imageAudit")
    Observable<BaseResponse<ImageAuditBean>> imageAudit(@Body RequestBody requestBody);
    /**
     * 查看房间的举报类型
     */
    @POST("/app/dict/dictDetail/REPORT_TYPE")
    Observable<BaseResponse<List<DictDetailBean>>> dictDetail();
    /**
     * 房间举报
     */
    @POST("/app/report/add")
    Observable<BaseResponse<Boolean>> queryLiveReport(@Body RequestBody requestBody);

    /**
     * 取消用户关注
     */
    @POST("/app/follow/user/op")
    Observable<BaseResponse<Object>> cancelFocusOn(@Body RequestBody requestBody);
    /**
     * 消息推送
     */
    @POST("/voice/message/send")
    Observable<BaseResponse<Object>> message(@Body RequestBody requestBody);
    /**
     * 消息拉取
     */
    @POST("/voice/message/pull")
    Observable<BaseResponse<List<FindMessageBean>>> findMessage(@Body RequestBody requestBody);
}
