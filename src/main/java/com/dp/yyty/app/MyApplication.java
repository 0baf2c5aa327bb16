package com.dp.yyty.app;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * The app's Application: sets up what the screens expect before the first one opens.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
