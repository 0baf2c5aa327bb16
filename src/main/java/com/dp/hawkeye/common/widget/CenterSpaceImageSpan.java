/*
 * Draws a drawable inline with text, centred vertically on the font's ascent-to-descent band and
 * padded by fixed horizontal margins. getSize reports the width including the margins and, when
 * metrics are passed in, widens the line so a tall image is not clipped. draw then translates to
 * the same centre.
 */
package com.dp.hawkeye.common.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Image span centred on the text line, with a small space on each side.
 */
public class CenterSpaceImageSpan extends ImageSpan {

    /**
     * Extra pixels before and after the image, counted in the width that getSize returns.
     */
    private final int mMarginLeft;
    private final int mMarginRight;

    public CenterSpaceImageSpan(Drawable drawable) {
        // By default there is no space before the image and 8 px after it.
        this(drawable, 0, 8);
    }

    public CenterSpaceImageSpan(Drawable drawable, int marginLeft, int marginRight) {
        super(drawable);
        mMarginLeft = marginLeft;
        mMarginRight = marginRight;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        if (fm != null) {
            Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
            int fontHeight = metrics.descent - metrics.ascent;
            // The drawable's bounds are used, so they must be set before the span is laid out.
            int drawableHeight = drawable.getBounds().height();
            // Keeps the line tall enough for the image, centred on the text.
            int center = metrics.ascent + fontHeight / 2;
            // Example: ascent -30 and descent 10 put the centre at -10, and a 60 px tall image
            // stretches the line to -40 through 20.
            fm.ascent = Math.min(metrics.ascent, center - drawableHeight / 2);
            fm.descent = Math.max(metrics.descent, center + drawableHeight / 2);
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        // bounds.right serves as the image width, which holds when the bounds start at 0.
        return mMarginLeft + drawable.getBounds().right + mMarginRight;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // Baseline y plus the midpoint of descent and ascent is the text's vertical centre;
        // subtracting half of bounds.bottom puts the image's middle on it.
        int transY = y + (metrics.descent + metrics.ascent) / 2 - drawable.getBounds().bottom / 2;
        canvas.save();
        canvas.translate(x + mMarginLeft, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
