/*
 * Exposes chat-room server calls to the UI as LiveData, each built from a pair of fields: a
 * MutableLiveData trigger and a result stream derived from it with Transformations.switchMap. A
 * getter such as roomLoad() creates both on its first call and returns the same result LiveData
 * after that. The matching load method writes a parameter into the trigger, and switchMap then
 * calls the SquareRepository method and forwards whatever Lcee its LiveData emits. Each getter
 * must run before its load method, because the trigger field stays null until then. Calls that
 * take no parameter use a Boolean trigger whose value is ignored.
 */
package com.dp.yyty.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.yyty.bean.FocusChatAnchorParam;
import com.dp.yyty.bean.ReportChatParam;
import com.dp.yyty.bean.voice.ChangeMicroPhoneParam;
import com.dp.yyty.bean.voice.CloseParam;
import com.dp.yyty.bean.voice.ExitParam;
import com.dp.yyty.bean.voice.FindMessageParam;
import com.dp.yyty.bean.voice.MessageParam;
import com.dp.yyty.bean.voice.NotifySecurityParam;
import com.dp.yyty.bean.voice.OneKeyParam;
import com.dp.yyty.bean.voice.RoomEditParam;
import com.dp.yyty.bean.voice.RoomLoadBean;
import com.dp.yyty.bean.voice.SquareFocusAnchorParam;
import com.dp.yyty.bean.voice.UserFoucesParam;
import com.dp.yyty.bean.voice.UserParam;
import com.dp.yyty.http.response.square.DictDetailBean;
import com.dp.yyty.http.response.square.FindMessageBean;
import com.dp.yyty.http.response.square.LoadBackgroundImageBean;
import com.dp.yyty.http.response.square.RoomLoad;
import com.dp.yyty.http.response.square.UserFoucesBean;
import com.dp.yyty.http.response.square.UsersBean;
import com.dp.yyty.repository.square.SquareRepository;

import java.util.List;

public class ChatRoomViewModel extends ViewModel {
    private SquareRepository squareRepository;
    /**
     * Fields come in pairs: a result stream named ldm or ld, and the m-prefixed trigger that feeds
     * it. Both stay null until the pair's getter runs.
     */
    private LiveData<Lcee<Object>> ldmFocusAnchor;
    private MutableLiveData<SquareFocusAnchorParam> mFocusAnchor;
    private LiveData<Lcee<RoomLoad>> ldmRoomLoad;
    private MutableLiveData<RoomLoadBean> mRoomLoad;
    private LiveData<Lcee<UsersBean>> ldmUsers;
    private MutableLiveData<UserParam> mUsers;
    private LiveData<Lcee<LoadBackgroundImageBean>> ldmmLoadBackgroundImage;
    private MutableLiveData<NotifySecurityParam> mLoadBackgroundImage;
    private LiveData<Lcee<Object>> ldmmClose;
    private MutableLiveData<CloseParam> mClose;
    private LiveData<Lcee<Object>> ldmmExit;
    private MutableLiveData<ExitParam> mExit;
    private LiveData<Lcee<Object>> ldmOneKey;
    private MutableLiveData<OneKeyParam> mOneKey;
    private LiveData<Lcee<Object>> ldmCancelFocusOn;
    private MutableLiveData<FocusChatAnchorParam> mCancelFocusOn;
    private LiveData<Lcee<UserFoucesBean>> ldmUserFocus;
    private MutableLiveData<UserFoucesParam> mUserFocus;
    private LiveData<Lcee<Object>> ldmCEnterRoom;
    private MutableLiveData<RoomLoadBean> mEnterRoom;
    private LiveData<Lcee<Object>> ldmRoomEdit;
    private MutableLiveData<RoomEditParam> mRoomEdit;
    private LiveData<Lcee<Object>> ldmChangeMicroPhoneSuccess;
    private MutableLiveData<ChangeMicroPhoneParam> mChangeMicroPhoneSuccess;
    private LiveData<Lcee<Object>> ldmMessage;
    private MutableLiveData<MessageParam> mMessage;
    private LiveData<Lcee<Boolean>> ldReport;
    private MutableLiveData<ReportChatParam> mLiveReport;
    private LiveData<Lcee<RoomLoad>> ldmReconnect;
    /**
     * The Boolean trigger only starts a request; its value is never passed on to the repository.
     */
    private MutableLiveData<Boolean> mReconnect;
    private LiveData<Lcee<Object>> ldmCancelConnect;
    private MutableLiveData<Boolean> mCancelConnect;
    private LiveData<Lcee<List<FindMessageBean>>> ldmFindMessage;
    private MutableLiveData<FindMessageParam> mFindMessage;
    private LiveData<Lcee<List<DictDetailBean>>> ldmDictDetail;
    private MutableLiveData<Boolean> mDictDetail;

    public ChatRoomViewModel() {
        // Every feature in this ViewModel uses this one repository reference, taken once at
        // construction.
        squareRepository = SquareRepository.getInstance();
    }

    public LiveData<Lcee<Object>> focusUser() {
        // The null check makes creation happen once per ViewModel, so every caller observes the
        // same LiveData. A newly attached observer first receives the latest Lcee already emitted.
        if (ldmFocusAnchor == null) {
            mFocusAnchor = new MutableLiveData<>();
            // switchMap runs apply only while the result has an active observer. If a param is set
            // while nothing observes, the request starts once an observer becomes active, using
            // the latest param. A new param detaches the previous repository LiveData, so its
            // later emissions are dropped.
            ldmFocusAnchor = Transformations.switchMap(mFocusAnchor, new Function<SquareFocusAnchorParam, LiveData<Lcee<Object>>>() {
                @Override
                public LiveData<Lcee<Object>> apply(SquareFocusAnchorParam param) {
                    return squareRepository.focusUser(param);
                }
            });
        }
        return ldmFocusAnchor;
    }

    public void loadFocusAnchor(SquareFocusAnchorParam param) {
        // Must be called on the main thread, as LiveData.setValue requires. Each call, even with
        // an equal param, makes switchMap call the repository again. If focusUser() has not run
        // yet, mFocusAnchor is null and this throws NullPointerException.
        mFocusAnchor.setValue(param);
    }

    //加载房间
    public LiveData<Lcee<RoomLoad>> roomLoad() {
        if (ldmRoomLoad == null) {
            mRoomLoad = new MutableLiveData<>();
            // This trigger is separate from mEnterRoom, although both carry a RoomLoadBean.
            // Loading a room therefore never fires enterRoom, and the reverse holds as well.
            ldmRoomLoad = Transformations.switchMap(mRoomLoad, new Function<RoomLoadBean, LiveData<Lcee<RoomLoad>>>() {
                @Override
                public LiveData<Lcee<RoomLoad>> apply(RoomLoadBean roomLoadBean) {
                    return squareRepository.roomLoad(roomLoadBean);
                }
            });
        }
        return ldmRoomLoad;
    }

    public void loadRoomLoad(RoomLoadBean roomLoadBean) {
        // Requires roomLoad() to have been called first, since it creates mRoomLoad.
        mRoomLoad.setValue(roomLoadBean);
    }

    //修改房间信息
    public LiveData<Lcee<Object>> roomEdit() {
        if (ldmRoomEdit == null) {
            mRoomEdit = new MutableLiveData<>();
            // Results are typed Lcee<Object>, so observers can read the Lcee state but get no
            // typed payload.
            ldmRoomEdit = Transformations.switchMap(mRoomEdit, new Function<RoomEditParam, LiveData<Lcee<Object>>>() {
                @Override
                public LiveData<Lcee<Object>> apply(RoomEditParam param) {
                    return squareRepository.roomEdit(param);
                }
            });
        }
        return ldmRoomEdit;
    }

    public void loadRoomEdit(RoomEditParam param) {
        // Requires roomEdit() to have been called first; a second edit sent before the first
        // answers hides the first one's result.
        mRoomEdit.setValue(param);
    }

    //判断是否关注该用户
    public LiveData<Lcee<UserFoucesBean>> userFocus() {
        if (ldmUserFocus == null) {
            mUserFocus = new MutableLiveData<>();
            // Emits the UserFoucesBean answer for the user described in the param.
            ldmUserFocus = Transformations.switchMap(mUserFocus, new Function<UserFoucesParam, LiveData<Lcee<UserFoucesBean>>>() {
                @Override
                public LiveData<Lcee<UserFoucesBean>> apply(UserFoucesParam param) {
                    return squareRepository.userFocus(param);
                }
            });
        }
        return ldmUserFocus;
    }

    public void loadUserFocus(UserFoucesParam param) {
        // Requires userFocus() to have been called first, since it creates mUserFocus.
        mUserFocus.setValue(param);
    }

    public LiveData<Lcee<Object>> changeMicroPhoneSuccess() {
        if (ldmChangeMicroPhoneSuccess == null) {
            mChangeMicroPhoneSuccess = new MutableLiveData<>();
            // Forwards the ChangeMicroPhoneParam unchanged to the repository's method of the same
            // name.
            ldmChangeMicroPhoneSuccess = Transformations.switchMap(mChangeMicroPhoneSuccess, new Function<ChangeMicroPhoneParam, LiveData<Lcee<Object>>>() {
                @Override
                public LiveData<Lcee<Object>> apply(ChangeMicroPhoneParam param) {
                    return squareRepository.changeMicroPhoneSuccess(param);
                }
            });
        }
        return ldmChangeMicroPhoneSuccess;
    }

    public void loadChangeMicroPhoneSuccess(ChangeMicroPhoneParam param) {
        // Requires changeMicroPhoneSuccess() to have been called first.
        mChangeMicroPhoneSuccess.setValue(param);
    }

    //获取房间用户列表
    public LiveData<Lcee<UsersBean>> users() {
        if (ldmUsers == null) {
            mUsers = new MutableLiveData<>();
            // Each new UserParam, for example one for the next page, replaces the list stream.
            // Observers see only the UsersBean from the latest request.
            ldmUsers = Transformations.switchMap(mUsers, new Function<UserParam, LiveData<Lcee<UsersBean>>>() {
                @Override
                public LiveData<Lcee<UsersBean>> apply(UserParam param) {
                    return squareRepository.users(param);
                }
            });
        }
        return ldmUsers;
    }

    public void loadUsers(UserParam param) {
        // Requires users() to have been called first, since it creates mUsers.
        mUsers.setValue(param);
    }


    public LiveData<Lcee<LoadBackgroundImageBean>> loadBackgroundImage() {
        if (ldmmLoadBackgroundImage == null) {
            mLoadBackgroundImage = new MutableLiveData<>();
            // The trigger carries a NotifySecurityParam, and the result is a
            // LoadBackgroundImageBean.
            ldmmLoadBackgroundImage = Transformations.switchMap(mLoadBackgroundImage, new Function<NotifySecurityParam, LiveData<Lcee<LoadBackgroundImageBean>>>() {
                @Override
                public LiveData<Lcee<LoadBackgroundImageBean>> apply(NotifySecurityParam param) {
                    return squareRepository.loadBackgroundImage(param);
                }
            });
        }
        return ldmmLoadBackgroundImage;
    }


    public void loadLoadBackgroundImage(NotifySecurityParam param) {
        // Requires loadBackgroundImage() to have been called first.
        mLoadBackgroundImage.setValue(param);
    }

    //关闭房间
    public LiveData<Lcee<Object>> close() {
        if (ldmmClose == null) {
            mClose = new MutableLiveData<>();
            // Uses its own trigger, separate from exit(), so closing and leaving report results to
            // separate observers.
            ldmmClose = Transformations.switchMap(mClose, new Function<CloseParam, LiveData<Lcee<Object>>>() {
                @Override
                public LiveData<Lcee<Object>> apply(CloseParam param) {
                    return squareRepository.close(param);
                }
            });
        }
        return ldmmClose;
    }

    public void loadClose(CloseParam param) {
        // Requires close() to have been called first, since it creates mClose.
        mClose.setValue(param);
    }

    //退出房间
    public LiveData<Lcee<Object>> exit() {
        if (ldmmExit == null) {
            mExit = new MutableLiveData<>();
            // Emits only Lcee<Object>, so observers react to the Lcee state rather than to a
            // payload.
            ldmmExit = Transformations.switchMap(mExit, new Function<ExitParam, LiveData<Lcee<Object>>>() {
                @Override
                public LiveData<Lcee<Object>> apply(ExitParam param) {
                    return squareRepository.exit(param);
                }
            });
        }
        return ldmmExit;
    }

    public void loadExit(ExitParam param) {
        // Requires exit() to have been called first, since it creates mExit.
        mExit.setValue(param);
    }

    //一键约聊
    public LiveData<Lcee<Object>> oneKey() {
        if (ldmOneKey == null) {
            mOneKey = new MutableLiveData<>();
            // Forwards the OneKeyParam unchanged to the repository.
            ldmOneKey = Transformations.switchMap(mOneKey, new Function<OneKeyParam, LiveData<Lcee<Object>>>() {
                @Override
                public LiveData<Lcee<Object>> apply(OneKeyParam param) {
                    return squareRepository.oneKey(param);
                }
            });
        }
        return ldmOneKey;
    }

    public void loadOneKey(OneKeyParam param) {
        // Requires oneKey() to have been called first.
        mOneKey.setValue(param);
    }

    //取消关注
    public LiveData<Lcee<Object>> cancelFocusOn() {
        if (ldmCancelFocusOn == null) {
            mCancelFocusOn = new MutableLiveData<>();
            // Takes a FocusChatAnchorParam, while focusUser() takes a SquareFocusAnchorParam. The
            // two actions use different trigger and result pairs.
            ldmCancelFocusOn = Transformations.switchMap(mCancelFocusOn, new Function<FocusChatAnchorParam, LiveData<Lcee<Object>>>() {
                @Override
                public LiveData<Lcee<Object>> apply(FocusChatAnchorParam param) {
                    return squareRepository.cancelFocusOn(param);
                }
            });
        }
        return ldmCancelFocusOn;
    }

    public void loadCancelFocusOn(FocusChatAnchorParam param) {
        // Requires cancelFocusOn() to have been called first.
        mCancelFocusOn.setValue(param);
    }

    //进入房间
    public LiveData<Lcee<Object>> enterRoom() {
        if (ldmCEnterRoom == null) {
            mEnterRoom = new MutableLiveData<>();
            // The result field is named ldmCEnterRoom while its trigger is mEnterRoom; the two
            // belong together.
            ldmCEnterRoom = Transformations.switchMap(mEnterRoom, new Function<RoomLoadBean, LiveData<Lcee<Object>>>() {
                @Override
                public LiveData<Lcee<Object>> apply(RoomLoadBean roomLoadBean) {
                    return squareRepository.enterRoom(roomLoadBean);
                }
            });
        }
        return ldmCEnterRoom;
    }

    public void loadEnterRoom(RoomLoadBean roomLoadBean) {
        // Requires enterRoom() to have been called first, since it creates mEnterRoom.
        mEnterRoom.setValue(roomLoadBean);
    }

    //发消息
    public LiveData<Lcee<Object>> message() {
        if (ldmMessage == null) {
            mMessage = new MutableLiveData<>();
            // If two messages are sent in quick succession, switchMap moves to the second
            // request's LiveData, so observers see only the second message's outcome.
            ldmMessage = Transformations.switchMap(mMessage, new Function<MessageParam, LiveData<Lcee<Object>>>() {
                @Override
                public LiveData<Lcee<Object>> apply(MessageParam param) {
                    return squareRepository.message(param);
                }
            });
        }
        return ldmMessage;
    }

    public void loadMessage(MessageParam param) {
        // Requires message() to have been called first; call it on the main thread.
        mMessage.setValue(param);
    }

    //举报
    public LiveData<Lcee<Boolean>> doReport() {
        if (ldReport == null) {
            mLiveReport = new MutableLiveData<>();
            // Yields Lcee<Boolean>, unlike most actions here, which yield Lcee<Object>.
            ldReport = Transformations.switchMap(mLiveReport, new Function<ReportChatParam, LiveData<Lcee<Boolean>>>() {
                @Override
                public LiveData<Lcee<Boolean>> apply(ReportChatParam param) {
                    return squareRepository.doReport(param);
                }
            });
        }
        return ldReport;
    }

    public void reloadReport(ReportChatParam param) {
        // It is the setter for doReport() and must run after it, since mLiveReport is created
        // there.
        mLiveReport.setValue(param);
    }

    //重连
    public LiveData<Lcee<RoomLoad>> reconnect() {
        if (ldmReconnect == null) {
            mReconnect = new MutableLiveData<>();
            // The flag is ignored; the repository is called with no arguments and answers with a
            // RoomLoad, the same type that roomLoad() emits.
            ldmReconnect = Transformations.switchMap(mReconnect, new Function<Boolean, LiveData<Lcee<RoomLoad>>>() {
                @Override
                public LiveData<Lcee<RoomLoad>> apply(Boolean flag) {
                    return squareRepository.reconnect();
                }
            });
        }
        return ldmReconnect;
    }

    public void loadReconnect(boolean flag) {
        // The boolean is boxed, and either true or false starts a new reconnect request.
        mReconnect.setValue(flag);
    }

    //业务取消连麦
    public LiveData<Lcee<Object>> cancelConnect() {
        if (ldmCancelConnect == null) {
            mCancelConnect = new MutableLiveData<>();
            // Like reconnect(), this ignores the Boolean and calls the repository without
            // arguments.
            ldmCancelConnect = Transformations.switchMap(mCancelConnect, new Function<Boolean, LiveData<Lcee<Object>>>() {
                @Override
                public LiveData<Lcee<Object>> apply(Boolean flag) {
                    return squareRepository.cancelConnect();
                }
            });
        }
        return ldmCancelConnect;
    }

    public void loadCancelConnect(boolean flag) {
        // Requires cancelConnect() to have been called first; any flag value triggers the call.
        mCancelConnect.setValue(flag);
    }

    //查看聊天记录
    public LiveData<Lcee<List<FindMessageBean>>> findMessage() {
        if (ldmFindMessage == null) {
            mFindMessage = new MutableLiveData<>();
            // Emits a list of FindMessageBean, and each new FindMessageParam replaces the stream
            // that came before it.
            ldmFindMessage = Transformations.switchMap(mFindMessage, new Function<FindMessageParam, LiveData<Lcee<List<FindMessageBean>>>>() {
                @Override
                public LiveData<Lcee<List<FindMessageBean>>> apply(FindMessageParam param) {
                    return squareRepository.findMessage(param);
                }
            });
        }
        return ldmFindMessage;
    }

    public void loadFindMessaget(FindMessageParam param) {
        // This setter feeds findMessage(), which must be called first to create mFindMessage.
        mFindMessage.setValue(param);
    }

    public LiveData<Lcee<List<DictDetailBean>>> dictDetail() {
        if (ldmDictDetail == null) {
            mDictDetail = new MutableLiveData<>();
            // Calls the repository without arguments; the Boolean only re-triggers the request and
            // emits a list of DictDetailBean.
            ldmDictDetail = Transformations.switchMap(mDictDetail, new Function<Boolean, LiveData<Lcee<List<DictDetailBean>>>>() {
                @Override
                public LiveData<Lcee<List<DictDetailBean>>> apply(Boolean flag) {
                    return squareRepository.dictDetail();
                }
            });
        }
        return ldmDictDetail;
    }

    public void loadDictDetail(boolean flag) {
        // Requires dictDetail() to have been called first; true and false act alike.
        mDictDetail.setValue(flag);
    }
}
