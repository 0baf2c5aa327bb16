/*
 * Turns the remote login calls into LiveData streams of Lcee states for the UI layer. Each public
 * method creates a new MutableLiveData, hands an anonymous Result callback to the shared remote
 * LoginDataSource, and returns the LiveData at once. The callback later pushes a loading state,
 * then content, empty or an error-type state. Failures that carry an ApiException are sorted by
 * code, and some codes also change the stored session in SPUtils (the token, idCard and user
 * files, and IS_LOGIN) before the state is emitted. Any other Throwable becomes a plain error.
 */
package com.dp.yyty.repository.login;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dp.hawkeye.common.http.exception.ApiException;
import com.dp.hawkeye.common.http.model.BaseResponse;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.http.model.Result;
import com.dp.yyty.bean.LoginParam;
import com.dp.yyty.bean.SmsCode;
import com.dp.yyty.bean.user.BindPhoneBean;
import com.dp.yyty.http.response.LoginInfo;
import com.dp.yyty.http.response.user.PhoneBind;
import com.dp.yyty.repository.login.remote.RemoteLoginInfoSource;

/**
 * 登录页面仓库类
 */
public class LoginRepository {

    /**
     * The instance is created eagerly when the class loads, so getInstance needs no locking and
     * every caller shares one repository and one remote source.
     */
    private static final LoginRepository instance = new LoginRepository();  //单例模式创建 防止多次创建

    /**
     * Typed as the interface, but the constructor always fills it with the RemoteLoginInfoSource
     * singleton, so every request made here goes to that implementation.
     */
    private LoginDataSource remoteLoginInfoSource;  //远程数据层

    private LoginRepository() {
        remoteLoginInfoSource = RemoteLoginInfoSource.getInstance();
    }

    public static LoginRepository getInstance(){
        return instance;
    }

    //获取登录的返回信息
    public LiveData<Lcee<LoginInfo>> getLoginInfo(LoginParam loginParam){
        // A new LiveData is made on every call, so each observer sees only the states of its own
        // request. Calling again starts a separate request rather than replaying the last result.
        MutableLiveData<Lcee<LoginInfo>> data = new MutableLiveData<>();
        remoteLoginInfoSource.queryLoginInfoData(loginParam, new Result<BaseResponse<LoginInfo>>() {
            @Override
            public void onLoading() {
                // setValue must run on the main thread, so the data source is expected to deliver
                // these callbacks there.
                data.setValue(Lcee.loading());
            }

            @Override
            public void onSuccess(BaseResponse<LoginInfo> t) {
                // ObjectUtils.isEmpty is true for null and also for empty strings, collections,
                // maps and arrays, so a successful response with no usable login data becomes
                // Lcee.empty instead of content. On content, the whole response is wrapped, not
                // only its data.
                if(ObjectUtils.isEmpty(t.getData())){
                    data.setValue(Lcee.empty());
                } else {
                    data.setValue(Lcee.content(t));
                }
            }

            @Override
            public void onFailed(Throwable t) {
                // Only ApiException carries a server code. Any other Throwable skips the code
                // switch and goes to the else branch as a generic error.
                if (t instanceof ApiException) {
                    ApiException apiException = (ApiException) t;
                    int code = apiException.getCode();
                    // The codes listed below have their own handling; any other ApiException code
                    // becomes a plain error.
                    switch (code) {
                        //未登录
                        case 400:
                            // A 400 is reported as not logged in, and the stored session is left
                            // as it is.
                            data.setValue(Lcee.noLogin(apiException));
                            break;

                        //刷新token 使用刷新token重新刷新 token
                        case 1303:
                            // Overwrites the stored token with the stored refresh_token from the
                            // same "token" preferences file. This happens before tokenLost is
                            // emitted, so an observer reacting to that state already finds the
                            // refresh token under the token key.
                            SPUtils.getInstance("token")
                                    .put("token", SPUtils.getInstance("token")
                                    .getString("refresh_token"));
                            data.setValue(Lcee.tokenLost(apiException));
                            break;

                        //重复登录
                        case 1301:
                            // Wipes the token, idCard and user preference files and sets IS_LOGIN
                            // to false in the default preferences, all before repeatLogin is
                            // emitted. Observers that react by returning to login therefore see an
                            // already cleared session.
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance("user").clear();
                            SPUtils.getInstance().put("IS_LOGIN",false);
                            data.setValue(Lcee.repeatLogin(apiException));
                            break;
                        case 1025:
                            data.setValue(Lcee.error(apiException));
                            break;
                        case 1013:
                            data.setValue(Lcee.error(apiException));
                            break;

                        case 1014:
                            data.setValue(Lcee.error(apiException));
                            break;
                        case 1015:
                            data.setValue(Lcee.error(apiException));
                            break;
                        case 99999:
                            data.setValue(Lcee.error(apiException));
                            break;
                        default:
                            data.setValue(Lcee.error(apiException));
                            break;
                    }

                } else {
                    // Failures without a server code, whatever their type, end here as a plain
                    // error state.
                    data.setValue(Lcee.error(t));
                }
            }
        });
        return data;
    }

    //退出登录
    public LiveData<Lcee<Object>> getExitLogin(){
        // Same flow and failure codes as getLoginInfo, except that success always emits content:
        // there is no emptiness check, so a response with null data still counts as content.
        MutableLiveData<Lcee<Object>> data = new MutableLiveData<>();
        remoteLoginInfoSource.queryExitLogin(new Result<BaseResponse<Object>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.loading());
            }

            @Override
            public void onSuccess(BaseResponse<Object> t) {
                data.setValue(Lcee.content(t));
            }

            @Override
            public void onFailed(Throwable t) {
                if (t instanceof ApiException) {
                    ApiException apiException = (ApiException) t;
                    int code = apiException.getCode();
                    switch (code) {
                        //未登录
                        case 400:
                            data.setValue(Lcee.noLogin(apiException));
                            break;

                        //刷新token 使用刷新token重新刷新 token
                        case 1303:
                            // The same token swap as in getLoginInfo: the refresh token replaces
                            // the token before tokenLost is emitted.
                            SPUtils.getInstance("token")
                                    .put("token", SPUtils.getInstance("token")
                                            .getString("refresh_token"));
                            data.setValue(Lcee.tokenLost(apiException));
                            break;

                        //重复登录
                        case 1301:
                            // The same full session wipe as in getLoginInfo, so logging out and
                            // being logged in elsewhere leave the stored data in the same state.
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance("user").clear();
                            SPUtils.getInstance().put("IS_LOGIN",false);
                            data.setValue(Lcee.repeatLogin(apiException));
                            break;

                        case 99999:
                            data.setValue(Lcee.error(apiException));
                            break;
                        default:
                            data.setValue(Lcee.error(apiException));
                            break;
                    }

                } else {
                    data.setValue(Lcee.error(t));
                }
            }
        });
        return data;
    }

    //获取短信验证码
    public LiveData<Lcee<Object>> getSmsCode(SmsCode smsCode){
        // Success always emits content wrapping the whole response. Every failure, with or without
        // a code, ends as an error state, and no stored session data is changed.
        MutableLiveData<Lcee<Object>> data = new MutableLiveData<>();
        remoteLoginInfoSource.querySmsCodeByMobile(smsCode, new Result<BaseResponse<Object>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.loading());
            }

            @Override
            public void onSuccess(BaseResponse<Object> t) {
                data.setValue(Lcee.content(t));
            }

            @Override
            public void onFailed(Throwable t) {
                if (t instanceof ApiException) {
                    ApiException apiException = (ApiException) t;
                    int code = apiException.getCode();
                    // 1206, 1207 and 99999 produce an error here; other ApiException codes
                    // produce an error too.
                    switch (code) {
                        case 1206:
                            data.setValue(Lcee.error(apiException));
                            break;
                        case 1207:
                            data.setValue(Lcee.error(apiException));
                            break;
                        case 99999:
                            data.setValue(Lcee.error(apiException));
                            break;
                        default:
                            data.setValue(Lcee.error(apiException));
                            break;
                    }

                } else {
                    data.setValue(Lcee.error(t));
                }
            }
        });
        return data;
    }

    //查询是否绑定手机号
    public LiveData<Lcee<PhoneBind>> getPhoneBindStatus(BindPhoneBean bindPhoneBean){
        // Unlike getLoginInfo, a response whose PhoneBind data is null still emits content, so
        // observers get content even when there is no binding data.
        MutableLiveData<Lcee<PhoneBind>> data = new MutableLiveData<>();
        remoteLoginInfoSource.queryPhoneBindingById(bindPhoneBean, new Result<BaseResponse<PhoneBind>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.loading());
            }

            @Override
            public void onSuccess(BaseResponse<PhoneBind> t) {
                data.setValue(Lcee.content(t));
            }

            @Override
            public void onFailed(Throwable t) {
                // No code here changes stored session data, and 400, 1301 and 1303 get no special
                // state; they fall into the default error.
                if (t instanceof ApiException) {
                    ApiException apiException = (ApiException) t;
                    int code = apiException.getCode();
                    // Same code handling as getSmsCode: 1206, 1207 and 99999 become errors, and
                    // other codes become errors too.
                    switch (code) {
                        case 1206:
                            data.setValue(Lcee.error(apiException));
                            break;
                        case 1207:
                            data.setValue(Lcee.error(apiException));
                            break;
                        case 99999:
                            data.setValue(Lcee.error(apiException));
                            break;
                        default:
                            data.setValue(Lcee.error(apiException));
                            break;
                    }

                } else {
                    data.setValue(Lcee.error(t));
                }
            }
        });
        return data;
    }
}
