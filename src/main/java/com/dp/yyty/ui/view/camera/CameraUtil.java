/*
 * Holds one shared instance whose camera method starts IdCardCameraActivity from the given
 * activity. The storage and camera permissions are named on the method's annotation.
 */
package com.dp.yyty.ui.view.camera;

import android.app.Activity;
import android.content.Intent;

import com.dp.yyty.aop.Permissions;
import com.hjq.permissions.Permission;

/**
 * Opens the ID-card camera for the step stored in the "idCard" preferences.
 */
public final class CameraUtil {

    private static final CameraUtil INSTANCE = new CameraUtil();

    private CameraUtil() {}

    public static CameraUtil getInstance() {
        return INSTANCE;
    }

    /**
     * The method body only starts the activity and passes it nothing, so the step it shows is
     * whatever is stored in preferences at that moment.
     */
    @Permissions({Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE, Permission.CAMERA})
    public void camera(Activity activity) {
        activity.startActivity(new Intent(activity, IdCardCameraActivity.class));
    }
}
