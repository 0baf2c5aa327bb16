/*
 * Fetches home-page, news and search data from the network through one shared IndexApi proxy and
 * passes each response to the caller. Most methods follow the same pattern. Any parameter object
 * is turned into a JSON request body with Gson. The call runs on RxJava's IO scheduler and
 * switches back to the Android main thread. onSubscribe, onNext and onError are mapped to the
 * Result callback's onLoading, onSuccess and onFailed. queryFollowLivingData is the exception: it
 * returns LiveData built from the scheduled Observable instead of taking a callback.
 */
package com.dp.yyty.repository.index.remote;

import android.util.Log;

import androidx.lifecycle.LiveData;

import com.dp.hawkeye.common.http.model.BaseResponse;
import com.dp.hawkeye.common.http.model.LastId;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.http.model.Result;
import com.dp.hawkeye.common.http.model.RetrofitFactory;
import com.dp.yyty.bean.RecommenParam;
import com.dp.yyty.bean.SearchParam;
import com.dp.yyty.bean.voice.NotifySecurityParam;
import com.dp.yyty.http.request.IndexApi;
import com.dp.yyty.http.response.index.FocusRecommendLives;
import com.dp.yyty.http.response.index.HomeFocusBean;
import com.dp.yyty.http.response.index.HotLives;
import com.dp.yyty.http.response.index.IndexHot;
import com.dp.yyty.http.response.index.RecommendLives;
import com.dp.yyty.http.response.index.SearchBean;
import com.dp.yyty.http.response.news.NewsListBean;
import com.dp.yyty.livedata.LiveDataObservableAdapter;
import com.dp.yyty.repository.index.IndexDataSource;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RemoteIndexDataSource implements IndexDataSource {
    /**
     * Created when the class is initialized, so getInstance needs no locking and every caller
     * shares the same indexApi.
     */
    private static final RemoteIndexDataSource instance = new RemoteIndexDataSource();
    private IndexApi indexApi;

    /**
     * Private so the static field holds the only instance, which means the IndexApi proxy is built
     * once here and not on each request.
     */
    private RemoteIndexDataSource() {
        indexApi = RetrofitFactory.getInstance().create(IndexApi.class);
    }

    public static RemoteIndexDataSource getInstance() {
        return instance;
    }

    @Override
    public void queryIndexData(final Result<BaseResponse<IndexHot>> result) {
        Log.e("devlog","首页广告位");
        // Takes no parameters, so no request body is built before the call.
        indexApi.queryIndexData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<IndexHot>>() {
                    // RxJava calls this synchronously from subscribe, on the caller's thread,
                    // before the IO-scheduled request starts, so onLoading always comes before
                    // onSuccess or onFailed.
                    @Override
                    public void onSubscribe(Disposable d) {
                        result.onLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<IndexHot> bannerBaseResponse) {
                        result.onSuccess(bannerBaseResponse);
                    }

                    // Network and conversion failures arrive here on the main thread, and no
                    // onNext follows them.
                    @Override
                    public void onError(Throwable e) {
                        result.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void queryIndexHot(final Result<BaseResponse<List<HotLives>>> result) {
        Log.e("devlog","首页热门推荐");
        // subscribeOn moves the HTTP call off the main thread, and observeOn delivers onNext and
        // onError back on the main thread, so result can update views directly.
        indexApi.queryIndexHot()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<HotLives>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        result.onLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<HotLives>> hotLivesBaseResponse) {
                        result.onSuccess(hotLivesBaseResponse);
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

    @Override
    public void queryIndexRecommend(RecommenParam param, final Result<BaseResponse<List<RecommendLives>>> result) {
        Log.e("devlog","首页推荐直播");
        // Gson writes the fields of param as JSON, sent with a utf-8 application/json media type.
        // A null param serializes to the literal null rather than failing here.
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        new Gson().toJson(param));

        indexApi.queryIndexRecommend(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<RecommendLives>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        result.onLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<RecommendLives>> recommendLivesBaseResponse) {
                        result.onSuccess(recommendLivesBaseResponse);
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

    @Override
    public void queryIndexFocusRecommend(NotifySecurityParam param, final Result<BaseResponse<FocusRecommendLives>> result) {
        // Builds the body the same way as queryIndexRecommend, but this method writes no log line
        // before the call.
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        new Gson().toJson(param));

        indexApi.queryIndexFocusRecommend(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<FocusRecommendLives>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        result.onLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<FocusRecommendLives> focusRecommendLives) {
                        result.onSuccess(focusRecommendLives);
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

    @Override
    public LiveData<Lcee<HomeFocusBean>> queryFollowLivingData(final LastId lastId) {
        Log.e("devlog","首页关注");
        // Despite the variable name, the body carries lastId serialized to JSON, the same shape
        // queryNewsData sends.
        RequestBody emptyContentBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        new Gson().toJson(lastId));
        // Nothing subscribes here. The scheduled Observable goes to LiveDataObservableAdapter, and
        // callers observe the returned LiveData of Lcee states instead of passing a Result.
        return LiveDataObservableAdapter.fromObservableLcee(indexApi.queryFollowLivingData(emptyContentBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()));

    }

    @Override
    public void queryNewsData(LastId lastId, final Result<BaseResponse<List<NewsListBean>>> result) {
        Log.e("devlog","首页资讯列表");
        RequestBody emptyContentBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        new Gson().toJson(lastId));
        // Follows the Result pattern of the other methods, so news pages reach the caller through
        // onSuccess on the main thread.
        indexApi.queryNewsListData(emptyContentBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<NewsListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        result.onLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<NewsListBean>> searchBeanBaseResponse) {
                        result.onSuccess(searchBeanBaseResponse);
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

    @Override
    public void querySearchData(SearchParam param, final Result<BaseResponse<SearchBean>> result) {
        Log.e("devlog", "搜索接口");

        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        new Gson().toJson(param));

        // A new Gson instance is created for each call, as in the other body-building methods.
        indexApi.querySearchByKeyword(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<SearchBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        result.onLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<SearchBean> searchBeanBaseResponse) {
                        result.onSuccess(searchBeanBaseResponse);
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

    @Override
    public void querySearchRecommend(final Result<BaseResponse<List<SearchBean.AnchorsBean.ResultBean>>> result) {
        // Like queryIndexHot, this request sends no body. Its payload is a list of the ResultBean
        // type nested inside SearchBean.
        indexApi.querySearchRecommend()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<SearchBean.AnchorsBean.ResultBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        result.onLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<SearchBean.AnchorsBean.ResultBean>> anchorsBeans) {
                        result.onSuccess(anchorsBeans);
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
}
