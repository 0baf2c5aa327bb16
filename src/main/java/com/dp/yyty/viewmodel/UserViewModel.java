/*
 * Exposes user-related server requests (profile, follow list, profile edits, area list, security
 * token, switches, update check, charge config, pay orders and app configuration) to the UI as
 * observable LiveData. Each request is a pair: a MutableLiveData trigger that the caller writes,
 * and a LiveData produced from it with Transformations.switchMap that calls one UserRepository
 * method per trigger value. Each get method builds its pair lazily on first call, and its reload
 * method writes the trigger, so the get method must run first or the reload throws a
 * NullPointerException. Results are wrapped in Lcee, and the repository reference is the only
 * state shared by all pairs.
 */
package com.dp.yyty.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.yyty.aop.CheckNet;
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
import com.dp.yyty.repository.user.UserRepository;

import java.util.List;

/**
 * Each trigger is written with setValue, so every reload must run on the main thread, or LiveData
 * throws an IllegalStateException.
 */
public class UserViewModel extends ViewModel {

    //用户仓库对象
    private UserRepository userRepository;

    /**
     * 用户信息
     */
    private MutableLiveData<Boolean> ldUsername;
    /**
     * Stays null until getUser runs, and that null check is what builds the pair only once per
     * ViewModel instance.
     */
    private LiveData<Lcee<UserInfo>> ldUser;

    /**
     * 用户更新
     */
    private MutableLiveData<OsTypeParam> mUserUpdate;
    private LiveData<Lcee<UserUpdate>> ldUserUpdate;

    /**
     * 支付订单
     */
    private MutableLiveData<PayParam> mPayOrder;
    private LiveData<Lcee<PayOrderString>> ldPayOrder;

    /**
     * 密钥数据
     */
    private MutableLiveData<Boolean> ldSecretToken;
    private LiveData<Lcee<SecurityToken>> ldSecret;

    /**
     * 充值配置
     */
    private MutableLiveData<Boolean> mChargeConfig;
    private LiveData<Lcee<ChargeConfig>> ldChargeConfig;

    /**
     * 预言开关
     */
    private MutableLiveData<Boolean> mProphesyIsOn;
    private LiveData<Lcee<List<GlobalRight>>> ldIsOn;

    /**
     * 权限开关
     */
    private MutableLiveData<Boolean> mGlobalRight;
    private LiveData<Lcee<List<GlobalRight>>> ldGlobalRight;

    /**
     * 用户关注
     */
    private MutableLiveData<FocusListParam> ldUserFocusname;
    private LiveData<Lcee<List<UserFocus>>> ldUserFocus;

    /**
     * 用户地区
     */
    private MutableLiveData<Boolean> ldUserArea;
    private LiveData<Lcee<List<Area>>> ldArea;

    /**
     * 用户头像
     */
    private MutableLiveData<AvatarParam> ldAvatarEdit;
    private LiveData<Lcee<Object>> ldAvatar;

    /**
     * 用户昵称
     */
    private MutableLiveData<NickNameParam> ldNickNameEdit;
    private LiveData<Lcee<Object>> ldNickName;

    /**
     * 用户性别
     */
    private MutableLiveData<SexParam> ldSexEdit;
    private LiveData<Lcee<Object>> ldSex;

    /**
     * 用户生日
     */
    private MutableLiveData<BirthParam> ldBirthEdit;
    private LiveData<Lcee<Object>> ldBirth;

    /**
     * 用户地址
     */
    private MutableLiveData<AddressParam> ldAddressEdit;
    private LiveData<Lcee<Object>> ldAddress;

    /**
     * 用户配置
     */
    private MutableLiveData<ConfigBean> mConfigData;
    private LiveData<Lcee<ConfigRespones>> ldConfigData;

    /**
     * The repository is taken from getInstance, and each switchMap function below calls it at the
     * moment a trigger changes.
     */
    public UserViewModel() {
        userRepository = UserRepository.getInstance();
    }

    /**
     * Drives the profile request and depends on getUser having created ldUsername first.
     */
    @CheckNet
    public void reload(boolean isRefresh) {
        // LiveData does not filter equal values, so passing the same flag twice still issues a
        // second repository call.
        ldUsername.setValue(isRefresh);
    }

    /**
     * Later calls return the same LiveData, so observers attached from different places see one
     * stream rather than separate requests.
     */
    public LiveData<Lcee<UserInfo>> getUser() {
        if (ldUser == null) {
            ldUsername = new MutableLiveData<Boolean>();
            // switchMap runs the function only while the result has an active observer; a value
            // set earlier is held and applied once observation starts.
            ldUser = Transformations.switchMap(ldUsername, new Function<Boolean, LiveData<Lcee<UserInfo>>>() {
                @Override
                public LiveData<Lcee<UserInfo>> apply(Boolean isRefresh) {
                    // The Boolean is only a signal and is ignored here, so true and false both
                    // fetch the same profile.
                    return userRepository.getUser();
                }
            });
        }
        return ldUser;
    }

    /**
     * Same lazy trigger pattern, but the trigger carries a FocusListParam that is passed straight
     * to the repository, so each new param replaces the previous list source.
     */
    public LiveData<Lcee<List<UserFocus>>> getUserFocus() {
        if (ldUserFocus == null) {
            ldUserFocusname = new MutableLiveData<FocusListParam>();
            ldUserFocus = Transformations.switchMap(ldUserFocusname, new Function<FocusListParam, LiveData<Lcee<List<UserFocus>>>>() {
                @Override
                public LiveData<Lcee<List<UserFocus>>> apply(FocusListParam param) {
                    // When a new param arrives, switchMap stops listening to the LiveData returned
                    // for the previous param, so a late result from an older page request is not
                    // delivered.
                    return userRepository.getUserFocus(param);
                }
            });
        }
        return ldUserFocus;
    }

    /**
     * Call getUserFocus first; before that ldUserFocusname is null.
     */
    public void reloadFocus(FocusListParam param) {
        ldUserFocusname.setValue(param);
    }

    /**
     * The profile edit pairs for avatar, nickname, sex, birthday and address all follow this shape
     * and yield Lcee of Object, so observers only learn the state and not a typed body.
     */
    public LiveData<Lcee<Object>> getAvatarEdit() {
        if (ldAvatar == null) {
            ldAvatarEdit = new MutableLiveData<AvatarParam>();
            ldAvatar = Transformations.switchMap(ldAvatarEdit, new Function<AvatarParam, LiveData<Lcee<Object>>>() {
                @Override
                public LiveData<Lcee<Object>> apply(AvatarParam param) {
                    return userRepository.getAvatarEdit(param);
                }
            });
        }
        return ldAvatar;
    }

    /**
     * Each call starts one edit request with the given param; two quick calls leave only the
     * second result observed.
     */
    public void reloadAvatarEdit(AvatarParam param) {
        ldAvatarEdit.setValue(param);
    }

    /**
     * Nickname edit pair; the trigger is created inside this null check, so reloadNickNameEdit
     * fails if this method was never called.
     */
    public LiveData<Lcee<Object>> getNickNameEdit() {
        if (ldNickName == null) {
            ldNickNameEdit = new MutableLiveData<NickNameParam>();
            ldNickName = Transformations.switchMap(ldNickNameEdit, new Function<NickNameParam, LiveData<Lcee<Object>>>() {
                @Override
                public LiveData<Lcee<Object>> apply(NickNameParam param) {
                    return userRepository.getNickNameEdit(param);
                }
            });
        }
        return ldNickName;
    }

    public void reloadNickNameEdit(NickNameParam param) {
        ldNickNameEdit.setValue(param);
    }

    /**
     * Sex edit pair built on the same lazy pattern as the other edit methods.
     */
    public LiveData<Lcee<Object>> getSexEdit() {
        if (ldSex == null) {
            ldSexEdit = new MutableLiveData<SexParam>();
            ldSex = Transformations.switchMap(ldSexEdit, new Function<SexParam, LiveData<Lcee<Object>>>() {
                @Override
                public LiveData<Lcee<Object>> apply(SexParam param) {
                    return userRepository.getSexEdit(param);
                }
            });
        }
        return ldSex;
    }

    public void reloadSexEdit(SexParam param) {
        ldSexEdit.setValue(param);
    }

    /**
     * Birthday edit pair; the BirthParam value reaches the repository unchanged.
     */
    public LiveData<Lcee<Object>> getBirthEdit() {
        if (ldBirth == null) {
            ldBirthEdit = new MutableLiveData<BirthParam>();
            ldBirth = Transformations.switchMap(ldBirthEdit, new Function<BirthParam, LiveData<Lcee<Object>>>() {
                @Override
                public LiveData<Lcee<Object>> apply(BirthParam param) {
                    return userRepository.getBirthEdit(param);
                }
            });
        }
        return ldBirth;
    }

    public void reloadBirthEdit(BirthParam param) {
        ldBirthEdit.setValue(param);
    }

    /**
     * Address edit pair, paired with reloadAddressEdit below.
     */
    public LiveData<Lcee<Object>> getAddressEdit() {
        if (ldAddress == null) {
            ldAddressEdit = new MutableLiveData<AddressParam>();
            ldAddress = Transformations.switchMap(ldAddressEdit, new Function<AddressParam, LiveData<Lcee<Object>>>() {
                @Override
                public LiveData<Lcee<Object>> apply(AddressParam param) {
                    return userRepository.getAddressEdit(param);
                }
            });
        }
        return ldAddress;
    }

    public void reloadAddressEdit(AddressParam param) {
        ldAddressEdit.setValue(param);
    }

    /**
     * Area list request; the Boolean trigger only starts a fetch, and getUserArea takes no
     * argument.
     */
    public LiveData<Lcee<List<Area>>> getArea() {
        if (ldArea == null) {
            ldUserArea = new MutableLiveData<Boolean>();
            ldArea = Transformations.switchMap(ldUserArea, new Function<Boolean, LiveData<Lcee<List<Area>>>>() {
                @Override
                public LiveData<Lcee<List<Area>>> apply(Boolean isRefresh) {
                    return userRepository.getUserArea();
                }
            });
        }
        return ldArea;
    }

    /**
     * Requires getArea to have run, since it writes ldUserArea directly.
     */
    public void reloadArea(boolean isRefresh) {
        ldUserArea.setValue(isRefresh);
    }

    /**
     * Security token request, triggered by a Boolean whose value the function does not read.
     */
    public LiveData<Lcee<SecurityToken>> getSecretToken() {
        if (ldSecret == null) {
            ldSecretToken = new MutableLiveData<Boolean>();
            ldSecret = Transformations.switchMap(ldSecretToken, new Function<Boolean, LiveData<Lcee<SecurityToken>>>() {
                @Override
                public LiveData<Lcee<SecurityToken>> apply(Boolean isRefresh) {
                    return userRepository.getSecurityToken();
                }
            });
        }
        return ldSecret;
    }

    public void reloadSecret(boolean isRefresh) {
        ldSecretToken.setValue(isRefresh);
    }

    /**
     * Both this and getGlobalRight yield Lcee of a GlobalRight list, but they hold separate
     * triggers and call different repository methods, so reloading one does not refresh the other.
     */
    public LiveData<Lcee<List<GlobalRight>>> getProphesyIsOn() {
        if (ldIsOn == null) {
            mProphesyIsOn = new MutableLiveData<Boolean>();
            ldIsOn = Transformations.switchMap(mProphesyIsOn, new Function<Boolean, LiveData<Lcee<List<GlobalRight>>>>() {
                @Override
                public LiveData<Lcee<List<GlobalRight>>> apply(Boolean isRefresh) {
                    return userRepository.getProphesyIsOn();
                }
            });
        }
        return ldIsOn;
    }

    /**
     * Writes mProphesyIsOn, which exists only after getProphesyIsOn.
     */
    public void reloadIsOn(boolean isRefresh) {
        mProphesyIsOn.setValue(isRefresh);
    }

    /**
     * Global right switches, kept separate from getProphesyIsOn above.
     */
    public LiveData<Lcee<List<GlobalRight>>> getGlobalRight() {
        if (ldGlobalRight == null) {
            mGlobalRight = new MutableLiveData<Boolean>();
            ldGlobalRight = Transformations.switchMap(mGlobalRight, new Function<Boolean, LiveData<Lcee<List<GlobalRight>>>>() {
                @Override
                public LiveData<Lcee<List<GlobalRight>>> apply(Boolean isRefresh) {
                    return userRepository.getGlobalRight();
                }
            });
        }
        return ldGlobalRight;
    }

    public void reloadGlobalRight(boolean isRefresh) {
        mGlobalRight.setValue(isRefresh);
    }

    /**
     * Update check keyed by an OsTypeParam that is handed to getUpdate as is.
     */
    public LiveData<Lcee<UserUpdate>> getUserUpdate() {
        if (ldUserUpdate == null) {
            mUserUpdate = new MutableLiveData<OsTypeParam>();
            ldUserUpdate = Transformations.switchMap(mUserUpdate, new Function<OsTypeParam, LiveData<Lcee<UserUpdate>>>() {
                @Override
                public LiveData<Lcee<UserUpdate>> apply(OsTypeParam osTypeParam) {
                    return userRepository.getUpdate(osTypeParam);
                }
            });
        }
        return ldUserUpdate;
    }

    /**
     * Needs getUserUpdate first; each new OsTypeParam replaces the previous update request.
     */
    public void reloadUserUpdate(OsTypeParam osTypeParam) {
        mUserUpdate.setValue(osTypeParam);
    }

    /**
     * Charge configuration request with a Boolean trigger that only signals a fetch.
     */
    public LiveData<Lcee<ChargeConfig>> getChargeConfig() {
        if (ldChargeConfig == null) {
            mChargeConfig = new MutableLiveData<Boolean>();
            ldChargeConfig = Transformations.switchMap(mChargeConfig, new Function<Boolean, LiveData<Lcee<ChargeConfig>>>() {
                @Override
                public LiveData<Lcee<ChargeConfig>> apply(Boolean isRefresh) {
                    return userRepository.getChargeConfig();
                }
            });
        }
        return ldChargeConfig;
    }

    /**
     * Takes a boxed Boolean, unlike the other flag reloads; a null value still reaches the trigger
     * and starts the request, because the function ignores it.
     */
    public void reloadChargeConfig(Boolean isRefresh) {
        mChargeConfig.setValue(isRefresh);
    }

    /**
     * Pay order request; the PayParam is sent to getPayOrderString, and its result is what
     * observers read after each reloadPayOrder.
     */
    public LiveData<Lcee<PayOrderString>> getPayOrder() {
        if (ldPayOrder == null) {
            mPayOrder = new MutableLiveData<>();
            ldPayOrder = Transformations.switchMap(mPayOrder, new Function<PayParam, LiveData<Lcee<PayOrderString>>>() {
                @Override
                public LiveData<Lcee<PayOrderString>> apply(PayParam payParam) {
                    return userRepository.getPayOrderString(payParam);
                }
            });
        }
        return ldPayOrder;
    }

    /**
     * Every call asks the repository for a new order string, because equal params are not filtered
     * out.
     */
    public void reloadPayOrder(PayParam payParam) {
        mPayOrder.setValue(payParam);
    }

    /**
     * Configuration request keyed by a ConfigBean that is passed to getConfigData unchanged.
     */
    public LiveData<Lcee<ConfigRespones>> getConfigData() {
        if (ldConfigData == null) {
            mConfigData = new MutableLiveData<>();
            ldConfigData = Transformations.switchMap(mConfigData, new Function<ConfigBean, LiveData<Lcee<ConfigRespones>>>() {
                @Override
                public LiveData<Lcee<ConfigRespones>> apply(ConfigBean configBean) {
                    return userRepository.getConfigData(configBean);
                }
            });
        }
        return ldConfigData;
    }

    /**
     * Last pair in the class; like the others, it throws a NullPointerException unless
     * getConfigData has already created mConfigData.
     */
    public void reloadConfigData(ConfigBean configBean) {
        mConfigData.setValue(configBean);
    }
}
