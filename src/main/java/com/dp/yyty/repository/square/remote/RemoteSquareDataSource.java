/*
 * Wraps the voice-room requests of SquareApi for the square repository. Each callback method turns
 * its parameter object into a JSON body with body and passes the resulting Observable to call.
 * call subscribes to it, so the caller's Result gets onLoading and then onSuccess or onFailed.
 * queryIndexData is the one exception: it returns the stream as LiveData of Lcee through
 * LiveDataObservableAdapter, so an observer reads its states instead of a Result. One SquareApi
 * proxy is built when the class loads and is shared by every caller through getInstance.
 */
package com.dp.yyty.repository.square.remote;

import androidx.lifecycle.LiveData;
import com.dp.hawkeye.common.http.model.BaseResponse;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.http.model.Result;
import com.dp.hawkeye.common.http.model.RetrofitFactory;
import com.dp.yyty.bean.FocusChatAnchorParam;
import com.dp.yyty.bean.ReportChatParam;
import com.dp.yyty.bean.voice.ChangeMicroPhoneParam;
import com.dp.yyty.bean.voice.CloseParam;
import com.dp.yyty.bean.voice.CreateChatRoomParam;
import com.dp.yyty.bean.voice.ExitParam;
import com.dp.yyty.bean.voice.FindMessageParam;
import com.dp.yyty.bean.voice.MessageParam;
import com.dp.yyty.bean.voice.NotifySecurityParam;
import com.dp.yyty.bean.voice.OneKeyParam;
import com.dp.yyty.bean.voice.RoomEditParam;
import com.dp.yyty.bean.voice.RoomLoadBean;
import com.dp.yyty.bean.voice.SquareFocusAnchorParam;
import com.dp.yyty.bean.voice.SquareIndexHiotParam;
import com.dp.yyty.bean.voice.UserFoucesParam;
import com.dp.yyty.bean.voice.UserParam;
import com.dp.yyty.http.request.SquareApi;
import com.dp.yyty.http.response.square.CreateChatRoomBean;
import com.dp.yyty.http.response.square.DictDetailBean;
import com.dp.yyty.http.response.square.FindMessageBean;
import com.dp.yyty.http.response.square.ImageAuditBean;
import com.dp.yyty.http.response.square.LoadBackgroundImageBean;
import com.dp.yyty.http.response.square.RoomLoad;
import com.dp.yyty.http.response.square.SquareIndexHot;
import com.dp.yyty.http.response.square.UserFoucesBean;
import com.dp.yyty.http.response.square.UsersBean;
import com.dp.yyty.livedata.LiveDataObservableAdapter;
import com.dp.yyty.repository.square.SquareDataSource;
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
 * Voice rooms from the network: each method calls the SquareApi method of the same purpose,
 * on the pattern of RemoteIndexDataSource (io scheduler, results on the main thread).
 * reconnect, cancelConnect and imageAudit need only the token: their body is {}.
 */
public class RemoteSquareDataSource implements SquareDataSource {
    /**
     * Created eagerly when the class is initialized, so it is built exactly once and getInstance
     * needs no locking.
     */
    private static final RemoteSquareDataSource instance = new RemoteSquareDataSource();
    /**
     * Retrofit proxy for the square endpoints, set once in the constructor; every request of this
     * class goes through it.
     */
    private final SquareApi squareApi;

    /**
     * Private, so getInstance is the only way to reach the data source.
     */
    private RemoteSquareDataSource() {
        squareApi = RetrofitFactory.getInstance().create(SquareApi.class);
    }

    public static RemoteSquareDataSource getInstance() {
        return instance;
    }

    @Override
    public void dictDetail(Result<BaseResponse<List<DictDetailBean>>> request) {
        // dictDetail sends no body, because the SquareApi method takes no arguments.
        call(squareApi.dictDetail(), request);
    }

    @Override
    public void reconnect(Result<BaseResponse<RoomLoad>> request) {
        // Answers with the same RoomLoad type as roomLoad, but sends no caller data.
        call(squareApi.reconnect(body(new NotifySecurityParam())), request);
    }

    @Override
    public void roomLoad(RoomLoadBean param, Result<BaseResponse<RoomLoad>> request) {
        // roomLoad and enterRoom take the same RoomLoadBean; roomLoad yields a RoomLoad, while
        // enterRoom's payload is typed only as Object.
        call(squareApi.roomLoad(body(param)), request);
    }

    @Override
    public void enterRoom(RoomLoadBean param, Result<BaseResponse<Object>> request) {
        call(squareApi.enterRoom(body(param)), request);
    }

    @Override
    public void voiceRoomCreate(CreateChatRoomParam param, Result<BaseResponse<CreateChatRoomBean>> request) {
        call(squareApi.voiceRoomCreate(body(param)), request);
    }

    @Override
    public void changeMicroPhoneSuccess(ChangeMicroPhoneParam param, Result<BaseResponse<Object>> request) {
        call(squareApi.changeMicroPhoneSuccess(body(param)), request);
    }

    @Override
    public void loadBackgroundImage(NotifySecurityParam param, Result<BaseResponse<LoadBackgroundImageBean>> request) {
        call(squareApi.loadBackgroundImage(body(param)), request);
    }

    @Override
    public void imageAudit(Result<BaseResponse<ImageAuditBean>> request) {
        call(squareApi.imageAudit(body(new NotifySecurityParam())), request);
    }

    @Override
    public void message(MessageParam param, Result<BaseResponse<Object>> request) {
        call(squareApi.message(body(param)), request);
    }

    @Override
    public void findMessage(FindMessageParam param, Result<BaseResponse<List<FindMessageBean>>> request) {
        call(squareApi.findMessage(body(param)), request);
    }

    @Override
    public void oneKey(OneKeyParam param, Result<BaseResponse<Object>> request) {
        call(squareApi.oneKey(body(param)), request);
    }

    @Override
    public void exit(ExitParam param, Result<BaseResponse<Object>> request) {
        call(squareApi.exit(body(param)), request);
    }

    @Override
    public void close(CloseParam param, Result<BaseResponse<Object>> request) {
        call(squareApi.close(body(param)), request);
    }

    @Override
    public void users(UserParam param, Result<BaseResponse<UsersBean>> request) {
        call(squareApi.users(body(param)), request);
    }

    @Override
    public void userFocus(UserFoucesParam param, Result<BaseResponse<UserFoucesBean>> request) {
        call(squareApi.userFocus(body(param)), request);
    }

    @Override
    public void focusUser(SquareFocusAnchorParam param, Result<BaseResponse<Object>> request) {
        call(squareApi.focusUser(body(param)), request);
    }

    @Override
    public void roomEdit(RoomEditParam param, Result<BaseResponse<Object>> request) {
        call(squareApi.roomEdit(body(param)), request);
    }

    @Override
    public void cancelConnect(Result<BaseResponse<Object>> request) {
        call(squareApi.cancelConnect(body(new NotifySecurityParam())), request);
    }

    @Override
    public LiveData<Lcee<SquareIndexHot>> queryIndexData(SquareIndexHiotParam param) {
        // Unlike the other methods, this one takes no Result: subscribeOn moves the request to the
        // io scheduler and observeOn moves its emissions to the main thread before the adapter
        // wraps them as Lcee states.
        return LiveDataObservableAdapter.fromObservableLcee(squareApi.queryIndexData(body(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()));
    }

    @Override
    public void queryLiveReport(ReportChatParam param, Result<BaseResponse<Boolean>> request) {
        call(squareApi.queryLiveReport(body(param)), request);
    }

    @Override
    public void queryCancelOnAnchorById(FocusChatAnchorParam param, Result<BaseResponse<Object>> request) {
        // The interface method queryCancelOnAnchorById is backed by the SquareApi method
        // cancelFocusOn; only the names differ, and the call follows the same pattern as the rest.
        call(squareApi.cancelFocusOn(body(param)), request);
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
                        // Every BaseResponse that arrives is passed on as success, whatever its
                        // own status fields hold; reading them is left to the Result.
                        result.onSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network, HTTP and parsing errors all arrive here as one Throwable and
                        // reach the Result unchanged.
                        result.onFailed(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /** The param as a JSON body. */
    private static RequestBody body(Object param) {
        // Example: a param whose only field x holds 12 becomes {"x":12}. Gson leaves out null
        // fields by default, so unset fields are not sent, and a null param becomes the text null.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(param));
    }
}
