/*
 * Runs the author-status request through a Retrofit AuthorApi and relays the RxJava events to a
 * Result callback. The request executes on the io scheduler and is observed on the Android main
 * thread, so onSuccess and onFailed reach the callback on the main thread. Subscribing triggers
 * onLoading before any result arrives.
 */
package com.dp.yyty.repository.main.remote;

import com.dp.hawkeye.common.http.model.BaseResponse;
import com.dp.hawkeye.common.http.model.Result;
import com.dp.hawkeye.common.http.model.RetrofitFactory;
import com.dp.yyty.http.request.AuthorApi;
import com.dp.yyty.http.response.author.AuthorStatus;
import com.dp.yyty.repository.main.MainDataSource;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteMainDataSource implements MainDataSource {

    private static final RemoteMainDataSource instance = new RemoteMainDataSource();  //单例模式创建 防止多次创建

    //认证信息请求  由RetrofitFactory创建
    private AuthorApi AuthorApi;

    private RemoteMainDataSource() {
        // The Retrofit service proxy is built once, from the shared RetrofitFactory, and reused
        // for every query.
        AuthorApi = RetrofitFactory.getInstance().create(AuthorApi.class);
    }

    public static RemoteMainDataSource getInstance(){
        return  instance;
    }

    //查询用户认证状态  token第一次使用  认证与重新使用 认证与未提交信息
    @Override
    public void queryAuthorStatusByToken(Result<BaseResponse<AuthorStatus>> result) {
        AuthorApi.queryAuthorStatusByToken()
                .subscribeOn(Schedulers.io())   // 网络访问在io线程
                .observeOn(AndroidSchedulers.mainThread())  // 在UI线程观察
                .subscribe(new Observer<BaseResponse<AuthorStatus>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe is delivered on the thread that called this method, before
                        // the io work starts, so onLoading always comes first.
                        result.onLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<AuthorStatus> authorStatusBaseResponse) {
                        result.onSuccess(authorStatusBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError ends the stream, so for a failed request onFailed is the last
                        // callback the Result receives.
                        result.onFailed(e);
                    }

                    @Override
                    public void onComplete() {
                        //不需要额外处理
                    }
                });
    }
}
