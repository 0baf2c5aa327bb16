/*
 * Edits the room notice. initData fills the editor from the "notice" extra and puts the cursor at
 * the end. The right button sends the trimmed text as a room edit. On success the saved text is
 * posted on the "data" bus as EditEvent code 16 for the manage screen, and the activity finishes.
 * On failure it shows a toast, hides the dialog and stays open for another try.
 */
package com.dp.yyty.ui.activity.square;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dp.hawkeye.common.common.MyActivity;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.utils.LiveDataBus;
import com.dp.hawkeye.common.widget.RegexEditText;
import com.dp.yyty.R;
import com.dp.yyty.bean.voice.EditEvent;
import com.dp.yyty.bean.voice.RoomEditParam;
import com.dp.yyty.databinding.ActivityChatRoomNoticeBinding;
import com.dp.yyty.viewmodel.ChatRoomViewModel;
import com.hjq.bar.TitleBar;

public class ChatRoomNoticeActivity extends MyActivity {

    private ActivityChatRoomNoticeBinding chatRoomNoticeBinding;
    private RegexEditText edtContent;
    private ChatRoomViewModel chatRoomViewModel;
    private int roomItemId;
    private TitleBar titleBar;
    /**
     * Holds the exact text sent, so the success event posts what was saved even if the field
     * changes while the request runs.
     */
    private String edtNotice;

    @Override
    protected void getLayoutId() {
        chatRoomNoticeBinding = DataBindingUtil.setContentView(this, R.layout.activity_chat_room_notice);
        edtContent = chatRoomNoticeBinding.edtContent;
    }

    @Override
    protected void initView() {
        // The observer is registered in initView, before any click can start a request.
        chatRoomViewModel = ViewModelProviders.of(this).get(ChatRoomViewModel.class);
        chatRoomViewModel.roomEdit().observe(this, new Observer<Lcee<Object>>() {
            @Override
            public void onChanged(Lcee<Object> roomEditLcee) {
                setRoomTitle(roomEditLcee);
            }
        });
        titleBar = getTitleBar();
        edtContent.requestFocus();

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        roomItemId = intent.getIntExtra("roomItemId", 0);
        String title = intent.getStringExtra("notice");
        edtContent.setText(title);
        // The cursor goes at the end of the shown text.
        edtContent.setSelection(edtContent.getText().length());
    }
    /**
     * 点击确定
     */
    @Override
    public void onRightClick(View view) {
        edtNotice = edtContent.getText().toString().trim();
        // The notice goes in the second argument; all other fields except the room id are null. An
        // empty notice is sent as "".
        chatRoomViewModel.loadRoomEdit(new RoomEditParam(roomItemId, edtNotice, null,
                null, null));
    }
    /**
     * 修改房间公告
     */
    private void setRoomTitle(Lcee<Object> roomEditLcee) {
        // Loading is ignored; Error and Empty share the failure path.
        switch (roomEditLcee.status) {
            case Content:
                toast(getString(R.string.notice_save_succ));
                LiveDataBus.getInstance().with("data", EditEvent.class)
                        .postValue(new EditEvent(16, edtNotice));
                finish();
                break;
            case Loading:
                break;
            case Error:
            case Empty:
                toast(getString(R.string.notice_save_fail));
                // Only this failure path calls hideDialog.
                hideDialog();
                break;
        }
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return !super.isStatusBarDarkFont();
    }

}
