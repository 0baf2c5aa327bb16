/*
 * Package-private LiveData that re-emits each item of an Observable unchanged, subscribing in
 * onActive and disposing in onInactive. Unlike the Lcee variant it posts nothing for loading,
 * empty or failure, so observers only ever see emitted values.
 */
package com.dp.yyty.livedata;

import android.util.Log;

import androidx.lifecycle.LiveData;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

class ObservableLiveData<T> extends LiveData<T> {
    private final Observable<T> mObservable;
    private final Object mLock = new Object();
    /**
     * Set in onSubscribe and cleared on termination or inactivity, every write made under mLock.
     */
    private WeakReference<io.reactivex.disposables.Disposable> mDisposableRef;

    ObservableLiveData(Observable<T> observable) {
        mObservable = observable;
    }

    @Override
    protected void onActive() {
        super.onActive();

        mObservable.subscribe(new Observer<T>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                synchronized (mLock) {
                    mDisposableRef = new WeakReference<io.reactivex.disposables.Disposable>(d);
                }
            }

            @Override
            public void onNext(@NonNull T t) {
                // If several items are posted before the main thread runs, LiveData delivers only
                // the latest.
                postValue(t);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                synchronized (mLock) {
                    mDisposableRef = null;
                }

                // Errors are logged; no value is posted.
                Log.e("ObservableLiveData", "Observable terminated with an error", e);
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
            // Null means the stream already completed or errored, leaving nothing to dispose.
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
