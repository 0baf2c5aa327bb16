/*
 * Each load method sets a trigger LiveData, and switchMap then calls the matching MqttDataSource
 * method with a fresh MutableLiveData that into fills with Lcee states. switchMap only runs while
 * its result LiveData is observed, so a load call made before notifySecurity, topicUrl or
 * voiceTopicUrl has an active observer starts no request until one attaches. Each new trigger
 * value replaces the previous stream, so a late answer to an older request no longer reaches
 * observers.
 */
package com.dp.yyty.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dp.hawkeye.common.http.exception.ApiException;
import com.dp.hawkeye.common.http.model.BaseResponse;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.http.model.Result;
import com.dp.yyty.bean.voice.ToppicUrl;
import com.dp.yyty.http.response.square.TopicUrlBean;
import com.dp.yyty.repository.mqtt.MqttDataSource;
import com.dp.yyty.repository.mqtt.remote.RemoteMqttDataSource;

/**
 * MQTT settings and topics for the live and voice rooms. There is no MQTT repository, so the
 * Result callbacks become Lcee states here, with the repositories' session codes (1301, 1303, 1308).
 */
public class MqttViewModel extends ViewModel {
    private final MqttDataSource mqttDataSource = RemoteMqttDataSource.getInstance();
    private final MutableLiveData<Boolean> mNotifySecurity = new MutableLiveData<>();
    private final MutableLiveData<ToppicUrl> mTopicUrl = new MutableLiveData<>();
    private final MutableLiveData<ToppicUrl> mVoiceTopicUrl = new MutableLiveData<>();
    /**
     * The lambda ignores the boolean passed to loadNotifySecurity. Each setValue, even with the
     * same value again, builds a new MutableLiveData and so starts a new notifySecurity request.
     */
    private final LiveData<Lcee<Object>> ldNotifySecurity =
            Transformations.switchMap(mNotifySecurity, ish -> {
                MutableLiveData<Lcee<Object>> data = new MutableLiveData<>();
                mqttDataSource.notifySecurity(into(data));
                return data;
            });
    private final LiveData<Lcee<TopicUrlBean>> ldTopicUrl =
            Transformations.switchMap(mTopicUrl, topic -> {
                MutableLiveData<Lcee<TopicUrlBean>> data = new MutableLiveData<>();
                mqttDataSource.topicUrl(topic, into(data));
                return data;
            });
    private final LiveData<Lcee<TopicUrlBean>> ldVoiceTopicUrl =
            Transformations.switchMap(mVoiceTopicUrl, topic -> {
                MutableLiveData<Lcee<TopicUrlBean>> data = new MutableLiveData<>();
                mqttDataSource.voiceTopicUrl(topic, into(data));
                return data;
            });

    /** Content holds the Base64 text of the connection settings (NotifySecurityBean JSON). */
    public LiveData<Lcee<Object>> notifySecurity() {
        return ldNotifySecurity;
    }

    /**
     * setValue must be called on the main thread, because LiveData throws when it is called from
     * another thread; the same holds for the other load methods.
     */
    public void loadNotifySecurity(boolean ish) {
        mNotifySecurity.setValue(ish);
    }

    public LiveData<Lcee<TopicUrlBean>> topicUrl() {
        return ldTopicUrl;
    }

    public void loadTopicUrl(ToppicUrl topic) {
        mTopicUrl.setValue(topic);
    }

    public LiveData<Lcee<TopicUrlBean>> voiceTopicUrl() {
        return ldVoiceTopicUrl;
    }

    public void loadVoiceTopicUrl(ToppicUrl topic) {
        mVoiceTopicUrl.setValue(topic);
    }

    /**
     * Adapts the callbacks of one request into Lcee values on data. Every branch uses setValue, so
     * the data source must invoke these callbacks on the main thread.
     */
    private static <T> Result<BaseResponse<T>> into(MutableLiveData<Lcee<T>> data) {
        return new Result<BaseResponse<T>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.loading());
            }

            @Override
            public void onSuccess(BaseResponse<T> result) {
                // ObjectUtils.isEmpty treats null data, and also empty strings, collections, maps
                // or arrays, as empty. Both branches keep the whole response, not just its data.
                data.setValue(ObjectUtils.isEmpty(result.getData())
                        ? Lcee.empty(result) : Lcee.content(result));
            }

            @Override
            public void onFailed(Throwable e) {
                // Failures that are not an ApiException skip the code switch and reach observers
                // as a plain error.
                if (!(e instanceof ApiException)) {
                    data.setValue(Lcee.error(e));
                    return;
                }
                ApiException apiException = (ApiException) e;
                switch (apiException.getCode()) {
                    // Clears the token, idCard and user preference files and marks the default
                    // preferences as logged out before telling observers, so the stored session is
                    // gone by the time they react.
                    case 1301:
                        // logged in elsewhere
                        SPUtils.getInstance("token").clear();
                        SPUtils.getInstance("idCard").clear();
                        SPUtils.getInstance("user").clear();
                        SPUtils.getInstance().put("IS_LOGIN", false);
                        data.setValue(Lcee.repeatLogin(apiException));
                        break;
                    case 1303:
                        // Writes the stored refresh_token over token in the same preference file,
                        // then reports tokenLost. No request is retried here.
                        SPUtils.getInstance("token").put("token",
                                SPUtils.getInstance("token").getString("refresh_token"));
                        data.setValue(Lcee.tokenLost(apiException));
                        break;
                    case 1308:
                        // Reports noLogin only; unlike 1301, the stored session data is left as it
                        // is.
                        data.setValue(Lcee.noLogin(apiException));
                        break;
                    // Any other ApiException code becomes a generic error that still carries the
                    // exception.
                    default:
                        data.setValue(Lcee.error(apiException));
                        break;
                }
            }
        };
    }
}
