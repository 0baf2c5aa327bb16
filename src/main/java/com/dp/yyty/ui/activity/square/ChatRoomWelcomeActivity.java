/*
 * Lets the user edit a chat room's welcome text and save it. initData fills the field from the
 * intent's "welcome" and "roomItemId" extras. As the user types, a trimmed-length counter updates
 * and the title bar's right button is enabled only for non-blank text. Tapping that button sends
 * the text through ChatRoomViewModel, and setRoomTitle handles the result: on success it posts an
 * EditEvent with code 17 on the "data" LiveDataBus channel and closes the screen, otherwise it
 * shows a failure toast. The views bound in getLayoutId must exist before initView and initData
 * use them.
 */
package com.dp.yyty.ui.activity.square;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.dp.hawkeye.common.common.MyActivity;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.utils.LiveDataBus;
import com.dp.hawkeye.common.widget.RegexEditText;
import com.dp.yyty.R;
import com.dp.yyty.bean.voice.EditEvent;
import com.dp.yyty.bean.voice.RoomEditParam;
import com.dp.yyty.databinding.ActivityChatRoomWelcomeBinding;
import com.dp.yyty.viewmodel.ChatRoomViewModel;
import com.hjq.bar.TitleBar;

/**
 * @ClassName ChatRoomWelcomeActivity
 * 描 述：房间欢迎词
 **/
public class ChatRoomWelcomeActivity extends MyActivity {
    private RegexEditText edtContent;
    private ChatRoomViewModel chatRoomViewModel;
    private AppCompatTextView tvWelcomeLength;
    /**
     * Trimmed text last sent by onRightClick; setRoomTitle reads it later to broadcast the saved
     * value, so it must be set before the result arrives.
     */
    private String editWelcome;
    private TitleBar titleBar;
    /**
     * Falls back to 0 when the intent carries no "roomItemId" extra.
     */
    private int roomItemId;
    private ActivityChatRoomWelcomeBinding chatRoomWelcomeBinding;

    @Override
    protected void getLayoutId() {
        chatRoomWelcomeBinding = DataBindingUtil.setContentView(this, R.layout.activity_chat_room_welcome);
        edtContent = chatRoomWelcomeBinding.edtContent;
        tvWelcomeLength = chatRoomWelcomeBinding.tvWelcomeLength;
    }

    @Override
    protected void initView() {
        chatRoomViewModel = ViewModelProviders.of(this).get(ChatRoomViewModel.class);
        // The save result only reaches setRoomTitle through this observer, so it must be
        // registered before onRightClick can fire.
        chatRoomViewModel.roomEdit().observe(this, this::setRoomTitle);

        titleBar = getTitleBar();
        edtContent.requestFocus();
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter counts trimmed characters, so "  hi " shows 2/50, and
                // whitespace-only text counts as 0 and disables the save button.
                tvWelcomeLength.setText(s.toString().trim().length()+"/"+50);
                if (s.toString().trim().length() > 0) {
                    titleBar.getRightView().setTextColor(getResources().getColor(R.color.colorAccent));
                    titleBar.getRightView().setEnabled(true);
                }else {
                    titleBar.getRightView().setTextColor(getResources().getColor(R.color.middle_gray));
                    titleBar.getRightView().setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        roomItemId = intent.getIntExtra("roomItemId", 0);
        final String welcome = intent.getStringExtra("welcome");
        edtContent.setText(welcome);
        // Cursor goes to the end of the text.
        edtContent.setSelection(welcome.length());

        tvWelcomeLength.setText(welcome.trim().length()+"/"+50);
    }

    @Override
    public void onRightClick(View view) {
        editWelcome = edtContent.getText().toString().trim();
        // Only the room id and welcome text are filled; every other RoomEditParam field is left
        // null.
        chatRoomViewModel.loadRoomEdit(new RoomEditParam(roomItemId, null,null,editWelcome,null));
    }

    private void setRoomTitle(Lcee<Object> status){
        switch (status.status){
            case Content:
                toast(getString(R.string.welcome_save_succ));
                // Posted before finish so a listener on the "data" channel receives the new
                // welcome text.
                LiveDataBus.getInstance().with("data",EditEvent.class).postValue(new EditEvent(17,editWelcome));
                finish();
                break;
            case Empty:
            case Error:
                toast(getString(R.string.welcome_save_fail));
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isStatusBarEnabled() {
        // Returns the opposite of whatever the base class returns, here and in
        // isStatusBarDarkFont.
        return !super.isStatusBarEnabled();
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return !super.isStatusBarDarkFont();
    }
}
