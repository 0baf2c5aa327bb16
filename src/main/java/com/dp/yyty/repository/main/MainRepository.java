/*
 * Wraps the one author-status query in a LiveData of Lcee states. getAuthorStatus creates a new
 * MutableLiveData, hands a Result callback to the RemoteMainDataSource singleton and returns at
 * once. The callback then emits loading, followed by empty or content on success, or an error-type
 * state on failure. Two failure codes also rewrite stored session data in SPUtils before their
 * state is emitted.
 */
package com.dp.yyty.repository.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dp.hawkeye.common.http.exception.ApiException;
import com.dp.hawkeye.common.http.model.BaseResponse;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.http.model.Result;
import com.dp.yyty.http.response.author.AuthorStatus;
import com.dp.yyty.repository.main.remote.RemoteMainDataSource;

/**
 * 主页面仓库类
 */
public class MainRepository {

    /**
     * Created eagerly at class load and shared by all callers, together with the one remote data
     * source it holds.
     */
    private static final MainRepository instance = new MainRepository();  //单例模式创建 防止多次创建

    private MainDataSource mainDataSource;  //远程数据

    private MainRepository(){
        mainDataSource = RemoteMainDataSource.getInstance();
    }

    public static  MainRepository getInstance(){
        return  instance;
    }

    //查询用户认证状态  token第一次使用  认证与重新使用 认证与未提交信息
    public LiveData<Lcee<AuthorStatus>> getAuthorStatus(){
        // A new LiveData per call, so repeated status checks never share states.
        MutableLiveData<Lcee<AuthorStatus>> data = new MutableLiveData<>();
        mainDataSource.queryAuthorStatusByToken(new Result<BaseResponse<AuthorStatus>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.loading());
            }

            @Override
            public void onSuccess(BaseResponse<AuthorStatus> t) {
                // Null data, or data that ObjectUtils considers empty, emits Lcee.empty. Anything
                // else emits content wrapping the whole response.
                if(ObjectUtils.isEmpty(t.getData())){
                    data.setValue(Lcee.empty());
                } else {
                    data.setValue(Lcee.content(t));
                }
            }

            @Override
            public void onFailed(Throwable t) {
                if (t instanceof ApiException) {
                    ApiException apiException = (ApiException) t;
                    int code = apiException.getCode();
                    // Unlike LoginRepository, 400 is not handled here, 1308 means not logged in,
                    // and other codes emit an error.
                    switch (code) {
                        //刷新token 使用刷新token重新刷新 token
                        case 1303:
                            // Copies refresh_token into the token key of the "token" file before
                            // tokenLost is emitted, so observers see the swapped token.
                            SPUtils.getInstance("token")
                                    .put("token", SPUtils.getInstance("token")
                                            .getString("refresh_token"));
                            data.setValue(Lcee.tokenLost(apiException));
                            break;

                        //重复登录
                        case 1301:
                            // Clears the token and idCard files and sets IS_LOGIN to false. Unlike
                            // the repeat-login handling in LoginRepository, it leaves the user
                            // preferences file in place.
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance().put("IS_LOGIN",false);
                            data.setValue(Lcee.repeatLogin(apiException));
                            break;

                        case 99999:
                            data.setValue(Lcee.error(apiException));
                            break;

                        // In this repository 1308 is the code that maps to noLogin, and no stored
                        // data is changed for it.
                        case 1308:
                            data.setValue(Lcee.noLogin(apiException));
                            break;
                        default:
                            data.setValue(Lcee.error(apiException));
                            break;
                    }
                } else {
                    // Failures without an ApiException code become a plain error.
                    data.setValue(Lcee.error(t));
                }
            }
        });
        return data;
    }
}
