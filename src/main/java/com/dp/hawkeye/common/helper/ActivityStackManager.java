/*
 * Tracks open activities through the application's lifecycle callbacks. They are kept in creation
 * order, and the one most recently created or resumed is held as the top. Created activities are
 * appended and destroyed ones removed; when the top is destroyed, the last one still in the list
 * takes its place. getActivities hands out copies, so finishing activities while iterating does
 * not disturb the list.
 */
package com.dp.hawkeye.common.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities in the order they were created. init(Application) must run once,
 * from the Application's onCreate.
 */
public final class ActivityStackManager implements Application.ActivityLifecycleCallbacks {

    /**
     * volatile, so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile ActivityStackManager sInstance;

    private final List<Activity> mActivities = new ArrayList<>();
    private Application mApplication;
    private Activity mTopActivity;

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        if (sInstance == null) {
            synchronized (ActivityStackManager.class) {
                if (sInstance == null) {
                    sInstance = new ActivityStackManager();
                }
            }
        }
        return sInstance;
    }

    public void init(Application application) {
        // A second init moves the registration to the new application instead of registering
        // twice.
        if (mApplication != null) {
            mApplication.unregisterActivityLifecycleCallbacks(this);
        }
        mApplication = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public Application getApplication() {
        return mApplication;
    }

    /** The activity last created or resumed that is still open. */
    public Activity getTopActivity() {
        return mTopActivity;
    }

    public List<Activity> getActivities() {
        return new ArrayList<>(mActivities);
    }

    public void finishAllActivities() {
        // Iterates a copy because each destroyed activity leads to onActivityDestroyed removing it
        // from mActivities. Activities already finishing are skipped.
        for (Activity activity : getActivities()) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
        mTopActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mTopActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
        if (mTopActivity == activity) {
            // Falls back to the last created activity still open, not the last one resumed. For
            // example, with [A, B] and B on top, destroying B makes A the top; destroying the only
            // one left gives null.
            mTopActivity = mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
        }
    }
}
