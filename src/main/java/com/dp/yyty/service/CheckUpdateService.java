/*
 * Runs one server check per enqueued job. It posts a JSON-encoded NotifySecurityParam to
 * SquareApi.check on an IO thread. Back on the main thread, when the response data reports an
 * exceptionResult of 1, it opens CurrencyActivity in a new task, passing the anchor id, room item
 * id and room number as extras. enqueueWork stores the application context that later starts the
 * activity, so it must run before any response is handled. Errors and other results are ignored.
 */
package com.dp.yyty.service;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.dp.hawkeye.common.http.model.BaseResponse;
import com.dp.hawkeye.common.http.model.RetrofitFactory;
import com.dp.yyty.bean.voice.NotifySecurityParam;
import com.dp.yyty.http.request.SquareApi;
import com.dp.yyty.http.response.square.CheckBean;
import com.dp.yyty.ui.activity.square.CurrencyActivity;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CheckUpdateService extends JobIntentService {

    /**
     * Every enqueue uses this one id, so all work for this service shares one job queue.
     */
    static final int JOB_ID = 10111011;
    private static Context activity;

    public static void enqueueWork(Context context, Intent work) {
        // Kept statically as the application context of the most recent enqueue call; it starts
        // CurrencyActivity, not this service.
        activity = context.getApplicationContext();
        enqueueWork(context, CheckUpdateService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // Runs on the job's background thread, but checkUpdate only subscribes, so this returns
        // before the response arrives and the job can end first.
        checkUpdate();


    }

    private void checkUpdate() {
        RetrofitFactory.getInstance()
                .create(SquareApi.class)
                .check(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(new NotifySecurityParam())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<CheckBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<CheckBean> baseResponse) {
                        if (baseResponse.getData() != null && baseResponse.getData().getExceptionResult()==1){
                            Intent intent = new Intent(CheckUpdateService.this, CurrencyActivity.class);
                            // Needed because the activity is started from the stored application
                            // context, which has no task of its own.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("anchorId", baseResponse.getData().getAnchorId());
                            intent.putExtra("roomItemId", baseResponse.getData().getVoiceItemId());
                            intent.putExtra("roomNo", baseResponse.getData().getRoomNo());
                            activity.startActivity(intent);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
