/*
 * Lists the prophecy topics of one live room and lets the user stake coins on one option of a
 * topic. Data moves through LiveViewModel LiveData streams. initData subscribes four observers and
 * loads the balance and the topic list. A tap in the adapter reaches OnGuessJoin, which stores the
 * topic, option and odds in fields and requests the coin panel. When the panel arrives, the
 * confirm dialog opens from those fields, and a confirmed stake posts a join whose success reloads
 * the list, so the fields are the state that links these asynchronous steps.
 */
package com.dp.yyty.ui.fragment.live.prophesy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.dp.base_core.BaseDialog;
import com.dp.hawkeye.common.action.StatusAction;
import com.dp.hawkeye.common.common.MyFragment;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.widget.HintLayout;
import com.dp.yyty.R;
import com.dp.yyty.bean.ProphesyJoin;
import com.dp.yyty.bean.RoomNoParam;
import com.dp.yyty.databinding.FragmentMyGuessBinding;
import com.dp.yyty.http.response.live.CoinsPanels;
import com.dp.yyty.http.response.live.GuessList;
import com.dp.yyty.http.response.user.UserCoins;
import com.dp.yyty.interfaces.OnGuessJoinClickListener;
import com.dp.yyty.ui.activity.live.LivingRoomActivity;
import com.dp.yyty.ui.activity.user.MyAccountActivity;
import com.dp.yyty.ui.adapter.MyGuessAdapter;
import com.dp.yyty.ui.view.dialog.GuessConfirmDialog;
import com.dp.yyty.viewmodel.LiveViewModel;

import java.util.ArrayList;
import java.util.List;

public class MyGuessFragment extends MyFragment<LivingRoomActivity> implements
    OnGuessJoinClickListener, StatusAction {

    private FragmentMyGuessBinding guessBinding;
    /**
     * Read from the arguments in initView and used for every list reload, retries included.
     */
    private String mRoomNo;
    /**
     * Starts empty as the adapter's initial data; later lists reach the adapter through setData.
     */
    private List<GuessList> mList;
    /**
     * Stake choices offered in the dialog, replaced by each coin panel response.
     */
    private List<Integer> mCoinsPanels;
    private RecyclerView mRvGuess;
    private HintLayout mHintLayout;
    private MyGuessAdapter mMyGuessAdapter;
    private LiveViewModel liveViewModel;
    /**
     * These four fields are written by OnGuessJoin, except mUserCoins, which the balance observer
     * sets and which stays 0 until a balance arrives; showGuessDialog and its confirm handler read
     * them.
     */
    private int mTopicItemId;
    private String mOptionValue;
    private long mUserCoins;
    private float mOdds;

    /**
     * The room number is stored under the "roomNo" key that initView reads back, so instances
     * should come from here: without arguments, getArguments() returns null there.
     */
    public static MyGuessFragment newInstance(String roomNo) {
        MyGuessFragment guessFragment = new MyGuessFragment();
        Bundle bundle = new Bundle();
        bundle.putString("roomNo", roomNo);
        guessFragment.setArguments(bundle);
        return guessFragment;
    }

    @Override
    protected View getLayoutId(LayoutInflater inflater, Bundle savedInstanceState) {
        // The binding is kept so the list and hint views can be taken from it; its root becomes
        // the fragment's view.
        guessBinding = DataBindingUtil
            .inflate(inflater, R.layout.fragment_my_guess, null, false);

        mRvGuess = guessBinding.rvGuess;
        mHintLayout = guessBinding.hlGuessHint;

        return guessBinding.getRoot();
    }

    @Override
    protected void initView() {
        mRoomNo = getArguments().getString("roomNo");
        mList = new ArrayList<>();
        mCoinsPanels = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getAttachActivity());
        mRvGuess.setLayoutManager(layoutManager);
        mMyGuessAdapter = new MyGuessAdapter(mList);
        mRvGuess.setAdapter(mMyGuessAdapter);
        // Join taps inside list items are routed back to OnGuessJoin on this fragment.
        mMyGuessAdapter.setOnGuessJoinClickListener(this);
    }

    @Override
    protected void initData() {
        // ViewModelProviders.of(this) scopes the ViewModel to this fragment, and each stream is
        // observed with the fragment as lifecycle owner.
        liveViewModel = ViewModelProviders.of(this).get(LiveViewModel.class);

        liveViewModel.getGuessList().observe(this, this::updateGuessList);
        liveViewModel.getUserCoins().observe(this, this::updateUserCoins);
        liveViewModel.getCoinsPanel().observe(this, this::updateCoinsPanels);
        liveViewModel.getProphesyJoin().observe(this, this::updateGuessJoin);

        // Loaded up front so the balance is known before the user can open the stake dialog.
        liveViewModel.reLoadUserCoins(false);

        reloadGuessList(new RoomNoParam(mRoomNo));
    }

    /**
     * A successful join shows a toast and reloads the list so the topic shows its new state. An
     * error shows the server's message, and other states are ignored.
     */
    private void updateGuessJoin(Lcee<Object> listLcee) {
        switch (listLcee.status) {
            case Content:
                toast("参与成功");
                reloadGuessList(new RoomNoParam(mRoomNo));
                break;
            case Error:
                toast(listLcee.error.getMessage());
                break;
            default:
                break;
        }
    }

    /**
     * Only content is handled, and each arrival opens the dialog, so the panel request made in
     * OnGuessJoin is also what shows it.
     */
    private void updateCoinsPanels(Lcee<CoinsPanels> listLcee) {
        switch (listLcee.status) {
            case Content:
                mCoinsPanels = listLcee.data.getData().getCoinPanels();
                showGuessDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Non-content states keep the previous balance.
     */
    private void updateUserCoins(Lcee<UserCoins> listLcee) {
        switch (listLcee.status) {
            case Content:
                mUserCoins = listLcee.data.getData().getRemainingSum();
                break;
            default:
                break;
        }
    }

    private void reloadGuessList(RoomNoParam params) {
        liveViewModel.reLoadGuessList(params);
    }

    /**
     * Maps the list states onto the hint layout and the loading dialog. Each finished state hides
     * the dialog that Loading showed, and the retry in both the error and empty layouts reloads
     * the same room.
     */
    private void updateGuessList(Lcee<List<GuessList>> listLcee) {
        switch (listLcee.status) {
            case Content:
                hideDialog();
                showComplete();
                // Replaces the adapter's data with the server list and redraws every row.
                mMyGuessAdapter.setData$com_github_CymChad_brvah(listLcee.data.getData());
                mMyGuessAdapter.notifyDataSetChanged();
                break;
            case Error:
                hideDialog();
                showError(new OnRetryListener() {
                    @Override
                    public void onRetry(View v) {
                        reloadGuessList(new RoomNoParam(mRoomNo));
                    }
                });
                break;
            case Empty:
                hideDialog();
                showLayout(R.drawable.ic_hint_empty, R.string.no_prophesy,
                    new OnRetryListener() {
                        @Override
                        public void onRetry(View v) {
                            reloadGuessList(new RoomNoParam(mRoomNo));
                        }
                    }, false);
                break;
            case Loading:
                showDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view's cards stop counting down; a new view builds a new adapter.
        mMyGuessAdapter.cancelTimers();
    }

    @Override
    protected boolean statusBarDarkFont() {
        // Inverts whatever status bar font choice the base class makes.
        return !super.statusBarDarkFont();
    }

    /**
     * The dialog takes the balance and the panel choices together with the odds and option of the
     * last tap; nothing opens when the panel list is empty.
     */
    private void showGuessDialog() {
        if (!ObjectUtils.isEmpty(mUserCoins) && !ObjectUtils.isEmpty(mCoinsPanels)) {
            new GuessConfirmDialog.Builder(getAttachActivity())
                .setUserCoins(mUserCoins)
                .setOdds(mOdds)
                .setOptions(mOptionValue)
                .setCoinsPanel(mCoinsPanels)
                .setListener(new GuessConfirmDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog, int value) {
                        // A value of 0 means no stake was picked, so the user is prompted instead.
                        if (value != 0) {
                            // The balance must cover the stake. With a balance of 100, a stake
                            // of 100 is sent and a stake of 101 is refused. A balance
                            // of 0, including one not loaded yet, goes to the recharge screen.
                            if (mUserCoins != 0L && (mUserCoins - value) >= 0) {
                                // Topic id and stake are sent as strings together with the chosen
                                // option value.
                                reloadProphesyJoin(new ProphesyJoin(String.valueOf(mTopicItemId
                                    ),
                                    String.valueOf(value), mOptionValue));
                                dialog.cancel();
                            } else {
                                toast("余额不足");
                                dialog.dismiss();
                                // The dialog is dismissed before the account screen opens so it
                                // does not stay over the room.
                                startActivity(MyAccountActivity.class);
                            }
                        } else {
                            toast("请选择预言鹰币数");
                        }
                    }
                })
                .show();
        }
    }

    private void reloadProphesyJoin(ProphesyJoin prophesyJoin) {
        liveViewModel.reLoadProphesyJoin(prophesyJoin);
    }

    @Override
    public HintLayout getHintLayout() {
        return mHintLayout;
    }

    @Override
    public void OnGuessJoin(int topicItemId, String optionValue, String odds) {
        mTopicItemId = topicItemId;
        mOptionValue = optionValue;
        mOdds = Float.parseFloat(odds);
        liveViewModel.reLoadCoinsPanel(false);
    }
}
