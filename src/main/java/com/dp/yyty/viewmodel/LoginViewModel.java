/*
 * Drives login-related requests: login, logout, SMS code and phone-bind status. Each getter lazily
 * builds a trigger MutableLiveData and a switchMap-derived stream that calls LoginRepository. The
 * paired reload method sets the trigger to start a request, so it must follow its getter or it
 * hits a null trigger.
 */
package com.dp.yyty.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.yyty.bean.LoginParam;
import com.dp.yyty.bean.SmsCode;
import com.dp.yyty.bean.user.BindPhoneBean;
import com.dp.yyty.http.response.LoginInfo;
import com.dp.yyty.http.response.user.PhoneBind;
import com.dp.yyty.repository.login.LoginRepository;

public class LoginViewModel extends ViewModel {

    private MutableLiveData<LoginParam> mLoginParam;
    private LiveData<Lcee<LoginInfo>> ldLoginInfo;

    private MutableLiveData<Boolean> mExitParam;
    private LiveData<Lcee<Object>> ldLoginExit;

    private MutableLiveData<SmsCode> mMobile;
    private LiveData<Lcee<Object>> ldSmsCode;

    private MutableLiveData<BindPhoneBean> mBindStatus;
    private LiveData<Lcee<PhoneBind>> ldBindStatus;


    /**
     * Assigned once in the constructor from the shared LoginRepository instance and used by every
     * switchMap function here.
     */
    private LoginRepository loginRepository;

    public LoginViewModel() {
        loginRepository = LoginRepository.getInstance();
    }


    public LiveData<Lcee<LoginInfo>> getLoginInfo() {
        // Creating both objects only on the first call lets observers that call the getter again
        // share the same stream.
        if (ldLoginInfo == null) {
            mLoginParam = new MutableLiveData<>();
            ldLoginInfo = Transformations.switchMap(mLoginParam,
                    new Function<LoginParam, LiveData<Lcee<LoginInfo>>>() {
                        @Override
                        public LiveData<Lcee<LoginInfo>> apply(LoginParam input) {
                            // The LoginParam passed to reloadLoginInfo reaches the repository
                            // unchanged; a newer login attempt replaces the older one's results.
                            return loginRepository.getLoginInfo(input);
                        }
                    });
        }
        return ldLoginInfo;
    }

    public void reloadLoginInfo(LoginParam load) {
        mLoginParam.setValue(load);
    }

    public LiveData<Lcee<Object>> getLoginExit() {
        if (ldLoginExit == null) {
            mExitParam = new MutableLiveData<>();
            ldLoginExit = Transformations.switchMap(mExitParam,
                    new Function<Boolean, LiveData<Lcee<Object>>>() {
                        @Override
                        public LiveData<Lcee<Object>> apply(Boolean input) {
                            // The Boolean input is ignored; any reloadLoginExit call triggers a
                            // new logout request.
                            return loginRepository.getExitLogin();
                        }
                    });
        }
        return ldLoginExit;
    }

    public void reloadLoginExit(boolean load) {
        mExitParam.setValue(load);
    }

    public LiveData<Lcee<Object>> getSmsCode() {
        if (ldSmsCode == null) {
            mMobile = new MutableLiveData<>();
            ldSmsCode = Transformations.switchMap(mMobile,
                    new Function<SmsCode, LiveData<Lcee<Object>>>() {
                        @Override
                        public LiveData<Lcee<Object>> apply(SmsCode mobile) {
                            // The SmsCode value is forwarded as is, so each reloadSmsCode call,
                            // even with an equal value, sends another request.
                            return loginRepository.getSmsCode(mobile);
                        }
                    });
        }
        return ldSmsCode;
    }

    public void reloadSmsCode(SmsCode load) {
        mMobile.setValue(load);
    }
    public LiveData<Lcee<PhoneBind>> getBindStatus() {
        if (ldBindStatus == null) {
            mBindStatus = new MutableLiveData<>();
            ldBindStatus = Transformations.switchMap(mBindStatus,
                    new Function<BindPhoneBean, LiveData<Lcee<PhoneBind>>>() {
                        @Override
                        public LiveData<Lcee<PhoneBind>>  apply(BindPhoneBean bean) {
                            // The BindPhoneBean given to reloadBindStatus is passed through to
                            // getPhoneBindStatus.
                            return loginRepository.getPhoneBindStatus(bean);
                        }
                    });
        }
        return ldBindStatus;
    }

    public void reloadBindStatus(BindPhoneBean load) {
        mBindStatus.setValue(load);
    }
}
