/*
 * Edits the room title with all space characters removed. initData fills the editor from the
 * "title" extra and shows its length. A TextWatcher updates the "n/15" counter on each change and
 * enables the right button only while the trimmed text is non-empty. The right button sends the
 * space-free text as a room edit. On success it posts EditEvent code 9 with that text on the
 * "data" bus for the manage screen and finishes.
 */
package com.dp.yyty.ui.activity.square;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dp.hawkeye.common.common.MyActivity;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.utils.LiveDataBus;
import com.dp.hawkeye.common.widget.ClearEditText;
import com.dp.yyty.R;
import com.dp.yyty.bean.voice.EditEvent;
import com.dp.yyty.bean.voice.RoomEditParam;
import com.dp.yyty.databinding.ActivityChatRoomTitleBinding;
import com.dp.yyty.viewmodel.ChatRoomViewModel;
import com.hjq.bar.TitleBar;

public class ChatRoomTitleActivity extends MyActivity {

    private ActivityChatRoomTitleBinding chatRoomTitleBinding;
    private ClearEditText edtRoomTitle;
    private AppCompatTextView tvInformLength;
    private ChatRoomViewModel chatRoomViewModel;
    private TitleBar titleBar;
    /**
     * Space-free title from the last right-button press, reused in the success event.
     */
    private String editTitle;
    private int roomItemId;

    @Override
    protected void getLayoutId() {
        chatRoomTitleBinding = DataBindingUtil.setContentView(this, R.layout.activity_chat_room_title);
        edtRoomTitle = chatRoomTitleBinding.edtRoomTitle;
        tvInformLength = chatRoomTitleBinding.tvInformLength;
    }

    @Override
    protected void initView() {
        chatRoomViewModel = ViewModelProviders.of(this).get(ChatRoomViewModel.class);
        chatRoomViewModel.roomEdit().observe(this, new Observer<Lcee<Object>>() {
            @Override
            public void onChanged(Lcee<Object> roomEditLcee) {
                setRoomTitle(roomEditLcee);
            }
        });
        titleBar = getTitleBar();
        edtRoomTitle.requestFocus();
        edtRoomTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the trimmed length, so inner spaces count but leading and trailing ones
                // do not. For example, " ab c " gives "4/15". The watcher only shows the count and
                // does not cap input.
                tvInformLength.setText(s.toString().trim().length() + "/15");
                // Whitespace-only text disables the right button.
                if (s.toString().trim().length() > 0) {
                    titleBar.getRightView().setTextColor(getResources().getColor(R.color.colorAccent));
                    titleBar.getRightView().setEnabled(true);
                } else {
                    titleBar.getRightView().setTextColor(getResources().getColor(R.color.middle_gray));
                    titleBar.getRightView().setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 修改房间标题
     */
    private void setRoomTitle(Lcee<Object> roomEditLcee) {
       switch (roomEditLcee.status) {
           case Content:
               toast(getString(R.string.title_save_succ));
               LiveDataBus.getInstance().with("data", EditEvent.class)
                       .postValue(new EditEvent(9,editTitle.replaceAll(" ", "")));
               finish();
               break;
           case Loading:
               break;
           case Error:
           case Empty:
               toast(getString(R.string.title_save_fail));
               // On failure the screen stays open with the typed text.
               break;
       }
    }

    /**
     * 点击确定按钮
     */
    @Override
    public void onRightClick(View view) {
        // replaceAll(" ", "") removes only the ASCII space, not tabs or other whitespace. For
        // example, "My Room" becomes "MyRoom".
        editTitle = edtRoomTitle.getText().toString().replaceAll(" ", "");
        chatRoomViewModel.loadRoomEdit(new RoomEditParam(roomItemId,null,editTitle,
                null,null));
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent.
        roomItemId = intent.getIntExtra("roomItemId", 0);
        String title = intent.getStringExtra("title");
        // Requires a non-null "title" extra, since replaceAll is called on it directly.
        edtRoomTitle.setText(title.replaceAll(" ",""));
        edtRoomTitle.setSelection(title.replaceAll(" ", "").length());
        // Shows the same value the watcher would, because text with no spaces trims to the same
        // length.
        tvInformLength.setText(title.replaceAll(" ", "").length() + "/15");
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
