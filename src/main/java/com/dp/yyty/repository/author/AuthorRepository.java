/*
 * Exposes author queries to callers as LiveData of Lcee states, through an eagerly created
 * singleton that reads from the remote data source. The status query is passed straight through.
 * The security-token and authorize-player queries each create a new MutableLiveData, hand the
 * source a Result callback that fills it, and return it before any result arrives. On failure, API
 * error codes are mapped to Lcee states, and the repeat-login and lost-token codes also rewrite
 * stored preferences.
 */
package com.dp.yyty.repository.author;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dp.hawkeye.common.http.exception.ApiException;
import com.dp.hawkeye.common.http.model.BaseResponse;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.http.model.Result;
import com.dp.yyty.bean.AuthorParam;
import com.dp.yyty.http.response.author.AuthorStatus;
import com.dp.yyty.http.response.user.SecurityToken;
import com.dp.yyty.repository.author.remote.RemoteAuthorDataSource;

public class AuthorRepository {

    private static final AuthorRepository instance = new AuthorRepository();

    private AuthorDataSource remoteAuthorDataSource;

    private AuthorRepository(){

        remoteAuthorDataSource = RemoteAuthorDataSource.getInstance();
    }

    public static AuthorRepository getInstance(){
        return instance;
    }

    public LiveData<Lcee<AuthorStatus>> getAuthorStatus() {
        return remoteAuthorDataSource.queryAuthorStatusByToken();
    }

    public LiveData<Lcee<SecurityToken>> getSecurityToken() {
        // Returned at once and filled later by the callback; setValue, used throughout, is the
        // LiveData method meant for the main thread.
        MutableLiveData data = new MutableLiveData<>();
        remoteAuthorDataSource.querySecurityTokenByToken(new Result<BaseResponse<SecurityToken>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.loading());
            }

            @Override
            public void onSuccess(BaseResponse<SecurityToken> result) {
                // A response with empty data becomes Lcee.empty; otherwise the whole BaseResponse,
                // not just its data, is wrapped as content.
                if (ObjectUtils.isEmpty(result.getData())) {
                    data.setValue(Lcee.empty());
                } else {
                    data.setValue(Lcee.content(result));
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    switch (apiException.getCode()) {

                        // 1301 clears the token and idCard preference files and sets IS_LOGIN to
                        // false in the default file, then reports repeatLogin.
                        case 1301:
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance().put("IS_LOGIN",false);
                            data.setValue(Lcee.repeatLogin(apiException));
                            break;
                        case 1303:
                            // 1303 overwrites the stored token with the stored refresh_token in
                            // the token preference file before reporting tokenLost.
                            SPUtils.getInstance("token").put("token",SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.tokenLost(apiException));
                            break;
                        case 1308:
                            // 1308 reports noLogin without touching stored preferences.
                            data.setValue(Lcee.noLogin(apiException));
                            break;
                        // 99999 gives the same Lcee.error as the default branch.
                        case 99999:
                            data.setValue(Lcee.error(apiException));
                            break;
                        default:
                            data.setValue(Lcee.error(apiException));
                            break;
                    }
                } else {
                    // Any failure that is not an ApiException carries no code and is reported as a
                    // plain error.
                    data.setValue(Lcee.error(e));
                }
            }
        });
        return data;
    }

    public LiveData<Lcee<Object>> getAuthorPlayer(AuthorParam param) {
        // Built the same way as the result in getSecurityToken, with a wider list of handled
        // codes.
        MutableLiveData data = new MutableLiveData<>();
        remoteAuthorDataSource.queryAuthorizePlayerByToken(param ,new Result<BaseResponse<Object>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.loading());
            }

            @Override
            public void onSuccess(BaseResponse<Object> result) {
                // Unlike getSecurityToken, a success here is always content, even when its data is
                // empty.
                data.setValue(Lcee.content(result));
            }

            @Override
            public void onFailed(Throwable e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    switch (apiException.getCode()) {
                        // 1017, 1018, 99999, 1010, 1011 and 1012 all yield the same Lcee.error as
                        // the default; only 1301, 1303 and 1308 differ.
                        case 1017:
                            data.setValue(Lcee.error(apiException));
                            break;
                        case 1018:
                            data.setValue(Lcee.error(apiException));
                            break;
                        case 99999:
                            data.setValue(Lcee.error(apiException));
                            break;
                        case 1301:
                            // Same session reset as in getSecurityToken: both preference files are
                            // cleared and IS_LOGIN is set to false.
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance().put("IS_LOGIN",false);
                            data.setValue(Lcee.repeatLogin(apiException));
                            break;
                        case 1303:
                            SPUtils.getInstance("token").put("token",SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.tokenLost(apiException));
                            break;
                        case 1308:
                            data.setValue(Lcee.noLogin(apiException));
                            break;
                        case 1010:
                            data.setValue(Lcee.error(apiException));
                            break;
                        case 1011:
                            data.setValue(Lcee.error(apiException));
                            break;
                        case 1012:
                            data.setValue(Lcee.error(apiException));
                            break;
                        default:
                            data.setValue(Lcee.error(apiException));
                            break;
                    }
                } else {
                    // Non-API failures become a plain error, as in getSecurityToken.
                    data.setValue(Lcee.error(e));
                }
            }
        });
        return data;
    }
}
