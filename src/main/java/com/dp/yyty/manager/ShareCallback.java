package com.dp.yyty.manager;

import cn.sharesdk.framework.Platform;

/**
 * Three outcomes of a share: completion with its Platform, cancel, or error.
 */
public interface ShareCallback {

    void onShareComplete(Platform platform);

    void onShareCancel();

    void onShareError();
}
