/*
 * Provides one stream of Lcee-wrapped SquareIndexHot data. getIndex lazily builds a trigger and
 * switchMap chain over SquareRepository, and reloadIndexHot, called only after getIndex, sets the
 * trigger to fetch.
 */
package com.dp.yyty.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.yyty.bean.voice.SquareIndexHiotParam;
import com.dp.yyty.http.response.square.SquareIndexHot;
import com.dp.yyty.repository.square.SquareRepository;

public class SquareViewModel extends ViewModel {

    private LiveData<Lcee<SquareIndexHot>> ldIndexHot;
    private MutableLiveData<SquareIndexHiotParam> mIndexHot;
    private SquareRepository squareRepository;

    public SquareViewModel() {
        squareRepository = SquareRepository.getInstance();
    }

    /**
     * 广场推荐
     */
    public LiveData<Lcee<SquareIndexHot>> getIndex() {
        if (ldIndexHot == null) {
            mIndexHot = new MutableLiveData<>();
            ldIndexHot = Transformations.switchMap(mIndexHot, new Function<SquareIndexHiotParam, LiveData<Lcee<SquareIndexHot>>>() {
                @Override
                public LiveData<Lcee<SquareIndexHot>> apply(SquareIndexHiotParam input) {
                    // The SquareIndexHiotParam from reloadIndexHot is passed on unchanged; a newer
                    // value replaces the older request's stream.
                    return squareRepository.getIndexData(input);
                }
            });
        }
        return ldIndexHot;
    }

    public void reloadIndexHot(SquareIndexHiotParam load) {
        mIndexHot.setValue(load);
    }

}
