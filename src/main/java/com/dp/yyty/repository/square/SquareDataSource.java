/*
 * Declares the asynchronous calls for the square package: most methods take an optional parameter
 * bean plus a Result callback, return nothing and report a BaseResponse around the typed payload.
 * Several calls are typed BaseResponse<Object>, so callers get no typed payload from them.
 * queryIndexData alone breaks the pattern by returning a LiveData of Lcee states directly.
 */
package com.dp.yyty.repository.square;

import androidx.lifecycle.LiveData;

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

import java.util.List;

public interface SquareDataSource {

    /**
     * Takes no parameter bean; dictDetail, reconnect, imageAudit and cancelConnect send only the
     * callback, so callers supply nothing else.
     */
    void dictDetail(Result<BaseResponse<List<DictDetailBean>>> request);

    void reconnect(Result<BaseResponse<RoomLoad>> request);

    /**
     * roomLoad and enterRoom share the RoomLoadBean parameter, but only roomLoad and reconnect
     * report a RoomLoad payload; enterRoom's result is typed Object.
     */
    void roomLoad(RoomLoadBean param, Result<BaseResponse<RoomLoad>> request);

    void enterRoom(RoomLoadBean param, Result<BaseResponse<Object>> request);

    void voiceRoomCreate(CreateChatRoomParam param, Result<BaseResponse<CreateChatRoomBean>> request);

    void changeMicroPhoneSuccess(ChangeMicroPhoneParam param, Result<BaseResponse<Object>> request);

    void loadBackgroundImage(NotifySecurityParam param, Result<BaseResponse<LoadBackgroundImageBean>> request);

    void imageAudit(Result<BaseResponse<ImageAuditBean>> request);

    void message(MessageParam param, Result<BaseResponse<Object>> request);

    /**
     * Along with dictDetail, one of only two calls whose payload is a List.
     */
    void findMessage(FindMessageParam param, Result<BaseResponse<List<FindMessageBean>>> request);

    void oneKey(OneKeyParam param, Result<BaseResponse<Object>> request);

    void exit(ExitParam param, Result<BaseResponse<Object>> request);

    void close(CloseParam param, Result<BaseResponse<Object>> request);

    void users(UserParam param, Result<BaseResponse<UsersBean>> request);

    void userFocus(UserFoucesParam param, Result<BaseResponse<UserFoucesBean>> request);

    void focusUser(SquareFocusAnchorParam param, Result<BaseResponse<Object>> request);

    void roomEdit(RoomEditParam param, Result<BaseResponse<Object>> request);

    void cancelConnect(Result<BaseResponse<Object>> request);

    /**
     * Unlike every other member, this returns LiveData<Lcee<SquareIndexHot>> itself, so an
     * implementation must build the Lcee states that NewsRepository builds for the news calls, and
     * callers observe the result instead of passing a Result.
     */
    LiveData<Lcee<SquareIndexHot>> queryIndexData(SquareIndexHiotParam param);

    /**
     * The result is typed Boolean, the only call here whose payload is a single flag.
     */
    void queryLiveReport(ReportChatParam param, Result<BaseResponse<Boolean>> request);

    void queryCancelOnAnchorById(FocusChatAnchorParam param, Result<BaseResponse<Object>> request);
}
