/*
 * Runs a screen where a user submits a real name and ID card number for author verification and
 * sees the current review state. The screen starts by requesting the verification status from
 * AuthorViewModel, and updateAuthorView turns the returned type into one of several panel layouts
 * with one of three step markers highlighted. A valid name and ID number are saved to the "idCard"
 * SPUtils store before the camera is opened. An EventBus UpdateEvent with code 4 then builds an
 * AuthorParam from that store and submits it. updateAuthorPlayerView shows the submission result,
 * and on success it reloads the status and clears the store. mAuthorStatus holds the last status
 * type and decides whether a submission is sent at all.
 */
package com.dp.yyty.ui.activity.author;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.SPUtils;
import com.dp.hawkeye.common.common.MyActivity;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.other.KeyboardWatcher;
import com.dp.hawkeye.common.utils.IDCardUtils;
import com.dp.hawkeye.common.widget.ClearEditText;
import com.dp.yyty.R;
import com.dp.yyty.aop.SingleClick;
import com.dp.yyty.bean.AuthorParam;
import com.dp.yyty.bean.UpdateEvent;
import com.dp.yyty.databinding.FragmentStartLiveBinding;
import com.dp.yyty.http.response.author.AuthorStatus;
import com.dp.yyty.ui.activity.login.LoginActivity;
import com.dp.yyty.ui.activity.user.BrowserActivity;
import com.dp.yyty.ui.view.camera.CameraUtil;
import com.dp.yyty.viewmodel.AuthorViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StartVideoLiveActivity extends MyActivity implements KeyboardWatcher.SoftKeyboardStateListener {

    /**
     * Data binding for the layout; getLayoutId copies its child views into the fields below so
     * later code does not go through the binding.
     */
    private FragmentStartLiveBinding fragmentStartLiveBinding;

    private AppCompatCheckBox mCheckBox;
    private RelativeLayout mRlNextStep;
    private AppCompatButton mBtnNextStep;
    private AppCompatTextView mTvFirstStep, mTvSecondStep, mTvThirdStep;
    private RelativeLayout mRlUnAuthor;
    private RelativeLayout mRlTopStatus;
    private RelativeLayout mRlReAuthor;
    private RelativeLayout mRlAuthorSuccess;
    private LinearLayoutCompat mLlToAuthor;
    private ClearEditText mEdtRealName, mEdtCardId;
    private AppCompatTextView mNotPassReason;


    private AuthorViewModel authorViewModel;

    /**
     * Last type from a successful status response: -1 shows the entry form, 0 highlights step
     * three, 1 and 3 show the success panel, and any other value shows the re-verify panel. It
     * stays at the Java default of 0 until the first status arrives, so no submission is sent
     * before then.
     */
    private int mAuthorStatus;

    public static StartVideoLiveActivity newInstance() {
        return new StartVideoLiveActivity();
    }

    @Override
    protected void getLayoutId() {
        // Inflates the layout with data binding and caches its views; every other method reads
        // these fields, so this has to have run before any of them.
        fragmentStartLiveBinding = DataBindingUtil.setContentView(this, R.layout.fragment_start_live);
        mRlNextStep = fragmentStartLiveBinding.rlNextStep;
        mCheckBox = fragmentStartLiveBinding.cbReadLivePolicy;
        mBtnNextStep = fragmentStartLiveBinding.btnNextStepOne;
        mTvFirstStep = fragmentStartLiveBinding.tvStartIconFirst;
        mTvSecondStep = fragmentStartLiveBinding.tvStartIconSecond;
        mTvThirdStep = fragmentStartLiveBinding.tvStartIconThird;
        mRlUnAuthor = fragmentStartLiveBinding.rlStatusUnAuthor;
        mRlTopStatus = fragmentStartLiveBinding.rlIconsTexts;
        mLlToAuthor = fragmentStartLiveBinding.llStartSuccess;
        mRlReAuthor = fragmentStartLiveBinding.rlStartReAuthor;
        mRlAuthorSuccess = fragmentStartLiveBinding.rlStartSuccess;
        mEdtRealName = fragmentStartLiveBinding.edtStartRealname;
        mEdtCardId = fragmentStartLiveBinding.edtStartCardid;
        mNotPassReason = fragmentStartLiveBinding.tvNotPassReason;
    }

    @Override
    protected void initView() {
        // Listens for the soft keyboard so the next-step bar can be hidden while typing.
        KeyboardWatcher.with(this).setListener(this);
        // Registers for jumpToLive events; onDestroy unregisters, so the two calls must stay
        // paired.
        EventBus.getDefault().register(this);

        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // The next-step button is usable only while the policy checkbox is ticked; its
                // text colour changes with it so the disabled state is visible.
                if (isChecked) {
                    mBtnNextStep.setEnabled(true);
                    mBtnNextStep.setTextColor(getResources().getColor(R.color.white));
                } else {
                    mBtnNextStep.setEnabled(false);
                    mBtnNextStep.setTextColor(getResources().getColor(R.color.light_gray));
                }


            }
        });

        setOnClickListener(R.id.btn_next_step_one, R.id.btn_start_re_author, R.id.tv_policy_live);

    }

    @Override
    protected void initData() {

        // Sets up both LiveData observers before the first status request, so each response is
        // routed to its matching update method.
        authorViewModel = ViewModelProviders.of(this).get(AuthorViewModel.class);
        authorViewModel.getAuthorStatus().observe(this, new Observer<Lcee<AuthorStatus>>() {
            @Override
            public void onChanged(Lcee<AuthorStatus> authorStatusLcee) {
                updateAuthorView(authorStatusLcee);
            }
        });

        authorViewModel.getAuthorPlayer().observe(this, new Observer<Lcee<Object>>() {
            @Override
            public void onChanged(Lcee<Object> objectLcee) {
                updateAuthorPlayerView(objectLcee);
            }
        });

        reloadStatus();

    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next_step_one:
                // Both fields must be non-empty strings; whitespace-only input passes this check
                // and goes on to ID validation.
                if (!"".equals(mEdtRealName.getText().toString())&&!"".equals(mEdtCardId.getText().toString())){
                    String isValidate = IDCardUtils.IDCardValidate(mEdtCardId.getText().toString());
                    // In this code IDCardValidate returns an empty string for a valid number and a
                    // message otherwise; that message is shown as a toast as it is.
                    if ("".equals(isValidate)){
                        // Saves the name and ID so that jumpToLive or a REPEATLOGIN retry can read
                        // them back after the camera step.
                        SPUtils.getInstance("idCard").put("name", mEdtRealName.getText().toString());
                        SPUtils.getInstance("idCard").put("id", mEdtCardId.getText().toString());
                        CameraUtil.getInstance().camera(this);
                    }else {
                        toast(isValidate);
                    }
                }else {
                    toast("姓名和身份证号码不能为空");
                }
                break;

            case R.id.btn_start_re_author:
                // Resets the screen to the same layout as status -1 but leaves mAuthorStatus
                // unchanged. A user who was rejected with type 2 still passes the -1-or-2 check
                // when the submission fires.
                mRlTopStatus.setVisibility(View.VISIBLE);
                mRlUnAuthor.setVisibility(View.VISIBLE);
                mRlNextStep.setVisibility(View.VISIBLE);
                mLlToAuthor.setVisibility(View.GONE);
                mRlReAuthor.setVisibility(View.GONE);
                mRlAuthorSuccess.setVisibility(View.GONE);
                mTvFirstStep.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_white_conner37));
                mTvFirstStep.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                mTvSecondStep.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_grey_conner37));
                mTvSecondStep.setTextColor(getResources().getColor(R.color.white));
                mTvThirdStep.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_grey_conner37));
                mTvThirdStep.setTextColor(getResources().getColor(R.color.white));
                // Marks step 1 in the store, as the status -1 branch does.
                SPUtils.getInstance("idCard").put("id_card_step", 1);
                break;
            case R.id.tv_policy_live:
                BrowserActivity.start(StartVideoLiveActivity.this, "https://h5.vendor.example/cooperation-agreement");
                break;
        }
    }

    private void updateAuthorPlayerView(Lcee<Object> objectLcee) {
        switch (objectLcee.status) {
            // A successful submission reloads the status so the panels show the new review state.
            // It then clears the whole "idCard" store, including the saved name, ID and image
            // keys.
            case Content:
                hideDialog();
                toast("提交资料成功");
                reloadStatus();
                // clear() wipes every key in this store, so a later retry would read nothing from
                // it.
                SPUtils.getInstance("idCard").clear();
                break;
            case Loading:
                showDialog();
                break;
            case Error:
                hideDialog();
                toast(objectLcee.error.getMessage());
                break;
            case TOKENLOST:
                hideDialog();
                startActivity(LoginActivity.class);
                break;
            // On REPEATLOGIN the same submission is rebuilt from the stored values and sent again,
            // but only while the last known status is -1 or 2; for 0, 1 or 3 nothing is resent.
            case REPEATLOGIN:
                hideDialog();
                if (mAuthorStatus == -1 || mAuthorStatus == 2) {
                    AuthorParam authorParam = new AuthorParam(SPUtils.getInstance("idCard").getString("name"),
                            SPUtils.getInstance("idCard").getString("id"),
                            SPUtils.getInstance("idCard").getString("idCard_1"),
                            SPUtils.getInstance("idCard").getString("idCard_2"),
                            SPUtils.getInstance("idCard").getString("idCard_3"));
                    reloadAuthor(authorParam);
                }
                break;
        }
    }

    private void reloadStatus() {
        // Passes false to the view model's status request; the result comes back through the
        // getAuthorStatus observer.
        authorViewModel.reloadStatus(false);
    }

    private void reloadAuthor(AuthorParam authorParam) {
        // Results of this submission come back through the getAuthorPlayer observer into
        // updateAuthorPlayerView.
        authorViewModel.reloadAuthor(authorParam);
    }

    private void updateAuthorView(Lcee<AuthorStatus> authorStatusLcee) {
        switch (authorStatusLcee.status) {

            case Content:
                // Assumes a Content result always carries data with an inner data object;
                // mAuthorStatus is updated before any branch so that later events see the new
                // type.
                mAuthorStatus = authorStatusLcee.data.getData().getType();
                // The six panel visibilities and three step colours are all set in each branch.
                // Leaving one out would keep whatever the previous state showed.
                if (mAuthorStatus == -1) {
                    mRlTopStatus.setVisibility(View.VISIBLE);
                    mRlUnAuthor.setVisibility(View.VISIBLE);
                    mRlNextStep.setVisibility(View.VISIBLE);
                    mLlToAuthor.setVisibility(View.GONE);
                    mRlReAuthor.setVisibility(View.GONE);
                    mRlAuthorSuccess.setVisibility(View.GONE);
                    mTvFirstStep.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_white_conner37));
                    mTvFirstStep.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                    mTvSecondStep.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_grey_conner37));
                    mTvSecondStep.setTextColor(getResources().getColor(R.color.white));
                    mTvThirdStep.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_grey_conner37));
                    mTvThirdStep.setTextColor(getResources().getColor(R.color.white));

                    // Records that the flow is at step 1 for this not-yet-submitted state.
                    SPUtils.getInstance("idCard").put("id_card_step", 1);

                } else if (mAuthorStatus == 0) {
                    mRlTopStatus.setVisibility(View.VISIBLE);
                    mRlUnAuthor.setVisibility(View.GONE);
                    mRlNextStep.setVisibility(View.GONE);
                    mLlToAuthor.setVisibility(View.VISIBLE);
                    mRlReAuthor.setVisibility(View.GONE);
                    mRlAuthorSuccess.setVisibility(View.GONE);
                    mTvFirstStep.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_grey_conner37));
                    mTvFirstStep.setTextColor(getResources().getColor(R.color.white));
                    mTvSecondStep.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_grey_conner37));
                    mTvSecondStep.setTextColor(getResources().getColor(R.color.white));
                    mTvThirdStep.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_white_conner37));
                    mTvThirdStep.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

                } else if (mAuthorStatus == 1) {
                    mRlTopStatus.setVisibility(View.GONE);
                    mRlUnAuthor.setVisibility(View.GONE);
                    mRlNextStep.setVisibility(View.GONE);
                    mLlToAuthor.setVisibility(View.GONE);
                    mRlReAuthor.setVisibility(View.GONE);
                    mRlAuthorSuccess.setVisibility(View.VISIBLE);

                } else if (mAuthorStatus == 3) {
                    mRlTopStatus.setVisibility(View.GONE);
                    mRlUnAuthor.setVisibility(View.GONE);
                    mRlNextStep.setVisibility(View.GONE);
                    mLlToAuthor.setVisibility(View.GONE);
                    mRlReAuthor.setVisibility(View.GONE);
                    mRlAuthorSuccess.setVisibility(View.VISIBLE);
                } else {
                    mRlTopStatus.setVisibility(View.VISIBLE);
                    mRlUnAuthor.setVisibility(View.GONE);
                    mRlNextStep.setVisibility(View.GONE);
                    mLlToAuthor.setVisibility(View.GONE);
                    mRlReAuthor.setVisibility(View.VISIBLE);
                    mRlAuthorSuccess.setVisibility(View.GONE);
                    mNotPassReason.setText(authorStatusLcee.data.getData().getReason());
                    mTvFirstStep.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_grey_conner37));
                    mTvFirstStep.setTextColor(getResources().getColor(R.color.white));
                    mTvSecondStep.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_grey_conner37));
                    mTvSecondStep.setTextColor(getResources().getColor(R.color.white));
                    mTvThirdStep.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_white_conner37));
                    mTvThirdStep.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                }


                break;
            case Loading:
                break;
            case Error:
                // Status errors show a fixed message instead of the error's own text, unlike
                // submission errors.
                toast("请求出错");
                break;
            case TOKENLOST:

                // In this screen a lost token on the status request triggers a fresh status
                // request instead of opening the login screen.
                reloadStatus();
                break;
            case REPEATLOGIN:
                startActivity(LoginActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Returns the opposite of the base class's setting for this screen.
        return !super.isStatusBarEnabled();
    }


    @Override
    public void onSoftKeyboardOpened(int keyboardHeight) {
        // Hides the next-step bar while the keyboard is open.
        mRlNextStep.setVisibility(View.GONE);
    }

    @Override
    public void onSoftKeyboardClosed() {
        // Shows the bar again 200 ms after the keyboard closes, whatever the current status branch
        // set it to.
        postDelayed(() -> mRlNextStep.setVisibility(View.VISIBLE), 200);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpToLive(UpdateEvent updateEvent) {
        // Only code 4 is handled here; it moves the step marker to step two and hides the form, so
        // the screen waits on the submission that follows.
        if (updateEvent.getCode() == 4) {
            mRlTopStatus.setVisibility(View.VISIBLE);
            mRlUnAuthor.setVisibility(View.GONE);
            mRlNextStep.setVisibility(View.GONE);
            mLlToAuthor.setVisibility(View.GONE);
            mRlReAuthor.setVisibility(View.GONE);
            mRlAuthorSuccess.setVisibility(View.GONE);
            mTvFirstStep.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_grey_conner37));
            mTvFirstStep.setTextColor(getResources().getColor(R.color.white));
            mTvSecondStep.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_white_conner37));
            mTvSecondStep.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            mTvThirdStep.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_grey_conner37));
            mTvThirdStep.setTextColor(getResources().getColor(R.color.white));
            // Builds the request from the name and ID saved in onClick plus three image entries
            // read from the same store. Missing keys are read as whatever SPUtils returns for
            // absent strings.
            if (mAuthorStatus == -1 || mAuthorStatus == 2) {
                AuthorParam authorParam = new AuthorParam(SPUtils.getInstance("idCard").getString("name"),
                        SPUtils.getInstance("idCard").getString("id"),
                        SPUtils.getInstance("idCard").getString("idCard_1"),
                        SPUtils.getInstance("idCard").getString("idCard_2"),
                        SPUtils.getInstance("idCard").getString("idCard_3"));
                reloadAuthor(authorParam);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after the base teardown so jumpToLive is no longer called on a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
    }

}
