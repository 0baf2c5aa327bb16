/*
 * Static factories that wrap an RxJava Observable of BaseResponse in LiveData, either passing each
 * response through unchanged or mapping it into loading, empty, content and error states.
 */
package com.dp.yyty.livedata;

import androidx.lifecycle.LiveData;

import com.dp.hawkeye.common.http.model.BaseResponse;
import com.dp.hawkeye.common.http.model.Lcee;

import io.reactivex.Observable;

//融合了BaseResponse响应类与Lcee状态机的一次封装
public class LiveDataObservableAdapter {

    public static <T> LiveData<BaseResponse<T>> fromObservable(Observable<BaseResponse<T>> observable) {
        return new ObservableLiveData<>(observable);
    }

    public static <T> LiveData<Lcee<T>> fromObservableLcee(Observable<BaseResponse<T>> observable) {
        return new ObservableLceeLiveData<>(observable);
    }
}
