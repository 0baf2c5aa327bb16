/*
 * A TextView that always reports itself as focused, so a marquee set on it keeps scrolling even
 * when another view holds focus.
 */
package com.dp.yyty.ui.view.square;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueTextView extends AppCompatTextView {

    public MarqueTextView(Context context,
                          AttributeSet attrs,
                          int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The two-argument constructor is the one used when the view is inflated from an XML layout.
     */
    public MarqueTextView(Context context,
                          AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueTextView(Context context) {
        super(context);
    }

    // Always report focus so the marquee keeps scrolling without real focus.
    @Override
    public boolean isFocused() {
        return true;
    }

}
