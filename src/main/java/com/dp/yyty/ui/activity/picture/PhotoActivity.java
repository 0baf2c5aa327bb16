package com.dp.yyty.ui.activity.picture;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dp.base_core.BaseActivity;
import com.dp.hawkeye.common.common.MyActivity;
import com.dp.hawkeye.common.http.glide.GlideApp;
import com.dp.yyty.R;
import com.dp.yyty.aop.Permissions;
import com.hjq.permissions.Permission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Photo picker: a grid of the device's images, newest first. Tapping one hands it on to the avatar
 * crop screen ("avatar" list) and reports it to the caller's listener.
 */
public class PhotoActivity extends MyActivity {

    protected static final String INTENT_KEY_PICTURE = "picture";

    public interface OnPhotoSelectListener {

        /**
         * 选择成功回调
         */
        void onSelected(List<String> data);

        /**
         * 取消回调
         */
        default void onCancel() {}
    }

    @Permissions({Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE})
    public static void start(BaseActivity activity, OnPhotoSelectListener listener) {
        start(activity, PhotoActivity.class, listener == null ? null : listener::onSelected,
                listener == null ? null : listener::onCancel);
    }

    /**
     * Starts the picker class and turns its result into the two callbacks; a null callback drops
     * the result.
     */
    protected static void start(BaseActivity activity, Class<? extends PhotoActivity> clazz,
                                OnPhotoSelectListener selected, Runnable cancelled) {
        activity.startActivityForResult(new Intent(activity, clazz), (resultCode, data) -> {
            if (selected == null) {
                return;
            }
            if (resultCode == RESULT_OK && data != null) {
                selected.onSelected(data.getStringArrayListExtra(INTENT_KEY_PICTURE));
            } else {
                cancelled.run();
            }
        });
    }

    private final List<String> mPhotos = new ArrayList<>();

    @Override
    protected void getLayoutId() {
        setContentView(R.layout.activity_photo);
        // The screen's views come from ui_photo, added to the root of activity_photo.
        getLayoutInflater().inflate(R.layout.ui_photo, (ViewGroup) getContentView().getChildAt(0));
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = findViewById(R.id.rv_photo_list);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.ui_item_photo, mPhotos) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, String path) {
                AppCompatImageView imageView = holder.getView(R.id.iv_photo_image);
                GlideApp.with(getContext()).load(path).centerCrop().into(imageView);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> onPhotoChosen(mPhotos.get(position)));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Images the media store knows, newest first; entries whose file is gone are skipped.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).isFile()) {
                    mPhotos.add(path);
                }
            }
            cursor.close();
        }
        if (mPhotos.isEmpty()) {
            toast("没有找到图片");
        }
    }

    /**
     * Opens the avatar crop screen with the chosen picture and returns it to the caller.
     */
    protected void onPhotoChosen(String path) {
        ArrayList<String> list = new ArrayList<>();
        list.add(path);
        Intent intent = new Intent(this, CropAvatarActivity.class);
        intent.putStringArrayListExtra("avatar", list);
        startActivity(intent);
        finishWith(list);
    }

    protected void finishWith(ArrayList<String> list) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(INTENT_KEY_PICTURE, list));
        finish();
    }
}
