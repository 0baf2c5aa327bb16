/*
 * Declares the four login-related requests (log in, request an SMS code, log out, check phone
 * binding). Each one is asynchronous: results and failures come back through the Result callback
 * that is passed in, not as a return value.
 */
package com.dp.yyty.repository.login;

import com.dp.hawkeye.common.http.model.BaseResponse;
import com.dp.hawkeye.common.http.model.Result;
import com.dp.yyty.bean.LoginParam;
import com.dp.yyty.bean.SmsCode;
import com.dp.yyty.bean.user.BindPhoneBean;
import com.dp.yyty.http.response.LoginInfo;
import com.dp.yyty.http.response.user.PhoneBind;

public interface LoginDataSource {

    //用户登录
    void queryLoginInfoData(LoginParam loginParam, Result<BaseResponse<LoginInfo>> callback);

    //根据手机号查询验证码
    void querySmsCodeByMobile(SmsCode smsCodeBean, Result<BaseResponse<Object>> callback);

    //退出登录
    void queryExitLogin(Result<BaseResponse<Object>> callback);

    //查询是否绑定手机号
    void queryPhoneBindingById(BindPhoneBean bindPhoneBean, Result<BaseResponse<PhoneBind>> callback);

}
