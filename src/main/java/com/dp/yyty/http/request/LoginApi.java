package com.dp.yyty.http.request;

import com.dp.hawkeye.common.http.model.BaseResponse;
import com.dp.yyty.http.response.LoginInfo;
import com.dp.yyty.http.response.user.PhoneBind;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 登录相关API
 */
public interface LoginApi {
    /**
     * 验证码发送
     */
    @POST("/app/user/sms/send")
    Observable<BaseResponse<Object>> querySmsCodeByMobile(@Body RequestBody requestBody);

    /**
     * 查询用户登录信息
     */
    @POST("/app/user/login")
    Observable<BaseResponse<LoginInfo>> queryLoginInfo(@Body RequestBody requestBody);

    /**
     * 查询该TOKEN下用户是否有手机绑定
     */
    @POST("/app/user/isBingThirdPart")
    Observable<BaseResponse<PhoneBind>> queryPhoneBindingById(@Body RequestBody requestBody);

    /**
     * 用户退出登录请求
     */
    @POST("/app/user/logout")
    Observable<BaseResponse<Object>> queryExitLogin();

}
