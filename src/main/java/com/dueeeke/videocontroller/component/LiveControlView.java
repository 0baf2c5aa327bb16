/*
 * Player control bar with play/pause, refresh and full-screen buttons, a portrait info row, and a
 * full-screen row holding a barrage toggle, chat box and gift button. Play, refresh and
 * full-screen clicks go straight to the ControlWrapper handed over in attach. Barrage, gift and
 * send actions are forwarded to optional listeners set by the host. Play state picks the
 * play/pause icon and hides the bar before playback, on error and on completion. Player state
 * swaps the portrait info row for the full-screen row. attach must run before any of the
 * wrapper-backed buttons is clicked, because those handlers use the wrapper without a null check.
 */
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dueeeke.videocontroller.R;
import com.dueeeke.videocontroller.listener.OnClickBarrageListener;
import com.dueeeke.videocontroller.listener.OnClickFullChatListener;
import com.dueeeke.videocontroller.listener.OnClickGiftListener;
import com.dueeeke.videocontroller.listener.OnClickSendMsgListener;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.PlayerUtils;

/**
 * 直播底部控制栏：播放/暂停、刷新、全屏；竖屏显示标题、热度、房间号，
 * 全屏显示弹幕开关、聊天输入和礼物按钮
 */
public class LiveControlView extends FrameLayout implements IControlComponent, View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * Besides the click handlers, the buffering states read isPlaying() from it to choose the
     * icon.
     */
    private ControlWrapper mControlWrapper;

    private final ImageView mPlay;
    private final TextView mTitle, mHot, mRoom, mBarrage, mFullScreen;
    private final LinearLayout mInfo, mFull;
    private final EditText mChat;

    /**
     * 弹幕是否关闭
     */
    private boolean isBarrageOff;

    private OnClickGiftListener mOnClickGiftListener;
    private OnClickBarrageListener mOnClickBarrageListener;
    /**
     * 全屏聊天弹窗（FullEditViewDialog）的入口；弹窗的确认回调在 StandardVideoController 里是空的，
     * 所以全屏聊天用本栏的输入框直接发送
     */
    private OnClickFullChatListener mOnClickFullChatListener;
    private OnClickSendMsgListener mOnClickSendMsgListener;

    public LiveControlView(@NonNull Context context) {
        super(context);
        // Starts hidden; onVisibilityChanged only shows from GONE, so this initial state lets the
        // first show call take effect and run its animation.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_live_control_view, this, true);
        mPlay = findViewById(R.id.dk_live_play);
        mTitle = findViewById(R.id.dk_live_title);
        mHot = findViewById(R.id.dk_live_hot);
        mRoom = findViewById(R.id.dk_live_room);
        mBarrage = findViewById(R.id.dk_live_barrage);
        mFullScreen = findViewById(R.id.dk_live_fullscreen);
        mInfo = findViewById(R.id.dk_live_info);
        mFull = findViewById(R.id.dk_live_full);
        mChat = findViewById(R.id.dk_live_chat);
        mPlay.setOnClickListener(this);
        mBarrage.setOnClickListener(this);
        mFullScreen.setOnClickListener(this);
        // Refresh, send and gift are not kept as fields; onClick tells all six buttons apart by
        // view id.
        findViewById(R.id.dk_live_refresh).setOnClickListener(this);
        findViewById(R.id.dk_live_send).setOnClickListener(this);
        findViewById(R.id.dk_live_gift).setOnClickListener(this);
        // The keyboard's send action reaches the same sendMsg path as the send button.
        mChat.setOnEditorActionListener(this);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setHotNum(String hotNum) {
        // The value is shown as given after a fixed prefix, e.g. "1200" becomes "热度 1200";
        // setRoomNum follows the same pattern.
        mHot.setText("热度 " + hotNum);
    }

    public void setRoomNum(String roomNum) {
        mRoom.setText("房间号 " + roomNum);
    }

    public void setOnClickGiftListener(OnClickGiftListener listener) {
        mOnClickGiftListener = listener;
    }

    public void setOnClickBarrageListener(OnClickBarrageListener listener) {
        mOnClickBarrageListener = listener;
    }

    public void setOnClickFullChatListener(OnClickFullChatListener listener) {
        mOnClickFullChatListener = listener;
    }

    public void setOnClickSendMsgListener(OnClickSendMsgListener listener) {
        mOnClickSendMsgListener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dk_live_play) {
            mControlWrapper.togglePlay();
        } else if (id == R.id.dk_live_refresh) {
            mControlWrapper.replay(true);
        } else if (id == R.id.dk_live_fullscreen) {
            // Full-screen toggling is given the Activity found by walking this view's context.
            mControlWrapper.toggleFullScreen(PlayerUtils.scanForActivity(getContext()));
        } else if (id == R.id.dk_live_barrage) {
            // The flag flips before the label and the listener use it: starting from false, one
            // click gives true, label "弹幕关", and clickBarrage(true).
            isBarrageOff = !isBarrageOff;
            mBarrage.setText(isBarrageOff ? "弹幕关" : "弹幕开");
            if (mOnClickBarrageListener != null) mOnClickBarrageListener.clickBarrage(isBarrageOff);
        } else if (id == R.id.dk_live_gift) {
            if (mOnClickGiftListener != null) mOnClickGiftListener.onClickGift();
        } else if (id == R.id.dk_live_send) {
            sendMsg();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only IME_ACTION_SEND is consumed; returning false leaves any other editor action to
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            sendMsg();
            return true;
        }
        return false;
    }

    /**
     * 发送输入框内容（为空时由接收方提示），然后清空并收起键盘
     */
    private void sendMsg() {
        // Input "  hi  " is sent as "hi", and input made only of spaces arrives as an empty
        // string.
        String content = mChat.getText().toString().trim();
        if (mOnClickSendMsgListener != null) mOnClickSendMsgListener.onSendMsgClick(content);
        // The box is cleared whether or not a send listener is registered, so the text is dropped
        // either way.
        mChat.setText("");
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden through the chat box's window token; a null InputMethodManager
        // just skips this step.
        if (imm != null) imm.hideSoftInputFromWindow(mChat.getWindowToken(), 0);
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
        if (isVisible) {
            // The GONE check keeps repeated show calls from replaying the animation, and hiding
            // only acts from VISIBLE, so an INVISIBLE bar is left as it is.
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
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_ERROR:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                // These states hide the bar directly, bypassing the animated visibility path.
                setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYING:
                mPlay.setImageResource(android.R.drawable.ic_media_pause);
                break;
            case VideoView.STATE_PAUSED:
                mPlay.setImageResource(android.R.drawable.ic_media_play);
                break;
            case VideoView.STATE_BUFFERING:
            case VideoView.STATE_BUFFERED:
                // Buffering says nothing about play or pause, so the icon follows the wrapper's
                // current isPlaying().
                mPlay.setImageResource(mControlWrapper.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Any player state other than PLAYER_FULL_SCREEN counts as portrait: the info row shows,
        // the full-screen row hides and the button reads "全屏".
        boolean full = playerState == VideoView.PLAYER_FULL_SCREEN;
        mInfo.setVisibility(full ? GONE : VISIBLE);
        mFull.setVisibility(full ? VISIBLE : GONE);
        mFullScreen.setText(full ? "退出全屏" : "全屏");
    }

    /**
     * Position updates are ignored here.
     */
    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking hides the bar and unlocking shows it, without animation, through the same
        // GONE/VISIBLE guards.
        onVisibilityChanged(!isLocked, null);
    }
}
