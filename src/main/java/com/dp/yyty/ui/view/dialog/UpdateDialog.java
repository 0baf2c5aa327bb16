/*
 * Builds an optional update prompt with cancel and confirm buttons that shows the new version and
 * its release notes from a UserUpdate. Both buttons only pass the dialog to the OnListener, so
 * dismissing it and starting the update are left to the caller.
 */
package com.dp.yyty.ui.view.dialog;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.dp.base_core.BaseDialog;
import com.dp.yyty.R;
import com.dp.yyty.http.response.user.UserUpdate;

public class UpdateDialog {

    public static final class Builder
            extends BaseDialog.Builder<Builder> {

        private OnListener mListener;
        private AppCompatTextView title;
        private AppCompatTextView content;

        public Builder(Activity activity) {
            super(activity);
            setContentView(R.layout.dialog_update);
            title = findViewById(R.id.tv_dialog_title);
            content = findViewById(R.id.tv_dialog_content);
            setOnClickListener(R.id.btn_update_cancel, R.id.btn_update_confirm);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * The title is the literal prefix joined directly to the version, so a version of "2.3.0"
         * reads "新版本2.3.0". update must not be null.
         */
        public Builder setData(UserUpdate update) {
            title.setText("新版本" + update.getLastedVersion());
            content.setText(update.getContent());
            return this;
        }

        @Override
        public void onClick(View v) {
            // Neither button dismisses the dialog here; with no listener set, both taps are
            // ignored.
            switch (v.getId()) {
                case R.id.btn_update_cancel:
                    if (mListener != null) {
                        mListener.onCancel(getDialog());
                    }
                    break;
                case R.id.btn_update_confirm:
                    if (mListener != null) {
                        mListener.onConfirm(getDialog());
                    }
                    break;
                default:
                    break;
            }
        }
    }


    public interface OnListener {
        void onCancel(BaseDialog baseDialog);

        void onConfirm(BaseDialog baseDialog);
    }
}
