/*
 * Wraps each call of the remote user data source in a fresh LiveData of Lcee states, so a screen
 * can observe one request from loading through to content, empty or an error state. Each request
 * method except getUser creates its own MutableLiveData, hands a Result callback to the matching
 * UserDataSource method and returns the LiveData at once. The callback turns onLoading into a
 * loading state, onSuccess into content or empty depending on whether the response data is empty,
 * and onFailed into an error state. The edit, area, focus and security-token methods also react to
 * login-related API codes by changing values in shared preference stores, while the other queries
 * turn every failure into a plain error.
 */
package com.dp.yyty.repository.user;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dp.hawkeye.common.http.exception.ApiException;
import com.dp.hawkeye.common.http.model.BaseResponse;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.http.model.Result;
import com.dp.yyty.bean.AddressParam;
import com.dp.yyty.bean.AvatarParam;
import com.dp.yyty.bean.BirthParam;
import com.dp.yyty.bean.FocusListParam;
import com.dp.yyty.bean.NickNameParam;
import com.dp.yyty.bean.OsTypeParam;
import com.dp.yyty.bean.PayParam;
import com.dp.yyty.bean.SexParam;
import com.dp.yyty.bean.config.ConfigBean;
import com.dp.yyty.bean.config.ConfigRespones;
import com.dp.yyty.http.response.user.Area;
import com.dp.yyty.http.response.user.ChargeConfig;
import com.dp.yyty.http.response.user.GlobalRight;
import com.dp.yyty.http.response.user.PayOrderString;
import com.dp.yyty.http.response.user.SecurityToken;
import com.dp.yyty.http.response.user.UserFocus;
import com.dp.yyty.http.response.user.UserInfo;
import com.dp.yyty.http.response.user.UserUpdate;
import com.dp.yyty.repository.user.remote.RemoteUserDataSource;

import java.util.List;

/**
 * Title : 用户数据仓库
 */
public class UserRepository {
    /**
     * Store the UserRepository singleton instance.
     */
    private static final UserRepository instance = new UserRepository();

    /**
     * Set once in the constructor and only read afterwards, so every request method in this class
     * goes through this single source; it is typed to the interface, and the remote implementation
     * is chosen only in the constructor.
     */
    private UserDataSource remoteUserDataSource;

    /**
     * Private, so the eagerly built static instance is the only one; it reuses the remote source's
     * own shared instance rather than constructing a new one.
     */
    private UserRepository() {
        remoteUserDataSource = RemoteUserDataSource.getInstance();
    }

    /**
     * Returns the instance created when the class is initialised, which the JVM does once, so
     * callers on any thread share the same object and the same data source.
     */
    public static UserRepository getInstance() {
        return instance;
    }

    /**
     * Passes the data source's LiveData straight through, so unlike every other method here no
     * empty check and no API-code handling happen in this class; whatever states that source posts
     * reach the observer unchanged.
     */
    public LiveData<Lcee<UserInfo>> getUser() {
        return remoteUserDataSource.queryUserByToken();
    }


    public LiveData<Lcee<List<UserFocus>>> getUserFocus(FocusListParam param) {
        // A new holder per call, so two calls never share state and an observer only sees results
        // of the call that returned this object. If callbacks fire before anyone observes,
        // LiveData keeps only the latest value, so a late observer may receive content without
        // ever having seen loading.
        MutableLiveData<Lcee<List<UserFocus>>> data = new MutableLiveData<>();
        // The data source performs the request and reports through these three callbacks. Each
        // callback calls setValue, which LiveData only allows on the main thread, so the data
        // source must deliver them there or setValue throws.
        remoteUserDataSource.queryUserFocusByToken(param, new Result<BaseResponse<List<UserFocus>>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.loading());
            }

            @Override
            public void onSuccess(BaseResponse<List<UserFocus>> response) {
                // ObjectUtils.isEmpty counts null as empty as well as a list with no elements.
                // Example: data [] posts empty, data null posts empty, and data holding two
                // UserFocus items posts content.
                if (ObjectUtils.isEmpty(response.getData())) {
                    data.setValue(Lcee.empty());
                } else {
                    // Content wraps the whole response object, not only getData(), so the observer
                    // receives everything the data source returned for this request.
                    data.setValue(Lcee.content(response));
                }
            }

            @Override
            public void onFailed(Throwable e) {
                // Only an ApiException carries a code to switch on; any other Throwable skips the
                // switch and is wrapped in a plain error state as it is.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    switch (apiException.getCode()) {
                        // This code resets local session state: the token, idCard and user stores
                        // are emptied and IS_LOGIN in the default store is set to false. The
                        // clearing runs before setValue because setValue dispatches to active
                        // observers immediately, so an observer reacting to repeatLogin already
                        // reads the cleared stores.
                        case 1301:
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance("user").clear();
                            SPUtils.getInstance().put("IS_LOGIN", false);
                            data.setValue(Lcee.repeatLogin(apiException));
                            break;
                        // Unlike the branch above, this code leaves every store untouched and only
                        // posts the noLogin state.
                        case 1308:
                            data.setValue(Lcee.noLogin(apiException));
                            break;
                        case 1303:
                            // The token entry is overwritten with the refresh_token entry of the
                            // same store before tokenLost is posted; the refresh_token entry
                            // itself is kept, so each repeat of this code copies the same value
                            // again.
                            SPUtils.getInstance("token").put("token", SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.tokenLost(apiException));
                            break;
                        // Codes not listed in this switch post a plain error, like 99999.
                        case 99999:
                        default:
                            data.setValue(Lcee.error(apiException));
                            break;
                    }
                } else {
                    data.setValue(Lcee.error(e));
                }
            }
        });
        return data;
    }

    public LiveData<Lcee<Object>> getAvatarEdit(AvatarParam param) {
        // Same flow as getUserFocus, but the response data is typed Object, so which states appear
        // depends on what the edit call returns in its data field.
        MutableLiveData<Lcee<Object>> data = new MutableLiveData<>();
        remoteUserDataSource.editAvatarByToken(param, new Result<BaseResponse<Object>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.loading());
            }

            @Override
            public void onSuccess(BaseResponse<Object> response) {
                // A successful edit whose data is null posts empty rather than content, so the
                // observer gets the empty state for that outcome, not content.
                if (ObjectUtils.isEmpty(response.getData())) {
                    data.setValue(Lcee.empty());
                } else {
                    data.setValue(Lcee.content(response));
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    switch (apiException.getCode()) {
                        // Same session reset as in getUserFocus: the three stores and IS_LOGIN are
                        // changed before repeatLogin reaches observers.
                        case 1301:
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance("user").clear();
                            SPUtils.getInstance().put("IS_LOGIN", false);
                            data.setValue(Lcee.repeatLogin(apiException));
                            break;
                        case 1308:
                            data.setValue(Lcee.noLogin(apiException));
                            break;
                        case 1303:
                            // Copies refresh_token into token exactly as getUserFocus does, then
                            // posts tokenLost for this edit.
                            SPUtils.getInstance("token").put("token", SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.tokenLost(apiException));
                            break;
                        case 99999:
                        default:
                            data.setValue(Lcee.error(apiException));
                            break;
                    }
                } else {
                    data.setValue(Lcee.error(e));
                }
            }
        });
        return data;
    }

    public LiveData<Lcee<Object>> getNickNameEdit(NickNameParam param) {
        MutableLiveData<Lcee<Object>> data = new MutableLiveData<>();
        // Follows the avatar edit step for step, except for one extra code listed in the error
        // branch below.
        remoteUserDataSource.editNickNameByToken(param, new Result<BaseResponse<Object>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.loading());
            }

            @Override
            public void onSuccess(BaseResponse<Object> response) {
                // As with the other edits, null data on success posts empty, and any non-empty
                // data is wrapped as content.
                if (ObjectUtils.isEmpty(response.getData())) {
                    data.setValue(Lcee.empty());
                } else {
                    data.setValue(Lcee.content(response));
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    switch (apiException.getCode()) {
                        case 1301:
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance("user").clear();
                            SPUtils.getInstance().put("IS_LOGIN", false);
                            data.setValue(Lcee.repeatLogin(apiException));
                            break;
                        case 1308:
                            data.setValue(Lcee.noLogin(apiException));
                            break;
                        case 1303:
                            // The stored token is replaced from refresh_token before tokenLost is
                            // posted, in the same order as the other methods.
                            SPUtils.getInstance("token").put("token", SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.tokenLost(apiException));
                            break;
                        // This code shares the error branch with 99999 and default, so it produces
                        // the same error state as any code not listed in the switch.
                        case 1009:
                        case 99999:
                        default:
                            data.setValue(Lcee.error(apiException));
                            break;
                    }
                } else {
                    data.setValue(Lcee.error(e));
                }
            }
        });
        return data;
    }

    public LiveData<Lcee<Object>> getSexEdit(SexParam param) {
        MutableLiveData<Lcee<Object>> data = new MutableLiveData<>();
        // Same flow and the same session-code handling as the avatar edit; only the parameter type
        // and the data-source method differ.
        remoteUserDataSource.editSexByToken(param, new Result<BaseResponse<Object>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.loading());
            }

            @Override
            public void onSuccess(BaseResponse<Object> response) {
                if (ObjectUtils.isEmpty(response.getData())) {
                    data.setValue(Lcee.empty());
                } else {
                    data.setValue(Lcee.content(response));
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    switch (apiException.getCode()) {
                        case 1301:
                            // Clearing happens before repeatLogin is set, so observers of this
                            // edit see the same emptied stores as in every other method with this
                            // branch.
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance("user").clear();
                            SPUtils.getInstance().put("IS_LOGIN", false);
                            data.setValue(Lcee.repeatLogin(apiException));
                            break;
                        case 1308:
                            data.setValue(Lcee.noLogin(apiException));
                            break;
                        case 1303:
                            SPUtils.getInstance("token").put("token", SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.tokenLost(apiException));
                            break;
                        case 99999:
                        default:
                            data.setValue(Lcee.error(apiException));
                            break;
                    }
                } else {
                    data.setValue(Lcee.error(e));
                }
            }
        });
        return data;
    }

    public LiveData<Lcee<Object>> getBirthEdit(BirthParam param) {
        MutableLiveData<Lcee<Object>> data = new MutableLiveData<>();
        // Same flow as the other edits; the birth parameter is passed to the data source unchanged
        // and never read here.
        remoteUserDataSource.editBirthByToken(param, new Result<BaseResponse<Object>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.loading());
            }

            @Override
            public void onSuccess(BaseResponse<Object> response) {
                if (ObjectUtils.isEmpty(response.getData())) {
                    data.setValue(Lcee.empty());
                } else {
                    data.setValue(Lcee.content(response));
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    switch (apiException.getCode()) {
                        case 1301:
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance("user").clear();
                            SPUtils.getInstance().put("IS_LOGIN", false);
                            data.setValue(Lcee.repeatLogin(apiException));
                            break;
                        case 1308:
                            data.setValue(Lcee.noLogin(apiException));
                            break;
                        case 1303:
                            // Same token copy as the other methods, made before tokenLost is
                            // posted.
                            SPUtils.getInstance("token").put("token", SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.tokenLost(apiException));
                            break;
                        case 99999:
                        default:
                            data.setValue(Lcee.error(apiException));
                            break;
                    }
                } else {
                    data.setValue(Lcee.error(e));
                }
            }
        });
        return data;
    }

    public LiveData<Lcee<Object>> getAddressEdit(AddressParam param) {
        MutableLiveData<Lcee<Object>> data = new MutableLiveData<>();
        // Same flow as the other edits; nothing in this class inspects the address parameter
        // before sending it.
        remoteUserDataSource.editAddressByToken(param, new Result<BaseResponse<Object>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.loading());
            }

            @Override
            public void onSuccess(BaseResponse<Object> response) {
                if (ObjectUtils.isEmpty(response.getData())) {
                    data.setValue(Lcee.empty());
                } else {
                    data.setValue(Lcee.content(response));
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    switch (apiException.getCode()) {
                        case 1301:
                            // Same session reset as the other edits, ordered before repeatLogin is
                            // posted.
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance("user").clear();
                            SPUtils.getInstance().put("IS_LOGIN", false);
                            data.setValue(Lcee.repeatLogin(apiException));
                            break;
                        case 1308:
                            data.setValue(Lcee.noLogin(apiException));
                            break;
                        case 1303:
                            SPUtils.getInstance("token").put("token", SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.tokenLost(apiException));
                            break;
                        case 99999:
                        default:
                            data.setValue(Lcee.error(apiException));
                            break;
                    }
                } else {
                    data.setValue(Lcee.error(e));
                }
            }
        });
        return data;
    }

    public LiveData<Lcee<List<Area>>> getUserArea() {
        MutableLiveData<Lcee<List<Area>>> data = new MutableLiveData<>();
        // Takes no parameter; the data source supplies the area list, and both a null list and a
        // list with no elements end up as empty.
        remoteUserDataSource.queryUserAreaByToken(new Result<BaseResponse<List<Area>>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.loading());
            }

            @Override
            public void onSuccess(BaseResponse<List<Area>> response) {
                if (ObjectUtils.isEmpty(response.getData())) {
                    data.setValue(Lcee.empty());
                } else {
                    // A non-empty area list is posted as content wrapping the full response.
                    data.setValue(Lcee.content(response));
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    switch (apiException.getCode()) {
                        case 1301:
                            // Failing area queries also reset the session stores and IS_LOGIN when
                            // this code arrives, before repeatLogin is set.
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance("user").clear();
                            SPUtils.getInstance().put("IS_LOGIN", false);
                            data.setValue(Lcee.repeatLogin(apiException));
                            break;
                        case 1308:
                            data.setValue(Lcee.noLogin(apiException));
                            break;
                        case 1303:
                            SPUtils.getInstance("token").put("token", SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.tokenLost(apiException));
                            break;
                        case 99999:
                        default:
                            data.setValue(Lcee.error(apiException));
                            break;
                    }
                } else {
                    data.setValue(Lcee.error(e));
                }
            }
        });
        return data;
    }

    public LiveData<Lcee<SecurityToken>> getSecurityToken() {
        MutableLiveData<Lcee<SecurityToken>> data = new MutableLiveData<>();
        // Uses the session-aware failure handling like the edits, so a failed security-token query
        // can also clear stores or replace the stored token.
        remoteUserDataSource.querySecurityTokenByToken(new Result<BaseResponse<SecurityToken>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.loading());
            }

            @Override
            public void onSuccess(BaseResponse<SecurityToken> response) {
                // SecurityToken is a single object, not a list, so the empty check here comes down
                // to whether the data is null, unless that type is itself a collection, map, array
                // or text.
                if (ObjectUtils.isEmpty(response.getData())) {
                    data.setValue(Lcee.empty());
                } else {
                    data.setValue(Lcee.content(response));
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    switch (apiException.getCode()) {
                        case 1301:
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance("user").clear();
                            SPUtils.getInstance().put("IS_LOGIN", false);
                            data.setValue(Lcee.repeatLogin(apiException));
                            break;
                        case 1308:
                            data.setValue(Lcee.noLogin(apiException));
                            break;
                        case 1303:
                            // Same token copy as elsewhere; the next request of this kind reads
                            // whatever this line stored.
                            SPUtils.getInstance("token").put("token", SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.tokenLost(apiException));
                            break;
                        case 99999:
                        default:
                            data.setValue(Lcee.error(apiException));
                            break;
                    }
                } else {
                    data.setValue(Lcee.error(e));
                }
            }
        });
        return data;
    }

    public LiveData<Lcee<List<GlobalRight>>> getProphesyIsOn() {
        MutableLiveData<Lcee<List<GlobalRight>>> data = new MutableLiveData<>();
        // Unlike the methods above, failures here change no stored values and never produce the
        // repeatLogin, noLogin or tokenLost states.
        remoteUserDataSource.queryProphesyIsOn(new Result<BaseResponse<List<GlobalRight>>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.loading());
            }

            @Override
            public void onSuccess(BaseResponse<List<GlobalRight>> response) {
                // An empty or null list of GlobalRight posts empty; any returned element makes it
                // content.
                if (ObjectUtils.isEmpty(response.getData())) {
                    data.setValue(Lcee.empty());
                } else {
                    data.setValue(Lcee.content(response));
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    // Every ApiException code posts an error.
                    data.setValue(Lcee.error(apiException));
                } else {
                    data.setValue(Lcee.error(e));
                }
            }
        });
        return data;
    }

    /**
     * Failure handling matches getProphesyIsOn: any API code or a non-API failure posts an
     * error.
     */
    public LiveData<Lcee<UserUpdate>> getUpdate(OsTypeParam param) {
        MutableLiveData<Lcee<UserUpdate>> data = new MutableLiveData<>();
        // The OS type parameter goes to the data source unchanged; this method adds only the state
        // mapping.
        remoteUserDataSource.queryUpdateByOsType(param, new Result<BaseResponse<UserUpdate>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.loading());
            }

            @Override
            public void onSuccess(BaseResponse<UserUpdate> response) {
                // Null update data on success posts empty, which is how the observer tells no
                // update data apart from content.
                if (ObjectUtils.isEmpty(response.getData())) {
                    data.setValue(Lcee.empty());
                } else {
                    data.setValue(Lcee.content(response));
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    data.setValue(Lcee.error(apiException));
                } else {
                    data.setValue(Lcee.error(e));
                }
            }
        });
        return data;
    }

    /**
     * Failure handling matches getProphesyIsOn: any API code or a non-API failure posts an
     * error.
     */
    public LiveData<Lcee<ChargeConfig>> getChargeConfig() {
        MutableLiveData<Lcee<ChargeConfig>> data = new MutableLiveData<>();
        // Takes no parameter; the charge configuration goes through the same empty check and plain
        // error mapping.
        remoteUserDataSource.queryChargeConfigByToken(new Result<BaseResponse<ChargeConfig>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.loading());
            }

            @Override
            public void onSuccess(BaseResponse<ChargeConfig> response) {
                if (ObjectUtils.isEmpty(response.getData())) {
                    data.setValue(Lcee.empty());
                } else {
                    data.setValue(Lcee.content(response));
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    data.setValue(Lcee.error(apiException));
                } else {
                    data.setValue(Lcee.error(e));
                }
            }
        });
        return data;
    }

    /**
     * Failure handling matches getProphesyIsOn as well: every failure posts an error, and no
     * stored session value changes, whatever the API code.
     */
    public LiveData<Lcee<PayOrderString>> getPayOrderString(PayParam param) {
        MutableLiveData<Lcee<PayOrderString>> data = new MutableLiveData<>();
        remoteUserDataSource.queryPayOrderStringByToken(param, new Result<BaseResponse<PayOrderString>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.loading());
            }

            @Override
            public void onSuccess(BaseResponse<PayOrderString> response) {
                // Null order data on success posts empty instead of content, so the observer must
                // check for empty to know no order string came back.
                if (ObjectUtils.isEmpty(response.getData())) {
                    data.setValue(Lcee.empty());
                } else {
                    data.setValue(Lcee.content(response));
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    data.setValue(Lcee.error(apiException));
                } else {
                    data.setValue(Lcee.error(e));
                }
            }
        });
        return data;
    }


    /**
     * Failure handling matches getProphesyIsOn: any API code or a non-API failure posts an
     * error.
     */
    public LiveData<Lcee<List<GlobalRight>>> getGlobalRight() {
        MutableLiveData<Lcee<List<GlobalRight>>> data = new MutableLiveData<>();
        // Calls the same kind of list query as getProphesyIsOn but through queryGlobalRight; the
        // mapping from callbacks to states is identical.
        remoteUserDataSource.queryGlobalRight(new Result<BaseResponse<List<GlobalRight>>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.loading());
            }

            @Override
            public void onSuccess(BaseResponse<List<GlobalRight>> response) {
                // Any GlobalRight in the list makes the state content; a null or empty list makes
                // it empty.
                if (ObjectUtils.isEmpty(response.getData())) {
                    data.setValue(Lcee.empty());
                } else {
                    data.setValue(Lcee.content(response));
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    data.setValue(Lcee.error(apiException));
                } else {
                    data.setValue(Lcee.error(e));
                }
            }
        });
        return data;
    }


    /**
     * Failure handling matches getProphesyIsOn: any API code or a non-API failure posts an
     * error.
     */
    public LiveData<Lcee<ConfigRespones>> getConfigData(ConfigBean param) {
        MutableLiveData<Lcee<ConfigRespones>> data = new MutableLiveData<>();
        // The config parameter is handed to the data source as given; this method only maps the
        // three callbacks to states.
        remoteUserDataSource.queryConfigDataById(param, new Result<BaseResponse<ConfigRespones>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.loading());
            }

            @Override
            public void onSuccess(BaseResponse<ConfigRespones> response) {
                // For this single response object the empty check mainly tests for null data, so
                // any non-null ConfigRespones is posted as content.
                if (ObjectUtils.isEmpty(response.getData())) {
                    data.setValue(Lcee.empty());
                } else {
                    data.setValue(Lcee.content(response));
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    data.setValue(Lcee.error(apiException));
                } else {
                    data.setValue(Lcee.error(e));
                }
            }
        });
        return data;
    }
}
