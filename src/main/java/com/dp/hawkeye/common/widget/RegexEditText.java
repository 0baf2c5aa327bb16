/*
 * Restricts an edit text with a regular expression applied as an InputFilter. Each proposed edit
 * is spliced into the current text and refused unless the result matches the whole pattern or is
 * empty. The pattern comes from XML at construction or from setInputRegex, which also puts the
 * view itself at the front of the filter chain.
 */
package com.dp.hawkeye.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.dapai.hawkeye.common.R;

import java.util.regex.Pattern;

/**
 * Edit text that only accepts input keeping its text matching a regex: app:inputRegex, or a
 * preset app:regexType (count: digits without a leading 0; nonnull: no spaces).
 */
public class RegexEditText extends AppCompatEditText implements InputFilter {

    /**
     * These are whole-text patterns: a positive integer with no leading zero, and one or more
     * characters that are not spaces.
     */
    public static final String REGEX_COUNT = "[1-9]\\d*";
    public static final String REGEX_NONNULL = "\\S+";

    private Pattern mPattern;

    public RegexEditText(Context context) {
        this(context, null);
    }

    public RegexEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public RegexEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RegexEditText);
        if (array.hasValue(R.styleable.RegexEditText_inputRegex)) {
            setInputRegex(array.getString(R.styleable.RegexEditText_inputRegex));
        } else if (array.hasValue(R.styleable.RegexEditText_regexType)) {
            // A regexType of 0 selects the count pattern; any other value selects nonnull.
            setInputRegex(array.getInt(R.styleable.RegexEditText_regexType, 0) == 0 ? REGEX_COUNT : REGEX_NONNULL);
        }
        array.recycle();
    }

    public void setInputRegex(String regex) {
        // A null or empty regex leaves the current pattern and filters unchanged.
        if (regex == null || regex.isEmpty()) {
            return;
        }
        mPattern = Pattern.compile(regex);
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        // Keeps the existing filters, such as a length limit, and places this one first so it sees
        // each edit before they do.
        System.arraycopy(old, 0, filters, 1, old.length);
        filters[0] = this;
        setFilters(filters);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (mPattern == null) {
            return source;
        }
        // Builds the text as it would be after the edit. Example: with dest "12", typing "0" at
        // the end gives "120", which matches the count pattern; typing "0" into an empty field
        // gives "0", which does not, so it is refused.
        String result = dest.toString().substring(0, dstart) + source.subSequence(start, end) + dest.toString().substring(dend);
        // Deleting everything is always allowed; other edits must keep the text matching.
        if (result.isEmpty() || mPattern.matcher(result).matches()) {
            return source;
        }
        // An empty string drops the whole inserted text, while returning source accepts it
        // unchanged.
        return "";
    }
}
