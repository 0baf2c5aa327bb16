/*
 * Drives the create-room screen end to end against the test server: a 400×200 JPEG is registered
 * in the media store, picked from the in-app gallery, cropped and uploaded, and the room is then
 * created with it as its cover. The gallery, crop and create activities are chained through
 * TestApp.openNext, each one started by a click on the one before. The final checks read the room
 * back from the square index and download its cover, to show that the crop made it square.
 */
package com.dp.yyty.square;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.yyty.R;
import com.dp.yyty.TestApp;
import com.dp.yyty.ui.activity.square.ChatRoomActivity;
import com.dp.yyty.ui.activity.square.CreateChatRoomActivity;
import com.dp.yyty.ui.activity.square.SquareCropAvatarActivity;
import com.dp.yyty.ui.activity.square.SquarePhotoActivity;
import com.dp.yyty.viewmodel.UserViewModel;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** A room's cover picked from the gallery, cropped and uploaded, then the room created with it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class CreateChatRoomTest {

    @Test
    public void coverFromGalleryCroppedAndUploaded() throws Exception {
        // The server and the login come first, so every screen built below talks to that server as
        // that user.
        TestApp.server();
        TestApp.login("15500000501");
        Application app = RuntimeEnvironment.getApplication();
        // Storage and audio permissions are granted before any activity starts, so the screens
        // below run without waiting on a grant.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
        // a wide photo in the device's media store
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_wide.jpg");
        // The media store row supplies a file path under DATA, and the bitmap is written to that
        // path so the gallery has a real, decodable image to list.
        android.net.Uri photo = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        android.database.Cursor row = app.getContentResolver().query(photo, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        row.moveToFirst();
        java.io.File file = new java.io.File(row.getString(0));
        row.close();
        file.getParentFile().mkdirs();
        try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            // 400 wide by 200 high gives a 2:1 image, so a square image at the end can only come
            // from the crop.
            Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        CreateChatRoomActivity create = Robolectric.buildActivity(CreateChatRoomActivity.class).setup().get();
        create.findViewById(R.id.rl_replace).performClick();
        // Idling the main looper lets the menu dialog show; its second row, at index 1, is the
        // entry that leads to the gallery opened next.
        shadowOf(getMainLooper()).idle();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_menu_list)).getChildAt(1).performClick();
        shadowOf(getMainLooper()).idle();
        SquarePhotoActivity gallery = TestApp.openNext(create);
        RecyclerView list = gallery.findViewById(R.id.rv_photo_list);
        // Exactly one row: the photo inserted above is the only image in the store.
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).performClick();
        SquareCropAvatarActivity crop = TestApp.openNext(gallery);
        // Picking a photo opens the crop screen and finishes the gallery.
        assertTrue(gallery.isFinishing());
        UserViewModel secret = ViewModelProviders.of(crop).get(UserViewModel.class);
        // The crop screen fetches an upload token through UserViewModel, and the finish button is
        // pressed only after that token has reached Content.
        TestApp.waitFor("upload token", () -> secret.getSecretToken().getValue() != null
                && secret.getSecretToken().getValue().status == Lcee.Status.Content);
        crop.findViewById(R.id.btn_finish).performClick();
        TestApp.waitFor("uploaded", crop::isFinishing);
        assertEquals(crop.getString(R.string.upload_success), ShadowToast.getTextOfLatestToast());
        // the cropped cover shows on the form; the room is created with it
        ((EditText) create.findViewById(R.id.edt_inform)).setText("封面 测试");
        // The description is typed with a space, and the room is looked up below by the title
        // without it.
        create.findViewById(R.id.btn_create).performClick();
        TestApp.waitFor("room", () -> shadowOf(create).peekNextStartedActivity() != null);
        assertEquals(ChatRoomActivity.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());
        String cover = null;
        // Reads the square index and keeps the cover of the room whose title matches; if several
        // rooms match, the last one wins.
        for (JsonElement room : new JsonParser().parse(ChatRoomTest.post("", "/voice/square/index", "{}")).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("hotVoices")) {
            if ("封面测试".equals(room.getAsJsonObject().get("title").getAsString())) {
                cover = room.getAsJsonObject().get("coverImage").getAsString();
            }
        }
        assertTrue(cover, cover.contains("cropavatar.jpg"));
        // Downloads the uploaded cover and decodes it: equal width and height, which the 400×200
        // source only has after cropping.
        byte[] uploaded = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(cover).build()).execute().body().bytes();
        Bitmap square = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length);
        assertEquals(square.getWidth(), square.getHeight());
    }
}
