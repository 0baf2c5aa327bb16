/*
 * Turns an Observable of BaseResponse into LiveData of Lcee states, subscribing when the LiveData
 * becomes active and disposing when it goes inactive. Each subscription posts loading first, then
 * empty or content per emission, and on failure maps ApiException codes to token, login or error
 * states. mLock guards mDisposableRef, which onSubscribe sets and onError, onComplete and
 * onInactive clear.
 */
package com.dp.yyty.livedata;

import android.util.Log;

import androidx.lifecycle.LiveData;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dp.hawkeye.common.http.exception.ApiException;
import com.dp.hawkeye.common.http.model.BaseResponse;
import com.dp.hawkeye.common.http.model.Lcee;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class ObservableLceeLiveData<T> extends LiveData<Lcee<T>> {
    private final Object mLock = new Object();
    private final Observable<BaseResponse<T>> mObservable;
    /**
     * Held weakly, so get may return null once the subscription object is no longer strongly
     * referenced elsewhere.
     */
    private WeakReference<io.reactivex.disposables.Disposable> mDisposableRef;

    ObservableLceeLiveData(Observable<BaseResponse<T>> observable) {
        mObservable = observable;
    }


    @Override
    protected void onActive() {
        super.onActive();
        mObservable.subscribe(new Observer<BaseResponse<T>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                synchronized (mLock) {
                    mDisposableRef = new WeakReference<io.reactivex.disposables.Disposable>(d);
                }
                // postValue works from any thread, so this holds whatever scheduler the Observable
                // emits on.
                postValue(Lcee.loading());
            }

            @Override
            public void onNext(@NonNull BaseResponse<T> t) {
                // Null or empty data, as ObjectUtils judges it, posts empty; content wraps the
                // whole response, not just its data.
                if (ObjectUtils.isEmpty(t.getData())) {
                    postValue(Lcee.empty());
                } else {
                    postValue(Lcee.content(t));

                }
                Log.d("zzy", "---success---:" + t.getData());
            }

            @Override
            public void onError(@NonNull Throwable e) {
                synchronized (mLock) {
                    mDisposableRef = null;
                }

                // Only ApiException carries a code; any other throwable goes straight to
                // Lcee.error.
                if (e instanceof ApiException) {
                    Log.d("zzy", "---OnError---:" + e.getMessage());
                    ApiException ex = (ApiException) e;
                    Log.d("zzy", "---code---: " + ex.getCode());
                    switch (ex.getCode()) {
                        case 1303:
                            // Copies the stored refresh_token into the token key of the same
                            // preferences file, then posts tokenLost.
                            SPUtils.getInstance("token").put("token", SPUtils.getInstance("token").getString("refresh_token"));
                            postValue(Lcee.tokenLost(ex));
                            break;
                        case 1301:
                            // Wipes the token, idCard and user preference files and sets IS_LOGIN
                            // false before posting repeatLogin.
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance("user").clear();
                            SPUtils.getInstance().put("IS_LOGIN", false);
                            postValue(Lcee.repeatLogin(ex));
                            break;
                        case 1308:
                            postValue(Lcee.noLogin(ex));
                            break;
                        default:
                            postValue(Lcee.error(ex));
                            break;
                    }
                } else {
                    postValue(Lcee.error(e));
                }
            }

            @Override
            public void onComplete() {
                synchronized (mLock) {
                    mDisposableRef = null;
                }
            }
        });
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        synchronized (mLock) {
            // Null here means the stream already ended; get can also return null after the
            // reference is cleared.
            if (mDisposableRef != null) {
                final io.reactivex.disposables.Disposable disposable = mDisposableRef.get();
                if (disposable != null) {
                    disposable.dispose();
                }
                mDisposableRef = null;
            }
        }
    }
}
