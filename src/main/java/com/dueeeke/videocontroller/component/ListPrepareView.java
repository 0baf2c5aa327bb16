/*
 * Overlay view, inflated from a layout holding a thumbnail image, that a video controller adds as
 * a component and shows or hides purely from play-state codes. attach keeps the ControlWrapper,
 * getView hands the controller this view itself, and the remaining callbacks do nothing, so
 * onPlayStateChanged alone decides what is visible.
 */
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videocontroller.R;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;

/**
 * 盖在封面图上面针对列表优化的准备播放界面
 */
public class ListPrepareView extends FrameLayout implements IControlComponent {

    /**
     * Thumbnail from the inflated layout, looked up by each constructor right after inflating into
     * this view.
     */
    private ImageView mThumb;
    private ControlWrapper mControlWrapper;

    public ListPrepareView(@NonNull Context context) {
        super(context);
        // attachToRoot true makes the layout's views children of this FrameLayout, which is why
        // findViewById on this view can find the thumbnail.
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_list_autovideo, this, true);
        mThumb = findViewById(R.id.thumb);
    }

    public ListPrepareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_list_autovideo, this, true);
        mThumb = findViewById(R.id.thumb);
    }

    public ListPrepareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_list_autovideo, this, true);
        mThumb = findViewById(R.id.thumb);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // 播放状态值与播放器的状态常量一一对应
        switch (playState) {
            // These codes hide the whole overlay, thumbnail included, without touching the
            // thumbnail's own visibility setting.
            case -1:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                setVisibility(GONE);
                break;
            // Shows the overlay, raises it above its siblings and makes the thumbnail visible
            // again.
            case 0:
                setVisibility(VISIBLE);
                bringToFront();
                mThumb.setVisibility(View.VISIBLE);
                break;
            // Raises and shows the overlay but leaves the thumbnail's visibility as it was.
            case 1:
                bringToFront();
                setVisibility(VISIBLE);
                break;
            // Shows the overlay and thumbnail without raising it; any code not listed leaves the
            // view unchanged.
            case 8:
                setVisibility(VISIBLE);
                mThumb.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLock) {

    }
}
