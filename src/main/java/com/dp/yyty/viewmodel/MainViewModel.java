/*
 * Provides one stream of Lcee-wrapped AuthorStatus results from MainRepository. getAuthorStatus
 * lazily creates the trigger and switchMap chain, and reloadStatus, called only after it, sets the
 * trigger to refetch.
 */
package com.dp.yyty.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.yyty.http.response.author.AuthorStatus;
import com.dp.yyty.repository.main.MainRepository;

public class MainViewModel extends ViewModel {

    private LiveData<Lcee<AuthorStatus>> ldAuthorStatus;
    private MutableLiveData<Boolean> ldAuthorParam;
    private MainRepository mainRepository;


    public MainViewModel() {
        mainRepository = MainRepository.getInstance();
    }

    /**
     * 获取认证状态
     */
    public LiveData<Lcee<AuthorStatus>> getAuthorStatus() {
        if (ldAuthorStatus == null) {
            ldAuthorParam = new MutableLiveData<>();
            ldAuthorStatus = Transformations.switchMap(ldAuthorParam,
                    new Function<Boolean, LiveData<Lcee<AuthorStatus>>>() {
                        @Override
                        public LiveData<Lcee<AuthorStatus>> apply(Boolean input) {
                            // The Boolean is ignored, so reloadStatus(true) and
                            // reloadStatus(false) both refetch while observed.
                            return mainRepository.getAuthorStatus();
                        }
                    });
        }
        return ldAuthorStatus;
    }

    public void reloadStatus(boolean isLoad) {
        ldAuthorParam.setValue(isLoad);
    }

}
