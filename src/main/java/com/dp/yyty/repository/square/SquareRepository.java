/*
 * Wraps a remote square data source behind one shared instance and turns its callback results into
 * LiveData streams of Lcee states for the UI. Apart from getIndexData, which passes the data
 * source's own LiveData straight through, every method creates a fresh MutableLiveData, gives the
 * data source a Result callback, and returns the LiveData at once. The callback then sets loading,
 * then content or empty on success, or, on failure, a state chosen from the ApiException code.
 * Some failure codes also write to shared SPUtils stores before the state is set. Since
 * LiveData.setValue must run on the main thread, the data source has to deliver every callback
 * there.
 */
package com.dp.yyty.repository.square;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dp.hawkeye.common.http.exception.ApiException;
import com.dp.hawkeye.common.http.model.BaseResponse;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.http.model.Result;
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
import com.dp.yyty.http.response.square.CreateChatRoomBean;
import com.dp.yyty.http.response.square.DictDetailBean;
import com.dp.yyty.http.response.square.FindMessageBean;
import com.dp.yyty.http.response.square.ImageAuditBean;
import com.dp.yyty.http.response.square.LoadBackgroundImageBean;
import com.dp.yyty.http.response.square.RoomLoad;
import com.dp.yyty.http.response.square.SquareIndexHot;
import com.dp.yyty.http.response.square.UserFoucesBean;
import com.dp.yyty.http.response.square.UsersBean;
import com.dp.yyty.repository.square.remote.RemoteSquareDataSource;

import java.util.List;

/**
 * 广场界面的repository
 */
public class SquareRepository {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares one repository and one data source reference.
     */
    private static final SquareRepository instance = new SquareRepository();
    /**
     * Declared as the SquareDataSource interface. Each repository method forwards its request, or
     * just a callback, to this object and never keeps the response itself.
     */
    private SquareDataSource remoteSquareDataSource;

    private SquareRepository() {
        // Fetched once, in the private constructor. If RemoteSquareDataSource.getInstance later
        // returns a different object, this repository keeps using the first one.
        remoteSquareDataSource = RemoteSquareDataSource.getInstance();
    }

    public static SquareRepository getInstance() {
        // Returns the eagerly built instance; there is no lazy creation or locking to reason
        // about.
        return instance;
    }

    /**
     * 广场首页展示 请求
     */
    public LiveData<Lcee<SquareIndexHot>> getIndexData(SquareIndexHiotParam requestBody) {
        // No callback and no error mapping happen here. The LiveData returned is the data source's
        // own, so none of the code-specific handling and none of the SPUtils writes used by the
        // other methods are applied to the index query in this class.
        return remoteSquareDataSource.queryIndexData(requestBody);
    }

    /**
     * 创建聊天室接口
     */
    public LiveData<Lcee<CreateChatRoomBean>> voiceRoomCreate(CreateChatRoomParam requestBody) {
        // Each call gets a new stream, so observers of an earlier call's LiveData never see this
        // request's states, and the caller must observe the returned object each time. The raw
        // type lets the Lcee values built below be set without casts.
        MutableLiveData data = new MutableLiveData<>();
        // The request is handed to the data source before the LiveData is returned, and states
        // reach it only through this callback. LiveData passes its current value to an observer
        // that becomes active later, so a late observer still gets the latest state.
        remoteSquareDataSource.voiceRoomCreate(requestBody, new Result<BaseResponse<CreateChatRoomBean>>() {
            @Override
            public void onLoading() {
                // Sets the loading state when the data source reports progress. A later onSuccess
                // or onFailed replaces it with the final state on the same LiveData.
                data.setValue(Lcee.<CreateChatRoomBean>loading());
            }

            @Override
            public void onSuccess(BaseResponse<CreateChatRoomBean> body) {
                // ObjectUtils.isEmpty counts null, and empty strings, collections, maps and
                // arrays, as empty. A response whose data is missing therefore becomes the empty
                // state instead of content.
                if (ObjectUtils.isEmpty(body.getData())) {
                    data.setValue(Lcee.<CreateChatRoomBean>empty());
                } else {
                    // The whole BaseResponse, not just its data, is passed to Lcee.content.
                    // Observers get the wrapper as it came from the data source.
                    data.setValue(Lcee.content(body));
                }

            }

            @Override
            public void onFailed(Throwable error) {
                // Only an ApiException carries a server code to switch on. Any other Throwable
                // skips the switch and becomes a plain error state.
                if (error instanceof ApiException) {
                    switch (((ApiException) error).getCode()) {
                        // Code 1308 maps to the noLogin state and leaves every SPUtils store
                        // untouched.
                        case 1308:
                            data.setValue(Lcee.<CreateChatRoomBean>noLogin((ApiException) error));
                            break;
                        // Code 1303 first overwrites the token entry in the token store with
                        // whatever is stored under refresh_token in that store, then sets
                        // tokenLost. Because the write comes first, an observer that reacts to
                        // tokenLost at once already reads the replaced token.
                        case 1303:
                            SPUtils.getInstance("token").put("token", SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.<CreateChatRoomBean>tokenLost((ApiException) error));
                            break;
                        // Code 1301 clears the whole token and idCard stores and sets IS_LOGIN to
                        // false in the default store before setting repeatLogin. Any screen that
                        // reacts to repeatLogin finds the stored session already gone.
                        case 1301:
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance().put("IS_LOGIN", false);
                            data.setValue(Lcee.<CreateChatRoomBean>repeatLogin((ApiException) error));
                            break;
                        // Code 99999 gives the same error(error) state as the default branch
                        // below.
                        case 99999:
                            data.setValue(Lcee.<CreateChatRoomBean>error(error));
                            break;
                        default:
                            data.setValue(Lcee.<CreateChatRoomBean>error(error));
                            break;
                    }
                } else {
                    // A failure without a server code, such as one thrown before any response is
                    // parsed, ends here as error(error).
                    data.setValue(Lcee.<CreateChatRoomBean>error(error));
                }
            }
        });
        return data;
    }

    /**
     * 聊天室关注接口
     */
    public LiveData<Lcee<Object>> focusUser(SquareFocusAnchorParam requestBody) {
        // Follows the same callback pattern as voiceRoomCreate, with an untyped Object payload,
        // and has the same set of handled codes.
        MutableLiveData data = new MutableLiveData<>();
        remoteSquareDataSource.focusUser(requestBody, new Result<BaseResponse<Object>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.<Object>loading());
            }

            @Override
            public void onSuccess(BaseResponse<Object> body) {
                // With an Object payload, the empty state comes from a null data field or from
                // data that is an empty string, collection, map or array. Any other value becomes
                // content.
                if (ObjectUtils.isEmpty(body.getData())) {
                    data.setValue(Lcee.<Object>empty());
                } else {
                    data.setValue(Lcee.content(body));
                }

            }

            @Override
            public void onFailed(Throwable error) {
                if (error instanceof ApiException) {
                    // Only 1308, 1303, 1301 and 99999 are named here. Codes such as 1609, which
                    // roomEdit maps to occupy, fall to the default branch and become error(error).
                    switch (((ApiException) error).getCode()) {
                        case 1308:
                            data.setValue(Lcee.<Object>noLogin((ApiException) error));
                            break;
                        case 1303:
                            SPUtils.getInstance("token").put("token", SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.<Object>tokenLost((ApiException) error));
                            break;
                        case 1301:
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance().put("IS_LOGIN", false);
                            data.setValue(Lcee.<Object>repeatLogin((ApiException) error));
                            break;
                        case 99999:
                            data.setValue(Lcee.<Object>error(error));
                            break;
                        default:
                            data.setValue(Lcee.<Object>error(error));
                            break;
                    }
                } else {
                    data.setValue(Lcee.<Object>error(error));
                }
            }
        });
        return data;
    }


    /**
     * 加载房间请求
     */
    public LiveData<Lcee<RoomLoad>> roomLoad(RoomLoadBean requestBody) {
        // Same pattern, typed for RoomLoad. reconnect produces a state of the same type, so an
        // observer can treat both results alike.
        MutableLiveData data = new MutableLiveData<>();
        remoteSquareDataSource.roomLoad(requestBody, new Result<BaseResponse<RoomLoad>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.<RoomLoad>loading());
            }

            @Override
            public void onSuccess(BaseResponse<RoomLoad> body) {
                // A RoomLoad object is not a string, collection, map or array, so only a null data
                // field leads to the empty state here.
                if (ObjectUtils.isEmpty(body.getData())) {
                    data.setValue(Lcee.<RoomLoad>empty());
                } else {
                    data.setValue(Lcee.content(body));
                }

            }

            @Override
            public void onFailed(Throwable error) {
                if (error instanceof ApiException) {
                    // Handles the common codes only. Each branch sets exactly one state, and the
                    // 1303 and 1301 branches write to storage before they set it.
                    switch (((ApiException) error).getCode()) {
                        case 1308:
                            data.setValue(Lcee.<RoomLoad>noLogin((ApiException) error));
                            break;
                        case 1303:
                            SPUtils.getInstance("token").put("token", SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.<RoomLoad>tokenLost((ApiException) error));
                            break;
                        case 1301:
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance().put("IS_LOGIN", false);
                            data.setValue(Lcee.<RoomLoad>repeatLogin((ApiException) error));
                            break;
                        case 99999:
                            data.setValue(Lcee.<RoomLoad>error(error));
                            break;
                        default:
                            data.setValue(Lcee.<RoomLoad>error(error));
                            break;
                    }
                } else {
                    data.setValue(Lcee.<RoomLoad>error(error));
                }
            }
        });
        return data;
    }

    /**
     * 房主或者管理编辑房间
     */
    public LiveData<Lcee<Object>> roomEdit(RoomEditParam requestBody) {
        // Same pattern with an Object payload. This is the first method here that also checks code
        // 1609.
        MutableLiveData data = new MutableLiveData<>();
        remoteSquareDataSource.roomEdit(requestBody, new Result<BaseResponse<Object>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.<Object>loading());
            }

            @Override
            public void onSuccess(BaseResponse<Object> body) {
                // A null data field, or data that is an empty string, collection, map or array,
                // gives empty. Anything else is wrapped as content.
                if (ObjectUtils.isEmpty(body.getData())) {
                    data.setValue(Lcee.<Object>empty());
                } else {
                    data.setValue(Lcee.content(body));
                }

            }

            @Override
            public void onFailed(Throwable error) {
                if (error instanceof ApiException) {
                    switch (((ApiException) error).getCode()) {
                        case 1308:
                            data.setValue(Lcee.<Object>noLogin((ApiException) error));
                            break;
                        // Code 1609 maps to the occupy state without touching storage. Besides
                        // this method, only userFocus and changeMicroPhoneSuccess check that code.
                        case 1609:
                            data.setValue(Lcee.<Object>occupy((ApiException) error));
                            break;
                        // Same token replacement as in voiceRoomCreate. Placing it after 1609 has
                        // no effect, since a switch matches by value and not by order.
                        case 1303:
                            SPUtils.getInstance("token").put("token", SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.<Object>tokenLost((ApiException) error));
                            break;
                        case 1301:
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance().put("IS_LOGIN", false);
                            data.setValue(Lcee.<Object>repeatLogin((ApiException) error));
                            break;
                        case 99999:
                            data.setValue(Lcee.<Object>error(error));
                            break;
                        default:
                            data.setValue(Lcee.<Object>error(error));
                            break;
                    }
                } else {
                    data.setValue(Lcee.<Object>error(error));
                }
            }
        });
        return data;
    }

    /**
     * 听众关注主播
     */
    public LiveData<Lcee<UserFoucesBean>> userFocus(UserFoucesParam requestBody) {
        // Same pattern, typed for UserFoucesBean, with the same added 1609 case as roomEdit.
        MutableLiveData data = new MutableLiveData<>();
        remoteSquareDataSource.userFocus(requestBody, new Result<BaseResponse<UserFoucesBean>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.<UserFoucesBean>loading());
            }

            @Override
            public void onSuccess(BaseResponse<UserFoucesBean> body) {
                // Only a null data field gives empty for this bean type; any object present is
                // content, even if all its fields are unset.
                if (ObjectUtils.isEmpty(body.getData())) {
                    data.setValue(Lcee.<UserFoucesBean>empty());
                } else {
                    data.setValue(Lcee.content(body));
                }

            }

            @Override
            public void onFailed(Throwable error) {
                if (error instanceof ApiException) {
                    switch (((ApiException) error).getCode()) {
                        case 1308:
                            data.setValue(Lcee.<UserFoucesBean>noLogin((ApiException) error));
                            break;
                        // Code 1609 maps to occupy, as in roomEdit.
                        case 1609:
                            data.setValue(Lcee.<UserFoucesBean>occupy((ApiException) error));
                            break;
                        case 1303:
                            SPUtils.getInstance("token").put("token", SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.<UserFoucesBean>tokenLost((ApiException) error));
                            break;
                        case 1301:
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance().put("IS_LOGIN", false);
                            data.setValue(Lcee.<UserFoucesBean>repeatLogin((ApiException) error));
                            break;
                        case 99999:
                            data.setValue(Lcee.<UserFoucesBean>error(error));
                            break;
                        default:
                            data.setValue(Lcee.<UserFoucesBean>error(error));
                            break;
                    }
                } else {
                    data.setValue(Lcee.<UserFoucesBean>error(error));
                }
            }
        });

        return data;
    }

    /**
     * 用户连麦成功通知
     */
    public LiveData<Lcee<Object>> changeMicroPhoneSuccess(ChangeMicroPhoneParam requestBody) {
        // Same pattern with an Object payload. This method checks the most codes of any method
        // here.
        MutableLiveData data = new MutableLiveData<>();
        remoteSquareDataSource.changeMicroPhoneSuccess(requestBody, new Result<BaseResponse<Object>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.<Object>loading());
            }

            @Override
            public void onSuccess(BaseResponse<Object> body) {
                // The usual null-or-empty test on the payload chooses between empty and content.
                if (ObjectUtils.isEmpty(body.getData())) {
                    data.setValue(Lcee.<Object>empty());
                } else {
                    data.setValue(Lcee.content(body));
                }

            }

            @Override
            public void onFailed(Throwable error) {
                if (error instanceof ApiException) {
                    switch (((ApiException) error).getCode()) {
                        case 1308:
                            data.setValue(Lcee.<Object>noLogin((ApiException) error));
                            break;
                        // Code 1609 maps to occupy, as in roomEdit and userFocus.
                        case 1609:
                            data.setValue(Lcee.<Object>occupy((ApiException) error));
                            break;
                        case 1303:
                            SPUtils.getInstance("token").put("token", SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.<Object>tokenLost((ApiException) error));
                            break;
                        // Code 1610 maps to full, and code 1612 below to aleadyIn. Only this
                        // method checks them. For example, a 1610 returned here gives full, while
                        // the same 1610 returned to roomEdit reaches default and gives
                        // error(error).
                        case 1610:
                            data.setValue(Lcee.<Object>full((ApiException) error));
                            break;
                        case 1612:
                            data.setValue(Lcee.<Object>aleadyIn((ApiException) error));
                            break;
                        case 1301:
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance().put("IS_LOGIN", false);
                            data.setValue(Lcee.<Object>repeatLogin((ApiException) error));
                            break;
                        case 99999:
                            data.setValue(Lcee.<Object>error(error));
                            break;
                        default:
                            data.setValue(Lcee.<Object>error(error));
                            break;
                    }
                } else {
                    data.setValue(Lcee.<Object>error(error));
                }
            }
        });

        return data;
    }

    /**
     * 获取房间用户列表
     */
    public LiveData<Lcee<UsersBean>> users(UserParam requestBody) {
        // Same pattern, typed for UsersBean, but the empty test below looks inside the payload
        // rather than at the payload itself.
        MutableLiveData data = new MutableLiveData<>();
        remoteSquareDataSource.users(requestBody, new Result<BaseResponse<UsersBean>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.<UsersBean>loading());
            }

            @Override
            public void onSuccess(BaseResponse<UsersBean> body) {
                // The test uses the size of the users list inside the data, not isEmpty on the
                // data. Three users give content and zero users give empty. Both the data and its
                // list must be non-null, because both are dereferenced directly.
                if (body.getData().getUsers().size() > 0) {
                    data.setValue(Lcee.content(body));
                } else {
                    data.setValue(Lcee.<UsersBean>empty());
                }

            }

            @Override
            public void onFailed(Throwable error) {
                if (error instanceof ApiException) {
                    // The common codes only, with no 1609 or room-specific states.
                    switch (((ApiException) error).getCode()) {
                        case 1308:
                            data.setValue(Lcee.<UsersBean>noLogin((ApiException) error));
                            break;
                        case 1303:
                            SPUtils.getInstance("token").put("token", SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.<UsersBean>tokenLost((ApiException) error));
                            break;
                        case 1301:
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance().put("IS_LOGIN", false);
                            data.setValue(Lcee.<UsersBean>repeatLogin((ApiException) error));
                            break;
                        case 99999:
                            data.setValue(Lcee.<UsersBean>error(error));
                            break;
                        default:
                            data.setValue(Lcee.<UsersBean>error(error));
                            break;
                    }
                } else {
                    data.setValue(Lcee.<UsersBean>error(error));
                }
            }
        });
        return data;
    }

    /**
     * 获取房间背景
     */
    public LiveData<Lcee<LoadBackgroundImageBean>> loadBackgroundImage(NotifySecurityParam requestBody) {
        // Same pattern, typed for LoadBackgroundImageBean. The request object is a
        // NotifySecurityParam, which is passed to the data source unchanged.
        MutableLiveData data = new MutableLiveData<>();
        remoteSquareDataSource.loadBackgroundImage(requestBody, new Result<BaseResponse<LoadBackgroundImageBean>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.<LoadBackgroundImageBean>loading());
            }

            @Override
            public void onSuccess(BaseResponse<LoadBackgroundImageBean> body) {
                // Only a null data field gives empty for this bean; any object present is content.
                if (ObjectUtils.isEmpty(body.getData())) {
                    data.setValue(Lcee.<LoadBackgroundImageBean>empty());
                } else {
                    data.setValue(Lcee.content(body));
                }

            }

            @Override
            public void onFailed(Throwable error) {
                if (error instanceof ApiException) {
                    // Handles the common codes only; every unlisted code gives error(error).
                    switch (((ApiException) error).getCode()) {
                        case 1308:
                            data.setValue(Lcee.<LoadBackgroundImageBean>noLogin((ApiException) error));
                            break;
                        case 1303:
                            SPUtils.getInstance("token").put("token", SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.<LoadBackgroundImageBean>tokenLost((ApiException) error));
                            break;
                        case 1301:
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance().put("IS_LOGIN", false);
                            data.setValue(Lcee.<LoadBackgroundImageBean>repeatLogin((ApiException) error));
                            break;
                        case 99999:
                            data.setValue(Lcee.<LoadBackgroundImageBean>error(error));
                            break;
                        default:
                            data.setValue(Lcee.<LoadBackgroundImageBean>error(error));
                            break;
                    }
                } else {
                    data.setValue(Lcee.<LoadBackgroundImageBean>error(error));
                }
            }
        });

        return data;
    }

    /**
     * 房主关闭房屋
     */
    public LiveData<Lcee<Object>> close(CloseParam requestBody) {
        // Same pattern with an Object payload, so a null or empty data field is reported as empty
        // even when the call succeeds.
        MutableLiveData data = new MutableLiveData<>();
        remoteSquareDataSource.close(requestBody, new Result<BaseResponse<Object>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.<Object>loading());
            }

            @Override
            public void onSuccess(BaseResponse<Object> body) {
                // Success without data ends as empty rather than content, so an observer must
                // treat both states as success.
                if (ObjectUtils.isEmpty(body.getData())) {
                    data.setValue(Lcee.<Object>empty());
                } else {
                    data.setValue(Lcee.content(body));
                }

            }

            @Override
            public void onFailed(Throwable error) {
                if (error instanceof ApiException) {
                    // The common codes only. Any code beyond 1308, 1303, 1301 and 99999 gives
                    // error(error).
                    switch (((ApiException) error).getCode()) {
                        case 1308:
                            data.setValue(Lcee.<Object>noLogin((ApiException) error));
                            break;
                        case 1303:
                            SPUtils.getInstance("token").put("token", SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.<Object>tokenLost((ApiException) error));
                            break;
                        case 1301:
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance().put("IS_LOGIN", false);
                            data.setValue(Lcee.<Object>repeatLogin((ApiException) error));
                            break;
                        case 99999:
                            data.setValue(Lcee.<Object>error(error));
                            break;
                        default:
                            data.setValue(Lcee.<Object>error(error));
                            break;
                    }
                } else {
                    data.setValue(Lcee.<Object>error(error));
                }
            }
        });

        return data;
    }

    /**
     * 主播离开聊天室/游客离开房间
     */
    public LiveData<Lcee<Object>> exit(ExitParam requestBody) {
        // Same pattern with an Object payload, and the same set of handled codes as close.
        MutableLiveData data = new MutableLiveData<>();
        remoteSquareDataSource.exit(requestBody, new Result<BaseResponse<Object>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.<Object>loading());
            }

            @Override
            public void onSuccess(BaseResponse<Object> body) {
                // The usual null-or-empty test picks between empty and content.
                if (ObjectUtils.isEmpty(body.getData())) {
                    data.setValue(Lcee.<Object>empty());
                } else {
                    data.setValue(Lcee.content(body));
                }

            }

            @Override
            public void onFailed(Throwable error) {
                if (error instanceof ApiException) {
                    // The common codes only; the two storage-writing codes behave as described in
                    // voiceRoomCreate.
                    switch (((ApiException) error).getCode()) {
                        case 1308:
                            data.setValue(Lcee.<Object>noLogin((ApiException) error));
                            break;
                        case 1303:
                            SPUtils.getInstance("token").put("token", SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.<Object>tokenLost((ApiException) error));
                            break;
                        case 1301:
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance().put("IS_LOGIN", false);
                            data.setValue(Lcee.<Object>repeatLogin((ApiException) error));
                            break;
                        case 99999:
                            data.setValue(Lcee.<Object>error(error));
                            break;
                        default:
                            data.setValue(Lcee.<Object>error(error));
                            break;
                    }
                } else {
                    data.setValue(Lcee.<Object>error(error));
                }
            }
        });

        return data;
    }

    /**
     * 一键清楚当前房间中的所有评论
     */
    public LiveData<Lcee<Object>> oneKey(OneKeyParam requestBody) {
        // Same pattern with an Object payload, and the same set of handled codes as close and
        // exit.
        MutableLiveData data = new MutableLiveData<>();
        remoteSquareDataSource.oneKey(requestBody, new Result<BaseResponse<Object>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.<Object>loading());
            }

            @Override
            public void onSuccess(BaseResponse<Object> body) {
                // A successful call that returns no data gives empty, so observers should not read
                // empty as a failure.
                if (ObjectUtils.isEmpty(body.getData())) {
                    data.setValue(Lcee.<Object>empty());
                } else {
                    data.setValue(Lcee.content(body));
                }

            }

            @Override
            public void onFailed(Throwable error) {
                if (error instanceof ApiException) {
                    // Common codes only; non-ApiException failures give error rather than nonet.
                    switch (((ApiException) error).getCode()) {
                        case 1308:
                            data.setValue(Lcee.<Object>noLogin((ApiException) error));
                            break;
                        case 1303:
                            SPUtils.getInstance("token").put("token", SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.<Object>tokenLost((ApiException) error));
                            break;
                        case 1301:
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance().put("IS_LOGIN", false);
                            data.setValue(Lcee.<Object>repeatLogin((ApiException) error));
                            break;
                        case 99999:
                            data.setValue(Lcee.<Object>error(error));
                            break;
                        default:
                            data.setValue(Lcee.<Object>error(error));
                            break;
                    }
                } else {
                    data.setValue(Lcee.<Object>error(error));
                }
            }
        });

        return data;
    }


    /**
     * 取消关注主播的
     */
    public LiveData<Lcee<Object>> cancelFocusOn(FocusChatAnchorParam requestBody) {
        // The repository method is named cancelFocusOn, but it calls queryCancelOnAnchorById on
        // the data source. Search by the data source name when tracing this call.
        MutableLiveData data = new MutableLiveData<>();
        remoteSquareDataSource.queryCancelOnAnchorById(requestBody, new Result<BaseResponse<Object>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.<Object>loading());
            }

            @Override
            public void onSuccess(BaseResponse<Object> body) {
                // The usual null-or-empty test on the Object payload.
                if (ObjectUtils.isEmpty(body.getData())) {
                    data.setValue(Lcee.<Object>empty());
                } else {
                    data.setValue(Lcee.content(body));
                }

            }

            @Override
            public void onFailed(Throwable error) {
                if (error instanceof ApiException) {
                    // Common codes only, handled as in the methods above.
                    switch (((ApiException) error).getCode()) {
                        case 1308:
                            data.setValue(Lcee.<Object>noLogin((ApiException) error));
                            break;
                        case 1303:
                            SPUtils.getInstance("token").put("token", SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.<Object>tokenLost((ApiException) error));
                            break;
                        case 1301:
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance().put("IS_LOGIN", false);
                            data.setValue(Lcee.<Object>repeatLogin((ApiException) error));
                            break;
                        case 99999:
                            data.setValue(Lcee.<Object>error(error));
                            break;
                        default:
                            data.setValue(Lcee.<Object>error(error));
                            break;
                    }
                } else {
                    data.setValue(Lcee.<Object>error(error));
                }
            }
        });

        return data;
    }

    /**
     * 用户进入房间请求
     */
    public LiveData<Lcee<Object>> enterRoom(RoomLoadBean requestBody) {
        // Takes the same RoomLoadBean request type as roomLoad but yields an untyped Object
        // payload. Its failure handling differs in two ways, marked below.
        MutableLiveData data = new MutableLiveData<>();
        remoteSquareDataSource.enterRoom(requestBody, new Result<BaseResponse<Object>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.<Object>loading());
            }

            @Override
            public void onSuccess(BaseResponse<Object> body) {
                // A null or empty data field gives empty; anything else gives content.
                if (ObjectUtils.isEmpty(body.getData())) {
                    data.setValue(Lcee.<Object>empty());
                } else {
                    data.setValue(Lcee.content(body));
                }

            }

            @Override
            public void onFailed(Throwable error) {
                if (error instanceof ApiException) {
                    switch (((ApiException) error).getCode()) {
                        // Code 1611 maps to entryClose, a code that only this method checks. It
                        // sits before 1308, but a switch matches by value, so the order of cases
                        // does not matter.
                        case 1611:
                            data.setValue(Lcee.<Object>entryClose((ApiException) error));
                            break;
                        case 1308:
                            data.setValue(Lcee.<Object>noLogin((ApiException) error));
                            break;
                        case 1303:
                            SPUtils.getInstance("token").put("token", SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.<Object>tokenLost((ApiException) error));
                            break;
                        case 1301:
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance().put("IS_LOGIN", false);
                            data.setValue(Lcee.<Object>repeatLogin((ApiException) error));
                            break;
                        case 99999:
                            data.setValue(Lcee.<Object>error(error));
                            break;
                        default:
                            data.setValue(Lcee.<Object>error(error));
                            break;
                    }
                } else {
                    // Here a failure without a server code gives nonet instead of error. Observers
                    // of enterRoom can therefore tell a failure with no ApiException apart from a
                    // coded one; message does the same.
                    data.setValue(Lcee.<Object>nonet(error));
                }
            }
        });

        return data;
    }

    /**
     * 房间发送信息
     */
    public LiveData<Lcee<Object>> message(MessageParam requestBody) {
        // Same pattern with an Object payload. Its default branch and its non-ApiException branch
        // both differ from the earlier methods.
        MutableLiveData data = new MutableLiveData<>();
        remoteSquareDataSource.message(requestBody, new Result<BaseResponse<Object>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.<Object>loading());
            }

            @Override
            public void onSuccess(BaseResponse<Object> body) {
                // The usual null-or-empty test picks between empty and content.
                if (ObjectUtils.isEmpty(body.getData())) {
                    data.setValue(Lcee.<Object>empty());
                } else {
                    data.setValue(Lcee.content(body));
                }

            }

            @Override
            public void onFailed(Throwable error) {
                if (error instanceof ApiException) {
                    switch (((ApiException) error).getCode()) {
                        case 1308:
                            data.setValue(Lcee.<Object>noLogin((ApiException) error));
                            break;
                        case 1303:
                            SPUtils.getInstance("token").put("token", SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.<Object>tokenLost((ApiException) error));
                            break;
                        case 1301:
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance().put("IS_LOGIN", false);
                            data.setValue(Lcee.<Object>repeatLogin((ApiException) error));
                            break;
                        // Code 99999 still uses the one-argument error(error), so the error state
                        // is built differently for 99999 than for unlisted codes.
                        case 99999:
                            data.setValue(Lcee.<Object>error(error));
                            break;
                        default:
                            // Unlisted codes use the two-argument error(null, error). Observers
                            // that need the Throwable get it from either form, but the two are
                            // built by different Lcee factories.
                            data.setValue(Lcee.<Object>error(null, error));
                            break;
                    }
                } else {
                    // As in enterRoom, a failure without a server code becomes nonet.
                    data.setValue(Lcee.<Object>nonet(error));
                }
            }
        });

        return data;
    }

    /**
     * 房间举报
     */
    public LiveData<Lcee<Boolean>> doReport(ReportChatParam requestBody) {
        // Same pattern, typed for a Boolean payload, and the call forwards to queryLiveReport on
        // the data source.
        MutableLiveData data = new MutableLiveData<>();
        remoteSquareDataSource.queryLiveReport(requestBody, new Result<BaseResponse<Boolean>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.<Boolean>loading());
            }

            @Override
            public void onSuccess(BaseResponse<Boolean> body) {
                // For a Boolean, isEmpty is true only for null. A reply of false is therefore
                // delivered as content, and only a missing value becomes empty.
                if (ObjectUtils.isEmpty(body.getData())) {
                    data.setValue(Lcee.<Boolean>empty());
                } else {
                    data.setValue(Lcee.content(body));
                }

            }

            @Override
            public void onFailed(Throwable error) {
                if (error instanceof ApiException) {
                    switch (((ApiException) error).getCode()) {
                        case 1308:
                            data.setValue(Lcee.<Boolean>noLogin((ApiException) error));
                            break;
                        case 1303:
                            SPUtils.getInstance("token").put("token", SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.<Boolean>tokenLost((ApiException) error));
                            break;
                        case 1301:
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance().put("IS_LOGIN", false);
                            data.setValue(Lcee.<Boolean>repeatLogin((ApiException) error));
                            break;
                        case 99999:
                            data.setValue(Lcee.<Boolean>error(error));
                            break;
                        // Unlisted codes use error(null, error), as in message.
                        default:
                            data.setValue(Lcee.<Boolean>error(null, error));
                            break;
                    }
                } else {
                    // Unlike enterRoom and message, a failure without a server code gives error
                    // here, not nonet.
                    data.setValue(Lcee.<Boolean>error(error));
                }
            }
        });

        return data;
    }



    /**
     * 断线重连
     */
    public LiveData<Lcee<RoomLoad>> reconnect() {
        // Takes no request body; the data source call carries only the callback. The result type
        // matches roomLoad, so an observer can treat both alike.
        MutableLiveData data = new MutableLiveData<>();
        remoteSquareDataSource.reconnect(new Result<BaseResponse<RoomLoad>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.<RoomLoad>loading());
            }

            @Override
            public void onSuccess(BaseResponse<RoomLoad> body) {
                // Only a null RoomLoad gives empty; any object present becomes content.
                if (ObjectUtils.isEmpty(body.getData())) {
                    data.setValue(Lcee.<RoomLoad>empty());
                } else {
                    data.setValue(Lcee.content(body));
                }

            }

            @Override
            public void onFailed(Throwable error) {
                if (error instanceof ApiException) {
                    switch (((ApiException) error).getCode()) {
                        case 1308:
                            data.setValue(Lcee.<RoomLoad>noLogin((ApiException) error));
                            break;
                        case 1303:
                            SPUtils.getInstance("token").put("token", SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.<RoomLoad>tokenLost((ApiException) error));
                            break;
                        case 1301:
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance().put("IS_LOGIN", false);
                            data.setValue(Lcee.<RoomLoad>repeatLogin((ApiException) error));
                            break;
                        case 99999:
                            data.setValue(Lcee.<RoomLoad>error(error));
                            break;
                        default:
                            // Unlisted codes use error(null, error), while 99999 uses
                            // error(error).
                            data.setValue(Lcee.<RoomLoad>error(null, error));
                            break;
                    }
                } else {
                    // A failure without a server code gives error, not nonet.
                    data.setValue(Lcee.<RoomLoad>error(error));
                }
            }
        });

        return data;
    }

    /**
     * 房间断开连接
     */
    public LiveData<Lcee<Object>> cancelConnect() {
        // Takes no request body, and the result carries an untyped Object payload.
        MutableLiveData data = new MutableLiveData<>();
        remoteSquareDataSource.cancelConnect(new Result<BaseResponse<Object>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.<Object>loading());
            }

            @Override
            public void onSuccess(BaseResponse<Object> body) {
                // The usual null-or-empty test on the Object payload.
                if (ObjectUtils.isEmpty(body.getData())) {
                    data.setValue(Lcee.<Object>empty());
                } else {
                    data.setValue(Lcee.content(body));
                }

            }

            @Override
            public void onFailed(Throwable error) {
                if (error instanceof ApiException) {
                    switch (((ApiException) error).getCode()) {
                        case 1308:
                            data.setValue(Lcee.<Object>noLogin((ApiException) error));
                            break;
                        case 1303:
                            SPUtils.getInstance("token").put("token", SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.<Object>tokenLost((ApiException) error));
                            break;
                        case 1301:
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance().put("IS_LOGIN", false);
                            data.setValue(Lcee.<Object>repeatLogin((ApiException) error));
                            break;
                        case 99999:
                            data.setValue(Lcee.<Object>error(error));
                            break;
                        default:
                            // Unlisted codes use error(null, error), as in the other methods from
                            // message onward.
                            data.setValue(Lcee.<Object>error(null, error));
                            break;
                    }
                } else {
                    data.setValue(Lcee.<Object>error(error));
                }
            }
        });

        return data;
    }


    /**
     * 获取上传图片的签名与地址
     */
    public LiveData<Lcee<ImageAuditBean>> imageAudit() {
        // Takes no request body. The bean comes back through the callback, and this class does not
        // store or reuse it.
        MutableLiveData data = new MutableLiveData<>();
        remoteSquareDataSource.imageAudit(new Result<BaseResponse<ImageAuditBean>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.<ImageAuditBean>loading());
            }

            @Override
            public void onSuccess(BaseResponse<ImageAuditBean> body) {
                // Only a null bean gives empty; any object present is content.
                if (ObjectUtils.isEmpty(body.getData())) {
                    data.setValue(Lcee.<ImageAuditBean>empty());
                } else {
                    data.setValue(Lcee.content(body));
                }

            }

            @Override
            public void onFailed(Throwable error) {
                if (error instanceof ApiException) {
                    switch (((ApiException) error).getCode()) {
                        case 1308:
                            data.setValue(Lcee.<ImageAuditBean>noLogin((ApiException) error));
                            break;
                        case 1303:
                            SPUtils.getInstance("token").put("token", SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.<ImageAuditBean>tokenLost((ApiException) error));
                            break;
                        case 1301:
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance().put("IS_LOGIN", false);
                            data.setValue(Lcee.<ImageAuditBean>repeatLogin((ApiException) error));
                            break;
                        case 99999:
                            data.setValue(Lcee.<ImageAuditBean>error(error));
                            break;
                        default:
                            // Unlisted codes use error(null, error), while 99999 uses
                            // error(error).
                            data.setValue(Lcee.<ImageAuditBean>error(null, error));
                            break;
                    }
                } else {
                    data.setValue(Lcee.<ImageAuditBean>error(error));
                }
            }
        });

        return data;
    }

    /**
     * 消息查询
     */
    public LiveData<Lcee<List<FindMessageBean>>> findMessage(FindMessageParam requestBody ) {
        // Same pattern, but the payload is a list, so the empty test below checks its size.
        MutableLiveData data = new MutableLiveData<>();
        remoteSquareDataSource.findMessage(requestBody, new Result<BaseResponse<List<FindMessageBean>>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.<List<FindMessageBean>>loading());
            }

            @Override
            public void onSuccess(BaseResponse<List<FindMessageBean>> body) {
                // The data is the list itself. An empty list gives empty, and one or more entries
                // give content. The list must be non-null, because size is called on it directly.
                if (body.getData().size() > 0) {
                    data.setValue(Lcee.content(body));
                } else {
                    data.setValue(Lcee.<List<FindMessageBean>>empty());
                }

            }

            @Override
            public void onFailed(Throwable error) {
                if (error instanceof ApiException) {
                    switch (((ApiException) error).getCode()) {
                        case 1308:
                            data.setValue(Lcee.<List<FindMessageBean>>noLogin((ApiException) error));
                            break;
                        case 1303:
                            SPUtils.getInstance("token").put("token", SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.<List<FindMessageBean>>tokenLost((ApiException) error));
                            break;
                        case 1301:
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance().put("IS_LOGIN", false);
                            data.setValue(Lcee.<List<FindMessageBean>>repeatLogin((ApiException) error));
                            break;
                        case 99999:
                            data.setValue(Lcee.<List<FindMessageBean>>error(error));
                            break;
                        default:
                            // Unlisted codes use error(null, error), as in message and the methods
                            // after it.
                            data.setValue(Lcee.<List<FindMessageBean>>error(null, error));
                            break;
                    }
                } else {
                    data.setValue(Lcee.<List<FindMessageBean>>error(error));
                }
            }
        });

        return data;
    }


    /**
     * 获取字典详情
     */
    public LiveData<Lcee<List<DictDetailBean>>> dictDetail() {
        // Takes no request body; the result is a list of dictionary entries.
        MutableLiveData data = new MutableLiveData<>();
        remoteSquareDataSource.dictDetail(new Result<BaseResponse<List<DictDetailBean>>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.<List<DictDetailBean>>loading());
            }

            @Override
            public void onSuccess(BaseResponse<List<DictDetailBean>> body) {
                // Size-based test as in findMessage: zero entries give empty and any positive
                // count gives content. The list must be non-null.
                if (body.getData().size() > 0) {
                    data.setValue(Lcee.content(body));
                } else {
                    data.setValue(Lcee.<List<DictDetailBean>>empty());
                }

            }

            @Override
            public void onFailed(Throwable error) {
                if (error instanceof ApiException) {
                    switch (((ApiException) error).getCode()) {
                        // Here code 400, not 1308, maps to noLogin. For example, a 1308 returned
                        // to this call reaches default and becomes error(null, error), while a 400
                        // gives noLogin.
                        case 400:
                            data.setValue(Lcee.<List<DictDetailBean>>noLogin((ApiException) error));
                            break;
                        // Same token replacement as in voiceRoomCreate: the refresh_token value is
                        // written over token before tokenLost is set.
                        case 1303:
                            SPUtils.getInstance("token").put("token", SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.<List<DictDetailBean>>tokenLost((ApiException) error));
                            break;
                        case 1301:
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance().put("IS_LOGIN", false);
                            data.setValue(Lcee.<List<DictDetailBean>>repeatLogin((ApiException) error));
                            break;
                        case 99999:
                            data.setValue(Lcee.<List<DictDetailBean>>error(error));
                            break;
                        default:
                            // Unlisted codes, including the 1308 that other methods treat as
                            // noLogin, give error(null, error).
                            data.setValue(Lcee.<List<DictDetailBean>>error(null, error));
                            break;
                    }
                } else {
                    // A failure without a server code gives error, not nonet.
                    data.setValue(Lcee.<List<DictDetailBean>>error(error));
                }
            }
        });

        return data;
    }

}
