/*
 * Launches the system camera to take a photo into a newly created JPEG file, then sends a
 * successful shot on to the crop screen. A caller uses start(), which creates the target file and
 * passes it as the "file" extra. It also registers a result lambda that calls onSelected with that
 * same File on RESULT_OK, or onCancel otherwise. The activity shows no layout of its own. initData
 * checks permissions and a camera handler and builds the capture intent with a Uri for the file,
 * and onActivityResult deletes the file on cancel or opens SquareCropAvatarActivity on success
 * before echoing the result code and finishing.
 */
package com.dp.yyty.ui.activity.square;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.dp.base_core.BaseActivity;
import com.dp.hawkeye.common.common.MyActivity;
import com.dp.yyty.R;
import com.dp.yyty.aop.DebugLog;
import com.dp.yyty.aop.Permissions;
import com.dp.yyty.app.AppConfig;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * desc   : 调用相机页
 */
public final class SquareCameraActivity extends MyActivity{

    // 相机请求码
    private static final int CAMERA_REQUEST_CODE = 1024;

    /**
     * Receives the outcome of start(); onCancel defaults to doing nothing, so callers may
     * implement only onSelected.
     */
    public interface OnCameraListener {

        /**
         * 选择成功回调
         */
        void onSelected(File file);

        /**
         * 选择失败回调
         */
        default void onCancel(){}
    }

    @DebugLog
    @Permissions({Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE, Permission.CAMERA})
    public static void start(BaseActivity activity, OnCameraListener listener) {
        // The file is created before launching so the result lambda can hand the same File object
        // to onSelected; it is null if creation threw, and initData then toasts and finishes.
        File file = createCameraFile();
        Intent intent = new Intent(activity, SquareCameraActivity.class);
        intent.putExtra("file", file);
        // An activity that finishes without setting a result reports RESULT_CANCELED, so the early
        // exits in initData also reach onCancel here.
        activity.startActivityForResult(intent, (resultCode, data) -> {
            if (listener == null) {
                return;
            }
            if (resultCode == RESULT_OK) {
                listener.onSelected(file);
            } else {
                listener.onCancel();
            }
        });
    }

    /**
     * 创建一个拍照文件
     */
    private static File createCameraFile() {
        // 外部存储可能不存在或者无写入权限
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File dir = new File(path, "Camera");
        // Falls back to the external storage root when DCIM/Camera is missing or not a directory
        // and mkdirs cannot create it.
        if ((!dir.exists() || !dir.isDirectory()) && !dir.mkdirs()) {
            dir = Environment.getExternalStorageDirectory();
        }
        try {
            // 24小时制
            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_kkmmss", Locale.getDefault());
            Date date = new Date();
            File file = new File(dir, "IMG_" + dateFormat.format(date) + ".jpg");
            // The boolean result is ignored, so an existing file with the same name is reused;
            // only an IOException makes the method return null.
            file.createNewFile();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private File mFile;

    private String url;

    @Override
    protected void getLayoutId() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // All three permissions must be granted and some app must handle ACTION_IMAGE_CAPTURE;
        // otherwise the page toasts and finishes without a result.
        if ((XXPermissions.isHasPermission(this, Permission.READ_EXTERNAL_STORAGE,
                Permission.WRITE_EXTERNAL_STORAGE, Permission.CAMERA))
                && intent.resolveActivity(getPackageManager()) != null) {
            mFile = (File)getSerializable("file");
            if (mFile == null || !mFile.exists()) {
                toast(R.string.photo_picture_error);
                finish();
                return;
            }
            Uri mUri;
            // 因为安卓 7.0 安全限制，直接访问 file:// Uri 会抛出异常，需要转成 content:// Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority must match a FileProvider declared under this package name plus
                // .provider, or getUriForFile throws.
                String authority = AppConfig.getPackageName() + ".provider";
                mUri = FileProvider.getUriForFile(this, authority, mFile);
            } else {
                mUri = Uri.fromFile(mFile);
            }
            // Lets the camera app read the Uri it receives.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
            startActivityForResult(intent, CAMERA_REQUEST_CODE);
            // Stored as a path string so it can be passed to the crop screen once the camera
            // returns.
            url = mFile.getPath();
        } else {
            toast(R.string.photo_launch_fail);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CAMERA_REQUEST_CODE:
                switch (resultCode) {
                    // A cancelled capture would leave the empty pre-created file behind, so it is
                    // removed here.
                    case RESULT_CANCELED:
                        mFile.delete();
                        break;
                    case RESULT_OK:
                        // The crop screen starts before this activity finishes; the camera tag
                        // makes it read cover_url instead of the cover list.
                        Intent intent = new Intent(this, SquareCropAvatarActivity.class);
                        intent.putExtra("cover_url", url);
                        intent.putExtra("type_tag", "camera");
                        startActivity(intent);
                        break;
                }
                // Echoed back so the lambda registered in start() sees RESULT_OK or the cancel
                // code; any other code skips both inner cases and is passed through unchanged.
                setResult(resultCode);
                finish();
                break;
        }
    }
}
