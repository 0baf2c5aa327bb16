/*
 * Gives every screen shared helpers over AppCompatActivity: starting activities with the result
 * sent to a callback, posting work on the main thread, reading intent extras and binding clicks.
 * startActivityForResult(Intent, OnActivityCallback) stores the callback under a random request
 * code. onActivityResult looks that code up, calls the callback once and removes it; results with
 * no stored callback go on to the superclass. Runnables are posted through one static main-looper
 * handler, with the activity as token, so onDestroy removes exactly this screen's pending work.
 * finish hides the soft keyboard before the screen closes.
 */
package com.dp.base_core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.io.Serializable;
import java.util.Random;

/**
 * Base of every screen: start helpers, results delivered to a callback, posting on the main
 * thread (dropped when the screen is destroyed), intent extras and click binding by view id.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Shared by every instance and bound to the main looper, so posted runnables run on the UI
     * thread whichever thread posts them; each activity tags its runnables with itself as the
     * token.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /** Callbacks of startActivityForResult(Intent, OnActivityCallback), by request code. */
    private SparseArray<OnActivityCallback> mActivityCallbacks;

    public interface OnActivityCallback {
        void onActivityResult(int resultCode, @Nullable Intent data);
    }

    public BaseActivity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    public ViewGroup getContentView() {
        return findViewById(Window.ID_ANDROID_CONTENT);
    }

    public void startActivity(Class<? extends android.app.Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    /** Starts the activity and hands its result to the callback. */
    public void startActivityForResult(Intent intent, OnActivityCallback callback) {
        // Created lazily, with room for one entry, so screens that never start an activity for a
        // result allocate nothing.
        if (mActivityCallbacks == null) {
            mActivityCallbacks = new SparseArray<>(1);
        }
        // Request codes must fit in the low 16 bits.
        int requestCode = new Random().nextInt((int) Math.pow(2, 16));
        // Stored before the start call so that onActivityResult can find the callback under the
        // same code.
        mActivityCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        OnActivityCallback callback;
        // Only results whose request code maps to a stored callback are handled here. For example,
        // code 1234 stored by startActivityForResult calls its callback and then drops the entry,
        // so a later result with 1234 falls through to super.
        if (mActivityCallbacks != null && (callback = mActivityCallbacks.get(requestCode)) != null) {
            callback.onActivityResult(resultCode, data);
            mActivityCallbacks.remove(requestCode);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public Bundle getBundle() {
        return getIntent().getExtras();
    }

    public Serializable getSerializable(String name) {
        Bundle bundle = getBundle();
        // getExtras returns null when the intent carries no extras, so that case yields null
        // instead of throwing.
        return bundle == null ? null : bundle.getSerializable(name);
    }

    public boolean post(Runnable r) {
        return postDelayed(r, 0);
    }

    public boolean postDelayed(Runnable r, long delayMillis) {
        // Posting at an uptime deadline with this activity as token lets removeCallbacks find the
        // runnable. Negative delays are clamped to 0, so postDelayed(r, -50) behaves like post(r).
        return HANDLER.postAtTime(r, this, SystemClock.uptimeMillis() + Math.max(delayMillis, 0));
    }

    public void removeCallbacks() {
        // Removes only messages tagged with this activity and leaves other screens' posts on the
        // shared handler.
        HANDLER.removeCallbacksAndMessages(this);
    }

    /** Clicks of these views go to onClick(View). */
    public void setOnClickListener(@IdRes int... ids) {
        for (int id : ids) {
            // Ids that are not found in the current content view are skipped.
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    protected void hideSoftKeyboard() {
        View view = getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (view != null && manager != null) {
            // The focused view supplies the window token; with no focused view nothing is hidden.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void finish() {
        // Runs before super.finish, while the focused view still belongs to a live window.
        hideSoftKeyboard();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Drops this screen's pending posts so that none of them runs after the activity is
        // destroyed.
        removeCallbacks();
        super.onDestroy();
    }
}
