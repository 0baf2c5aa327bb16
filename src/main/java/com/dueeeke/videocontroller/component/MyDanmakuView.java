/*
 * Overlay that floats barrage entries, either text or the app icon, from just past the right edge
 * until they have fully passed the left edge, in a fixed time. Entries are stacked on rotating
 * rows in the upper half of the view. Visibility is changed only by show and hide; the
 * controller's visibility, lock and player-state callbacks do nothing here. Entries are added only
 * while the overlay is visible, and each one removes itself when its animation ends. A return to
 * the idle play state also clears every child.
 */
package com.dueeeke.videocontroller.component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.PlayerUtils;

/**
 * 弹幕层：每条弹幕从右向左匀速飘过，按行轮流排布；自己发的弹幕带边框。
 * 隐藏时不再添加，并清掉正在飘的弹幕。
 */
public class MyDanmakuView extends FrameLayout implements IControlComponent {

    /**
     * 一条弹幕飘过整个宽度的时长
     */
    private static final long DURATION = 8000;

    /**
     * Height of one row and also the side of image entries: 28dp, e.g. 84px at density 3.
     */
    private final int mLineHeight;
    /**
     * Ever-growing counter, taken modulo the current row count in fly so rows are reused in turn.
     */
    private int mNextLine;

    public MyDanmakuView(@NonNull Context context) {
        super(context);
        mLineHeight = PlayerUtils.dp2px(context, 28);
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
        // Also discards entries still in flight.
        removeAllViews();
    }

    /**
     * @param isSelf 是否自己发送的
     */
    public void addDanmaku(String content, boolean isSelf) {
        if (getVisibility() != VISIBLE) return;
        TextView tv = new TextView(getContext());
        tv.setText(content);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setSingleLine(true);
        // The black shadow keeps white text readable over light video frames.
        tv.setShadowLayer(2, 1, 1, Color.BLACK);
        int pad = PlayerUtils.dp2px(getContext(), 4);
        tv.setPadding(pad, 0, pad, 0);
        // Only the sender's own entries get a 1dp green outline; other entries have no background.
        if (isSelf) {
            GradientDrawable border = new GradientDrawable();
            border.setStroke(PlayerUtils.dp2px(getContext(), 1), Color.GREEN);
            tv.setBackground(border);
        }
        fly(tv);
    }

    /**
     * 添加一条图片弹幕（应用图标）
     */
    public void addDanmakuWithDrawable() {
        if (getVisibility() != VISIBLE) return;
        Drawable icon = getContext().getApplicationInfo().loadIcon(getContext().getPackageManager());
        ImageView iv = new ImageView(getContext());
        iv.setImageDrawable(icon);
        // A square one-row size is set here, and fly keeps these params instead of replacing them.
        iv.setLayoutParams(new LayoutParams(mLineHeight, mLineHeight));
        fly(iv);
    }

    private void fly(View v) {
        // Rows fill only the top half: a 600px-tall view with 84px rows gives 600 / 2 / 84 = 3
        // rows, at tops 0, 84 and 168. Before layout the height is 0, and max forces a single row.
        int lines = Math.max(1, getHeight() / 2 / mLineHeight);
        // Text views arrive without params and get WRAP_CONTENT width and one row's height.
        LayoutParams lp = v.getLayoutParams() instanceof LayoutParams
                ? (LayoutParams) v.getLayoutParams()
                : new LayoutParams(LayoutParams.WRAP_CONTENT, mLineHeight);
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.topMargin = (mNextLine++ % lines) * mLineHeight;
        v.setLayoutParams(lp);
        // The entry is placed at the right edge before it is added, so it does not appear at the
        // left first.
        v.setTranslationX(getWidth());
        addView(v);
        // Posting waits until the entry is measured, so -v.getWidth() is its real width and it
        // fully clears the left edge. Speed therefore depends on both widths, e.g. 1000px plus
        // 200px covered in 8 seconds.
        v.post(() -> {
            ObjectAnimator animator = ObjectAnimator.ofFloat(v, View.TRANSLATION_X, getWidth(), -v.getWidth());
            animator.setDuration(DURATION);
            animator.setInterpolator(new LinearInterpolator());
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Each entry removes itself once it has flown past, so finished entries do not
                    // pile up as children.
                    removeView(v);
                }
            });
            animator.start();
        });
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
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
        // Idle clears all entries but leaves visibility unchanged.
        if (playState == VideoView.STATE_IDLE) {
            removeAllViews();
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
