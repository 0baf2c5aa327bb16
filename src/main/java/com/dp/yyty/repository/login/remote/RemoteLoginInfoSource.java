/*
 * Sends login, SMS-code, logout and phone-binding requests through a Retrofit LoginApi created
 * once when the class loads. Each parameter becomes a Gson JSON body. call subscribes with the
 * request on the io scheduler and the callback on the main thread, and the callback sees onLoading
 * first, then one of onSuccess or onFailed.
 */
package com.dp.yyty.repository.login.remote;

import com.dp.hawkeye.common.http.model.BaseResponse;
import com.dp.hawkeye.common.http.model.Result;
import com.dp.hawkeye.common.http.model.RetrofitFactory;
import com.dp.yyty.bean.LoginParam;
import com.dp.yyty.bean.SmsCode;
import com.dp.yyty.bean.user.BindPhoneBean;
import com.dp.yyty.http.request.LoginApi;
import com.dp.yyty.http.response.LoginInfo;
import com.dp.yyty.http.response.user.PhoneBind;
import com.dp.yyty.repository.login.LoginDataSource;
import com.google.gson.Gson;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Login from the network: each method calls the LoginApi method of the same purpose,
 * on the pattern of RemoteIndexDataSource (io scheduler, results on the main thread).
 */
public class RemoteLoginInfoSource implements LoginDataSource {
    /**
     * Eager, so the LoginApi proxy is built when the class loads rather than on first use.
     */
    private static final RemoteLoginInfoSource instance = new RemoteLoginInfoSource();
    private final LoginApi loginApi;

    private RemoteLoginInfoSource() {
        loginApi = RetrofitFactory.getInstance().create(LoginApi.class);
    }

    public static RemoteLoginInfoSource getInstance() {
        return instance;
    }

    @Override
    public void queryLoginInfoData(LoginParam loginParam, Result<BaseResponse<LoginInfo>> callback) {
        // The LoginParam is sent as JSON with null fields left out, and the LoginInfo reply goes
        // to the callback as parsed.
        call(loginApi.queryLoginInfo(body(loginParam)), callback);
    }

    @Override
    public void querySmsCodeByMobile(SmsCode smsCodeBean, Result<BaseResponse<Object>> callback) {
        call(loginApi.querySmsCodeByMobile(body(smsCodeBean)), callback);
    }

    @Override
    public void queryExitLogin(Result<BaseResponse<Object>> callback) {
        // Logout takes no parameter and sends no body.
        call(loginApi.queryExitLogin(), callback);
    }

    @Override
    public void queryPhoneBindingById(BindPhoneBean bindPhoneBean, Result<BaseResponse<PhoneBind>> callback) {
        // The BindPhoneBean is serialized whole, and the PhoneBind reply is passed on as parsed.
        call(loginApi.queryPhoneBindingById(body(bindPhoneBean)), callback);
    }

    /**
     * Runs the request on the io scheduler and reports to result on the main thread; onLoading
     * comes first, on the subscribing thread.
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
                        // Fires for any reply that parses, even one whose code reports a failure;
                        // this helper does not inspect the BaseResponse.
                        result.onSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Retrofit delivers network and conversion errors here, on the main
                        // thread, as the Throwable given to onFailed.
                        result.onFailed(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /** The param as a JSON body. */
    private static RequestBody body(Object param) {
        // Builds a new Gson per call and sends its output as a UTF-8 JSON body; with default
        // settings null fields are left out.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(param));
    }
}
