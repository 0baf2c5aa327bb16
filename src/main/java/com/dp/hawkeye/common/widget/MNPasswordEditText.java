/*
 * Replaces the edit text's normal drawing with a centred row of square rounded boxes, one for each
 * allowed character, and draws each typed character in the middle of its box. The box count is
 * read from android:maxLength at construction and enforced by a length filter, so the text never
 * gets longer than the row. Every text change tells the listener the text and whether it has
 * reached that length, then redraws.
 */
package com.dp.hawkeye.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Code input drawn as a row of boxes, one digit each; its length is android:maxLength (6 when
 * not set). The listener hears every change and whether all boxes are filled.
 */
public class MNPasswordEditText extends AppCompatEditText {

    private static final int DEFAULT_LENGTH = 6;

    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * The number of boxes and the length limit. It is set only in the constructor.
     */
    private int mMaxLength = DEFAULT_LENGTH;
    private OnTextChangeListener mListener;

    public MNPasswordEditText(Context context) {
        this(context, null);
    }

    public MNPasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MNPasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The number of boxes: the layout's android:maxLength (the platform may add a length filter of its own).
        if (attrs != null) {
            // Reads the raw attribute by its namespace; a layout without maxLength keeps 6.
            mMaxLength = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", DEFAULT_LENGTH);
        }
        // Replaces every filter set so far with this single length filter, so the limit matches
        // the box count.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxLength)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The cursor and the default background are dropped because the boxes stand in for both.
        setCursorVisible(false);
        setBackground(null);
        float density = getResources().getDisplayMetrics().density;
        mBoxPaint.setStyle(Paint.Style.STROKE);
        // A stroke one dp wide.
        mBoxPaint.setStrokeWidth(density);
        mBoxPaint.setColor(Color.parseColor("#CCCCCC"));
        // Text colour and size are copied once here, as they are at construction.
        mTextPaint.setColor(getCurrentTextColor());
        mTextPaint.setTextSize(getTextSize());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Also runs during the base constructor, before mMaxLength is read; the listener is still
        // null then, so nothing is reported.
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (mListener != null) {
            // Example: with 6 boxes, typing the sixth digit reports true, and deleting one reports
            // false again.
            mListener.onTextChange(text.toString(), text.length() == mMaxLength);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The boxes replace the normal text drawing.
        float gap = getResources().getDisplayMetrics().density * 8;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // The box side is the row width left after the gaps, divided by the box count, but never
        // more than the content height. Example: 340 px wide with 8 px gaps at density 1 and 6
        // boxes gives (340 - 40) / 6 = 50.
        float box = Math.min((width - gap * (mMaxLength - 1)) / mMaxLength, getHeight() - getPaddingTop() - getPaddingBottom());
        // Any width the boxes and gaps leave over is split evenly on both sides, so the row is
        // centred.
        float left = getPaddingLeft() + (width - box * mMaxLength - gap * (mMaxLength - 1)) / 2;
        float top = (getHeight() - box) / 2;
        CharSequence text = getText() == null ? "" : getText();
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        for (int i = 0; i < mMaxLength; i++) {
            float x = left + i * (box + gap);
            mRect.set(x, top, x + box, top + box);
            canvas.drawRoundRect(mRect, 6, 6, mBoxPaint);
            if (i < text.length()) {
                // Shifts the baseline so the middle of the glyph's ascent and descent sits on the
                // box centre.
                float baseline = mRect.centerY() - (metrics.ascent + metrics.descent) / 2;
                canvas.drawText(String.valueOf(text.charAt(i)), mRect.centerX(), baseline, mTextPaint);
            }
        }
    }

    public interface OnTextChangeListener {
        /**
         * @param isInputComplete whether every box holds a digit
         */
        void onTextChange(String inputContent, boolean isInputComplete);
    }
}
