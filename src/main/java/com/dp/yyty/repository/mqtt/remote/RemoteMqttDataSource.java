/*
 * Fetches TopicUrlBean replies for a ToppicUrl, in a plain and a voice variant, and an untyped
 * notifySecurity reply, through a Retrofit ChatMqttApi made once when the class loads. Every
 * request body is Gson JSON, and every result goes through call on the io and main schedulers.
 */
package com.dp.yyty.repository.mqtt.remote;

import com.dp.hawkeye.common.http.model.BaseResponse;
import com.dp.hawkeye.common.http.model.Result;
import com.dp.hawkeye.common.http.model.RetrofitFactory;
import com.dp.yyty.bean.voice.NotifySecurityParam;
import com.dp.yyty.bean.voice.ToppicUrl;
import com.dp.yyty.http.request.ChatMqttApi;
import com.dp.yyty.http.response.square.TopicUrlBean;
import com.dp.yyty.repository.mqtt.MqttDataSource;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The MQTT connection settings and the rooms' topics from the network, through ChatMqttApi, on the
 * pattern of RemoteIndexDataSource (io scheduler, results on the main thread).
 */
public class RemoteMqttDataSource implements MqttDataSource {
    /**
     * Created eagerly with the class, so the ChatMqttApi proxy exists before getInstance is first
     * called.
     */
    private static final RemoteMqttDataSource instance = new RemoteMqttDataSource();
    private final ChatMqttApi chatMqttApi;

    private RemoteMqttDataSource() {
        chatMqttApi = RetrofitFactory.getInstance().create(ChatMqttApi.class);
    }

    public static RemoteMqttDataSource getInstance() {
        return instance;
    }

    @Override
    public void topicUrl(ToppicUrl topic, Result<BaseResponse<TopicUrlBean>> callback) {
        // topicUrl and voiceTopicUrl take the same ToppicUrl and reply type and differ only in the
        // ChatMqttApi method they call.
        call(chatMqttApi.topicUrl(body(topic)), callback);
    }

    /** The settings depend only on the token: the body is {}. */
    @Override
    public void notifySecurity(Result<BaseResponse<Object>> callback) {
        // A fresh NotifySecurityParam is serialized on each call, so the body holds only what its
        // default constructor sets.
        call(chatMqttApi.notifySecurity(body(new NotifySecurityParam())), callback);
    }

    @Override
    public void voiceTopicUrl(ToppicUrl topic, Result<BaseResponse<TopicUrlBean>> callback) {
        call(chatMqttApi.voiceTopicUrl(body(topic)), callback);
    }

    /**
     * Moves the request to the io scheduler and delivers to result on the main thread. onLoading
     * comes first, on the calling thread, then onSuccess or onFailed; onComplete is ignored.
     */
    private static <T> void call(Observable<BaseResponse<T>> request, Result<BaseResponse<T>> result) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<T>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        result.onLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<T> response) {
                        result.onSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        result.onFailed(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Serializes param with a new Gson as a UTF-8 JSON body; null fields are left out.
     */
    private static RequestBody body(Object param) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(param));
    }
}
