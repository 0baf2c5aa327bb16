package com.dp.hawkeye.common.helper;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Enables the main view (a submit button) only while every watched input is non-empty and the
 * listener, if any, agrees.
 */
public final class InputTextHelper implements TextWatcher {

    private final List<TextView> mViewSet = new ArrayList<>();
    private View mMainView;
    private OnInputTextListener mListener;

    private InputTextHelper() {
    }

    public static InputTextHelper with(Activity activity) {
        return new InputTextHelper();
    }

    public InputTextHelper addView(TextView view) {
        mViewSet.add(view);
        return this;
    }

    public InputTextHelper setMain(View view) {
        mMainView = view;
        return this;
    }

    public InputTextHelper setListener(OnInputTextListener listener) {
        mListener = listener;
        return this;
    }

    /** Starts watching and sets the main view's state from the current texts. */
    public InputTextHelper build() {
        for (TextView view : mViewSet) {
            view.addTextChangedListener(this);
        }
        notifyChanged();
        return this;
    }

    public void notifyChanged() {
        if (mMainView == null) {
            return;
        }
        for (TextView view : mViewSet) {
            if (view.getText().toString().isEmpty()) {
                mMainView.setEnabled(false);
                return;
            }
        }
        mMainView.setEnabled(mListener == null || mListener.onInputChange(this));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        notifyChanged();
    }

    public interface OnInputTextListener {
        /** Whether the main view may be enabled. */
        boolean onInputChange(InputTextHelper helper);
    }
}
