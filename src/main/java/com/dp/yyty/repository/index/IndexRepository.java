/*
 * Exposes the data-source queries as LiveData of Lcee states through one eagerly created singleton
 * that wraps the remote source. Each getter except getFocusLiving creates a fresh MutableLiveData,
 * starts the query with an anonymous Result and maps its callbacks. Loading becomes loading, and
 * success becomes empty or content depending on whether the response data is empty. Failure
 * becomes an error or a login-related state. The failure mapping is the same in every getter and
 * can rewrite the token, idCard, user and default SPUtils stores. Because setValue is used, the
 * data source must deliver its callbacks on the main thread.
 */
package com.dp.yyty.repository.index;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dp.hawkeye.common.http.exception.ApiException;
import com.dp.hawkeye.common.http.model.BaseResponse;
import com.dp.hawkeye.common.http.model.LastId;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.http.model.Result;
import com.dp.yyty.bean.RecommenParam;
import com.dp.yyty.bean.SearchParam;
import com.dp.yyty.bean.voice.NotifySecurityParam;
import com.dp.yyty.http.response.index.FocusRecommendLives;
import com.dp.yyty.http.response.index.HomeFocusBean;
import com.dp.yyty.http.response.index.HotLives;
import com.dp.yyty.http.response.index.IndexHot;
import com.dp.yyty.http.response.index.RecommendLives;
import com.dp.yyty.http.response.index.SearchBean;
import com.dp.yyty.http.response.news.NewsListBean;
import com.dp.yyty.repository.index.remote.RemoteIndexDataSource;

import java.util.List;

public class IndexRepository {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking and always returns
     * this one object.
     */
    private static final IndexRepository instance = new IndexRepository();

    /**
     * Typed to the interface, so every getter goes through IndexDataSource; the constructor is the
     * only place where the concrete remote source is chosen.
     */
    private IndexDataSource remoteIndexDataSource;

    /**
     * Private, so the static instance is the only repository; it takes the remote source from that
     * class's own getInstance.
     */
    private IndexRepository() {
        remoteIndexDataSource = RemoteIndexDataSource.getInstance();
    }

    /**
     * Any thread can call this, since the instance already exists once the class has loaded.
     */
    public static IndexRepository getInstance() {
        return instance;
    }

    /**
     * Each call starts a new request and returns a new LiveData. Callers should observe the
     * returned object; calling again issues a second request with a separate LiveData.
     */
    public LiveData<Lcee<IndexHot>> getIndexData() {
        // Left raw, which lets the callbacks set Lcee values built from the whole BaseResponse
        // while the method returns LiveData<Lcee<IndexHot>>.
        MutableLiveData data = new MutableLiveData<>();
        remoteIndexDataSource.queryIndexData(new Result<BaseResponse<IndexHot>>() {
            @Override
            public void onLoading() {
                // setValue works only on the main thread and throws otherwise, so the data source
                // must invoke these callbacks there. LiveData keeps the latest value and hands it
                // to observers that attach later, so a loading state set before the method returns
                // still reaches them.
                data.setValue(Lcee.loading());
            }

            @Override
            public void onSuccess(BaseResponse<IndexHot> response) {
                // ObjectUtils.isEmpty is true for null data and for empty containers. For example,
                // a response whose data is null yields the empty state, while one carrying data
                // yields content.
                if (ObjectUtils.isEmpty(response.getData())) {
                    data.setValue(Lcee.empty());
                } else {
                    data.setValue(Lcee.content(response));
                }
            }

            @Override
            public void onFailed(Throwable e) {
                // Only ApiException carries a server code to branch on; any other throwable goes
                // straight to the plain error state below.
                if (e instanceof ApiException) {
                    ApiException exception = (ApiException) e;
                    // Codes not listed in this switch end in error, so observers never stay stuck
                    // on loading.
                    switch (exception.getCode()) {
                        // Sets the same error state as the default branch.
                        case 99999:
                            data.setValue(Lcee.error(exception));
                            break;
                        // The stored refresh_token value is copied over token in the token store
                        // before tokenLost is set. setValue notifies active observers
                        // synchronously, so an observer reacting to tokenLost already reads the
                        // replaced token.
                        case 1303:
                            SPUtils.getInstance("token").put("token", SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.tokenLost(exception));
                            break;
                        // Clears the token, idCard and user stores and sets IS_LOGIN to false in
                        // the default store, all before repeatLogin is emitted, so observers see
                        // the logged-out values when they react.
                        case 1301:
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance("user").clear();
                            SPUtils.getInstance().put("IS_LOGIN", false);
                            data.setValue(Lcee.repeatLogin(exception));
                            break;
                        // Unlike the 1301 and 1303 branches, this one emits noLogin without
                        // touching any stored values.
                        case 1308:
                            data.setValue(Lcee.noLogin(exception));
                            break;
                        default:
                            data.setValue(Lcee.error(exception));
                            break;
                    }
                } else {
                    data.setValue(Lcee.error(e));
                }
            }
        });
        // Returned right after the query starts; values arrive later through the callbacks above,
        // unless the data source calls them synchronously.
        return data;
    }

    /**
     * Same flow as getIndexData but for a list of HotLives; the data source receives no
     * parameters.
     */
    public LiveData<Lcee<List<HotLives>>> getIndexHotLives() {
        MutableLiveData data = new MutableLiveData<>();
        remoteIndexDataSource.queryIndexHot(new Result<BaseResponse<List<HotLives>>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.loading());
            }

            @Override
            public void onSuccess(BaseResponse<List<HotLives>> response) {
                // An empty list counts as empty here. For example, zero HotLives gives the empty
                // state and three give content.
                if (ObjectUtils.isEmpty(response.getData())) {
                    data.setValue(Lcee.empty());
                } else {
                    data.setValue(Lcee.content(response));
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (e instanceof ApiException) {
                    ApiException exception = (ApiException) e;
                    // Unlisted API codes end in error here as well, so the state never stays at
                    // loading.
                    switch (exception.getCode()) {
                        case 99999:
                            data.setValue(Lcee.error(exception));
                            break;
                        case 1303:
                            SPUtils.getInstance("token").put("token", SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.tokenLost(exception));
                            break;
                        case 1301:
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance("user").clear();
                            SPUtils.getInstance().put("IS_LOGIN", false);
                            data.setValue(Lcee.repeatLogin(exception));
                            break;
                        case 1308:
                            data.setValue(Lcee.noLogin(exception));
                            break;
                        default:
                            data.setValue(Lcee.error(exception));
                            break;
                    }
                } else {
                    data.setValue(Lcee.error(e));
                }
            }
        });
        return data;
    }

    /**
     * param is forwarded unchanged and is not checked here, so any null handling is left to the
     * data source.
     */
    public LiveData<Lcee<List<RecommendLives>>> getIndexRecommend(RecommenParam param) {
        MutableLiveData data = new MutableLiveData<>();
        remoteIndexDataSource.queryIndexRecommend(param, new Result<BaseResponse<List<RecommendLives>>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.loading());
            }
            @Override
            public void onSuccess(BaseResponse<List<RecommendLives>> response) {
                // The recommendation list follows the same rule: null or zero items produce empty,
                // and one or more produce content.
                if (ObjectUtils.isEmpty(response.getData())) {
                    data.setValue(Lcee.empty());
                } else {
                    data.setValue(Lcee.content(response));
                }
            }
            @Override
            public void onFailed(Throwable e) {
                if (e instanceof ApiException) {
                    ApiException exception = (ApiException) e;
                    // As in the first two methods, any unlisted API code ends in error, so
                    // observers never stay stuck on loading.
                    switch (exception.getCode()) {
                        case 99999:
                            data.setValue(Lcee.error(exception));
                            break;
                        case 1303:
                            SPUtils.getInstance("token").put("token", SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.tokenLost(exception));
                            break;
                        case 1301:
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance("user").clear();
                            SPUtils.getInstance().put("IS_LOGIN", false);
                            data.setValue(Lcee.repeatLogin(exception));
                            break;
                        case 1308:
                            data.setValue(Lcee.noLogin(exception));
                            break;
                        default:
                            data.setValue(Lcee.error(exception));
                            break;
                    }
                } else {
                    data.setValue(Lcee.error(e));
                }
            }
        });
        return data;
    }

    /**
     * Same pattern with a single FocusRecommendLives result; the NotifySecurityParam is passed
     * through as is.
     */
    public LiveData<Lcee<FocusRecommendLives>> getFocusRecommend(NotifySecurityParam param) {
        MutableLiveData data = new MutableLiveData<>();
        remoteIndexDataSource.queryIndexFocusRecommend(param, new Result<BaseResponse<FocusRecommendLives>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.loading());
            }
            @Override
            public void onSuccess(BaseResponse<FocusRecommendLives> response) {
                // A missing data field gives the empty state, as in the other getters.
                if (ObjectUtils.isEmpty(response.getData())) {
                    data.setValue(Lcee.empty());
                } else {
                    data.setValue(Lcee.content(response));
                }
            }
            @Override
            public void onFailed(Throwable e) {
                if (e instanceof ApiException) {
                    ApiException exception = (ApiException) e;
                    // This switch repeats the failure mapping of the other getters, so any change
                    // to code handling must be made in each copy to keep them in step.
                    switch (exception.getCode()) {
                        case 99999:
                            data.setValue(Lcee.error(exception));
                            break;
                        case 1303:
                            SPUtils.getInstance("token").put("token", SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.tokenLost(exception));
                            break;
                        case 1301:
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance("user").clear();
                            SPUtils.getInstance().put("IS_LOGIN", false);
                            data.setValue(Lcee.repeatLogin(exception));
                            break;
                        case 1308:
                            data.setValue(Lcee.noLogin(exception));
                            break;
                        default:
                            data.setValue(Lcee.error(exception));
                            break;
                    }
                } else {
                    data.setValue(Lcee.error(e));
                }
            }
        });
        return data;
    }

    /**
     * Returns the data source's own LiveData without wrapping it, so none of this class's empty
     * checks or SPUtils updates on failure apply to this query.
     */
    public LiveData<Lcee<HomeFocusBean>> getFocusLiving(LastId lastId) {
        return remoteIndexDataSource.queryFollowLivingData(lastId);
    }

    /**
     * lastId is passed through unchanged. Each call yields a separate LiveData, so observers of an
     * earlier one do not receive the results of later calls.
     */
    public LiveData<Lcee<List<NewsListBean>>> getNewsDatas(LastId lastId) {
        MutableLiveData data = new MutableLiveData<>();
        remoteIndexDataSource.queryNewsData(lastId, new Result<BaseResponse<List<NewsListBean>>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.loading());
            }

            @Override
            public void onSuccess(BaseResponse<List<NewsListBean>> response) {
                // An empty news list gives the empty state, and callers cannot tell it apart from
                // a null data field here.
                if (ObjectUtils.isEmpty(response.getData())) {
                    data.setValue(Lcee.empty());
                } else {
                    data.setValue(Lcee.content(response));
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (e instanceof ApiException) {
                    ApiException exception = (ApiException) e;
                    switch (exception.getCode()) {
                        case 99999:
                            data.setValue(Lcee.error(exception));
                            break;
                        case 1303:
                            SPUtils.getInstance("token").put("token", SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.tokenLost(exception));
                            break;
                        case 1301:
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance("user").clear();
                            SPUtils.getInstance().put("IS_LOGIN", false);
                            data.setValue(Lcee.repeatLogin(exception));
                            break;
                        case 1308:
                            data.setValue(Lcee.noLogin(exception));
                            break;
                        default:
                            data.setValue(Lcee.error(exception));
                            break;
                    }
                } else {
                    data.setValue(Lcee.error(e));
                }
            }
        });
        return data;
    }

    /**
     * Search results arrive as one SearchBean; the SearchParam is handed to the data source
     * unchanged.
     */
    public LiveData<Lcee<SearchBean>> getSearchDatas(SearchParam param) {
        MutableLiveData data = new MutableLiveData<>();
        remoteIndexDataSource.querySearchData(param, new Result<BaseResponse<SearchBean>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.loading());
            }
            @Override
            public void onSuccess(BaseResponse<SearchBean> response) {
                // Only the top-level data is checked; lists nested inside a returned SearchBean
                // are not inspected here.
                if (ObjectUtils.isEmpty(response.getData())) {
                    data.setValue(Lcee.empty());
                } else {
                    data.setValue(Lcee.content(response));
                }
            }
            @Override
            public void onFailed(Throwable e) {
                if (e instanceof ApiException) {
                    ApiException exception = (ApiException) e;
                    // Failures map as in every other getter, including the stored-value changes in
                    // the 1303 and 1301 branches.
                    switch (exception.getCode()) {
                        case 99999:
                            data.setValue(Lcee.error(exception));
                            break;
                        case 1303:
                            SPUtils.getInstance("token").put("token", SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.tokenLost(exception));
                            break;
                        case 1301:
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance("user").clear();
                            SPUtils.getInstance().put("IS_LOGIN", false);
                            data.setValue(Lcee.repeatLogin(exception));
                            break;
                        case 1308:
                            data.setValue(Lcee.noLogin(exception));
                            break;
                        default:
                            data.setValue(Lcee.error(exception));
                            break;
                    }
                } else {
                    data.setValue(Lcee.error(e));
                }
            }
        });
        return data;
    }

    /**
     * Takes no parameters and returns the nested ResultBean list directly rather than a whole
     * SearchBean.
     */
    public LiveData<Lcee<List<SearchBean.AnchorsBean.ResultBean>>> getSearchRecommend() {
        MutableLiveData data = new MutableLiveData<>();
        remoteIndexDataSource.querySearchRecommend(new Result<BaseResponse<List<SearchBean.AnchorsBean.ResultBean>>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.loading());
            }

            @Override
            public void onSuccess(BaseResponse<List<SearchBean.AnchorsBean.ResultBean>> response) {
                // For example, a response with two ResultBean items gives content holding the full
                // response, and one with none gives empty.
                if (ObjectUtils.isEmpty(response.getData())) {
                    data.setValue(Lcee.empty());
                } else {
                    data.setValue(Lcee.content(response));
                }
            }

            @Override
            public void onFailed(Throwable e) {
                // A non-API throwable skips the switch and reaches the error state with the
                // throwable itself.
                if (e instanceof ApiException) {
                    ApiException exception = (ApiException) e;
                    switch (exception.getCode()) {
                        case 99999:
                            data.setValue(Lcee.error(exception));
                            break;
                        case 1303:
                            SPUtils.getInstance("token").put("token", SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.tokenLost(exception));
                            break;
                        case 1301:
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance("user").clear();
                            SPUtils.getInstance().put("IS_LOGIN", false);
                            data.setValue(Lcee.repeatLogin(exception));
                            break;
                        case 1308:
                            data.setValue(Lcee.noLogin(exception));
                            break;
                        default:
                            data.setValue(Lcee.error(exception));
                            break;
                    }
                } else {
                    data.setValue(Lcee.error(e));
                }
            }
        });
        // The LiveData holds no value until the data source calls onLoading or another callback.
        return data;
    }
}
