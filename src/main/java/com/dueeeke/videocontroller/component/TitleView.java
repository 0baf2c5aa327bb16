/*
 * Title bar with quality, report and share actions; in full screen it also shows a back button,
 * the title and an extra info row. Back leaves full screen through the attached wrapper. Quality,
 * report and share clicks go to host listeners, and the quality click is passed on only when
 * setQualityData has stored a non-empty list. The controller's visibility callback shows and hides
 * the bar with optional animation. Pre-playback, error and completion play states hide it, and the
 * player state decides which full-screen-only parts appear.
 */
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dueeeke.videocontroller.R;
import com.dueeeke.videocontroller.bean.PullUrl;
import com.dueeeke.videocontroller.listener.OnClickQualityListener;
import com.dueeeke.videocontroller.listener.OnClickReportListener;
import com.dueeeke.videocontroller.listener.OnClickShareListener;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.PlayerUtils;

import java.util.List;

/**
 * 播放器顶部标题栏：清晰度、举报、分享；全屏时另有返回、标题、热度和房间号
 */
public class TitleView extends FrameLayout implements IControlComponent, View.OnClickListener {

    private ControlWrapper mControlWrapper;

    private final ImageView mBack;
    private final TextView mTitle, mHot, mRoom, mQuality;
    private final LinearLayout mExtra;

    /**
     * Only used to decide whether a quality click is passed on; null or empty blocks it.
     */
    private List<PullUrl.ListBean> mQualityList;

    private OnClickReportListener mOnClickReportListener;
    private OnClickShareListener mOnClickShareListener;
    private OnClickQualityListener mOnClickQualityListener;

    public TitleView(@NonNull Context context) {
        super(context);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_title_view, this, true);
        mBack = findViewById(R.id.dk_title_back);
        mTitle = findViewById(R.id.dk_title_text);
        mHot = findViewById(R.id.dk_title_hot);
        mRoom = findViewById(R.id.dk_title_room);
        mQuality = findViewById(R.id.dk_title_quality);
        mExtra = findViewById(R.id.dk_title_extra);
        // 竖屏时标题由底部栏显示
        mTitle.setVisibility(INVISIBLE);
        mBack.setOnClickListener(this);
        mQuality.setOnClickListener(this);
        findViewById(R.id.dk_title_report).setOnClickListener(this);
        findViewById(R.id.dk_title_share).setOnClickListener(this);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setHotNum(String hotNum) {
        mHot.setText("热度 " + hotNum);
    }

    public void setRoomNum(String roomNum) {
        mRoom.setText("房间号 " + roomNum);
    }

    /**
     * 直播先播放列表最后一项，所以清晰度先显示它的 ratio
     */
    public void setQualityData(List<PullUrl.ListBean> list) {
        mQualityList = list;
        if (list != null && !list.isEmpty()) {
            // Takes the last entry's ratio: for [A, B, C] the label shows C's ratio. A null or
            // empty list leaves the label unchanged but is still stored.
            setQualityText(list.get(list.size() - 1).getRatio());
        }
    }

    public void setQualityText(String ratio) {
        mQuality.setText(ratio);
    }

    public void setOnClickReportListener(OnClickReportListener listener) {
        mOnClickReportListener = listener;
    }

    public void setOnClickShareListener(OnClickShareListener listener) {
        mOnClickShareListener = listener;
    }

    public void setOnClickQualityListener(OnClickQualityListener listener) {
        mOnClickQualityListener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dk_title_back) {
            // Back does nothing outside full screen; in full screen the same toggle call leaves
            // it.
            if (mControlWrapper.isFullScreen()) {
                mControlWrapper.toggleFullScreen(PlayerUtils.scanForActivity(getContext()));
            }
        } else if (id == R.id.dk_title_quality) {
            // All three checks must pass; a registered listener gets no call while the list is
            // empty.
            if (mOnClickQualityListener != null && mQualityList != null && !mQualityList.isEmpty()) {
                mOnClickQualityListener.onClickQuality();
            }
        } else if (id == R.id.dk_title_report) {
            if (mOnClickReportListener != null) mOnClickReportListener.onReportClick();
        } else if (id == R.id.dk_title_share) {
            if (mOnClickShareListener != null) mOnClickShareListener.onShareClick();
        }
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
        // Shows only from GONE and hides only from VISIBLE, so repeated calls do not restart the
        // animation.
        if (isVisible) {
            if (getVisibility() == GONE) {
                setVisibility(VISIBLE);
                if (anim != null) startAnimation(anim);
            }
        } else if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
            if (anim != null) startAnimation(anim);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Playing, paused and buffering states leave visibility to onVisibilityChanged.
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_ERROR:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // In portrait the title becomes INVISIBLE, keeping its layout space, while back and the
        // extra row collapse as GONE.
        boolean full = playerState == VideoView.PLAYER_FULL_SCREEN;
        mBack.setVisibility(full ? VISIBLE : GONE);
        mExtra.setVisibility(full ? VISIBLE : GONE);
        mTitle.setVisibility(full ? VISIBLE : INVISIBLE);
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Unlocking shows the bar directly, without animation and without checking the play state.
        if (isLocked) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }
}
