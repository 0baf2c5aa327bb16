package com.dp.yyty.repository.user;

import androidx.lifecycle.LiveData;

import com.dp.hawkeye.common.http.model.BaseResponse;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.http.model.Result;
import com.dp.yyty.bean.AddressParam;
import com.dp.yyty.bean.AvatarParam;
import com.dp.yyty.bean.BirthParam;
import com.dp.yyty.bean.FocusListParam;
import com.dp.yyty.bean.NickNameParam;
import com.dp.yyty.bean.OsTypeParam;
import com.dp.yyty.bean.PayParam;
import com.dp.yyty.bean.SexParam;
import com.dp.yyty.bean.config.ConfigBean;
import com.dp.yyty.bean.config.ConfigRespones;
import com.dp.yyty.http.response.user.Area;
import com.dp.yyty.http.response.user.ChargeConfig;
import com.dp.yyty.http.response.user.GlobalRight;
import com.dp.yyty.http.response.user.PayOrderString;
import com.dp.yyty.http.response.user.SecurityToken;
import com.dp.yyty.http.response.user.UserFocus;
import com.dp.yyty.http.response.user.UserInfo;
import com.dp.yyty.http.response.user.UserUpdate;

import java.util.List;

/**
 * 标题：用户数据源实现类标准
 */
public interface UserDataSource {
    /**
     * 查询用户信息
     */
    LiveData<Lcee<UserInfo>> queryUserByToken();

    /**
     * 编辑用户头像
     */
    void editAvatarByToken(AvatarParam param, Result<BaseResponse<Object>> result);

    /**
     * 编辑用户昵称
     */
    void editNickNameByToken(NickNameParam param, Result<BaseResponse<Object>> result);

    /**
     * 保存用户信息
     */
    void editSexByToken(SexParam param, Result<BaseResponse<Object>> result);

    /**
     * 保存用户信息
     */
    void editBirthByToken(BirthParam param, Result<BaseResponse<Object>> result);

    /**
     * 保存用户信息
     */
    void editAddressByToken(AddressParam param, Result<BaseResponse<Object>> result);

    /**
     * 查询省
     */
    void queryUserAreaByToken(Result<BaseResponse<List<Area>>> result);


    /**
     * 查询用户关注列表
     */
    void queryUserFocusByToken(FocusListParam param, Result<BaseResponse<List<UserFocus>>> result);

    /**
     * 查询会员功能权限
     */
    void queryGlobalRight(Result<BaseResponse<List<GlobalRight>>> result);

    /**
     * 查询预测功能是否开启
     */
    void queryProphesyIsOn(Result<BaseResponse<List<GlobalRight>>> result);

    /**
     * 查询会员和积分充值项
     */
    void queryChargeConfigByToken(Result<BaseResponse<ChargeConfig>> result);

    /**
     * 按系统类型查询版本更新
     */
    void queryUpdateByOsType(OsTypeParam param, Result<BaseResponse<UserUpdate>> result);


    /**
     * 查询签名
     */
    void querySecurityTokenByToken(Result<BaseResponse<SecurityToken>> result);

    /**
     * 查询支付订单串
     */
    void queryPayOrderStringByToken(PayParam param, Result<BaseResponse<PayOrderString>> result);

    /**
     * 获取配置信息
     */
    void queryConfigDataById(ConfigBean param, Result<BaseResponse<ConfigRespones>> result);

}
