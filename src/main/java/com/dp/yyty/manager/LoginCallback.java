package com.dp.yyty.manager;

import cn.sharesdk.framework.Platform;

/**
 * Three outcomes of a login: completion with its Platform, cancel, or error.
 */
public interface LoginCallback {

    void onLoginComplete(Platform platform);

    void onLoginCancel();

    void onLoginError();

}
