/*
 * Shows a notice text in a scaling popup, with an edit icon whose visibility the caller sets from
 * an owner flag. The Builder looks up its two views right after inflating the layout, so setNotice
 * and setIsOwer can be chained before showing. onClick closes the dialog; for the edit icon it
 * also reports the icon id to the nested OnListener.
 */
package com.dp.yyty.ui.view.dialog;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dp.base_core.BaseDialog;
import com.dp.base_core.action.AnimAction;
import com.dp.yyty.R;

public final class NoticeDisplayDialog {
    private static final String TAG = "NoticeDisplayDialog";

    public static final class Builder extends BaseDialog.Builder<Builder>
            implements View.OnClickListener {
        private OnListener mListener;

        private AppCompatTextView tvNotice;
        private AppCompatImageView ivBianji;
        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_notice_display);
            setAnimStyle(AnimAction.SCALE);

            // The lookups come after setContentView so the views are taken from the notice layout;
            // the later setters depend on these fields.
            tvNotice = findViewById(R.id.tv_notice);
            ivBianji = findViewById(R.id.iv_bianji);
            // Lets a notice longer than the text view scroll within it.
            tvNotice.setMovementMethod(ScrollingMovementMethod.getInstance());
            setOnClickListener(R.id.iv_bianji,R.id.ll_out);
        }


        @Override
        public Builder setGravity(int gravity) {
            // Only the two centred gravities force the scale animation; any other gravity keeps
            // the style that was set last.
            switch (gravity){
                case Gravity.CENTER:
                case Gravity.CENTER_VERTICAL:
                    setAnimStyle(AnimAction.SCALE);
                    break;
            }
            return super.setGravity(gravity);
        }

        public Builder setIsOwer(int auth){
            // 0 hides the edit icon; every other value, including negatives, shows it.
            if(auth == 0){
                ivBianji.setVisibility(View.GONE);
            }else {
                ivBianji.setVisibility(View.VISIBLE);
            }
            return this;
        }

        public Builder setNotice(String notice) {
            tvNotice.setText(notice);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * {@link View.OnClickListener}
         */

        @Override
        public void onClick(View view) {
            int id = view.getId();
            // The edit icon dismisses first, then passes its own view id, not a list position, as
            // the onSelected argument.
            if (id == R.id.iv_bianji) {
                dismiss();
                if (mListener != null) {
                    mListener.onSelected(R.id.iv_bianji);
                }
            } else if (id == R.id.ll_out) {
                dismiss();
            } else {
                Log.i(TAG,"NoticeDisplayDialog---other click");
            }
        }

        public interface OnListener<T> {
            void onSelected(int position);
        }
    }
}
