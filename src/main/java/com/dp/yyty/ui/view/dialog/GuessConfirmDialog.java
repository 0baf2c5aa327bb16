/*
 * Builds a bottom-sliding confirmation dialog for a prediction bet. The user picks a coin amount
 * from a tag panel, sees the expected return (amount times the current odds), and taps join to
 * hand the chosen amount to an OnListener. The odds from setOdds feed both the preselection in
 * setCoinsPanel and every later selection, so setOdds should run first. A separate row opens a
 * popup below the scrolling text, which its own close button dismisses.
 */
package com.dp.yyty.ui.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import anylife.scrolltextview.ScrollTextView;

import com.dp.base_core.BaseDialog;
import com.dp.base_core.action.AnimAction;
import com.dp.yyty.R;
import com.dp.yyty.aop.SingleClick;
import com.example.zhouwei.library.CustomPopWindow;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;
import java.util.Set;

public final class GuessConfirmDialog {

    public static final class Builder
            extends BaseDialog.Builder<Builder> {


        private TagFlowLayout mTflGuessNum;
        private CustomPopWindow mCustomPopWindow;
        private ScrollTextView mMarqueeView;
        private FrameLayout mFlMarqueeView;
        private AppCompatTextView mTvUserCoins;
        private AppCompatTextView mTvOdds;
        private AppCompatTextView mTvOptionItem;
        private AppCompatTextView mTvWillGet;
        private OnListener mListener;
        private int nums;
        /**
         * Odds last given to setOdds; until then it is 0, which makes every expected return 0.
         */
        private float mOdds;
        /**
         * Expected return shown in mTvWillGet: the selected amount times mOdds, truncated toward
         * zero by the int cast.
         */
        private int mWillGet;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_guess_confrim);
            setAnimStyle(AnimAction.BOTTOM);
            mTflGuessNum = findViewById(R.id.tfl_guess_num);
            mMarqueeView = findViewById(R.id.mv_guess_marqueeView);
            mFlMarqueeView = findViewById(R.id.fl_marquee_view);
            mTvUserCoins = findViewById(R.id.tv_dialog_guess_coins);
            mTvOdds = findViewById(R.id.tv_dialog_guess_odds);
            mTvOptionItem = findViewById(R.id.tv_dialog_guess_option);
            mTvWillGet = findViewById(R.id.tv_guess_will_get);
            mMarqueeView.setText("主播预言说明:你正在参与主播预言玩法，倍数由系统实时计算，结果以最终停止时间为准。参与时倍数仅作为当前参考，如猜中结果，参与金额乘以停止时倍数是最终返奖数额。");
            setOnClickListener(R.id.tv_dialog_guess_join, R.id.ll_guess_marqueeView);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        public Builder setUserCoins(long coins) {
            mTvUserCoins.setText(coins + "");
            return this;
        }

        /**
         * Only stores and displays the value, so an amount that is already selected keeps its old
         * expected return until the next selection or setCoinsPanel call.
         */
        public Builder setOdds(float odds) {
            mOdds = odds;
            mTvOdds.setText(odds + "");
            return this;
        }

        public Builder setOptions(String options) {
            mTvOptionItem.setText(options);
            return this;
        }

        /**
         * Fills the tag panel with the given amounts and hooks selection changes to recompute nums
         * and the expected return, then preselects index 2. The list must hold at least three
         * entries, since list.get(2) throws IndexOutOfBoundsException otherwise.
         */
        public Builder setCoinsPanel(List<Integer> list) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            mTflGuessNum.setAdapter(new TagAdapter<Integer>(list) {
                @Override
                public View getView(FlowLayout parent, int position, Integer coins) {
                    View view = inflater.inflate(R.layout.item_guess_num, mTflGuessNum, false);
                    AppCompatTextView tvNum = view.findViewById(R.id.tv_guess_num);
                    tvNum.setText(String.valueOf(coins));
                    return view;
                }
            });

            mTflGuessNum.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectedList) {
                    // The selected entries are adapter positions, mapped back to amounts through
                    // list; if several are selected, the one iterated last decides nums and the
                    // expected return.
                    if (selectedList.size() > 0) {
                        for (int position : selectedList) {
                            nums = list.get(position);
                            // For example, amount 100 at odds 1.5 gives 150, and amount 15 at odds
                            // 1.5 gives 22 because 22.5 is truncated.
                            mWillGet = (int) (list.get(position) * mOdds);
                            mTvWillGet.setText(mWillGet + "");
                        }
                    } else {
                        nums = 0;
                        mTvWillGet.setText("0");
                        mWillGet = 0;
                    }
                }
            });

            mTflGuessNum.getAdapter().setSelectedList(new int[]{2});
            // The preselected amount and its return are written here directly, so they hold the
            // third entry's values as soon as this call returns.
            nums = list.get(2);
            mWillGet = (int) (list.get(2) * mOdds);
            mTvWillGet.setText(mWillGet + "");
            return this;
        }


        @SingleClick
        @Override
        public void onClick(View v) {
            int id = v.getId();

            // Sends whatever nums holds at tap time, which is 0 if the selection was cleared; with
            // no listener set, the tap does nothing.
            if (id == R.id.tv_dialog_guess_join) {
                if (mListener != null) {
                    mListener.onConfirm(getDialog(), nums);
                }
            } else if (id == R.id.ll_guess_marqueeView) {
                showMarPopMarquee();
            }
        }

        /**
         * Wires the popup's close button first, then builds the popup full-width and shows it
         * below mFlMarqueeView, shifted down 10 pixels. The window is kept in mCustomPopWindow so
         * the close listener can dismiss it.
         */
        private void showMarPopMarquee() {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_pop_guess_marquee, null, false);
            handleLogic(view);
            mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                    .setView(view)
                    .size(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                    .create()
                    .showAsDropDown(mFlMarqueeView, 0, 10);
        }

        private void handleLogic(View view) {
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCustomPopWindow != null) {
                        mCustomPopWindow.dissmiss();
                    }
                }
            };
            view.findViewById(R.id.tv_guess_mar_close).setOnClickListener(listener);
        }

        /**
         * Asks the tag adapter to redraw before registering the cancel listener; the null check
         * covers calls made before setCoinsPanel has set an adapter.
         */
        @Override
        public Builder addOnCancelListener(BaseDialog.OnCancelListener listener) {
            if (mTflGuessNum.getAdapter() != null) {
                mTflGuessNum.getAdapter().notifyDataChanged();
            }
            return super.addOnCancelListener(listener);
        }
    }

    public interface OnListener {

        void onConfirm(BaseDialog dialog,int nums);
    }
}
