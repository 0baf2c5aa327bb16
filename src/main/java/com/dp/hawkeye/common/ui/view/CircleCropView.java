/*
 * mMatrix maps the bitmap into view coordinates and is shared by drawing, the gestures and clip().
 * setBitmapForWidth and onSizeChanged both clear mFitted and call fit(). fit() only acts once
 * there is both a bitmap and a non-empty circle, so the fit happens whichever of the two calls
 * comes last. Drags and pinches post onto the same matrix, and clip() redraws the bitmap through
 * it.
 */
package com.dp.hawkeye.common.ui.view;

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
 * Avatar crop: shows a picture under a dimmed mask with a clear circle; the picture can be
 * dragged and pinched, and clip() returns the square picture part under the circle.
 */
public class CircleCropView extends View {

    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mMatrix = new Matrix();
    private final Path mPath = new Path();
    private final RectF mCircle = new RectF();
    private final ScaleGestureDetector mScaleDetector;
    private Bitmap mBitmap;
    private float mLastX;
    private float mLastY;
    private boolean mFitted;

    public CircleCropView(Context context) {
        this(context, null);
    }

    public CircleCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaskPaint.setColor(Color.parseColor("#99000000"));
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setColor(Color.WHITE);
        mCirclePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scaling about the focus point keeps the part of the picture between the fingers
                // in place.
                mMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                invalidate();
                return true;
            }
        });
    }

    /** Loads the picture at path, decoded down to about width pixels wide. */
    public void setBitmapForWidth(String path, int width) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while the halved width still reaches the target. Example: outWidth
        // 4000 and width 1000 let 2000 and 1000 pass and stop at 500, so sample 4 decodes the
        // picture 1000 px wide. A width of 0 or less keeps the full size.
        while (width > 0 && options.outWidth / (sample * 2) >= width) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        mBitmap = BitmapFactory.decodeFile(path, options);
        mFitted = false;
        fit();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a 1000 × 1500 view gives radius 400 and a circle from (100, 350) to (900,
        // 1150).
        float radius = Math.min(w, h) * 0.4f;
        mCircle.set(w / 2f - radius, h / 2f - radius, w / 2f + radius, h / 2f + radius);
        // A size change refits the picture and drops any pan or zoom the user applied.
        mFitted = false;
        fit();
    }

    /** Scales the picture to cover the circle and centres it on it. */
    private void fit() {
        if (mFitted || mBitmap == null || mCircle.isEmpty()) {
            return;
        }
        // The larger ratio makes the picture cover the circle. Example: a circle of 800 and a 1000
        // × 500 bitmap give max(0.8, 1.6) = 1.6, a 1600 × 800 picture centred on the circle.
        float scale = Math.max(mCircle.width() / mBitmap.getWidth(), mCircle.height() / mBitmap.getHeight());
        mMatrix.setScale(scale, scale);
        mMatrix.postTranslate(mCircle.centerX() - mBitmap.getWidth() * scale / 2,
                mCircle.centerY() - mBitmap.getHeight() * scale / 2);
        mFitted = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, mMatrix, null);
        }
        mPath.reset();
        mPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        // The oval runs the opposite way to the rectangle, so under the default non-zero winding
        // fill it becomes a hole in the mask.
        mPath.addOval(mCircle, Path.Direction.CCW);
        canvas.drawPath(mPath, mMaskPaint);
        canvas.drawOval(mCircle, mCirclePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // No drag happens during a pinch or with several fingers down. The last point is
                // still updated, so the picture does not jump when only one finger is left.
                if (!mScaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                    invalidate();
                }
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            default:
                break;
        }
        return true;
    }

    /** The picture under the circle as a square bitmap, or null without a picture. */
    public Bitmap clip() {
        if (mBitmap == null) {
            return null;
        }
        fit();
        int size = (int) Math.max(mCircle.width(), 1);
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Shifting the canvas puts the circle's top-left corner at the origin, so the output holds
        // the same pixels as the screen, including the corners outside the circle.
        canvas.translate(-mCircle.left, -mCircle.top);
        canvas.drawBitmap(mBitmap, mMatrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
