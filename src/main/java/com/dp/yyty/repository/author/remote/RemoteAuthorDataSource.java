/*
 * Sends anchor-verification requests through a Retrofit AuthorApi built once when the class loads.
 * The status query returns LiveData wrapped from an Observable, while the other two report through
 * a Result callback via call. Requests with a parameter send it as a Gson JSON body.
 */
package com.dp.yyty.repository.author.remote;

import androidx.lifecycle.LiveData;
import com.dp.hawkeye.common.http.model.BaseResponse;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.http.model.Result;
import com.dp.hawkeye.common.http.model.RetrofitFactory;
import com.dp.yyty.bean.AuthorParam;
import com.dp.yyty.http.request.AuthorApi;
import com.dp.yyty.http.response.author.AuthorStatus;
import com.dp.yyty.http.response.user.SecurityToken;
import com.dp.yyty.livedata.LiveDataObservableAdapter;
import com.dp.yyty.repository.author.AuthorDataSource;
import com.google.gson.Gson;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Anchor verification from the network: each method calls the AuthorApi method of the same purpose,
 * on the pattern of RemoteIndexDataSource (io scheduler, results on the main thread).
 */
public class RemoteAuthorDataSource implements AuthorDataSource {
    /**
     * Created eagerly with the class, so the AuthorApi proxy exists before getInstance is first
     * called.
     */
    private static final RemoteAuthorDataSource instance = new RemoteAuthorDataSource();
    private final AuthorApi authorApi;

    private RemoteAuthorDataSource() {
        authorApi = RetrofitFactory.getInstance().create(AuthorApi.class);
    }

    public static RemoteAuthorDataSource getInstance() {
        return instance;
    }

    @Override
    public LiveData<Lcee<AuthorStatus>> queryAuthorStatusByToken() {
        // Scheduling is attached here, before the Observable is wrapped into LiveData, so the
        // network call runs on io and values arrive on the main thread.
        return LiveDataObservableAdapter.fromObservableLcee(authorApi.queryAuthorStatusByToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()));
    }

    @Override
    public void querySecurityTokenByToken(Result<BaseResponse<SecurityToken>> result) {
        call(authorApi.querySecurityTokenByToken(), result);
    }

    @Override
    public void queryAuthorizePlayerByToken(AuthorParam param, Result<BaseResponse<Object>> result) {
        call(authorApi.queryAuthorizePlayerByToken(body(param)), result);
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
                        // Every reply that parses reaches onSuccess, whatever code its
                        // BaseResponse carries; this helper does not inspect it.
                        result.onSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors raised on the io thread arrive here on the main thread as the
                        // Throwable given to onFailed.
                        result.onFailed(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /** The param as a JSON body. */
    private static RequestBody body(Object param) {
        // Builds a new Gson per call; with default settings null fields are left out, so unset
        // fields of param are not sent.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(param));
    }
}
