package com.dp.yyty.http.request;

import com.dp.hawkeye.common.http.model.BaseResponse;
import com.dp.yyty.bean.config.ConfigRespones;
import com.dp.yyty.http.response.user.Area;
import com.dp.yyty.http.response.user.ChargeConfig;
import com.dp.yyty.http.response.user.GlobalRight;
import com.dp.yyty.http.response.user.PayOrderString;
import com.dp.yyty.http.response.user.SecurityToken;
import com.dp.yyty.http.response.user.UserFocus;
import com.dp.yyty.http.response.user.UserInfo;
import com.dp.yyty.http.response.user.UserUpdate;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 用户请求API
 */
public interface UserApi {

    /**
     * 用户资料获取
     */
    @POST("/app/user/profile")
    Observable<BaseResponse<UserInfo>> queryUserByToken();

    /**
     * 获取App配置，调动一些接口用的
     */
    @POST("/app/supplier/config")
    Observable<BaseResponse<ConfigRespones>> queryConfigDataById(@Body RequestBody requestBody);
    /**
     * 获取首页模块隐藏配置
     */
    @POST("/app/index/module/hidden")
    Observable<BaseResponse<List<GlobalRight>>> queryProphesyIsOn();

    /**
     * 获取全局配置
     */
    @POST("/app/guess/global")
    Observable<BaseResponse<List<GlobalRight>>> queryGlobalRight();

    /**
     * 查询用户充值套餐选择
     */
    @POST("/app/user/charge/config")
    Observable<BaseResponse<ChargeConfig>> queryChargeConfigByToken();

    /**
     * 查询用户关注列表数据
     */
    @POST("/app/follow/user/list")
    Observable<BaseResponse<List<UserFocus>>> queryUserFocusByToken(@Body RequestBody requestBody);

    /**
     * 获取行政列表
     */
    @POST("/user/api/getAreaList")
    Observable<BaseResponse<List<Area>>> queryAreaByToken();

    /**
     * 检查版本号
     */
    @POST("/app/index/checkAppUpdate")
    Observable<BaseResponse<UserUpdate>> queryUpdateByOsType(@Body RequestBody requestBody);

    /**
     * 获取用户支付订单信息
     */
    @POST("/app/trade/recharge")
    Observable<BaseResponse<PayOrderString>> queryPayOrderStringByToken(@Body RequestBody requestBody);

    /**
     * 编辑用户属性
     */
    @POST("/app/user/edit")
    Observable<BaseResponse<Object>> EditUserInfoByToken(@Body RequestBody requestBody);

    /**
     * 获取用户OSS STS密钥信息
     */
    @POST("/app/oss/getToken")
    Observable<BaseResponse<SecurityToken>> querySecurityTokenByToken();
}
