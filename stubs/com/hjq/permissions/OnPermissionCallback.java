// Stand-in for hjq XXPermissions' OnPermissionCallback: the result of a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** granted: the permissions granted; all: whether every requested one was granted. */
    void onGranted(List<String> granted, boolean all);

    /** denied: the permissions refused; never: whether one was refused with "don't ask again". */
    default void onDenied(List<String> denied, boolean never) {
    }
}
