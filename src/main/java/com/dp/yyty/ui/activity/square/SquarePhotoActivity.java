package com.dp.yyty.ui.activity.square;

import android.content.Intent;

import com.dp.base_core.BaseActivity;
import com.dp.yyty.aop.Permissions;
import com.dp.yyty.ui.activity.picture.PhotoActivity;
import com.hjq.permissions.Permission;

import java.util.ArrayList;
import java.util.List;

/**
 * Photo picker for a voice room cover: the same grid as PhotoActivity, but the chosen picture
 * goes to the square crop screen ("cover" list, type "photo").
 */
public final class SquarePhotoActivity extends PhotoActivity {

    public interface OnPhotoSelectListener {

        void onSelected(List<String> data);

        default void onCancel() {}
    }

    @Permissions({Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE})
    public static void start(BaseActivity activity, OnPhotoSelectListener listener) {
        start(activity, SquarePhotoActivity.class, listener == null ? null : listener::onSelected,
                listener == null ? null : listener::onCancel);
    }

    @Override
    protected void onPhotoChosen(String path) {
        ArrayList<String> list = new ArrayList<>();
        list.add(path);
        Intent intent = new Intent(this, SquareCropAvatarActivity.class);
        intent.putStringArrayListExtra("cover", list);
        intent.putExtra("type_tag", "photo");
        startActivity(intent);
        finishWith(list);
    }
}
