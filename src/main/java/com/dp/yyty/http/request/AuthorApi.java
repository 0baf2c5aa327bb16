package com.dp.yyty.http.request;

import com.dp.hawkeye.common.http.model.BaseResponse;
import com.dp.yyty.http.response.author.AuthorStatus;
import com.dp.yyty.http.response.user.SecurityToken;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 认证API
 */
public interface AuthorApi {


    /**
     * 获取认证的STS密钥信息，客户端用户阿里云API等接口
     */
    @POST("/app/oss/getToken")
    Observable<BaseResponse<SecurityToken>> querySecurityTokenByToken();

    /**
     * 上传认证信息
     */
    @POST("/app/user/authorize")
    Observable<BaseResponse<Object>> queryAuthorizePlayerByToken(@Body RequestBody requestBody);

    /**
     * 查询登录用户主播认证状态
     */
    @POST("/app/user/authorize/status")
    Observable<BaseResponse<AuthorStatus>> queryAuthorStatusByToken();

}
