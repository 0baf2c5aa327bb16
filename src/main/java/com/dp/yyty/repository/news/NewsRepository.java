/*
 * Turns the callback-based NewsDataSource calls into LiveData streams of Lcee states for the five
 * news requests. Each public method makes a new MutableLiveData, passes an anonymous Result to the
 * remote data source obtained once in the constructor, and returns the LiveData before any result
 * has arrived. The callback maps loading to Lcee.loading, a response with empty data to
 * Lcee.empty, other responses to Lcee.content, and failures to token, login or error states. Some
 * failure codes also rewrite or clear the shared SPUtils stores "token", "idCard" and "user" and
 * the IS_LOGIN flag, so these methods change login state app-wide.
 */
package com.dp.yyty.repository.news;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dp.hawkeye.common.http.exception.ApiException;
import com.dp.hawkeye.common.http.model.BaseResponse;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.http.model.Result;
import com.dp.yyty.bean.CommentDiscussParam;
import com.dp.yyty.bean.NewsCommentListParam;
import com.dp.yyty.bean.NewsIdParam;
import com.dp.yyty.bean.NewsLikeParam;
import com.dp.yyty.bean.ShareIdParam;
import com.dp.yyty.http.response.ShareResponse;
import com.dp.yyty.http.response.news.NewsComment;
import com.dp.yyty.http.response.news.NewsDetail;
import com.dp.yyty.repository.news.remote.RemoteNewsDataSource;

import java.util.List;

//单例
public class NewsRepository {

    /**
     * Created eagerly when the class initializes, so getInstance never returns null and every
     * caller shares the one data source reference held below.
     */
    private static final NewsRepository instance = new NewsRepository();

    public static NewsRepository getInstance() {
        return instance;
    }

    /**
     * Typed as the interface, so the callbacks only depend on NewsDataSource; it is assigned only
     * in the constructor.
     */
    private NewsDataSource remoteNewsDataSource;

    /**
     * Private so the static instance stays the only NewsRepository; it takes the remote data
     * source's own singleton rather than creating a new one.
     */
    private NewsRepository () {
        this.remoteNewsDataSource = RemoteNewsDataSource.getInstance();
    }

    /**
     * Returns at once with a LiveData that holds no value yet; states arrive later through the
     * callback, so callers must observe it rather than read getValue right after the call. Each
     * call yields a separate LiveData, so observers of an earlier call see none of a later call's
     * states.
     */
    public LiveData<Lcee<NewsDetail>> getInformationDetail(NewsIdParam param) {
        MutableLiveData<Lcee<NewsDetail>> data = new MutableLiveData<>();

        // The anonymous Result captures data, and every branch writes to it with setValue, which
        // LiveData only allows on the main thread, so the data source has to invoke these
        // callbacks there.
        remoteNewsDataSource.queryInformationDetailByPgcId(param, new Result<BaseResponse<NewsDetail>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.loading());
            }

            @Override
            public void onSuccess(BaseResponse<NewsDetail> response) {
                // ObjectUtils.isEmpty counts null as empty, as well as empty strings, collections,
                // maps and arrays; anything it does not count as empty goes to content.
                if (ObjectUtils.isEmpty(response.getData())) {
                    data.setValue(Lcee.empty());

                } else {
                    // content is given the whole BaseResponse, not just getData(), so observers
                    // reach the payload through the response wrapper.
                    data.setValue(Lcee.content(response));
                }
            }

            @Override
            public void onFailed(Throwable e) {//根据不同的错误类型发送不同的状态
                // Only ApiException carries a server code to switch on; any other Throwable goes
                // straight to Lcee.error in the else branch.
                if (e instanceof ApiException) {
                    ApiException apiE = (ApiException) e;
                    // Every case ends in break, so each matching code posts exactly one state and
                    // case order has no effect.
                    switch (apiE.getCode()) {
                        /**
                         *  旧token过期，的短暂过程，此时用refresh_token替换token
                         */
                        case 1303:
                            // The refresh_token value is read from the "token" preference file and
                            // written back into the same file under the key "token"; the
                            // refresh_token entry itself is left as it was.
                            String refresh_token = SPUtils.getInstance("token").getString("refresh_token");
                            SPUtils.getInstance("token").put("token", refresh_token);
                            // The stored token is rewritten before this state is posted, so an
                            // observer reacting to tokenLost already sees the replaced value; the
                            // exception rides along so its code stays available.
                            data.setValue(Lcee.tokenLost(apiE));

                            break;
                        /**
                         * 没有token，即刷新token过期
                         */
                        case 1308:
                            // Nothing stored locally is changed for this code; what to do about
                            // the missing login is left to the observer of the noLogin state.
                            data.setValue(Lcee.noLogin(apiE));

                            break;
                        /**
                         *  已经重复登陆，清除本地登录信息
                         */
                        case 1301:
                            // Three named preference files are wiped whole, not single keys, so
                            // any other values kept in "token", "idCard" or "user" are lost too.
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance("user").clear();
                            // IS_LOGIN lives in the default preference file, which is not cleared,
                            // so only this flag is reset there.
                            SPUtils.getInstance().put("IS_LOGIN", false);
                            // Posted after the local data is cleared, so an observer reacting to
                            // repeatLogin already sees the logged-out preferences.
                            data.setValue(Lcee.repeatLogin(apiE));

                            break;
                        //checkUp错误处理状态
                        case 1108:
                            // Only the detail request maps 1108. The other requests below map
                            // 1303, 1308, 1301 and 99999, and post error for any other code.
                            data.setValue(Lcee.error(apiE));

                            break;
                        //checkOut错误码统一错误处理
                        case 99999:
                            // Same Lcee.error state as 1108, so observers cannot tell the two
                            // codes apart by state alone and must read the code from the
                            // exception.
                            data.setValue(Lcee.error(apiE));

                            break;
                    }

                } else {//响应数据不是app后台错误码包装的非json结构
                    // Here the raw Throwable is wrapped, not an ApiException, so observers looking
                    // for a server code must test its type first.
                    data.setValue(Lcee.error(e));

                }
            }
        });

        // Handed out as read-only LiveData, so only this callback can post states into it.
        return data;
    }

    /**
     * Same loading, empty, content and failure mapping as getInformationDetail, with a list of
     * NewsComment as payload and its own failure switch.
     */
    public LiveData<Lcee<List<NewsComment>>> getCommentList(NewsCommentListParam param) {
        MutableLiveData<Lcee<List<NewsComment>>> data = new MutableLiveData<>();

        remoteNewsDataSource.queryCommentListByPgcId(param, new Result<BaseResponse<List<NewsComment>>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.loading());
            }

            @Override
            public void onSuccess(BaseResponse<List<NewsComment>> response) {
                // For a List payload both null and a list of size zero count as empty, so zero
                // comments posts Lcee.empty, not content holding an empty list.
                if (ObjectUtils.isEmpty(response.getData())) {
                    data.setValue(Lcee.empty());

                } else {
                    data.setValue(Lcee.content(response));
                }
            }

            @Override
            public void onFailed(Throwable e) {//根据不同的错误类型发送不同的状态
                if (e instanceof ApiException) {
                    ApiException apiE = (ApiException) e;
                    // Example: a code of 1108 matches no case here and goes to default, ending in
                    // the same Lcee.error state as 99999.
                    switch (apiE.getCode()) {
                        /**
                         *  旧token过期，的短暂过程，此时用refresh_token替换token
                         */
                        case 1303:
                            String refresh_token = SPUtils.getInstance("token").getString("refresh_token");
                            SPUtils.getInstance("token").put("token", refresh_token);
                            data.setValue(Lcee.tokenLost(apiE));

                            break;
                        /**
                         * 没有token，即刷新token过期
                         */
                        case 1308:
                            data.setValue(Lcee.noLogin(apiE));

                            break;
                        /**
                         *  已经重复登陆，清除本地登录信息
                         */
                        case 1301:
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance("user").clear();
                            SPUtils.getInstance().put("IS_LOGIN", false);
                            data.setValue(Lcee.repeatLogin(apiE));

                            break;
                        //checkOut错误码统一错误处理
                        case 99999:
                            data.setValue(Lcee.error(apiE));

                            break;
                        default:
                            data.setValue(Lcee.error(apiE));

                            break;
                    }

                } else {//响应数据不是app后台错误码包装的非json结构
                    data.setValue(Lcee.error(e));

                }
            }
        });

        return data;
    }

    /**
     * Same flow as getCommentList, with a String payload.
     */
    public LiveData<Lcee<String>> getDetailLike(NewsLikeParam param) {
        MutableLiveData<Lcee<String>> data = new MutableLiveData<>();

        remoteNewsDataSource.queryInformationLikeById(param, new Result<BaseResponse<String>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.loading());
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                // For a String payload both null and a zero-length string count as empty, so a
                // success whose data has no characters posts Lcee.empty even though the request
                // succeeded.
                if (ObjectUtils.isEmpty(response.getData())) {
                    data.setValue(Lcee.empty());

                } else {
                    data.setValue(Lcee.content(response));
                }
            }

            @Override
            public void onFailed(Throwable e) {//根据不同的错误类型发送不同的状态
                if (e instanceof ApiException) {
                    ApiException apiE = (ApiException) e;
                    switch (apiE.getCode()) {
                        /**
                         *  旧token过期，的短暂过程，此时用refresh_token替换token
                         */
                        case 1303:
                            String refresh_token = SPUtils.getInstance("token").getString("refresh_token");
                            SPUtils.getInstance("token").put("token", refresh_token);
                            data.setValue(Lcee.tokenLost(apiE));

                            break;
                        /**
                         * 没有token，即刷新token过期
                         */
                        case 1308:
                            data.setValue(Lcee.noLogin(apiE));

                            break;
                        /**
                         *  已经重复登陆，清除本地登录信息
                         */
                        case 1301:
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance("user").clear();
                            SPUtils.getInstance().put("IS_LOGIN", false);
                            data.setValue(Lcee.repeatLogin(apiE));

                            break;
                        //checkOut错误码统一错误处理
                        case 99999:
                            data.setValue(Lcee.error(apiE));

                            break;
                        default:
                            data.setValue(Lcee.error(apiE));

                            break;
                    }

                } else {//响应数据不是app后台错误码包装的非json结构
                    data.setValue(Lcee.error(e));

                }
            }
        });

        return data;
    }

    /**
     * Identical to getDetailLike apart from the data source call; both post Lcee<String> states
     * with the same empty and failure rules.
     */
    public LiveData<Lcee<String>> getCommentDiscuss(CommentDiscussParam param) {
        MutableLiveData<Lcee<String>> data = new MutableLiveData<>();

        remoteNewsDataSource.queryUploadDiscussByPgcId(param, new Result<BaseResponse<String>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.loading());
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (ObjectUtils.isEmpty(response.getData())) {
                    data.setValue(Lcee.empty());

                } else {
                    data.setValue(Lcee.content(response));
                }
            }

            @Override
            public void onFailed(Throwable e) {//根据不同的错误类型发送不同的状态
                if (e instanceof ApiException) {
                    ApiException apiE = (ApiException) e;
                    switch (apiE.getCode()) {
                        /**
                         *  旧token过期，的短暂过程，此时用refresh_token替换token
                         */
                        case 1303:
                            String refresh_token = SPUtils.getInstance("token").getString("refresh_token");
                            SPUtils.getInstance("token").put("token", refresh_token);
                            data.setValue(Lcee.tokenLost(apiE));

                            break;
                        /**
                         * 没有token，即刷新token过期
                         */
                        case 1308:
                            data.setValue(Lcee.noLogin(apiE));

                            break;
                        /**
                         *  已经重复登陆，清除本地登录信息
                         */
                        case 1301:
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance("user").clear();
                            SPUtils.getInstance().put("IS_LOGIN", false);
                            data.setValue(Lcee.repeatLogin(apiE));

                            break;
                        //checkOut错误码统一错误处理
                        case 99999:
                            data.setValue(Lcee.error(apiE));

                            break;
                        default:
                            data.setValue(Lcee.error(apiE));

                            break;
                    }

                } else {//响应数据不是app后台错误码包装的非json结构
                    data.setValue(Lcee.error(e));

                }
            }
        });

        return data;
    }

    /**
     * Same state mapping as the other four methods, with a ShareResponse payload.
     */
    public LiveData<Lcee<ShareResponse>> getShareData(ShareIdParam param) {
        MutableLiveData<Lcee<ShareResponse>> data = new MutableLiveData<>();

        remoteNewsDataSource.queryShareDataByShareId(param, new Result<BaseResponse<ShareResponse>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.loading());
            }

            @Override
            public void onSuccess(BaseResponse<ShareResponse> response) {
                if (ObjectUtils.isEmpty(response.getData())) {
                    data.setValue(Lcee.empty());

                } else {
                    // As in the other methods, observers get the full response here, not only its
                    // data.
                    data.setValue(Lcee.content(response));
                }
            }

            @Override
            public void onFailed(Throwable e) {//根据不同的错误类型发送不同的状态
                if (e instanceof ApiException) {
                    ApiException apiE = (ApiException) e;
                    switch (apiE.getCode()) {
                        /**
                         *  旧token过期，的短暂过程，此时用refresh_token替换token
                         */
                        case 1303:
                            // Each of the five methods repeats this token rewrite, so changing the
                            // preference file or key names means changing every switch.
                            String refresh_token = SPUtils.getInstance("token").getString("refresh_token");
                            SPUtils.getInstance("token").put("token", refresh_token);
                            data.setValue(Lcee.tokenLost(apiE));

                            break;
                        /**
                         * 没有token，即刷新token过期
                         */
                        case 1308:
                            data.setValue(Lcee.noLogin(apiE));

                            break;
                        /**
                         *  已经重复登陆，清除本地登录信息
                         */
                        case 1301:
                            // The same clearing sits in every method's 1301 branch; changing which
                            // stores are cleared must be repeated in all five.
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance("user").clear();
                            SPUtils.getInstance().put("IS_LOGIN", false);
                            data.setValue(Lcee.repeatLogin(apiE));

                            break;
                        //checkOut错误码统一错误处理
                        case 99999:
                            data.setValue(Lcee.error(apiE));

                            break;
                        default:
                            data.setValue(Lcee.error(apiE));

                            break;
                    }

                } else {//响应数据不是app后台错误码包装的非json结构
                    data.setValue(Lcee.error(e));

                }
            }
        });

        return data;
    }
}
