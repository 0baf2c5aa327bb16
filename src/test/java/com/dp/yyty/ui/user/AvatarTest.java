/*
 * Checks that an avatar chosen from the device's pictures is picked, cropped and uploaded, and
 * comes back from the server cropped. The test puts a 400x200 PNG into the media store and logs
 * in. It then walks from the Me tab to profile edit, the photo grid and the crop screen, waiting
 * on UserViewModel LiveData states along the way. Finally it reloads the Me tab and downloads the
 * avatar URL with OkHttp to measure the image.
 */
package com.dp.yyty.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.yyty.MainActivity;
import com.dp.yyty.R;
import com.dp.yyty.TestApp;
import com.dp.yyty.ui.activity.picture.CropAvatarActivity;
import com.dp.yyty.ui.activity.picture.PhotoActivity;
import com.dp.yyty.ui.activity.user.UserEditActivity;
import com.dp.yyty.viewmodel.UserViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** A new avatar picked from the device's pictures, cropped, uploaded and kept in the profile. */
@RunWith(RobolectricTestRunner.class)
public class AvatarTest {

    @Test
    public void pickCropUploadKeepsCroppedAvatar() throws Exception {
        TestApp.server();
        // A logged-in user is needed because MeTest.me waits for the profile block to show.
        TestApp.login("13912340050");
        // a 400x200 picture in the device's shared pictures, listed by the media store as a camera app leaves it
        ContentResolver media = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "beach.png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri saved = media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // The DATA column of the inserted row gives the file path where the picture must be
        // written.
        Cursor row = media.query(saved, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        row.moveToFirst();
        File picture = new File(row.getString(0));
        row.close();
        // The parent folders may not exist yet, so they are created before writing.
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Both storage permissions are granted before the photo screen opens, so it can read the
        // picture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        MainActivity main = MeTest.me();
        main.findViewById(R.id.iv_user_edit).performClick();
        UserEditActivity edit = TestApp.openNext(main);
        edit.findViewById(R.id.fl_head).performClick();
        PhotoActivity photos = TestApp.openNext(edit);
        RecyclerView grid = photos.findViewById(R.id.rv_photo_list);
        // Exactly one child is expected: the single picture inserted above.
        assertEquals(1, grid.getChildCount());
        grid.getChildAt(0).performClick();
        CropAvatarActivity crop = TestApp.openNext(photos);
        // Finish is tapped only once the crop screen's view model holds upload credentials in the
        // Content state.
        TestApp.waitFor("upload credentials", () -> ViewModelProviders.of(crop).get(UserViewModel.class).getSecretToken()
                .getValue().status == Lcee.Status.Content);
        crop.findViewById(R.id.btn_finish).performClick();
        TestApp.waitFor("uploaded", crop::isFinishing);
        // This is the edit screen's own view model, so the saved avatar is seen from the screen
        // that started the crop.
        UserViewModel edits = ViewModelProviders.of(edit).get(UserViewModel.class);
        TestApp.waitFor("avatar saved", () -> edits.getAvatarEdit().getValue() != null
                && edits.getAvatarEdit().getValue().status == Lcee.Status.Content);

        // the profile loads again with the new avatar, served back as cropped: the square under the circle (256 px
        // across on the 320 px wide screen), not the whole picture
        MainActivity again = MeTest.me();
        again.findViewById(R.id.iv_user_edit).performClick();
        // The edit button passes the avatar URL in the "avatar" extra, and it must point at the
        // test server.
        String url = shadowOf(again).getNextStartedActivity().getStringExtra("avatar");
        assertTrue(url, url.startsWith(TestApp.server().url()) && url.endsWith("/avatar.jpg"));
        okhttp3.Response served = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute();
        Bitmap shown = BitmapFactory.decodeStream(served.body().byteStream());
        // 256 by 256 is the cropped square; the whole picture would be 400 by 200.
        assertEquals(256, shown.getWidth());
        assertEquals(256, shown.getHeight());
    }
}
