// Stand-in for hjq TitleBar: a bar with a left view (back icon or text), a centred title and a right view, each
// reporting taps to OnTitleBarListener. Reads the XML attributes title, leftTitle, rightTitle, leftIcon, rightIcon,
// backButton (by name) when the app declares them.
package com.hjq.bar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

public class TitleBar extends FrameLayout implements View.OnClickListener {

    private final TextView mLeftView, mTitleView, mRightView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLeftView = addText(Gravity.START | Gravity.CENTER_VERTICAL);
        mTitleView = addText(Gravity.CENTER);
        mRightView = addText(Gravity.END | Gravity.CENTER_VERTICAL);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        boolean back = true;
        Drawable leftIcon = null;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("title".equals(name)) mTitleView.setText(text(attrs, i));
                else if ("leftTitle".equals(name)) mLeftView.setText(text(attrs, i));
                else if ("rightTitle".equals(name)) mRightView.setText(text(attrs, i));
                else if ("leftIcon".equals(name)) leftIcon = icon(attrs, i);
                else if ("rightIcon".equals(name)) setRightIcon(icon(attrs, i));
                else if ("backButton".equals(name)) back = attrs.getAttributeBooleanValue(i, true);
            }
        }
        // The real TitleBar bundles its own back arrow; this stub borrows AppCompat's
        // abc_ic_ab_back_material by name and shows no left icon when the app does not have that
        // drawable.
        if (leftIcon == null && back) {
            int id = getResources().getIdentifier("abc_ic_ab_back_material", "drawable", context.getPackageName());
            if (id != 0) leftIcon = AppCompatResources.getDrawable(context, id);
        }
        setLeftIcon(leftIcon);
        if (getMinimumHeight() == 0) setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
    }

    private TextView addText(int gravity) {
        TextView tv = new TextView(getContext());
        int pad = (int) (15 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, 0, pad, 0);
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine();
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setOnClickListener(this);
        addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return tv;
    }

    private CharSequence text(AttributeSet attrs, int i) {
        int res = attrs.getAttributeResourceValue(i, 0);
        return res != 0 ? getResources().getText(res) : attrs.getAttributeValue(i);
    }

    private Drawable icon(AttributeSet attrs, int i) {
        int res = attrs.getAttributeResourceValue(i, 0);
        return res != 0 ? AppCompatResources.getDrawable(getContext(), res) : null;
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) return;
        if (v == mLeftView) mListener.onLeftClick(v);
        else if (v == mTitleView) mListener.onTitleClick(v);
        else if (v == mRightView) mListener.onRightClick(v);
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        mTitleView.setText(title);
        return this;
    }

    public TitleBar setTitle(int id) {
        return setTitle(getResources().getText(id));
    }

    public CharSequence getTitle() {
        return mTitleView.getText();
    }

    public TitleBar setLeftIcon(Drawable drawable) {
        mLeftView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        return this;
    }

    public TitleBar setRightIcon(Drawable drawable) {
        mRightView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        return this;
    }

    public TitleBar setRightColor(int color) {
        mRightView.setTextColor(color);
        return this;
    }

    public TextView getRightView() {
        return mRightView;
    }
}
