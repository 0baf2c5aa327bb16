/*
 * Sends five NewsApi requests (detail, comment list, like, discussion upload and share data)
 * through a Retrofit service made once when the class loads. Every method posts its parameter as a
 * Gson JSON body and passes the Observable and the caller's Result to call. call runs the request
 * on the io scheduler and reports on the main thread.
 */
package com.dp.yyty.repository.news.remote;

import com.dp.hawkeye.common.http.model.BaseResponse;
import com.dp.hawkeye.common.http.model.Result;
import com.dp.hawkeye.common.http.model.RetrofitFactory;
import com.dp.yyty.bean.CommentDiscussParam;
import com.dp.yyty.bean.NewsCommentListParam;
import com.dp.yyty.bean.NewsIdParam;
import com.dp.yyty.bean.NewsLikeParam;
import com.dp.yyty.bean.ShareIdParam;
import com.dp.yyty.http.request.NewsApi;
import com.dp.yyty.http.response.ShareResponse;
import com.dp.yyty.http.response.news.NewsComment;
import com.dp.yyty.http.response.news.NewsDetail;
import com.dp.yyty.repository.news.NewsDataSource;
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
 * News detail from the network: each method calls the NewsApi method of the same purpose,
 * on the pattern of RemoteIndexDataSource (io scheduler, results on the main thread).
 */
public class RemoteNewsDataSource implements NewsDataSource {
    /**
     * Created eagerly with the class, so the NewsApi proxy exists before getInstance is first
     * called.
     */
    private static final RemoteNewsDataSource instance = new RemoteNewsDataSource();
    private final NewsApi newsApi;

    private RemoteNewsDataSource() {
        newsApi = RetrofitFactory.getInstance().create(NewsApi.class);
    }

    public static RemoteNewsDataSource getInstance() {
        return instance;
    }

    @Override
    public void queryInformationDetailByPgcId(NewsIdParam param, Result<BaseResponse<NewsDetail>> request) {
        // The parameter named request is the Result callback; it is passed on as call's result.
        call(newsApi.queryInformationDetailByPgcId(body(param)), request);
    }

    @Override
    public void queryCommentListByPgcId(NewsCommentListParam param, Result<BaseResponse<List<NewsComment>>> request) {
        // The reply data is a list of NewsComment, built by Gson from the type NewsApi declares.
        call(newsApi.queryCommentListByPgcId(body(param)), request);
    }

    @Override
    public void queryInformationLikeById(NewsLikeParam param, Result<BaseResponse<String>> request) {
        // Both the like and the upload below reply with String data rather than a model.
        call(newsApi.queryInformationLikeById(body(param)), request);
    }

    @Override
    public void queryUploadDiscussByPgcId(CommentDiscussParam param, Result<BaseResponse<String>> request) {
        call(newsApi.queryUploadDiscussByPgcId(body(param)), request);
    }

    @Override
    public void queryShareDataByShareId(ShareIdParam param, Result<BaseResponse<ShareResponse>> request) {
        // ShareIdParam and ShareResponse are the same types RemoteLiveDataSource uses for sharing
        // a room.
        call(newsApi.queryShareDataByShareId(body(param)), request);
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
                        // Errors from the io thread arrive here on the main thread, so onFailed
                        // can update views.
                        result.onFailed(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /** The param as a JSON body. */
    private static RequestBody body(Object param) {
        // Builds a new Gson per call. With default settings null fields are left out, and a null
        // param becomes the JSON text null.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(param));
    }
}
