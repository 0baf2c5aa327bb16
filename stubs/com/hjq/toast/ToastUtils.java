// Stand-in for hjq ToastUtils: shows the text as a short android.widget.Toast, on the main thread.
package com.hjq.toast;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    private static Context sContext;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void init(Application application) {
        sContext = application;
    }

    public static void show(CharSequence text) {
        if (sContext == null || text == null || text.length() == 0) return;
        final CharSequence t = text;
        Runnable r = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(sContext, t, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else HANDLER.post(r);
    }

    /** A string resource id; an id that is not one is shown as a number. */
    public static void show(int id) {
        if (sContext == null) return;
        try {
            show(sContext.getResources().getText(id));
        } catch (Resources.NotFoundException e) {
            show(String.valueOf(id));
        }
    }

    public static void show(Object object) {
        show(object != null ? object.toString() : "null");
    }
}
