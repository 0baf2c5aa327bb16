/*
 * Shows guessing cards in three layouts, chosen by each item's type: 0 is an open card with join
 * buttons and a live countdown, 1 is a stopped card, and 2 is a finished card with a win or loss
 * icon for each option. Every layout shows the topic, both option names, their bet coins and a
 * seek bar of option A's share, so each item must carry at least two options. Open cards report
 * taps through the join listener and keep one CountDownTimer per time view in mTimers;
 * cancelTimers stops them.
 */
package com.dp.yyty.ui.adapter;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dp.hawkeye.common.ui.view.seekbar.IndicatorSeekBar;
import com.dp.yyty.R;
import com.dp.yyty.http.response.live.GuessList;
import com.dp.yyty.interfaces.OnGuessJoinClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyGuessAdapter extends BaseMultiItemQuickAdapter<GuessList, BaseViewHolder> {
    /**
     * Receives the topic id, the option text and the odds when the blue or red area of an open
     * card is tapped. It must be set before any such tap, because convert calls it without a null
     * check.
     */
    protected OnGuessJoinClickListener mOnGuessJoinClickListener;
    /** The countdown running in each open card's time view. */
    private final Map<View, CountDownTimer> mTimers = new HashMap<>();

    public void setOnGuessJoinClickListener(OnGuessJoinClickListener onGuessJoinClickListener) {
        mOnGuessJoinClickListener = onGuessJoinClickListener;
    }

    public MyGuessAdapter(List<GuessList> data) {
        super(data);

        // Each addItemType maps an item type to its layout, and the switch in convert relies on
        // these same three values.
        addItemType(0, R.layout.item_guess_going);
        addItemType(1, R.layout.item_guess_stop);
        addItemType(2, R.layout.item_guess_over);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GuessList item) {
        // The holder's view type equals the item type registered in the constructor, so the case
        // decides which layout's views are looked up.
        switch (helper.getItemViewType()) {
            case 0:
                LinearLayoutCompat mLlChoiceBlue = helper.getView(R.id.ll_choice_blue);
                LinearLayoutCompat mLlChoiceRed = helper.getView(R.id.ll_choice_red);

                // Listeners are set again on every bind, so a recycled card reports the item it
                // shows now. Option 0 belongs to the blue side and option 1 to the red side.
                mLlChoiceBlue.setOnClickListener(v -> {
                    mOnGuessJoinClickListener.OnGuessJoin(item.getTopItemId(), item.getOptions().get(0).getOptionItem(), item.getOptions().get(0).getOdds());
                });
                mLlChoiceRed.setOnClickListener(v -> {
                    mOnGuessJoinClickListener.OnGuessJoin(item.getTopItemId(), item.getOptions().get(1).getOptionItem(), item.getOptions().get(1).getOdds());
                });

                AppCompatTextView mTvGuessGoingTitle = helper.getView(R.id.tv_guess_going_title);
                AppCompatTextView mTvGuessGoingA = helper.getView(R.id.tv_guess_going_a);
                AppCompatTextView mTvGuessGoingAodds = helper.getView(R.id.tv_guess_going_a_odds);
                AppCompatTextView mTvGuessGoingB = helper.getView(R.id.tv_guess_going_b);
                AppCompatTextView mTvGuessGoingBodds = helper.getView(R.id.tv_guess_going_b_odds);
                IndicatorSeekBar mIsbGuessGoingSeekbar = helper.getView(R.id.isb_guess_going_seekbar);
                AppCompatTextView mTvGuessGoingACoins = helper.getView(R.id.tv_guess_going_a_coins);
                AppCompatTextView mTvGuessGoingBCoins = helper.getView(R.id.tv_guess_going_b_coins);
                AppCompatTextView mTvGuessGoingTime = helper.getView(R.id.tv_guess_going_time);

                mTvGuessGoingTitle.setText(item.getTopic());
                mTvGuessGoingA.setText(item.getOptions().get(0).getOptionItem());
                // Odds get the suffix 倍 (times), so odds 1.8 show as "1.8倍".
                mTvGuessGoingAodds.setText(item.getOptions().get(0).getOdds() + "倍");
                mTvGuessGoingB.setText(item.getOptions().get(1).getOptionItem());
                mTvGuessGoingBodds.setText(item.getOptions().get(1).getOdds() + "倍");
                String aCoins = item.getOptions().get(0).getBetCoins();
                String bCoins = item.getOptions().get(1).getBetCoins();
                mTvGuessGoingACoins.setText(aCoins);
                mTvGuessGoingBCoins.setText(bCoins);

                // The seek bar shows option A's share of all coins. For example, "30" against "10"
                // gives 30 / 40 * 100 = 75. When A is "0" or empty, only a 0 to 0 split sets 50;
                // otherwise the bar is set to 0. Non-empty coin strings must parse as floats.
                if ("0".equals(aCoins) || ObjectUtils.isEmpty(aCoins)) {
                    if ("0".equals(aCoins) && "0".equals(bCoins)) {
                        mIsbGuessGoingSeekbar.setProgress(50);
                    } else {
                        mIsbGuessGoingSeekbar.setProgress(0);
                    }
                } else {
                    mIsbGuessGoingSeekbar.setProgress((float) Float.parseFloat(aCoins) / (Float.parseFloat(aCoins) + Float.parseFloat(bCoins)) * 100);
                }

                // remainTime is parsed with TimeUtils' default pattern, yyyy-MM-dd HH:mm:ss. Its
                // difference from now is the countdown length; a target already past gives zero or
                // less, and the timer then finishes without ticking.
                long targetTime2 = TimeUtils.string2Millis(item.getRemainTime());
                long currentTime2 = TimeUtils.getNowMills();
                long diffInMillis = targetTime2 - currentTime2;
                Log.d("zzy", "--------------: " + diffInMillis);

                // Each bind starts a new timer that ticks once per second, and cancels the one
                // the row ran before.
                CountDownTimer countDownTimer = new CountDownTimer(diffInMillis, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Despite the name, this holds milliseconds. Whole days are removed first,
                        // then hours, minutes and seconds. For 90,061,000 ms that is 1 day, 1 h, 1
                        // min and 1 s, shown as "01:01:01", because the day count is not part of
                        // the text.
                        long remainedSecs = millisUntilFinished;
                        long day = remainedSecs / (24 * 60 * 60 * 1000);
                        remainedSecs -= day * (24 * 60 * 60 * 1000);
                        long hour = (remainedSecs / (60 * 60 * 1000));
                        remainedSecs -= hour * (60 * 60 * 1000);
                        long min = remainedSecs / (60 * 1000);
                        remainedSecs -= min * (60 * 1000);
                        long second = remainedSecs / 1000;
                        mTvGuessGoingTime.setText(getTv(hour) + ":" + getTv(min) + ":" + getTv(second));

                    }

                    @Override
                    public void onFinish() {

                        Log.d("zzy", "--------onFinish--------");
                    }
                };
                countDownTimer.start();
                // The map is keyed by the time view, which stays with the recycled holder, so it
                // holds at most one timer per view. put returns the timer that view ran before.
                CountDownTimer oldTimer = mTimers.put(mTvGuessGoingTime, countDownTimer);
                if (oldTimer != null) {
                    oldTimer.cancel();
                }

                break;
            case 1:
                // A stopped card uses the same topic, option, coin and seek bar rules as an open
                // card, but it has no odds, join buttons or countdown.
                AppCompatTextView mTvGuessStopTitle = helper.getView(R.id.tv_guess_stop_title);
                AppCompatTextView mTvGuessStopA = helper.getView(R.id.tv_guess_stop_a);
                AppCompatTextView mTvGuessStopB = helper.getView(R.id.tv_guess_stop_b);
                IndicatorSeekBar mIsbGuessStopSeekbar = helper.getView(R.id.isb_guess_stop_seekbar);
                AppCompatTextView mTvGuessStopACoins = helper.getView(R.id.tv_guess_stop_a_coins);
                AppCompatTextView mTvGuessStopBCoins = helper.getView(R.id.tv_guess_stop_b_coins);

                mTvGuessStopTitle.setText(item.getTopic());
                mTvGuessStopA.setText(item.getOptions().get(0).getOptionItem());
                mTvGuessStopB.setText(item.getOptions().get(1).getOptionItem());
                String aCoins2 = item.getOptions().get(0).getBetCoins();
                String bCoins2 = item.getOptions().get(1).getBetCoins();
                mTvGuessStopACoins.setText(aCoins2);
                mTvGuessStopBCoins.setText(bCoins2);

                // This is the same split as on the open card: "0" against "0" sets 50, and a zero
                // or empty A otherwise sets 0.
                if ("0".equals(aCoins2) || ObjectUtils.isEmpty(aCoins2)) {
                    if ("0".equals(aCoins2) && "0".equals(bCoins2)) {
                        mIsbGuessStopSeekbar.setProgress(50);
                    } else {
                        mIsbGuessStopSeekbar.setProgress(0);
                    }
                } else {
                    mIsbGuessStopSeekbar.setProgress((float) Float.parseFloat(aCoins2) / (Float.parseFloat(aCoins2) + Float.parseFloat(bCoins2)) * 100);
                }

                break;
            case 2:
                AppCompatTextView mTvGuessOverTitle = helper.getView(R.id.tv_guess_over_title);
                AppCompatTextView mTvGuessOverA = helper.getView(R.id.tv_guess_over_a);
                AppCompatImageView mIvGuessOverAResult = helper.getView(R.id.iv_guess_over_a_result);
                // Each option's result picks its icon: "败" (loss) gives icon_lose, "胜" (win) gives
                // icon_win, and any other value, null included, gives icon_liu.
                if ("败".equals(item.getOptions().get(0).getResult())) {
                    mIvGuessOverAResult.setImageResource(R.drawable.icon_lose);
                } else if ("胜".equals(item.getOptions().get(0).getResult())) {
                    mIvGuessOverAResult.setImageResource(R.drawable.icon_win);
                } else {
                    mIvGuessOverAResult.setImageResource(R.drawable.icon_liu);
                }
                AppCompatTextView mTvGuessOverB = helper.getView(R.id.tv_guess_over_b);
                AppCompatImageView mIvGuessOverBResult = helper.getView(R.id.iv_guess_over_b_result);
                if ("败".equals(item.getOptions().get(1).getResult())) {
                    mIvGuessOverBResult.setImageResource(R.drawable.icon_lose);
                } else if ("胜".equals(item.getOptions().get(1).getResult())) {
                    mIvGuessOverBResult.setImageResource(R.drawable.icon_win);
                } else {
                    mIvGuessOverBResult.setImageResource(R.drawable.icon_liu);
                }
                IndicatorSeekBar mIsbGuessOverSeekbar = helper.getView(R.id.isb_guess_over_seekbar);
                AppCompatTextView mTvGuessOverACoins = helper.getView(R.id.tv_guess_over_a_coins);
                AppCompatTextView mTvGuessOverBCoins = helper.getView(R.id.tv_guess_over_b_coins);

                mTvGuessOverTitle.setText(item.getTopic());
                mTvGuessOverA.setText(item.getOptions().get(0).getOptionItem());
                mTvGuessOverB.setText(item.getOptions().get(1).getOptionItem());
                String aCoins3 = item.getOptions().get(0).getBetCoins();
                String bCoins3 = item.getOptions().get(1).getBetCoins();
                mTvGuessOverACoins.setText(aCoins3);
                mTvGuessOverBCoins.setText(bCoins3);

                // The finished card fills its seek bar with the same share rule as the other two
                // layouts.
                if ("0".equals(aCoins3) || ObjectUtils.isEmpty(aCoins3)) {
                    if ("0".equals(aCoins3) && "0".equals(bCoins3)) {
                        mIsbGuessOverSeekbar.setProgress(50);
                    } else {
                        mIsbGuessOverSeekbar.setProgress(0);
                    }
                } else {
                    mIsbGuessOverSeekbar.setProgress((float) Float.parseFloat(aCoins3) / (Float.parseFloat(aCoins3) + Float.parseFloat(bCoins3)) * 100);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Stops every card's countdown.
     */
    public void cancelTimers() {
        // Cancels each stored timer. The entries stay in the map, so a later bind of the same view
        // finds the stopped timer and cancels it again, which has no further effect.
        for (CountDownTimer timer : mTimers.values()) {
            timer.cancel();
        }
    }

    /**
     * Pads to two digits: 7 becomes "07" and 12 stays "12".
     */
    private String getTv(long num) {
        String strnum;
        if (num >= 10) {
            strnum = "" + num;
        } else {
            strnum = "0" + num;
        }
        return strnum;
    }
}
