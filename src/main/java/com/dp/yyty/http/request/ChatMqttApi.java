/*
 * Declares the Retrofit POST endpoints that fetch connection details for live and voice chat
 * rooms. Each call returns an RxJava Observable of BaseResponse, with the caller building the
 * RequestBody.
 */
package com.dp.yyty.http.request;

import com.dp.hawkeye.common.http.model.BaseResponse;
import com.dp.yyty.http.response.square.TopicUrlBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 即时通讯请求API
 */
public interface ChatMqttApi {

    /**
     * 获取聊天室连接token
     *
     * @param requestBody 必要参数
     */
    @POST("/app/chat/live/topic")
    Observable<BaseResponse<TopicUrlBean>> topicUrl(@Body RequestBody requestBody);

    /**
     * 获取语音聊天室连接token
     */
    @POST("app/chat/voice/topic")
    Observable<BaseResponse<TopicUrlBean>> voiceTopicUrl(@Body RequestBody requestBody);


    /**
     * Posts the caller's body to the EMQ connect-config endpoint; the response is typed as Object,
     * so callers get no typed payload back.
     */
    @POST("/app/emq/config/connect")
    Observable<BaseResponse<Object>> notifySecurity(@Body RequestBody requestBody);

}
