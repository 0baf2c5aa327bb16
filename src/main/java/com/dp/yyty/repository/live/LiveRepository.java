/*
 * Wraps each remote live-room request in a LiveData stream of Lcee states, so screens can observe
 * loading, content, empty and error outcomes. A single eagerly created instance holds the remote
 * data source. Each public method makes a fresh MutableLiveData, passes a Result callback to the
 * matching data-source query, and returns the LiveData at once, before the request finishes. The
 * callback publishes loading, then a content or empty state from onSuccess, or a failure state
 * from onFailed. Failures that carry an ApiException are sorted by server code, and some codes
 * rewrite the shared preference files holding the token, identity card and login flag, so any
 * request here can change login state for the whole app.
 */
package com.dp.yyty.repository.live;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dp.hawkeye.common.http.exception.ApiException;
import com.dp.hawkeye.common.http.model.BaseResponse;
import com.dp.hawkeye.common.http.model.LastId;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.http.model.Pages;
import com.dp.hawkeye.common.http.model.Result;
import com.dp.yyty.bean.ContributeListParam;
import com.dp.yyty.bean.FocusChatAnchorParam;
import com.dp.yyty.bean.ForbiddenParam;
import com.dp.yyty.bean.HotValueParam;
import com.dp.yyty.bean.ProfitListParam;
import com.dp.yyty.bean.ProphesyJoin;
import com.dp.yyty.bean.ReportParam;
import com.dp.yyty.bean.RoomNoItemIdParam;
import com.dp.yyty.bean.RoomNoParam;
import com.dp.yyty.bean.SendMsgBean;
import com.dp.yyty.bean.SetupManagerParam;
import com.dp.yyty.bean.ShareIdParam;
import com.dp.yyty.bean.TopicItemParam;
import com.dp.yyty.bean.UserIdRoomNoParam;
import com.dp.yyty.bean.cmds.ChatResponse;
import com.dp.yyty.http.response.ShareResponse;
import com.dp.yyty.http.response.live.BanTalkResponse;
import com.dp.yyty.http.response.live.CoinsPanels;
import com.dp.yyty.http.response.live.ContributeList;
import com.dp.yyty.http.response.live.GuessList;
import com.dp.yyty.http.response.live.LiveAll;
import com.dp.yyty.http.response.live.ProfitList;
import com.dp.yyty.http.response.live.ProphesyRecord;
import com.dp.yyty.http.response.live.ProphesyResult;
import com.dp.yyty.http.response.live.UserCard;
import com.dp.yyty.http.response.square.DictDetailBean;
import com.dp.yyty.http.response.user.UserCoins;
import com.dp.yyty.repository.live.remote.RemoteLiveDataSource;
import com.dueeeke.videocontroller.bean.GiftResponse;
import com.dueeeke.videocontroller.bean.LivePlayerInfo;
import com.dueeeke.videocontroller.bean.PullUrl;
import com.dueeeke.videocontroller.bean.gift.bean.GiftListParam;
import com.dueeeke.videocontroller.bean.gift.bean.GiftSendParam;

import java.util.List;

/**
 * Holds no per-request state apart from the data source reference, and nothing here caches
 * results. Calling the same method twice issues two requests and returns two independent LiveData
 * objects. Callers keep the returned object and observe it: it receives loading, and then one
 * terminal state for each onSuccess or onFailed call the data source makes.
 */
public class LiveRepository {
    /**
     * Created eagerly during class initialisation, so getInstance needs no locking and always
     * hands out this same object. The JVM's class-initialisation rules make the constructor run
     * exactly once.
     */
    private static final LiveRepository instance = new LiveRepository();
    /**
     * Declared as the LiveDataSource interface but filled only with the remote singleton in the
     * constructor. Nothing in this class reassigns it, so every request below goes through that
     * one source.
     */
    private LiveDataSource remoteLiveDataSource;
    /**
     * Private, so the static field holds the only instance. The remote data source singleton is
     * fetched once, when the class is initialised.
     */
    private LiveRepository() {
        this.remoteLiveDataSource = RemoteLiveDataSource.getInstance();
    }
    /**
     * Returns the shared repository; no lazy set-up or null check is needed because the field is
     * set at class load.
     */
    public static LiveRepository getInstance() {
        return instance;
    }
    /**
     * Requests one page of the live-room list described by pages. Success is judged by the rows
     * inside the response data, not by the data object. A rows list that is null or has size 0
     * becomes empty() with no payload. A list with at least one row becomes content carrying the
     * whole BaseResponse, not just the rows, so observers can also read paging fields from it.
     */
    public LiveData<Lcee<LiveAll>> getAllLiveList(Pages pages){
        // A new object per call, so concurrent page requests (for example page 1 and page 2) never
        // overwrite each other's states. The caller must keep this instance to see the outcome.
        MutableLiveData<Lcee<LiveAll>> data = new MutableLiveData<>();
        // The query completes asynchronously and the callbacks below capture data.
        // MutableLiveData.setValue must run on the main thread, so the data source has to invoke
        // onLoading, onSuccess and onFailed there; calling them from a worker thread would throw.
        remoteLiveDataSource.queryAllLiveListData(pages, new Result<BaseResponse<LiveAll>>() {
            // Published first so observers can show progress. LiveData keeps only the latest
            // value, so an observer that attaches after the reply arrives sees only the final
            // state and never this one.
            @Override
            public void onLoading() {
                data.setValue(Lcee.<LiveAll>loading());
            }

            // ObjectUtils.isEmpty treats null, and any empty collection, map, array or string, as
            // empty. Example: rows of size 0 yields empty(), letting the UI show an empty page;
            // rows of size 20 yields content.
            @Override
            public void onSuccess(BaseResponse<LiveAll> result) {
                if (ObjectUtils.isEmpty(result.getData().getRows())){
                    data.setValue(Lcee.<LiveAll>empty());
                }else {
                    data.setValue(Lcee.content(result));
                }
            }

            // Two kinds of failure are separated. An ApiException carries a server code and is
            // mapped case by case below. Any other Throwable, such as a network or parsing
            // failure, skips the switch and goes to error(throwable).
            @Override
            public void onFailed(Throwable throwable) {
                if (throwable instanceof ApiException){
                    ApiException apiException = (ApiException) throwable;
                    switch (apiException.getCode()) {
                        // Four preference writes happen before the state is published: the token,
                        // idCard and user files are wiped, and the default file's IS_LOGIN flag is
                        // set to false. setValue notifies active observers synchronously, so this
                        // order means a screen that reacts to repeatLogin already finds the user
                        // logged out.
                        case 1301:
                            //账号在异地登录
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance("user").clear();
                            SPUtils.getInstance().put("IS_LOGIN",false);
                            data.setValue(Lcee.<LiveAll>repeatLogin(apiException));
                            break;
                        // The stored refresh_token string is copied over the token entry in the
                        // same token file, and only then is tokenLost published. An observer that
                        // retries on tokenLost therefore reads the updated token entry. The
                        // refresh_token entry itself is left in place.
                        case 1303:
                            //token过期- 将refresk_token赋值给token到sp中
                            SPUtils.getInstance("token").put("token",SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.<LiveAll>tokenLost(apiException));
                            break;
                        // Unlike 1301, no preference is touched in this branch; only the noLogin
                        // state reaches observers.
                        case 1308:
                            //未登录
                            data.setValue(Lcee.<LiveAll>noLogin(apiException));
                            break;
                        // Code 99999 goes through the one-argument error overload with the
                        // exception. Any code not listed, for example 400 in this method, reaches
                        // default and uses the two-argument overload with a null first argument.
                        case 99999:
                            data.setValue(Lcee.<LiveAll>error(apiException));
                            break;
                        default:
                            data.setValue(Lcee.<LiveAll>error(null,apiException));
                            break;
                    }
                }else {
                    data.setValue(Lcee.<LiveAll>error(throwable));
                }
            }
        });
        // The request is still in flight when this returns. The object holds no value until the
        // data source calls onLoading, so an observer attached at once may see nothing until then.
        return data;
    }
    /**
     * Submits a report built from reportParam and publishes the server's Boolean reply. There is
     * no empty check on success: any reply, including one whose data is false or null, becomes
     * content, so callers must read the Boolean themselves. Failure mapping matches the live-list
     * request, including the three-file wipe for 1301 and 1308 as not logged in.
     */
    public LiveData<Lcee<Boolean>> doReport(ReportParam reportParam){
        // A fresh object per report, so two reports sent in a row each get their own result
        // stream.
        MutableLiveData<Lcee<Boolean>> data = new MutableLiveData<>();
        remoteLiveDataSource.queryLiveReportByToken(reportParam, new Result<BaseResponse<Boolean>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.<Boolean>loading());
            }

            // Published unconditionally. Example: a reply whose data is false still arrives as
            // content, never as empty.
            @Override
            public void onSuccess(BaseResponse<Boolean> result) {
                data.setValue(Lcee.content(result));
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (throwable instanceof ApiException){
                    ApiException apiException = (ApiException) throwable;
                    switch (apiException.getCode()) {
                        // Same logout sequence as in the list request. The user file is cleared
                        // here as well, which the methods from the dictionary request onward do
                        // not do.
                        case 1301:
                            //账号在异地登录
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance("user").clear();
                            SPUtils.getInstance().put("IS_LOGIN",false);
                            data.setValue(Lcee.<Boolean>repeatLogin(apiException));
                            break;
                        // Once this branch runs, the token entry holds the refresh value until
                        // something else in the app overwrites it again.
                        case 1303:
                            //token过期- 将refresk_token赋值给token到sp中
                            SPUtils.getInstance("token").put("token",SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.<Boolean>tokenLost(apiException));
                            break;
                        case 1308:
                            //未登录
                            data.setValue(Lcee.<Boolean>noLogin(apiException));
                            break;
                        // Kept separate from default only because it picks the one-argument error
                        // overload; both branches end in an error state.
                        case 99999:
                            data.setValue(Lcee.<Boolean>error(apiException));
                            break;
                        default:
                            data.setValue(Lcee.<Boolean>error(null,apiException));
                            break;
                    }
                }else {
                    data.setValue(Lcee.<Boolean>error(throwable));
                }
            }
        });
        return data;
    }
    /**
     * Loads player information for one room. Unlike the list request, the emptiness test is on the
     * data object itself. A null LivePlayerInfo gives empty(); any non-null object gives content,
     * because ObjectUtils.isEmpty only looks inside strings, collections, maps, arrays and similar
     * containers, never at the fields of a plain bean.
     */
    public LiveData<Lcee<LivePlayerInfo>> getLivePlayerInfo(RoomNoParam roomNoParam){
        MutableLiveData<Lcee<LivePlayerInfo>> data = new MutableLiveData<>();
        remoteLiveDataSource.queryLivePlayerInfoById(roomNoParam, new Result<BaseResponse<LivePlayerInfo>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.<LivePlayerInfo>loading());
            }

            @Override
            public void onSuccess(BaseResponse<LivePlayerInfo> result) {
                // Worked case: data null leads to empty(). Data present with every field unset is
                // still content, because a plain bean is never judged empty.
                if (ObjectUtils.isEmpty(result.getData())){
                    data.setValue(Lcee.<LivePlayerInfo>empty());
                }else {
                    data.setValue(Lcee.content(result));
                }
            }

            // Uses the same mapping as the report request: 1301 logs out and wipes three files,
            // 1303 swaps the token, 1308 is noLogin, and unknown codes become the two-argument
            // error.
            @Override
            public void onFailed(Throwable throwable) {
                if (throwable instanceof ApiException){
                    ApiException apiException = (ApiException) throwable;
                    switch (apiException.getCode()) {
                        // Each request that receives 1301 repeats the wipe. If two requests fail
                        // together, the clears simply run twice with the same result.
                        case 1301:
                            //账号在异地登录
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance("user").clear();
                            SPUtils.getInstance().put("IS_LOGIN",false);
                            data.setValue(Lcee.<LivePlayerInfo>repeatLogin(apiException));
                            break;
                        case 1303:
                            //token过期- 将refresk_token赋值给token到sp中
                            SPUtils.getInstance("token").put("token",SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.<LivePlayerInfo>tokenLost(apiException));
                            break;
                        case 1308:
                            //未登录
                            data.setValue(Lcee.<LivePlayerInfo>noLogin(apiException));
                            break;
                        case 99999:
                            data.setValue(Lcee.<LivePlayerInfo>error(apiException));
                            break;
                        default:
                            data.setValue(Lcee.<LivePlayerInfo>error(null,apiException));
                            break;
                    }
                }else {
                    data.setValue(Lcee.<LivePlayerInfo>error(throwable));
                }
            }
        });
        return data;
    }
    /**
     * Sends a follow request for an anchor and publishes the raw response. With Object as the
     * payload type the success branch has nothing to inspect and always publishes content. It is
     * the only method here that lists code 1916, which it maps through the one-argument error
     * overload like 99999.
     */
    public LiveData<Lcee<Object>> getFocusOn(FocusChatAnchorParam param) {
        MutableLiveData<Lcee<Object>> data = new MutableLiveData<>();
        remoteLiveDataSource.queryFocusOnAnchorById(param, new Result<BaseResponse<Object>>() {
            @Override
            public void onLoading() {
                // Lcee.loading() takes its type from the target LiveData<Lcee<Object>>, so no
                // explicit type argument is needed, unlike the typed requests above.
                data.setValue(Lcee.loading());
            }

            @Override
            public void onSuccess(BaseResponse<Object> result) {
                // Any success becomes content, even if the server's data is null, so a completed
                // follow always shows up as content.
                data.setValue(Lcee.content(result));
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (throwable instanceof ApiException){
                    ApiException apiException = (ApiException) throwable;
                    switch (apiException.getCode()) {
                        // The preference wipe runs before repeatLogin is published, so a follow
                        // button observing this state sees the user logged out at the moment it is
                        // told.
                        case 1301:
                            //账号在异地登录
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance("user").clear();
                            SPUtils.getInstance().put("IS_LOGIN",false);
                            data.setValue(Lcee.repeatLogin(apiException));
                            break;
                        case 1303:
                            //token过期- 将refresk_token赋值给token到sp中
                            SPUtils.getInstance("token").put("token",SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.tokenLost(apiException));
                            break;
                        case 1308:
                            //未登录
                            data.setValue(Lcee.noLogin(apiException));
                            break;
                        // 1916 and 99999 reach observers through the same error overload, so the
                        // only way to tell them apart is the code inside the attached exception.
                        case 1916:
                            data.setValue(Lcee.error(apiException));
                            break;
                        case 99999:
                             data.setValue(Lcee.error(apiException));
                            break;
                        default:
                            data.setValue(Lcee.<Object>error(null,apiException));
                            break;
                    }
                }else {
                    data.setValue(Lcee.error(throwable));
                }
            }
        });
        return data;
    }
    /**
     * Fetches the stream pull addresses for a room. Emptiness is judged on the list inside the
     * data, so a reply with no addresses becomes empty(). Code 1405 is also turned into empty()
     * rather than an error, so observers handle that server code and an empty address list the
     * same way.
     */
    public LiveData<Lcee<PullUrl>> getPullUrls(RoomNoParam param) {
        MutableLiveData<Lcee<PullUrl>> data = new MutableLiveData<>();
        remoteLiveDataSource.queryPullUrlsByPullId(param, new Result<BaseResponse<PullUrl>>() {
            @Override
            public void onLoading() {
                // Observers can switch the player to a waiting view here; the pull URLs are not
                // available until content arrives.
                data.setValue(Lcee.<PullUrl>loading());
            }

            @Override
            public void onSuccess(BaseResponse<PullUrl> result) {
                // Example: data whose list has 0 entries leads to empty(); a list with 2 URLs
                // leads to content with the whole response.
                if (ObjectUtils.isEmpty(result.getData().getList())){
                    data.setValue(Lcee.<PullUrl>empty());
                }else {
                    data.setValue(Lcee.content(result));
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (throwable instanceof ApiException){
                    ApiException apiException = (ApiException) throwable;
                    switch (apiException.getCode()) {
                        case 1301:
                            //账号在异地登录
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance("user").clear();
                            SPUtils.getInstance().put("IS_LOGIN",false);
                            data.setValue(Lcee.<PullUrl>repeatLogin(apiException));
                            break;
                        case 1303:
                            //token过期- 将refresk_token赋值给token到sp中
                            SPUtils.getInstance("token").put("token",SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.<PullUrl>tokenLost(apiException));
                            break;
                        case 1308:
                            //未登录
                            data.setValue(Lcee.<PullUrl>noLogin(apiException));
                            break;
                        // Routing 1405 to empty() drops the exception, so the state alone cannot
                        // show whether the server returned no addresses or failed with this code.
                        case 1405:
                            data.setValue(Lcee.<PullUrl>empty());
                            break;
                        // Unlike 1405, this code keeps its exception in an error state, so player
                        // screens can show a message rather than the empty view.
                        case 99999:
                            data.setValue(Lcee.<PullUrl>error(apiException));
                            break;
                        default:
                            data.setValue(Lcee.<PullUrl>error(null,apiException));
                            break;
                    }
                }else {
                    data.setValue(Lcee.<PullUrl>error(throwable));
                }
            }
        });
        return data;
    }
    /**
     * Queries the heat value for the given parameters and publishes whatever comes back as
     * content. There is no empty branch, so even a null payload becomes content, and callers must
     * check the data before using it.
     */
    public LiveData<Lcee<Object>> getHotValue(HotValueParam param) {
        MutableLiveData<Lcee<Object>> data = new MutableLiveData<>();
        remoteLiveDataSource.queryHotValueByPullId(param, new Result<BaseResponse<Object>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.loading());
            }

            @Override
            public void onSuccess(BaseResponse<Object> result) {
                // Example: a reply whose data is null is still published through Lcee.content with
                // the whole response.
                data.setValue(Lcee.content(result));
            }

            @Override
            public void onFailed(Throwable throwable) {
                // A timeout or other non-API failure skips the code switch and lands in the final
                // else branch with the original Throwable.
                if (throwable instanceof ApiException){
                    ApiException apiException = (ApiException) throwable;
                    switch (apiException.getCode()) {
                        // Logs the user out locally; the heat value request itself is not retried
                        // here.
                        case 1301:
                            //账号在异地登录
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance("user").clear();
                            SPUtils.getInstance().put("IS_LOGIN",false);
                            data.setValue(Lcee.repeatLogin(apiException));
                            break;
                        case 1303:
                            //token过期- 将refresk_token赋值给token到sp中
                            SPUtils.getInstance("token").put("token",SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.tokenLost(apiException));
                            break;
                        case 1308:
                            //未登录
                            data.setValue(Lcee.noLogin(apiException));
                            break;
                        case 99999:
                            data.setValue(Lcee.error(apiException));
                            break;
                        default:
                            data.setValue(Lcee.<Object>error(null,apiException));
                            break;
                    }
                }else {
                    data.setValue(Lcee.error(throwable));
                }
            }
        });
        return data;
    }
    /**
     * Loads the gift list for a room. A null or zero-length list becomes empty() without the
     * response, so an observer of the empty state has no BaseResponse to read. A list with at
     * least one gift becomes content.
     */
    public LiveData<Lcee<List<GiftResponse>>> getGiftList(GiftListParam param) {
        MutableLiveData<Lcee<List<GiftResponse>>> data = new MutableLiveData<>();
        remoteLiveDataSource.queryGiftListByRoomNo(param, new Result<BaseResponse<List<GiftResponse>>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.<List<GiftResponse>>loading());
            }

            @Override
            public void onSuccess(BaseResponse<List<GiftResponse>> result) {
                // Example: getData() returns a list of size 0, so isEmpty is true and empty() is
                // published; a list of 3 gifts gives content.
                if (ObjectUtils.isEmpty(result.getData())){
                    data.setValue(Lcee.<List<GiftResponse>>empty());
                }else {
                    data.setValue(Lcee.content(result));
                }

            }

            @Override
            public void onFailed(Throwable throwable) {
                if (throwable instanceof ApiException){
                    ApiException apiException = (ApiException) throwable;
                    // The switch has no 400 case, so a 400 from the gift service is reported
                    // through the two-argument error overload in default.
                    switch (apiException.getCode()) {
                        case 1301:
                            //账号在异地登录
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance("user").clear();
                            SPUtils.getInstance().put("IS_LOGIN",false);
                            data.setValue(Lcee.<List<GiftResponse>>repeatLogin(apiException));
                            break;
                        case 1303:
                            //token过期- 将refresk_token赋值给token到sp中
                            SPUtils.getInstance("token").put("token",SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.<List<GiftResponse>>tokenLost(apiException));
                            break;
                        case 1308:
                            //未登录
                            data.setValue(Lcee.<List<GiftResponse>>noLogin(apiException));
                            break;
                        case 99999:
                             data.setValue(Lcee.<List<GiftResponse>>error(apiException));
                            break;
                        default:
                            data.setValue(Lcee.<List<GiftResponse>>error(null,apiException));
                            break;
                    }
                }else {
                    data.setValue(Lcee.<List<GiftResponse>>error(throwable));
                }
            }
        });
        return data;
    }
    /**
     * Sends one chat message described by bean. The reply payload is untyped and published as
     * content on any success, so the caller must inspect the response itself to decide what
     * happened.
     */
    public LiveData<Lcee<Object>> getSendMsg(SendMsgBean bean) {
        MutableLiveData<Lcee<Object>> data = new MutableLiveData<>();
        remoteLiveDataSource.querySendMsgByRoomNo(bean, new Result<BaseResponse<Object>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.loading());
            }

            @Override
            public void onSuccess(BaseResponse<Object> result) {
                // No empty branch, so a message accepted with null data still reaches observers as
                // content.
                data.setValue(Lcee.content(result));
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (throwable instanceof ApiException){
                    ApiException apiException = (ApiException) throwable;
                    switch (apiException.getCode()) {
                        // A chat screen observing this sees repeatLogin only after the token,
                        // idCard and user files are cleared and IS_LOGIN is false.
                        case 1301:
                            //账号在异地登录
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance("user").clear();
                            SPUtils.getInstance().put("IS_LOGIN",false);
                            data.setValue(Lcee.repeatLogin(apiException));
                            break;
                        // After this branch, resending the message reads whatever the data source
                        // takes from the updated token entry; this class does not resend anything
                        // itself.
                        case 1303:
                            //token过期- 将refresk_token赋值给token到sp中
                            SPUtils.getInstance("token").put("token",SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.tokenLost(apiException));
                            break;
                        case 1308:
                            //未登录
                            data.setValue(Lcee.noLogin(apiException));
                            break;
                        case 99999:
                           data.setValue(Lcee.error(apiException));
                            break;
                        default:
                            data.setValue(Lcee.<Object>error(null,apiException));
                            break;
                    }
                }else {
                    data.setValue(Lcee.error(throwable));
                }
            }
        });
        return data;
    }
    /**
     * Loads dictionary entries and takes no parameters. It uses the second error scheme shared by
     * the requests that follow up to the share request: code 400 means not logged in, 1308 is not
     * listed and so reaches default, and 1301 clears only the token and idCard files, leaving the
     * user file untouched.
     */
    public LiveData<Lcee<List<DictDetailBean>>> getDictDetail() {
        MutableLiveData<Lcee<List<DictDetailBean>>> data = new MutableLiveData<>();
        remoteLiveDataSource.queryDictDetail(new Result<BaseResponse<List<DictDetailBean>>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.<List<DictDetailBean>>loading());
            }

            @Override
            public void onSuccess(BaseResponse<List<DictDetailBean>> result) {
                // A null or zero-length dictionary list yields empty() with no response attached;
                // one or more entries yields content.
                if (ObjectUtils.isEmpty(result.getData())){
                    data.setValue(Lcee.<List<DictDetailBean>>empty());
                }else {
                    data.setValue(Lcee.content(result));
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (throwable instanceof ApiException){
                    ApiException apiException = (ApiException) throwable;
                    switch (apiException.getCode()) {
                        // 400 maps to noLogin here, whereas in the first group of requests the
                        // same code falls through to default and is reported as a plain error.
                        case 400:
                            //未登录
                            data.setValue(Lcee.<List<DictDetailBean>>noLogin(apiException));
                            break;
                        // Compared with the earlier requests, this branch leaves the user
                        // preference file in place; only the token and idCard files and the
                        // IS_LOGIN flag change.
                        case 1301:
                            //账号在异地登录
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance().put("IS_LOGIN",false);
                            data.setValue(Lcee.<List<DictDetailBean>>repeatLogin(apiException));
                            break;
                        // Even though this scheme treats 400 as not logged in, token expiry is
                        // still recognised by 1303 and handled the same way as in the first
                        // scheme.
                        case 1303:
                            //token过期- 将refresk_token赋值给token到sp中
                            SPUtils.getInstance("token").put("token",SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.<List<DictDetailBean>>tokenLost(apiException));
                            break;
                        case 99999:
                            data.setValue(Lcee.<List<DictDetailBean>>error(apiException));
                            break;
                        // Example: a 1308 reply, which the first scheme treats as not logged in,
                        // lands here and becomes the two-argument error.
                        default:
                            data.setValue(Lcee.<List<DictDetailBean>>error(null,apiException));
                            break;
                    }
                }else {
                    data.setValue(Lcee.<List<DictDetailBean>>error(throwable));
                }

            }
        });
        return data;
    }

    /**
     * Sends a gift. Its success check applies ObjectUtils.isEmpty to the BaseResponse object
     * itself, not to its data, so any non-null response is content even when its data is null.
     * Code 1904 gets its own occupy state, which only this request and the hit-gift request
     * produce.
     */
    public LiveData<Lcee<Object>> getSendGift(GiftSendParam param) {
        MutableLiveData<Lcee<Object>> data = new MutableLiveData<>();
        remoteLiveDataSource.queryGiftSendById(param, new Result<BaseResponse<Object>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.<Object>loading());
            }

            @Override
            public void onSuccess(BaseResponse<Object> result) {
                // Worked case: a response object with null data is still a non-null object, so
                // isEmpty is false and content is published; only a null response would give
                // empty().
                if (ObjectUtils.isEmpty(result)){
                    data.setValue(Lcee.<Object>empty());
                }else {
                    data.setValue(Lcee.content(result));
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (throwable instanceof ApiException){
                    ApiException apiException = (ApiException) throwable;
                    switch (apiException.getCode()) {
                        // Same 400 handling as the dictionary request: the gift panel can prompt
                        // for login instead of showing a generic error.
                        case 400:
                            //未登录
                            data.setValue(Lcee.<Object>noLogin(apiException));
                            break;
                        // Clears login data before publishing, so the gift panel observing
                        // repeatLogin finds IS_LOGIN already false.
                        case 1301:
                            //账号在异地登录
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance().put("IS_LOGIN",false);
                            data.setValue(Lcee.<Object>repeatLogin(apiException));
                            break;
                        case 1303:
                            //token过期- 将refresk_token赋值给token到sp中
                            SPUtils.getInstance("token").put("token",SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.<Object>tokenLost(apiException));
                            break;
                        // 1904 is published as occupy with the exception attached, so observers
                        // can treat it apart from ordinary errors while still reading its code and
                        // message.
                        case 1904:
                            data.setValue(Lcee.<Object>occupy(apiException));
                            break;
                        case 99999:
                            data.setValue(Lcee.<Object>error(apiException));
                            break;
                        default:
                            data.setValue(Lcee.<Object>error(null,apiException));
                            break;
                    }
                }else {
                    data.setValue(Lcee.<Object>error(throwable));
                }

            }
        });
        return data;
    }

    /**
     * Companion to the gift request, calling the data source's hit-gift query with the same
     * GiftSendParam type. Success checks, 1904 and the other codes are handled exactly as in the
     * gift request, so both feed observers the same set of states.
     */
    public LiveData<Lcee<Object>> getHitSendGift(GiftSendParam param) {
        MutableLiveData<Lcee<Object>> data = new MutableLiveData<>();
        remoteLiveDataSource.queryHitGiftSendByGiftId(param, new Result<BaseResponse<Object>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.<Object>loading());
            }

            @Override
            public void onSuccess(BaseResponse<Object> result) {
                // As in the gift request, the whole response is checked rather than its data, so a
                // reply with null data is content.
                if (ObjectUtils.isEmpty(result)){
                    data.setValue(Lcee.<Object>empty());
                }else {
                    data.setValue(Lcee.content(result));
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (throwable instanceof ApiException){
                    ApiException apiException = (ApiException) throwable;
                    switch (apiException.getCode()) {
                        case 400:
                            //未登录
                            data.setValue(Lcee.<Object>noLogin(apiException));
                            break;
                        case 1301:
                            //账号在异地登录
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance().put("IS_LOGIN",false);
                            data.setValue(Lcee.<Object>repeatLogin(apiException));
                            break;
                        case 1303:
                            //token过期- 将refresk_token赋值给token到sp中
                            SPUtils.getInstance("token").put("token",SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.<Object>tokenLost(apiException));
                            break;
                        // Mirrors the gift request: 1904 becomes occupy rather than an error, so
                        // repeated sends can be told apart from real failures.
                        case 1904:
                            data.setValue(Lcee.<Object>occupy(apiException));
                            break;
                        case 99999:
                            data.setValue(Lcee.<Object>error(apiException));
                            break;
                        default:
                            data.setValue(Lcee.<Object>error(null,apiException));
                            break;
                    }
                }else {
                    data.setValue(Lcee.<Object>error(throwable));
                }

            }
        });
        return data;
    }

    /**
     * Loads a room's contribution ranking. The empty test looks at the rank list inside the data.
     * From here on the empty state is built with empty(result), so an observer of an empty ranking
     * still receives the response and can read the other fields of ContributeList.
     */
    public LiveData<Lcee<ContributeList>> getContributeList(ContributeListParam param) {
        MutableLiveData<Lcee<ContributeList>> data = new MutableLiveData<>();
        remoteLiveDataSource.queryContributeListByRoomNo(param, new Result<BaseResponse<ContributeList>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.<ContributeList>loading());
            }

            @Override
            public void onSuccess(BaseResponse<ContributeList> result) {
                // Example: a rank list of size 0 leads to empty(result), carrying the whole
                // response; a list of 10 entries leads to content.
                if (ObjectUtils.isEmpty(result.getData().getRankList())){
                    data.setValue(Lcee.<ContributeList>empty(result));
                }else {
                    data.setValue(Lcee.content(result));
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (throwable instanceof ApiException){
                    ApiException apiException = (ApiException) throwable;
                    switch (apiException.getCode()) {
                        // A ranking fetched while logged out reports noLogin with the exception,
                        // instead of the empty state.
                        case 400:
                            //未登录
                            data.setValue(Lcee.<ContributeList>noLogin(apiException));
                            break;
                        case 1301:
                            //账号在异地登录
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance().put("IS_LOGIN",false);
                            data.setValue(Lcee.<ContributeList>repeatLogin(apiException));
                            break;
                        case 1303:
                            //token过期- 将refresk_token赋值给token到sp中
                            SPUtils.getInstance("token").put("token",SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.<ContributeList>tokenLost(apiException));
                            break;
                        case 99999:
                            data.setValue(Lcee.<ContributeList>error(apiException));
                            break;
                        default:
                            data.setValue(Lcee.<ContributeList>error(null,apiException));
                            break;
                    }
                }else {
                    data.setValue(Lcee.<ContributeList>error(throwable));
                }
            }
        });
        return data;
    }

    /**
     * Loads the profile card of one user in one room. A null card becomes empty(result), which
     * keeps the response available; any non-null card is content, whatever its fields hold.
     */
    public LiveData<Lcee<UserCard>> getUserCard(UserIdRoomNoParam param) {
        MutableLiveData<Lcee<UserCard>> data = new MutableLiveData<>();
        remoteLiveDataSource.queryUserCardById(param, new Result<BaseResponse<UserCard>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.<UserCard>loading());
            }

            @Override
            public void onSuccess(BaseResponse<UserCard> result) {

                // Only a null card counts as empty here, because a plain bean is never empty for
                // ObjectUtils; partially filled cards still arrive as content.
                if (ObjectUtils.isEmpty(result.getData())){
                    data.setValue(Lcee.<UserCard>empty(result));
                }else {
                    data.setValue(Lcee.content(result));
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (throwable instanceof ApiException){
                    ApiException apiException = (ApiException) throwable;
                    switch (apiException.getCode()) {
                        // Like the other requests in this scheme, 400 is not logged in, while 1308
                        // would reach default.
                        case 400:
                            //未登录
                            data.setValue(Lcee.<UserCard>noLogin(apiException));
                            break;
                        case 1301:
                            //账号在异地登录
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance().put("IS_LOGIN",false);
                            data.setValue(Lcee.<UserCard>repeatLogin(apiException));
                            break;
                        case 1303:
                            //token过期- 将refresk_token赋值给token到sp中
                            SPUtils.getInstance("token").put("token",SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.<UserCard>tokenLost(apiException));
                            break;
                        case 99999:
                            data.setValue(Lcee.<UserCard>error(apiException));
                            break;
                        default:
                            data.setValue(Lcee.<UserCard>error(null,apiException));
                            break;
                    }
                }else {
                    data.setValue(Lcee.<UserCard>error(throwable));
                }

            }
        });
        return data;
    }

    /**
     * Asks whether a user manages a room. ObjectUtils.isEmpty treats a Boolean as empty only when
     * it is null, so a reply of false is content, not empty. Callers must read the value, not the
     * state, to learn the answer.
     */
    public LiveData<Lcee<Boolean>> getIsRoomManager(UserIdRoomNoParam param) {
        MutableLiveData<Lcee<Boolean>> data = new MutableLiveData<>();
        remoteLiveDataSource.queryIsRoomManagerById(param, new Result<BaseResponse<Boolean>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.<Boolean>loading());
            }

            @Override
            public void onSuccess(BaseResponse<Boolean> result) {

                // Worked case: data true gives content, data false gives content, data null gives
                // empty(result).
                if (ObjectUtils.isEmpty(result.getData())){
                    data.setValue(Lcee.<Boolean>empty(result));
                }else {
                    data.setValue(Lcee.content(result));
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (throwable instanceof ApiException){
                    ApiException apiException = (ApiException) throwable;
                    switch (apiException.getCode()) {
                        case 400:
                            //未登录
                            data.setValue(Lcee.<Boolean>noLogin(apiException));
                            break;
                        // Logging out from here also affects every other screen, because IS_LOGIN
                        // in the default preference file is shared app-wide.
                        case 1301:
                            //账号在异地登录
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance().put("IS_LOGIN",false);
                            data.setValue(Lcee.<Boolean>repeatLogin(apiException));
                            break;
                        case 1303:
                            //token过期- 将refresk_token赋值给token到sp中
                            SPUtils.getInstance("token").put("token",SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.<Boolean>tokenLost(apiException));
                            break;
                        case 99999:
                            data.setValue(Lcee.<Boolean>error(apiException));
                            break;
                        default:
                            data.setValue(Lcee.<Boolean>error(null,apiException));
                            break;
                    }
                }else {
                    data.setValue(Lcee.<Boolean>error(throwable));
                }

            }
        });
        return data;
    }

    /**
     * Submits a mute or ban request for a user. The Boolean reply follows the same rule as the
     * manager query: false is delivered as content, and only a null reply is empty.
     */
    public LiveData<Lcee<Boolean>> getForbidden(ForbiddenParam param) {
        MutableLiveData<Lcee<Boolean>> data = new MutableLiveData<>();
        remoteLiveDataSource.queryForbiddenUserById(param, new Result<BaseResponse<Boolean>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.<Boolean>loading());
            }

            @Override
            public void onSuccess(BaseResponse<Boolean> result) {

                // Example: the server answers false, isEmpty(false) is false, so observers get
                // content holding false.
                if (ObjectUtils.isEmpty(result.getData())){
                    data.setValue(Lcee.<Boolean>empty(result));
                }else {
                    data.setValue(Lcee.content(result));
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (throwable instanceof ApiException){
                    ApiException apiException = (ApiException) throwable;
                    switch (apiException.getCode()) {
                        case 400:
                            //未登录
                            data.setValue(Lcee.<Boolean>noLogin(apiException));
                            break;
                        case 1301:
                            //账号在异地登录
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance().put("IS_LOGIN",false);
                            data.setValue(Lcee.<Boolean>repeatLogin(apiException));
                            break;
                        // The token swap happens before tokenLost is published, so a retry
                        // triggered by this state runs after the new token entry is written.
                        case 1303:
                            //token过期- 将refresk_token赋值给token到sp中
                            SPUtils.getInstance("token").put("token",SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.<Boolean>tokenLost(apiException));
                            break;
                        case 99999:
                            data.setValue(Lcee.<Boolean>error(apiException));
                            break;
                        default:
                            data.setValue(Lcee.<Boolean>error(null,apiException));
                            break;
                    }
                }else {
                    data.setValue(Lcee.<Boolean>error(throwable));
                }

            }
        });
        return data;
    }

    /**
     * Appoints a user as room manager using SetupManagerParam and publishes the Boolean reply
     * under the null-only empty rule.
     */
    public LiveData<Lcee<Boolean>> getSetupManager(SetupManagerParam param) {
        MutableLiveData<Lcee<Boolean>> data = new MutableLiveData<>();
        remoteLiveDataSource.querySetupUserManagerById(param, new Result<BaseResponse<Boolean>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.<Boolean>loading());
            }

            @Override
            public void onSuccess(BaseResponse<Boolean> result) {

                // Only a null Boolean produces empty(result); true and false both reach observers
                // as content.
                if (ObjectUtils.isEmpty(result.getData())){
                    data.setValue(Lcee.<Boolean>empty(result));
                }else {
                    data.setValue(Lcee.content(result));
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (throwable instanceof ApiException){
                    ApiException apiException = (ApiException) throwable;
                    switch (apiException.getCode()) {
                        case 400:
                            //未登录
                            data.setValue(Lcee.<Boolean>noLogin(apiException));
                            break;
                        case 1301:
                            //账号在异地登录
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance().put("IS_LOGIN",false);
                            data.setValue(Lcee.<Boolean>repeatLogin(apiException));
                            break;
                        // After this branch, the token entry holds the former refresh_token string
                        // until the app stores a new token.
                        case 1303:
                            //token过期- 将refresk_token赋值给token到sp中
                            SPUtils.getInstance("token").put("token",SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.<Boolean>tokenLost(apiException));
                            break;
                        case 99999:
                            data.setValue(Lcee.<Boolean>error(apiException));
                            break;
                        default:
                            data.setValue(Lcee.<Boolean>error(null,apiException));
                            break;
                    }
                }else {
                    data.setValue(Lcee.<Boolean>error(throwable));
                }

            }
        });
        return data;
    }

    /**
     * Reverses a manager appointment. It takes the user-and-room parameter type rather than
     * SetupManagerParam and produces states exactly as the appointment request does.
     */
    public LiveData<Lcee<Boolean>> getUnSetupManager(UserIdRoomNoParam param) {
        MutableLiveData<Lcee<Boolean>> data = new MutableLiveData<>();
        remoteLiveDataSource.queryUnSetupUserManagerById(param, new Result<BaseResponse<Boolean>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.<Boolean>loading());
            }

            @Override
            public void onSuccess(BaseResponse<Boolean> result) {

                // Same null-only rule for the Boolean reply: a false answer is content, not empty.
                if (ObjectUtils.isEmpty(result.getData())){
                    data.setValue(Lcee.<Boolean>empty(result));
                }else {
                    data.setValue(Lcee.content(result));
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (throwable instanceof ApiException){
                    ApiException apiException = (ApiException) throwable;
                    switch (apiException.getCode()) {
                        case 400:
                            //未登录
                            data.setValue(Lcee.<Boolean>noLogin(apiException));
                            break;
                        // Wipes token and idCard only; the user file survives this logout, as in
                        // every request of this scheme.
                        case 1301:
                            //账号在异地登录
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance().put("IS_LOGIN",false);
                            data.setValue(Lcee.<Boolean>repeatLogin(apiException));
                            break;
                        case 1303:
                            //token过期- 将refresk_token赋值给token到sp中
                            SPUtils.getInstance("token").put("token",SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.<Boolean>tokenLost(apiException));
                            break;
                        case 99999:
                            data.setValue(Lcee.<Boolean>error(apiException));
                            break;
                        default:
                            data.setValue(Lcee.<Boolean>error(null,apiException));
                            break;
                    }
                }else {
                    data.setValue(Lcee.<Boolean>error(throwable));
                }

            }
        });
        return data;
    }

    /**
     * Loads the guessing topics for a room. A null or zero-length list becomes empty(result), and
     * a non-empty one becomes content.
     */
    public LiveData<Lcee<List<GuessList>>> getGuessList(RoomNoParam param) {
        MutableLiveData<Lcee<List<GuessList>>> data = new MutableLiveData<>();
        remoteLiveDataSource.queryGuessListByRoomNo(param, new Result<BaseResponse<List<GuessList>>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.<List<GuessList>>loading());
            }

            @Override
            public void onSuccess(BaseResponse<List<GuessList>> result) {
                // Example: 0 topics leads to empty(result) with the response; 1 topic is enough
                // for content.
                if (ObjectUtils.isEmpty(result.getData())){
                    data.setValue(Lcee.<List<GuessList>>empty(result));
                }else {
                    data.setValue(Lcee.content(result));
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (throwable instanceof ApiException){
                    ApiException apiException = (ApiException) throwable;
                    switch (apiException.getCode()) {
                        case 400:
                            //未登录
                            data.setValue(Lcee.<List<GuessList>>noLogin(apiException));
                            break;
                        case 1301:
                            //账号在异地登录
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance().put("IS_LOGIN",false);
                            data.setValue(Lcee.<List<GuessList>>repeatLogin(apiException));
                            break;
                        case 1303:
                            //token过期- 将refresk_token赋值给token到sp中
                            SPUtils.getInstance("token").put("token",SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.<List<GuessList>>tokenLost(apiException));
                            break;
                        // Same one-argument error overload as the other requests, so a guessing
                        // panel sees 99999 and unlisted codes through different overloads.
                        case 99999:
                            data.setValue(Lcee.<List<GuessList>>error(apiException));
                            break;
                        default:
                            data.setValue(Lcee.<List<GuessList>>error(null,apiException));
                            break;
                    }
                }else {
                    data.setValue(Lcee.<List<GuessList>>error(throwable));
                }
            }
        });
        return data;
    }

    /**
     * Loads profit records for the given parameters with the same list rule: 0 entries give
     * empty(result), 1 or more give content.
     */
    public LiveData<Lcee<List<ProfitList>>> getProfitList(ProfitListParam param) {
        MutableLiveData<Lcee<List<ProfitList>>> data = new MutableLiveData<>();
        remoteLiveDataSource.queryProfitListByType(param, new Result<BaseResponse<List<ProfitList>>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.<List<ProfitList>>loading());
            }

            @Override
            public void onSuccess(BaseResponse<List<ProfitList>> result) {
                // The check covers null as well as size 0, so a reply without a list never reaches
                // the content branch.
                if (ObjectUtils.isEmpty(result.getData())){
                    data.setValue(Lcee.<List<ProfitList>>empty(result));
                }else {
                    data.setValue(Lcee.content(result));
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (throwable instanceof ApiException){
                    ApiException apiException = (ApiException) throwable;
                    switch (apiException.getCode()) {
                        case 400:
                            //未登录
                            data.setValue(Lcee.<List<ProfitList>>noLogin(apiException));
                            break;
                        case 1301:
                            //账号在异地登录
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance().put("IS_LOGIN",false);
                            data.setValue(Lcee.<List<ProfitList>>repeatLogin(apiException));
                            break;
                        case 1303:
                            //token过期- 将refresk_token赋值给token到sp中
                            SPUtils.getInstance("token").put("token",SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.<List<ProfitList>>tokenLost(apiException));
                            break;
                        case 99999:
                            data.setValue(Lcee.<List<ProfitList>>error(apiException));
                            break;
                        default:
                            data.setValue(Lcee.<List<ProfitList>>error(null,apiException));
                            break;
                    }
                }else {
                    data.setValue(Lcee.<List<ProfitList>>error(throwable));
                }
            }
        });
        return data;
    }
    /**
     * Reads the current user's coin balance and takes no parameters. A null balance object becomes
     * empty(result), any non-null object content, even if it holds a zero balance.
     */
    public LiveData<Lcee<UserCoins>> getUserCoins() {
        MutableLiveData<Lcee<UserCoins>> data = new MutableLiveData<>();
        remoteLiveDataSource.queryUserCoinsByToken(new Result<BaseResponse<UserCoins>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.<UserCoins>loading());
            }

            @Override
            public void onSuccess(BaseResponse<UserCoins> result) {
                // Worked case: a UserCoins object reporting 0 coins is still a non-null bean, so
                // it is content, not empty.
                if (ObjectUtils.isEmpty(result.getData())){
                    data.setValue(Lcee.<UserCoins>empty(result));
                }else {
                    data.setValue(Lcee.content(result));
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (throwable instanceof ApiException){
                    ApiException apiException = (ApiException) throwable;
                    switch (apiException.getCode()) {
                        case 400:
                            //未登录
                            data.setValue(Lcee.<UserCoins>noLogin(apiException));
                            break;
                        // A balance request can log the user out: the token and idCard files are
                        // cleared and IS_LOGIN is set false before repeatLogin is published.
                        case 1301:
                            //账号在异地登录
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance().put("IS_LOGIN",false);
                            data.setValue(Lcee.<UserCoins>repeatLogin(apiException));
                            break;
                        case 1303:
                            //token过期- 将refresk_token赋值给token到sp中
                            SPUtils.getInstance("token").put("token",SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.<UserCoins>tokenLost(apiException));
                            break;
                        case 99999:
                            data.setValue(Lcee.<UserCoins>error(apiException));
                            break;
                        default:
                            data.setValue(Lcee.<UserCoins>error(null,apiException));
                            break;
                    }
                }else {
                    data.setValue(Lcee.<UserCoins>error(throwable));
                }
            }
        });
        return data;
    }
    /**
     * Loads the coin panel data with no parameters. A null payload becomes empty(result), and any
     * panel object becomes content.
     */
    public LiveData<Lcee<CoinsPanels>> getCoinsPanel() {
        MutableLiveData<Lcee<CoinsPanels>> data = new MutableLiveData<>();
        remoteLiveDataSource.queryCoinsPanelsByToken(new Result<BaseResponse<CoinsPanels>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.<CoinsPanels>loading());
            }

            @Override
            public void onSuccess(BaseResponse<CoinsPanels> result) {
                if (ObjectUtils.isEmpty(result.getData())){
                    data.setValue(Lcee.<CoinsPanels>empty(result));
                }else {
                    data.setValue(Lcee.content(result));
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (throwable instanceof ApiException){
                    ApiException apiException = (ApiException) throwable;
                    switch (apiException.getCode()) {
                        case 400:
                            //未登录
                            data.setValue(Lcee.<CoinsPanels>noLogin(apiException));
                            break;
                        case 1301:
                            //账号在异地登录
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance().put("IS_LOGIN",false);
                            data.setValue(Lcee.<CoinsPanels>repeatLogin(apiException));
                            break;
                        // Same swap as elsewhere: the refresh_token value is written into token
                        // before observers are told the token was lost.
                        case 1303:
                            //token过期- 将refresk_token赋值给token到sp中
                            SPUtils.getInstance("token").put("token",SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.<CoinsPanels>tokenLost(apiException));
                            break;
                        case 99999:
                            data.setValue(Lcee.<CoinsPanels>error(apiException));
                            break;
                        default:
                            data.setValue(Lcee.<CoinsPanels>error(null,apiException));
                            break;
                    }
                }else {
                    data.setValue(Lcee.<CoinsPanels>error(throwable));
                }
            }
        });
        return data;
    }
    /**
     * Loads guessing records for the position given by id. A reply with 0 records becomes
     * empty(result), and 1 or more records become content.
     */
    public LiveData<Lcee<List<ProphesyRecord>>> getRecordList(LastId id) {
        MutableLiveData<Lcee<List<ProphesyRecord>>> data = new MutableLiveData<>();
        remoteLiveDataSource.queryRecordListByLastId(id, new Result<BaseResponse<List<ProphesyRecord>>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.<List<ProphesyRecord>>loading());
            }

            @Override
            public void onSuccess(BaseResponse<List<ProphesyRecord>> result) {
                // Example: a page returning an empty list gives empty(result), so observers still
                // get the response alongside the empty state.
                if (ObjectUtils.isEmpty(result.getData())){
                    data.setValue(Lcee.<List<ProphesyRecord>>empty(result));
                }else {
                    data.setValue(Lcee.content(result));
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (throwable instanceof ApiException){
                    ApiException apiException = (ApiException) throwable;
                    switch (apiException.getCode()) {
                        case 400:
                            //未登录
                            data.setValue(Lcee.<List<ProphesyRecord>>noLogin(apiException));
                            break;
                        case 1301:
                            //账号在异地登录
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance().put("IS_LOGIN",false);
                            data.setValue(Lcee.<List<ProphesyRecord>>repeatLogin(apiException));
                            break;
                        case 1303:
                            //token过期- 将refresk_token赋值给token到sp中
                            SPUtils.getInstance("token").put("token",SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.<List<ProphesyRecord>>tokenLost(apiException));
                            break;
                        case 99999:
                            data.setValue(Lcee.<List<ProphesyRecord>>error(apiException));
                            break;
                        default:
                            data.setValue(Lcee.<List<ProphesyRecord>>error(null,apiException));
                            break;
                    }
                }else {
                    data.setValue(Lcee.<List<ProphesyRecord>>error(throwable));
                }
            }
        });
        return data;
    }

    /**
     * Places a join on a guessing topic. The payload is Object, but unlike the earlier Object
     * requests it is checked: null data gives empty(result), so a successful join whose reply
     * carries no data is reported as empty, not content.
     */
    public LiveData<Lcee<Object>> getGuessJoin(ProphesyJoin join) {
        MutableLiveData<Lcee<Object>> data = new MutableLiveData<>();
        remoteLiveDataSource.queryGuessJoinByTopicItemId(join, new Result<BaseResponse<Object>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.<Object>loading());
            }

            @Override
            public void onSuccess(BaseResponse<Object> result) {
                // Worked case: data null gives empty(result); data that is an empty string or
                // empty list also gives empty(result), since isEmpty covers those; any other value
                // gives content.
                if (ObjectUtils.isEmpty(result.getData())){
                    data.setValue(Lcee.<Object>empty(result));
                }else {
                    data.setValue(Lcee.content(result));
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (throwable instanceof ApiException){
                    ApiException apiException = (ApiException) throwable;
                    switch (apiException.getCode()) {
                        // Joining while logged out reports noLogin through the 400 code, as in the
                        // rest of this scheme.
                        case 400:
                            //未登录
                            data.setValue(Lcee.<Object>noLogin(apiException));
                            break;
                        case 1301:
                            //账号在异地登录
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance().put("IS_LOGIN",false);
                            data.setValue(Lcee.<Object>repeatLogin(apiException));
                            break;
                        case 1303:
                            //token过期- 将refresk_token赋值给token到sp中
                            SPUtils.getInstance("token").put("token",SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.<Object>tokenLost(apiException));
                            break;
                        case 99999:
                            data.setValue(Lcee.<Object>error(apiException));
                            break;
                        default:
                            data.setValue(Lcee.<Object>error(null,apiException));
                            break;
                    }
                }else {
                    data.setValue(Lcee.<Object>error(throwable));
                }
            }
        });
        return data;
    }
    /**
     * Loads earlier chat messages for a room using RoomNoItemIdParam. 0 messages give
     * empty(result); otherwise the list is published as content exactly as returned, without
     * reordering or filtering.
     */
    public LiveData<Lcee<List<ChatResponse>>> getHistoryMsg(RoomNoItemIdParam param) {
        MutableLiveData<Lcee<List<ChatResponse>>> data = new MutableLiveData<>();
        remoteLiveDataSource.queryHistoryChatMsgByRoomNo(param, new Result<BaseResponse<List<ChatResponse>>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.<List<ChatResponse>>loading());
            }

            @Override
            public void onSuccess(BaseResponse<List<ChatResponse>> result) {
                // Null and size 0 are both treated as no history, so the chat view gets the same
                // state for each.
                if (ObjectUtils.isEmpty(result.getData())){
                    data.setValue(Lcee.<List<ChatResponse>>empty(result));
                }else {
                    data.setValue(Lcee.content(result));
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (throwable instanceof ApiException){
                    ApiException apiException = (ApiException) throwable;
                    switch (apiException.getCode()) {
                        case 400:
                            //未登录
                            data.setValue(Lcee.<List<ChatResponse>>noLogin(apiException));
                            break;
                        case 1301:
                            //账号在异地登录
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance().put("IS_LOGIN",false);
                            data.setValue(Lcee.<List<ChatResponse>>repeatLogin(apiException));
                            break;
                        case 1303:
                            //token过期- 将refresk_token赋值给token到sp中
                            SPUtils.getInstance("token").put("token",SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.<List<ChatResponse>>tokenLost(apiException));
                            break;
                        case 99999:
                            data.setValue(Lcee.<List<ChatResponse>>error(apiException));
                            break;
                        default:
                            data.setValue(Lcee.<List<ChatResponse>>error(null,apiException));
                            break;
                    }
                }else {
                    data.setValue(Lcee.<List<ChatResponse>>error(throwable));
                }
            }
        });
        return data;
    }

    /**
     * Fetches the outcome for one guessing topic item. A null result becomes empty(result), and
     * any result object becomes content.
     */
    public LiveData<Lcee<ProphesyResult>> getProphesyResult(TopicItemParam param) {
        MutableLiveData<Lcee<ProphesyResult>> data = new MutableLiveData<>();
        remoteLiveDataSource.queryProphesyResult(param, new Result<BaseResponse<ProphesyResult>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.<ProphesyResult>loading());
            }

            @Override
            public void onSuccess(BaseResponse<ProphesyResult> result) {
                // Only a null result is empty; a result bean with unset fields still arrives as
                // content.
                if (ObjectUtils.isEmpty(result.getData())){
                    data.setValue(Lcee.<ProphesyResult>empty(result));
                }else {
                    data.setValue(Lcee.content(result));
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (throwable instanceof ApiException){
                    ApiException apiException = (ApiException) throwable;
                    switch (apiException.getCode()) {
                        case 400:
                            //未登录
                            data.setValue(Lcee.<ProphesyResult>noLogin(apiException));
                            break;
                        case 1301:
                            //账号在异地登录
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance().put("IS_LOGIN",false);
                            data.setValue(Lcee.<ProphesyResult>repeatLogin(apiException));
                            break;
                        case 1303:
                            //token过期- 将refresk_token赋值给token到sp中
                            SPUtils.getInstance("token").put("token",SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.<ProphesyResult>tokenLost(apiException));
                            break;
                        case 99999:
                            data.setValue(Lcee.<ProphesyResult>error(apiException));
                            break;
                        default:
                            data.setValue(Lcee.<ProphesyResult>error(null,apiException));
                            break;
                    }
                }else {
                    data.setValue(Lcee.<ProphesyResult>error(throwable));
                }
            }
        });
        return data;
    }

    /**
     * Checks a user's mute state in a room and wraps the BanTalkResponse. Null becomes
     * empty(result) and any object becomes content, so the mute flag must be read from the object
     * rather than inferred from the state.
     */
    public LiveData<Lcee<BanTalkResponse>> getBanTalkStatus(UserIdRoomNoParam param) {
        MutableLiveData<Lcee<BanTalkResponse>> data = new MutableLiveData<>();
        remoteLiveDataSource.queryUserIsBanTalkById(param, new Result<BaseResponse<BanTalkResponse>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.<BanTalkResponse>loading());
            }

            @Override
            public void onSuccess(BaseResponse<BanTalkResponse> result) {
                // Example: a non-null BanTalkResponse saying the user is not muted still arrives
                // as content.
                if (ObjectUtils.isEmpty(result.getData())){
                    data.setValue(Lcee.<BanTalkResponse>empty(result));
                }else {
                    data.setValue(Lcee.content(result));
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (throwable instanceof ApiException){
                    ApiException apiException = (ApiException) throwable;
                    switch (apiException.getCode()) {
                        case 400:
                            //未登录
                            data.setValue(Lcee.<BanTalkResponse>noLogin(apiException));
                            break;
                        case 1301:
                            //账号在异地登录
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance().put("IS_LOGIN",false);
                            data.setValue(Lcee.<BanTalkResponse>repeatLogin(apiException));
                            break;
                        case 1303:
                            //token过期- 将refresk_token赋值给token到sp中
                            SPUtils.getInstance("token").put("token",SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.<BanTalkResponse>tokenLost(apiException));
                            break;
                        case 99999:
                            data.setValue(Lcee.<BanTalkResponse>error(apiException));
                            break;
                        default:
                            data.setValue(Lcee.<BanTalkResponse>error(null,apiException));
                            break;
                    }
                }else {
                    data.setValue(Lcee.<BanTalkResponse>error(throwable));
                }
            }
        });
        return data;
    }
    /**
     * Builds share information for a room from ShareIdParam. A null ShareResponse becomes
     * empty(result), and anything else becomes content.
     */
    public LiveData<Lcee<ShareResponse>> getShareLiveRoom(ShareIdParam param) {
        MutableLiveData<Lcee<ShareResponse>> data = new MutableLiveData<>();
        remoteLiveDataSource.queryShareLiveRoomById(param, new Result<BaseResponse<ShareResponse>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.<ShareResponse>loading());
            }

            @Override
            public void onSuccess(BaseResponse<ShareResponse> result) {
                if (ObjectUtils.isEmpty(result.getData())){
                    data.setValue(Lcee.<ShareResponse>empty(result));
                }else {
                    data.setValue(Lcee.content(result));
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (throwable instanceof ApiException){
                    ApiException apiException = (ApiException) throwable;
                    switch (apiException.getCode()) {
                        case 400:
                            //未登录
                            data.setValue(Lcee.<ShareResponse>noLogin(apiException));
                            break;
                        // Share requests can log the user out just like the others; IS_LOGIN is
                        // set false before repeatLogin is published.
                        case 1301:
                            //账号在异地登录
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance().put("IS_LOGIN",false);
                            data.setValue(Lcee.<ShareResponse>repeatLogin(apiException));
                            break;
                        case 1303:
                            //token过期- 将refresk_token赋值给token到sp中
                            SPUtils.getInstance("token").put("token",SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.<ShareResponse>tokenLost(apiException));
                            break;
                        case 99999:
                            data.setValue(Lcee.<ShareResponse>error(apiException));
                            break;
                        default:
                            data.setValue(Lcee.<ShareResponse>error(null,apiException));
                            break;
                    }
                }else {
                    data.setValue(Lcee.<ShareResponse>error(throwable));
                }
            }
        });
        return data;
    }

    /**
     * Requests the enter-room command for a room. It returns to the first error scheme: 1308 means
     * not logged in, 400 reaches default, and 1301 also clears the user file. Its empty state is
     * built with empty() and carries no response, unlike the requests just before it.
     */
    public LiveData<Lcee<Object>> getEnterRoomCmd(RoomNoParam param) {
        MutableLiveData<Lcee<Object>> data = new MutableLiveData<>();
        remoteLiveDataSource.queryEnterRoomCmdByRoomNo(param, new Result<BaseResponse<Object>>() {
            @Override
            public void onLoading() {
                data.setValue(Lcee.loading());
            }

            @Override
            public void onSuccess(BaseResponse<Object> result) {
                // Worked case: null data gives empty(); an empty string also gives empty();
                // anything else gives content with the whole response.
                if (ObjectUtils.isEmpty(result.getData())){
                    data.setValue(Lcee.<Object>empty());
                }else {
                    data.setValue(Lcee.content(result));
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (throwable instanceof ApiException){
                    ApiException apiException = (ApiException) throwable;
                    switch (apiException.getCode()) {
                        // Three files are wiped here, the user file included, matching the first
                        // group of requests rather than the ones just above.
                        case 1301:
                            //账号在异地登录
                            SPUtils.getInstance("token").clear();
                            SPUtils.getInstance("idCard").clear();
                            SPUtils.getInstance("user").clear();
                            SPUtils.getInstance().put("IS_LOGIN",false);
                            data.setValue(Lcee.<Object>repeatLogin(apiException));
                            break;
                        case 1303:
                            //token过期- 将refresk_token赋值给token到sp中
                            SPUtils.getInstance("token").put("token",SPUtils.getInstance("token").getString("refresh_token"));
                            data.setValue(Lcee.<Object>tokenLost(apiException));
                            break;
                        // Restores the first scheme's rule, where 1308 rather than 400 means the
                        // user is not logged in.
                        case 1308:
                            //未登录
                            data.setValue(Lcee.<Object>noLogin(apiException));
                            break;
                        case 99999:
                            data.setValue(Lcee.<Object>error(apiException));
                            break;
                        default:
                            data.setValue(Lcee.<Object>error(null,apiException));
                            break;
                    }
                }else {
                    data.setValue(Lcee.<Object>error(throwable));
                }
            }
        });
        // The returned object holds no value until the data source calls onLoading, so an observer
        // attached at once may briefly see nothing.
        return data;
    }
}
