package com.dp.yyty.app;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.dp.hawkeye.common.helper.ActivityStackManager;
import com.hjq.toast.ToastUtils;

/**
 * The app's Application: sets up what the screens expect before the first one opens.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        // StatusAction and finishAllActivities read the activities it tracks
        ActivityStackManager.getInstance().init(this);
        // ToastAction shows its toasts through ToastUtils
        ToastUtils.init(this);
    }
}
