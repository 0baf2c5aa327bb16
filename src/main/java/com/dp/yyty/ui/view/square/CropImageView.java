/*
 * Keeps one Matrix that maps the decoded bitmap onto the view, and onDraw and clip both draw
 * through it. fitToFrame resets it whenever a picture is loaded or the size changes. Drags then
 * add translations and pinches add scales around the fingers. The frame is computed in
 * onSizeChanged, so a picture set before layout is fitted once the size is known. Gestures add to
 * the matrix without limits, so the frame can end up showing empty area, which clip returns as
 * transparent pixels.
 */
package com.dp.yyty.ui.view.square;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Square cover cropper: shows a picture behind a centred square frame; the picture can be dragged
 * and pinched, and clip() returns the part inside the frame.
 */
public class CropImageView extends View {

    private Bitmap mBitmap;
    private final Matrix mMatrix = new Matrix();
    private final RectF mFrame = new RectF();
    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector mScaleDetector;
    private float mLastX;
    private float mLastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Black with alpha 0x99 out of 0xFF, about 60 percent, for the dimmed area outside the
        // frame.
        mMaskPaint.setColor(0x99000000);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // postScale multiplies onto the current matrix, so each step applies only the
                // change since the last event, centred between the fingers.
                mMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                invalidate();
                return true;
            }
        });
    }

    /**
     * Decodes the file at path, scaled down by powers of two until it is no wider than width.
     */
    public void setBitmapForWidth(String path, int width) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only the size is read into options and no pixels are
        // allocated.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // The loop stops at the last halving that keeps the result at least width wide. A
        // 4000-pixel picture with width 1080 gives sample 2 and a 2000-pixel decode, since 4000 /
        // 4 = 1000 would fall below 1080.
        while (options.outWidth / (sample * 2) >= width) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        // BitmapFactory works with powers of two for inSampleSize, which is why the loop only
        // doubles.
        options.inSampleSize = sample;
        mBitmap = BitmapFactory.decodeFile(path, options);
        fitToFrame();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The frame is a square of 90% of the shorter side, centred.
        float side = Math.min(w, h) * 0.9f;
        // On a 1080 by 1920 view the side is 972, so the frame runs from 54 to 1026 across and
        // from 474 to 1446 down.
        mFrame.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
        fitToFrame();
    }

    /**
     * Scales the picture so that it covers the frame, centred on it.
     */
    private void fitToFrame() {
        if (mBitmap == null || mFrame.isEmpty()) {
            return;
        }
        // max takes the larger factor so both sides reach the frame. A 2000 by 1000 picture in a
        // 972 frame scales by 0.972, giving 1944 by 972, and the translation centres it.
        float scale = Math.max(mFrame.width() / mBitmap.getWidth(), mFrame.height() / mBitmap.getHeight());
        mMatrix.setScale(scale, scale);
        mMatrix.postTranslate(mFrame.centerX() - mBitmap.getWidth() * scale / 2,
                mFrame.centerY() - mBitmap.getHeight() * scale / 2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first; isInProgress then keeps a pinch from also dragging
        // the picture.
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && !mScaleDetector.isInProgress()) {
                    mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                    invalidate();
                }
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, the last point moves to the finger that stays, so the next
                // one-finger move does not jump.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                mLastX = event.getX(remaining);
                mLastY = event.getY(remaining);
                break;
            default:
                break;
        }
        // Returning true claims the whole gesture, so later MOVE and UP events keep reaching this
        // view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap == null) {
            return;
        }
        canvas.drawBitmap(mBitmap, mMatrix, null);
        Path mask = new Path();
        mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        // The two rectangles are wound in opposite directions, so under the default winding fill
        // the frame becomes a hole and only the area outside it is darkened.
        mask.addRect(mFrame, Path.Direction.CCW);
        canvas.drawPath(mask, mMaskPaint);
        canvas.drawRect(mFrame, mFramePaint);
    }

    /**
     * The part of the picture inside the frame, at screen size. Before layout it is the centred
     * square of the picture.
     */
    public Bitmap clip() {
        if (mBitmap == null) {
            return null;
        }
        if (mFrame.isEmpty()) {
            int side = Math.min(mBitmap.getWidth(), mBitmap.getHeight());
            // A 2000 by 1000 bitmap gives the square at x 500, y 0 with side 1000.
            return Bitmap.createBitmap(mBitmap, (mBitmap.getWidth() - side) / 2,
                    (mBitmap.getHeight() - side) / 2, side, side);
        }
        Bitmap result = Bitmap.createBitmap((int) mFrame.width(), (int) mFrame.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Shifting by the frame's corner puts the frame at the result's origin. Drawing through
        // the same matrix as onDraw then copies exactly what the frame shows.
        canvas.translate(-mFrame.left, -mFrame.top);
        canvas.drawBitmap(mBitmap, mMatrix, null);
        return result;
    }
}
