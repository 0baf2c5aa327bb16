/*
 * Lets the user edit their nickname, limiting it to 1 to 10 characters, and submits it through
 * UserViewModel. A text watcher keeps a live character count and toggles the title bar's right
 * action, which acts as the save button, together with the isSaveable flag. Tapping that action
 * stores the text in mNickName and starts the request. The observer set up in initData renders the
 * loading, result and error states. On success it broadcasts an UpdateEvent carrying the new name
 * and closes the screen.
 */
package com.dp.yyty.ui.activity.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dp.hawkeye.common.common.MyActivity;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.utils.LiveDataBus;
import com.dp.hawkeye.common.widget.RegexEditText;
import com.dp.yyty.R;
import com.dp.yyty.aop.CheckNet;
import com.dp.yyty.aop.SingleClick;
import com.dp.yyty.bean.NickNameParam;
import com.dp.yyty.bean.UpdateEvent;
import com.dp.yyty.databinding.ActivityNickNameBinding;
import com.dp.yyty.viewmodel.UserViewModel;
import com.hjq.bar.TitleBar;

public class NicknameActivity extends MyActivity {

    /**
     * Views come from the data-binding object created in getLayoutId, so that method must run
     * before initView touches them.
     */
    private ActivityNickNameBinding nickNameBinding;
    private RegexEditText mEdtNickname;
    private AppCompatTextView mNickNum;
    private TitleBar mTitleBar;
    /**
     * Starts false and changes only in onTextChanged, so an untouched prefilled name cannot be
     * saved until the user edits it.
     */
    private boolean isSaveable;
    private UserViewModel viewModel;
    /**
     * Holds the submitted text so the success handler broadcasts the name that was actually sent,
     * not whatever is in the field later.
     */
    private String mNickName;

    @Override
    protected void getLayoutId() {
        nickNameBinding = DataBindingUtil.setContentView(this, R.layout.activity_nick_name);
        mEdtNickname = nickNameBinding.edtNickname;
        mNickNum = nickNameBinding.tvNameNum;
        mTitleBar = nickNameBinding.tbTitlebar;
    }

    @Override
    protected void initView() {

        // The current nickname is read from the "name" extra and used both to prefill the field
        // and to seed the counter.
        String nickname = getIntent().getStringExtra("name");

        mEdtNickname.setText(nickname);
        mNickNum.setText(String.valueOf(nickname.length()));
        mNickNum.setTextColor(getResources().getColor(R.color.light_gray));
        // The listener is added after setText, so the prefilled text does not trigger it and the
        // save state stays at its default.
        mEdtNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("zzy", String.valueOf(s.toString()));
                // The counter shows the raw length on every change, including values over the
                // limit.
                mNickNum.setText(String.valueOf(s.length()));
                // Saving is only allowed for 1 to 10 characters
                if (s.length() > 0) {
                    // For example, 10 characters enables saving, while 11 disables it and greys
                    // the action; the counter colour is left as it was.
                    if (s.length() <= 10) {
                        mNickNum.setTextColor(getResources().getColor(R.color.light_gray));
                        isSaveable = true;
                        mTitleBar.getRightView().setClickable(true);
                        mTitleBar.setRightColor(getResources().getColor(R.color.colorAccent));
                    } else {
                        isSaveable = false;
                        mTitleBar.getRightView().setClickable(false);
                        mTitleBar.setRightColor(getResources().getColor(R.color.light_gray));
                    }
                } else {
                    isSaveable = false;
                    mTitleBar.getRightView().setClickable(false);
                    mTitleBar.setRightColor(getResources().getColor(R.color.light_gray));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {
        // Observing with this activity as owner ties the subscription to its lifecycle, so results
        // are delivered only while the screen is active.
        viewModel = ViewModelProviders.of(this).get(UserViewModel.class);

        viewModel.getNickNameEdit().observe(this, new Observer<Lcee<Object>>() {
            @Override
            public void onChanged(Lcee<Object> lcee) {
                updateNickView(lcee);
            }
        });

    }

    @CheckNet
    private void reload(NickNameParam param) {
        viewModel.reloadNickNameEdit(param);
    }

    /**
     * Only the Loading, Content and Error statuses are handled; any other status leaves the dialog
     * and screen unchanged.
     */
    private void updateNickView(Lcee<Object> lcee) {
        switch (lcee.status) {
            case Loading:
                showDialog();
                break;
            case Content:
                hideDialog();
                // A Content status can still carry a server-side failure, so success is decided by
                // code 200 and any other code shows the server's message.
                if (lcee.data.getCode() == 200) {
                    toast("修改成功");
                    // Type 3 with the stored nickname and a null third field is posted on the
                    // "avatar" channel, where other screens can pick up the change before this one
                    // finishes.
                    LiveDataBus.getInstance().with("avatar", UpdateEvent.class).postValue(new UpdateEvent(3, mNickName, null));
                    finish();
                } else {
                    toast(lcee.data.getMsg());
                }
                break;
            case Error:
                hideDialog();
                toast(lcee.error.getMessage());
                break;
        }

    }

    @Override
    public boolean isSwipeEnable() {
        return true;
    }

    @SingleClick
    @Override
    public void onRightClick(View v) {
        // Taps made while the text is empty or too long are ignored here as well as through the
        // disabled click state.
        if (isSaveable) {
            mNickName = mEdtNickname.getText().toString();
            reload(new NickNameParam(mNickName));
        }
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        // Inverts whatever the base activity chooses, so this screen always gets the opposite
        // status-bar font setting.
        return !super.isStatusBarDarkFont();
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }
}
