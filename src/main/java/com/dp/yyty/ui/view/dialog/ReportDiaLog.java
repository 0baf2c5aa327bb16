/*
 * Builds a bottom report sheet from a reason list and a free-text field. It keeps no report of its
 * own: every change is pushed to the listener at once, so the caller holds the chosen key and text
 * and sends them when onConfirm arrives. mListener is read at each event, so a listener set after
 * the constructor still hears later changes. Changes made while it is null are not replayed.
 */
package com.dp.yyty.ui.view.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dp.base_core.BaseDialog;
import com.dp.base_core.action.AnimAction;
import com.dp.yyty.R;
import com.dp.yyty.aop.SingleClick;
import com.dp.yyty.http.response.square.DictDetailBean;
import com.dp.yyty.ui.adapter.ReportCenterAdapter;

import java.util.List;

/**
 * Report sheet of the live room: one reason out of the report dictionary plus an optional text.
 * The chosen reason key and the text go to the listener as they change; confirm and cancel leave
 * closing to the listener.
 */
public final class ReportDiaLog {

    public static final class Builder extends BaseDialog.Builder<Builder>
            implements View.OnClickListener {

        private OnListener mListener;
        private final RecyclerView mReasonList;
        private final EditText mContentView;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.ui_dialog_report);
            setAnimStyle(AnimAction.BOTTOM);
            mReasonList = findViewById(R.id.rv_report_reason);
            mContentView = findViewById(R.id.et_report_content);
            // Lays the reasons out as a vertical list.
            mReasonList.setLayoutManager(new LinearLayoutManager(context));
            mContentView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable s) {
                    if (mListener != null) {
                        // Sends the whole current text after every edit, not just the changed
                        // part. Clearing the field sends an empty string.
                        mListener.onReportContent(s.toString());
                    }
                }
            });
            setOnClickListener(R.id.tv_report_cancel, R.id.tv_report_confirm);
        }

        /**
         * The beans are changed in place, so their selected flags in the caller's list follow what
         * the sheet shows.
         */
        public Builder setReportReasonData(List<DictDetailBean> data) {
            // A new sheet starts with no reason ticked.
            for (DictDetailBean bean : data) {
                bean.setSelected(false);
            }
            ReportCenterAdapter adapter = new ReportCenterAdapter(R.layout.item_report_center, data);
            // Single choice: every flag is cleared, then only the tapped row is set, and the whole
            // list is redrawn. Tapping row 2 after row 0 leaves only row 2 selected and sends row
            // 2's key.
            adapter.setOnItemClickListener((a, view, position) -> {
                for (DictDetailBean bean : data) {
                    bean.setSelected(false);
                }
                data.get(position).setSelected(true);
                adapter.notifyDataSetChanged();
                if (mListener != null) {
                    mListener.onReportType(data.get(position).getKey());
                }
            });
            mReasonList.setAdapter(adapter);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            // With no listener, both buttons just close the sheet. With one, neither button closes
            // it here, so the listener must dismiss the dialog it receives. The default onCancel
            // leaves the sheet open.
            if (mListener == null) {
                dismiss();
                return;
            }
            if (view.getId() == R.id.tv_report_confirm) {
                mListener.onConfirm(getDialog());
            } else if (view.getId() == R.id.tv_report_cancel) {
                mListener.onCancel(getDialog());
            }
        }
    }

    public interface OnListener {

        void onConfirm(BaseDialog dialog);

        /**
         * The key of the ticked reason.
         */
        void onReportType(String type);

        /**
         * Called on every edit with the full text, including an empty string when the field is
         * cleared.
         */
        void onReportContent(String content);

        default void onCancel(BaseDialog dialog) {}
    }
}
