/*
 * Shows a dialog that slides up from the bottom with a list of result rows, each with a topic, a
 * result text and a count, and passes two button taps to a caller's listener. The Builder inflates
 * the layout and attaches a private adapter to the RecyclerView in its constructor. setList then
 * hands rows to that adapter, and its ViewHolder fills each row. onClick maps the two button ids
 * to the two OnListener callbacks and passes the dialog. The dialog never dismisses itself, so
 * closing it is up to the listener.
 */
package com.dp.yyty.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dp.base_core.BaseDialog;
import com.dp.base_core.action.AnimAction;
import com.dp.hawkeye.common.common.MyAdapter;
import com.dp.yyty.R;
import com.dp.yyty.aop.SingleClick;
import com.dp.yyty.http.response.live.ProphesyResult;

import java.util.List;

public final class ProphesyResultDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {
        private OnListener mListener;
        private final ProResultAdapter mAdapter;
        private RecyclerView mRvResult;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_prophesy_result);
            setAnimStyle(AnimAction.BOTTOM);
            mRvResult = findViewById(R.id.rv_prophesy_result);
            mAdapter = new ProResultAdapter(getContext());
            // The adapter is attached before it has any data, so setList can be called at any
            // point after construction.
            mRvResult.setAdapter(mAdapter);
            // Registers both buttons so that their taps reach onClick below.
            setOnClickListener(R.id.btn_check_include, R.id.btn_check_confirm);
        }

        /**
         * The rows go to MyAdapter.setData and are rendered one by one through
         * ViewHolder.onBindView.
         */
        public Builder setList(List<ProphesyResult.ResultDTOListBean> list){
            mAdapter.setData(list);
            return this;
        }

        public Builder setListener(OnListener mListener) {
            this.mListener = mListener;
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            // Neither branch dismisses the dialog. With no listener set, a tap does nothing.
            switch (v.getId()) {
                case R.id.btn_check_include:
                    if (mListener != null) {
                        mListener.onCheckInclude(getDialog());
                    }
                    break;
                case R.id.btn_check_confirm:
                    if (mListener != null) {
                        mListener.onConfirm(getDialog());
                    }
                    break;
                default:
                    break;
            }
        }



    }

    private static final class ProResultAdapter extends MyAdapter<ProphesyResult.ResultDTOListBean>{

        public ProResultAdapter(Context context) {
            super(context);
        }

        @Override
        public ProResultAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // The view type is ignored. Every row uses the same holder, which inflates
            // item_pro_result itself.
            return new ProResultAdapter.ViewHolder();
        }

        final class ViewHolder extends MyAdapter.ViewHolder {

            private final AppCompatTextView mTvTitle;
            private final AppCompatTextView mTvText;
            private final AppCompatTextView mTvNum;

            ViewHolder() {
                super(R.layout.item_pro_result);
                mTvTitle = findViewById(R.id.tv_item_pro_result_title);
                mTvText = findViewById(R.id.tv_item_pro_result_text);
                mTvNum = findViewById(R.id.tv_item_pro_result_num);
            }

            @Override
            public void onBindView(int position) {
                mTvTitle.setText(getItem(position).getTopic());
                mTvText.setText(getItem(position).getResult());
                // Appending an empty string turns the count into text, for example 3 into "3". A
                // bare int passed to setText would be read as a string resource id instead.
                mTvNum.setText(getItem(position).getNum()+"");
            }
        }
    }

    /**
     * Each callback receives the dialog, so the listener can dismiss it or keep it open.
     */
    public interface OnListener {
        /**
         * 点击包括
         */
        void onCheckInclude(BaseDialog dialog);

        /**
         * 点击确定
         */
        void onConfirm(BaseDialog dialog);

    }
}
