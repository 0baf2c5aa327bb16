/*
 * Declares three asynchronous MQTT-related queries whose outcomes arrive through Result callbacks.
 * Two take a ToppicUrl and answer with a TopicUrlBean; notifySecurity takes only the callback.
 */
package com.dp.yyty.repository.mqtt;

import com.dp.hawkeye.common.http.model.BaseResponse;
import com.dp.hawkeye.common.http.model.Result;
import com.dp.yyty.bean.voice.ToppicUrl;
import com.dp.yyty.http.response.square.TopicUrlBean;

public interface MqttDataSource {
    void topicUrl(ToppicUrl topic, Result<BaseResponse<TopicUrlBean>> callback);
    void notifySecurity( Result<BaseResponse<Object>> callback);
    void voiceTopicUrl(ToppicUrl topic, Result<BaseResponse<TopicUrlBean>> callback);
}
