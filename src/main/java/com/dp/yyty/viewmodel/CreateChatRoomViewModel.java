/*
 * Exposes room creation and an image audit check to the UI as LiveData. It uses the same trigger
 * pattern: each getter lazily builds a MutableLiveData and a switchMap result that calls
 * SquareRepository, and its load method sets the trigger. Each getter must be called before its
 * load method, because the trigger fields stay null until then.
 */
package com.dp.yyty.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.yyty.bean.voice.CreateChatRoomParam;
import com.dp.yyty.http.response.square.CreateChatRoomBean;
import com.dp.yyty.http.response.square.ImageAuditBean;
import com.dp.yyty.repository.square.SquareRepository;

public class CreateChatRoomViewModel extends ViewModel {
    private SquareRepository squareRepository;
    private LiveData<Lcee<CreateChatRoomBean>> ldVoiceRoomCreate;
    private MutableLiveData<CreateChatRoomParam> mVoiceRoomCreate;
    private LiveData<Lcee<ImageAuditBean>> ldmImageAudit;
    private MutableLiveData<Boolean> mImageAudit;

    public CreateChatRoomViewModel() {
        squareRepository = SquareRepository.getInstance();
    }

    //创建房间
    public LiveData<Lcee<CreateChatRoomBean>> createChatRoom() {
        if (ldVoiceRoomCreate == null) {
            mVoiceRoomCreate = new MutableLiveData<>();
            // The UI-side name createChatRoom maps to the repository method voiceRoomCreate, which
            // receives the param unchanged.
            ldVoiceRoomCreate = Transformations.switchMap(mVoiceRoomCreate, new Function<CreateChatRoomParam, LiveData<Lcee<CreateChatRoomBean>>>() {
                @Override
                public LiveData<Lcee<CreateChatRoomBean>> apply(CreateChatRoomParam createChatRoomParam) {
                    return squareRepository.voiceRoomCreate(createChatRoomParam);
                }
            });
        }
        return ldVoiceRoomCreate;
    }

    public void loadCreateChatRoom(CreateChatRoomParam createChatRoomParam) {
        // Must run on the main thread, after createChatRoom().
        mVoiceRoomCreate.setValue(createChatRoomParam);
    }

    //图片审核
    public LiveData<Lcee<ImageAuditBean>> imageAudit() {
        if (ldmImageAudit == null) {
            mImageAudit = new MutableLiveData<>();
            // The Boolean is never used, so the repository call takes no arguments.
            ldmImageAudit = Transformations.switchMap(mImageAudit, new Function<Boolean, LiveData<Lcee<ImageAuditBean>>>() {
                @Override
                public LiveData<Lcee<ImageAuditBean>> apply(Boolean flag) {
                    return squareRepository.imageAudit();
                }
            });
        }

        return ldmImageAudit;
    }

    public void loadImageAudit(boolean flag) {
        // Any flag value starts a new audit request, as long as imageAudit() has already run.
        mImageAudit.setValue(flag);
    }
}
