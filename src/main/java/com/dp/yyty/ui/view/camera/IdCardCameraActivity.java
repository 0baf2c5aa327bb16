package com.dp.yyty.ui.view.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.dp.hawkeye.common.common.Constants;
import com.dp.hawkeye.common.common.MyActivity;
import com.dp.yyty.R;
import com.dp.yyty.app.AppConfig;
import com.dp.yyty.ui.activity.author.ShowIDCardPicActivity;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * ID-card camera: shows which side the step stored in the "idCard" preferences asks for (1 front,
 * 2 back, 3 hand-held), takes the photo with the system camera and hands it to
 * ShowIDCardPicActivity with its path, preview size and step.
 */
public final class IdCardCameraActivity extends MyActivity {

    private static final int CAMERA_REQUEST_CODE = 1025;
    private static final String[] STEP_HINTS = {"请拍摄身份证正面", "请拍摄身份证背面", "请拍摄手持身份证照片"};

    private int mStep;
    private File mFile;

    @Override
    protected void getLayoutId() {
        setContentView(R.layout.activity_idcard);
        // The screen's views come from ui_idcard, added to the root of activity_idcard.
        getLayoutInflater().inflate(R.layout.ui_idcard, (ViewGroup) getContentView().getChildAt(0));
    }

    @Override
    protected void initView() {
        mStep = SPUtils.getInstance("idCard").getInt("id_card_step", 1);
        TextView hintView = findViewById(R.id.tv_idcard_hint);
        hintView.setText(STEP_HINTS[Math.max(1, Math.min(3, mStep)) - 1]);
    }

    @Override
    protected void initData() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (!XXPermissions.isHasPermission(this, Permission.READ_EXTERNAL_STORAGE,
                Permission.WRITE_EXTERNAL_STORAGE, Permission.CAMERA)
                || intent.resolveActivity(getPackageManager()) == null) {
            toast(R.string.photo_launch_fail);
            finish();
            return;
        }
        // One file per side, in the app's own storage, replaced on a retake.
        mFile = new File(getExternalFilesDir(null), "id_card_" + mStep + "_" + System.currentTimeMillis() + ".jpg");
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, AppConfig.getPackageName() + ".provider", mFile);
        } else {
            uri = Uri.fromFile(mFile);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != CAMERA_REQUEST_CODE) {
            return;
        }
        if (resultCode == RESULT_OK) {
            // A camera that ignores EXTRA_OUTPUT hands back a small bitmap instead.
            if (mFile.length() == 0 && data != null && data.getParcelableExtra("data") instanceof Bitmap) {
                saveBitmap((Bitmap) data.getParcelableExtra("data"));
            }
            // The preview is 90% of the screen wide, with the photo's own proportions (an ID
            // card's 85.6 x 54 when the file cannot be measured).
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(mFile.getPath(), options);
            int width = (int) (ScreenUtils.getScreenWidth() * 0.9f);
            int height = options.outWidth > 0 ? width * options.outHeight / options.outWidth : (int) (width * 54 / 85.6f);
            Intent intent = new Intent(this, ShowIDCardPicActivity.class);
            intent.putExtra(Constants.KEY.IMG_PATH, mFile.getPath());
            intent.putExtra(Constants.KEY.PIC_WIDTH, width);
            intent.putExtra(Constants.KEY.PIC_HEIGHT, height);
            intent.putExtra("id_card_step", mStep);
            startActivity(intent);
        } else {
            mFile.delete();
        }
        finish();
    }

    private void saveBitmap(Bitmap bitmap) {
        try (FileOutputStream out = new FileOutputStream(mFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
