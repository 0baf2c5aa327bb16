/*
 * Wraps the user-account requests of UserApi for the user repository. Each callback method
 * serializes its parameter to a JSON body with body and hands the Observable to call. call
 * subscribes to it and reports onLoading, then onSuccess or onFailed, to the caller's Result.
 * queryUserByToken instead returns LiveData of Lcee through LiveDataObservableAdapter. One UserApi
 * proxy, created when the class loads, serves all callers through getInstance.
 */
package com.dp.yyty.repository.user.remote;

import androidx.lifecycle.LiveData;
import com.dp.hawkeye.common.http.model.BaseResponse;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.http.model.Result;
import com.dp.hawkeye.common.http.model.RetrofitFactory;
import com.dp.yyty.bean.AddressParam;
import com.dp.yyty.bean.AvatarParam;
import com.dp.yyty.bean.BirthParam;
import com.dp.yyty.bean.FocusListParam;
import com.dp.yyty.bean.NickNameParam;
import com.dp.yyty.bean.OsTypeParam;
import com.dp.yyty.bean.PayParam;
import com.dp.yyty.bean.SexParam;
import com.dp.yyty.bean.config.ConfigBean;
import com.dp.yyty.bean.config.ConfigRespones;
import com.dp.yyty.http.request.UserApi;
import com.dp.yyty.http.response.user.Area;
import com.dp.yyty.http.response.user.ChargeConfig;
import com.dp.yyty.http.response.user.GlobalRight;
import com.dp.yyty.http.response.user.PayOrderString;
import com.dp.yyty.http.response.user.SecurityToken;
import com.dp.yyty.http.response.user.UserFocus;
import com.dp.yyty.http.response.user.UserInfo;
import com.dp.yyty.http.response.user.UserUpdate;
import com.dp.yyty.livedata.LiveDataObservableAdapter;
import com.dp.yyty.repository.user.UserDataSource;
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
 * The user's own data from the network: each method calls the UserApi method of the same purpose,
 * on the pattern of RemoteIndexDataSource (io scheduler, results on the main thread).
 * The five edit methods all post to /app/user/edit with the one field they change.
 */
public class RemoteUserDataSource implements UserDataSource {
    /**
     * Created eagerly when the class is initialized, so it is built exactly once and getInstance
     * needs no locking.
     */
    private static final RemoteUserDataSource instance = new RemoteUserDataSource();
    /**
     * Retrofit proxy for the user endpoints, set once in the constructor and shared by every
     * request here.
     */
    private final UserApi userApi;

    private RemoteUserDataSource() {
        userApi = RetrofitFactory.getInstance().create(UserApi.class);
    }

    public static RemoteUserDataSource getInstance() {
        return instance;
    }

    @Override
    public LiveData<Lcee<UserInfo>> queryUserByToken() {
        // The only method here that returns a stream: it runs on the io scheduler and its
        // emissions reach the LiveData adapter on the main thread.
        return LiveDataObservableAdapter.fromObservableLcee(userApi.queryUserByToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()));
    }

    @Override
    public void editAvatarByToken(AvatarParam param, Result<BaseResponse<Object>> result) {
        // All five edit methods call EditUserInfoByToken, so the server can tell them apart only
        // by the fields in the JSON. Gson skips null fields, so only the fields that are set in
        // the param class are sent.
        call(userApi.EditUserInfoByToken(body(param)), result);
    }

    @Override
    public void editNickNameByToken(NickNameParam param, Result<BaseResponse<Object>> result) {
        call(userApi.EditUserInfoByToken(body(param)), result);
    }

    @Override
    public void editSexByToken(SexParam param, Result<BaseResponse<Object>> result) {
        call(userApi.EditUserInfoByToken(body(param)), result);
    }

    @Override
    public void editBirthByToken(BirthParam param, Result<BaseResponse<Object>> result) {
        call(userApi.EditUserInfoByToken(body(param)), result);
    }

    @Override
    public void editAddressByToken(AddressParam param, Result<BaseResponse<Object>> result) {
        call(userApi.EditUserInfoByToken(body(param)), result);
    }

    @Override
    public void queryUserAreaByToken(Result<BaseResponse<List<Area>>> result) {
        // Sends no body; the UserApi method takes no arguments, like queryGlobalRight,
        // queryProphesyIsOn, queryChargeConfigByToken and querySecurityTokenByToken.
        call(userApi.queryAreaByToken(), result);
    }

    @Override
    public void queryUserFocusByToken(FocusListParam param, Result<BaseResponse<List<UserFocus>>> result) {
        call(userApi.queryUserFocusByToken(body(param)), result);
    }

    @Override
    public void queryGlobalRight(Result<BaseResponse<List<GlobalRight>>> result) {
        call(userApi.queryGlobalRight(), result);
    }

    @Override
    public void queryProphesyIsOn(Result<BaseResponse<List<GlobalRight>>> result) {
        // Uses a different endpoint from queryGlobalRight but returns the same List of GlobalRight
        // type.
        call(userApi.queryProphesyIsOn(), result);
    }

    @Override
    public void queryChargeConfigByToken(Result<BaseResponse<ChargeConfig>> result) {
        call(userApi.queryChargeConfigByToken(), result);
    }

    @Override
    public void queryUpdateByOsType(OsTypeParam param, Result<BaseResponse<UserUpdate>> result) {
        call(userApi.queryUpdateByOsType(body(param)), result);
    }

    @Override
    public void querySecurityTokenByToken(Result<BaseResponse<SecurityToken>> result) {
        call(userApi.querySecurityTokenByToken(), result);
    }

    @Override
    public void queryPayOrderStringByToken(PayParam param, Result<BaseResponse<PayOrderString>> result) {
        call(userApi.queryPayOrderStringByToken(body(param)), result);
    }

    @Override
    public void queryConfigDataById(ConfigBean param, Result<BaseResponse<ConfigRespones>> result) {
        call(userApi.queryConfigDataById(body(param)), result);
    }

    /**
     * Runs the request on the io scheduler and reports to result on the main thread; onLoading
     * comes first, on the subscribing thread.
     */
    private static <T> void call(Observable<BaseResponse<T>> request, Result<BaseResponse<T>> result) {
        // The Disposable given to onSubscribe is not kept, so a request cannot be cancelled from
        // here and runs until it succeeds or fails.
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<T>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        result.onLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<T> response) {
                        // Any BaseResponse that arrives is passed on as success; its own status
                        // fields are left to the Result to check.
                        result.onSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network, HTTP and parsing errors all arrive here as one Throwable.
                        result.onFailed(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /** The param as a JSON body. */
    private static RequestBody body(Object param) {
        // Example: a param whose only field x holds 12 becomes {"x":12}; null fields are left out,
        // and a null param becomes the text null.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(param));
    }
}
