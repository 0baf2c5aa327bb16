/*
 * Provides the app's dialog and a fluent builder for it. BaseDialog registers itself as its own
 * framework show and cancel listener and passes each event on to its own listener lists, which
 * receive the BaseDialog. Builder records the content view, size, gravity, animation, cancel
 * flags, listeners and click bindings. create() builds the dialog and copies them in; setters
 * called afterwards also apply to the live dialog or its window. show() and dismiss() do nothing
 * while the hosting activity is finishing or destroyed.
 */
package com.dp.base_core;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;

import com.dapai.hawkeye.common.R;
import com.dp.base_core.action.AnimAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog of the app, built by a Builder (content view, gravity, animation, cancel rules, click
 * listeners by view id), with show and cancel listeners that receive the dialog itself.
 */
public class BaseDialog extends AppCompatDialog implements DialogInterface.OnShowListener,
        DialogInterface.OnCancelListener {

    /**
     * Every listener added here is called in insertion order each time the framework reports the
     * dialog shown.
     */
    private final List<OnShowListener> mShowListeners = new ArrayList<>();
    private final List<OnCancelListener> mCancelListeners = new ArrayList<>();

    public BaseDialog(Context context) {
        this(context, R.style.CommonDialogStyle);
    }

    public BaseDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // The framework holds one show listener and one cancel listener. Taking them through super
        // for this class lets the lists above hold any number of listeners.
        super.setOnShowListener(this);
        super.setOnCancelListener(this);
    }

    public void addOnShowListener(OnShowListener listener) {
        mShowListeners.add(listener);
    }

    public void addOnCancelListener(OnCancelListener listener) {
        mCancelListeners.add(listener);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Iterates a copy, so a listener that adds another listener during the callback does not
        // cause a ConcurrentModificationException.
        for (OnShowListener listener : new ArrayList<>(mShowListeners)) {
            listener.onShow(this);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        for (OnCancelListener listener : new ArrayList<>(mCancelListeners)) {
            listener.onCancel(this);
        }
    }

    public interface OnClickListener {
        void onClick(BaseDialog dialog, View view);
    }

    public interface OnShowListener {
        void onShow(BaseDialog dialog);
    }

    public interface OnCancelListener {
        void onCancel(BaseDialog dialog);
    }

    /**
     * B is the concrete builder subclass, so each setter returns B and chained calls keep the
     * subclass type. The unchecked casts of this to B rely on subclasses declaring themselves as
     * B.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements View.OnClickListener {

        private final Context mContext;
        /**
         * Null until create(). Each setter checks it to decide whether to only record a value or
         * also apply it to the live dialog.
         */
        private BaseDialog mDialog;
        private View mContentView;

        /**
         * With no gravity set, create() picks one from the animation. Width and height stay
         * wrap_content unless the content view asks for match_parent or setHeight is called.
         */
        private int mAnimStyle = AnimAction.DEFAULT;
        private int mGravity = Gravity.NO_GRAVITY;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;

        /**
         * Listeners and click bindings added before create() wait here and are copied onto the
         * dialog when it is built.
         */
        private final List<OnShowListener> mShowListeners = new ArrayList<>();
        private final List<OnCancelListener> mCancelListeners = new ArrayList<>();
        private final SparseArray<OnClickListener> mClickArray = new SparseArray<>();

        public Builder(Activity activity) {
            this((Context) activity);
        }

        public Builder(Context context) {
            mContext = context;
        }

        public B setContentView(@LayoutRes int id) {
            // Inflated against a FrameLayout so the root's layout_width/height/gravity are kept.
            return setContentView(LayoutInflater.from(mContext).inflate(id, new FrameLayout(mContext), false));
        }

        public B setContentView(View view) {
            mContentView = view;
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                // Only match_parent is taken from the view's own params; fixed or wrap_content
                // sizes leave mWidth and mHeight as they were.
                if (params.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                    mWidth = params.width;
                }
                if (params.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                    mHeight = params.height;
                }
                // The root's layout_gravity applies only if no gravity was chosen yet, so an
                // earlier setGravity wins. For example, layout_gravity=bottom with no setGravity
                // call gives Gravity.BOTTOM.
                if (mGravity == Gravity.NO_GRAVITY && params instanceof FrameLayout.LayoutParams
                        && ((FrameLayout.LayoutParams) params).gravity != FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
                    mGravity = ((FrameLayout.LayoutParams) params).gravity;
                }
            }
            // After create(), the dialog's content is replaced as well.
            if (mDialog != null) {
                mDialog.setContentView(view);
            }
            return (B) this;
        }

        public B setGravity(int gravity) {
            mGravity = gravity;
            // applyWindow returns at once before create(); create() then applies the stored value
            // itself.
            applyWindow();
            return (B) this;
        }

        public B setAnimStyle(@StyleRes int id) {
            mAnimStyle = id;
            applyWindow();
            return (B) this;
        }

        public B setHeight(int height) {
            mHeight = height;
            applyWindow();
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            if (mDialog != null) {
                mDialog.setCancelable(cancelable);
            }
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            if (mDialog != null) {
                mDialog.setCanceledOnTouchOutside(cancel);
            }
            return (B) this;
        }

        public B addOnShowListener(OnShowListener listener) {
            // Once the dialog exists, the listener goes straight to it; before that it is queued
            // for create().
            if (mDialog != null) {
                mDialog.addOnShowListener(listener);
            } else {
                mShowListeners.add(listener);
            }
            return (B) this;
        }

        public B addOnCancelListener(OnCancelListener listener) {
            if (mDialog != null) {
                mDialog.addOnCancelListener(listener);
            } else {
                mCancelListeners.add(listener);
            }
            return (B) this;
        }

        /** The view's click calls the listener with the dialog. */
        public B setOnClickListener(@IdRes int id, OnClickListener listener) {
            // Kept in the array in both cases, and a second call for the same id replaces the
            // earlier listener. Before create() the binding is made by create(); after it, the
            // binding is made here at once.
            mClickArray.put(id, listener);
            if (mDialog != null) {
                bindClick(id, listener);
            }
            return (B) this;
        }

        /** These views' clicks go to this builder's onClick(View). */
        public B setOnClickListener(@IdRes int... ids) {
            // Binds at once on the current content view, so it needs setContentView first, or
            // findViewById throws. create() does not repeat this binding; it keeps the same view
            // objects, so the binding stays in place.
            for (int id : ids) {
                View view = findViewById(id);
                if (view != null) {
                    view.setOnClickListener(this);
                }
            }
            return (B) this;
        }

        @Override
        public void onClick(View v) {
        }

        public <V extends View> V findViewById(@IdRes int id) {
            // Throws instead of returning null, so a call before setContentView is not mistaken
            // for a missing id.
            if (mContentView == null) {
                throw new IllegalStateException("setContentView first");
            }
            return mContentView.findViewById(id);
        }

        public View getContentView() {
            return mContentView;
        }

        public Context getContext() {
            return mContext;
        }

        public String getString(@StringRes int id) {
            return mContext.getString(id);
        }

        public BaseDialog getDialog() {
            return mDialog;
        }

        public boolean isShowing() {
            return mDialog != null && mDialog.isShowing();
        }

        protected BaseDialog createDialog(Context context) {
            return new BaseDialog(context);
        }

        public BaseDialog create() {
            if (mContentView == null) {
                throw new IllegalStateException("setContentView first");
            }
            // For example, setAnimStyle(AnimAction.BOTTOM) with no gravity gives Gravity.BOTTOM,
            // and any other animation gives Gravity.CENTER.
            if (mGravity == Gravity.NO_GRAVITY) {
                // A dialog that slides from the bottom sits at the bottom.
                mGravity = mAnimStyle == AnimAction.BOTTOM ? Gravity.BOTTOM : Gravity.CENTER;
            }
            // createDialog is the hook for subclasses to return their own BaseDialog type. Each
            // call of create() builds a new dialog and copies the queued settings onto it.
            mDialog = createDialog(mContext);
            mDialog.setContentView(mContentView);
            mDialog.setCancelable(mCancelable);
            // Touch-outside cancelling is on only when the dialog is cancelable at all;
            // setCancelable(false) turns it off even after setCanceledOnTouchOutside(true).
            mDialog.setCanceledOnTouchOutside(mCancelable && mCanceledOnTouchOutside);
            for (OnShowListener listener : mShowListeners) {
                mDialog.addOnShowListener(listener);
            }
            for (OnCancelListener listener : mCancelListeners) {
                mDialog.addOnCancelListener(listener);
            }
            // From here on the content view belongs to the dialog, and bindClick finds the views
            // in it.
            for (int i = 0; i < mClickArray.size(); i++) {
                bindClick(mClickArray.keyAt(i), mClickArray.valueAt(i));
            }
            // Applied last, after setContentView, onto the dialog's window.
            applyWindow();
            return mDialog;
        }

        public BaseDialog show() {
            // Creates the dialog on first use, so callers do not have to call create() themselves.
            if (mDialog == null) {
                create();
            }
            // Showing is skipped while the hosting activity is finishing or destroyed; the dialog
            // is still returned, but unshown.
            if (!isActivityGone()) {
                mDialog.show();
            }
            return mDialog;
        }

        public void dismiss() {
            if (mDialog != null && !isActivityGone()) {
                mDialog.dismiss();
            }
        }

        private boolean isActivityGone() {
            // Contexts that are not activities are never treated as gone.
            return mContext instanceof Activity
                    && (((Activity) mContext).isFinishing() || ((Activity) mContext).isDestroyed());
        }

        private void bindClick(int id, OnClickListener listener) {
            View view = findViewById(id);
            if (view != null) {
                // The lambda reads mDialog when the view is clicked, so the listener gets the
                // dialog current at click time.
                view.setOnClickListener(v -> listener.onClick(mDialog, v));
            }
        }

        private void applyWindow() {
            if (mDialog == null) {
                return;
            }
            Window window = mDialog.getWindow();
            if (window == null) {
                return;
            }
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = mWidth;
            params.height = mHeight;
            // Maps NO_GRAVITY, which can come from setGravity(Gravity.NO_GRAVITY) after create(),
            // to CENTER.
            params.gravity = mGravity == Gravity.NO_GRAVITY ? Gravity.CENTER : mGravity;
            // DEFAULT (-1) leaves the theme's window animation untouched.
            if (mAnimStyle != AnimAction.DEFAULT) {
                params.windowAnimations = mAnimStyle;
            }
            // The changed params take effect on the window only once they are set back.
            window.setAttributes(params);
        }
    }
}
