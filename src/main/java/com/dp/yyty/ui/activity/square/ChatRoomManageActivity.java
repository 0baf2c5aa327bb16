/*
 * Shows a room's title, notice and welcome text, with rows that open an editor for each plus the
 * background picker. initData fills the views from intent extras. Editor screens report saved
 * values back through the LiveDataBus "data" channel as EditEvent objects, whose code picks the
 * field to refresh: 9 title, 16 notice, 17 welcome, 19 background URL. Each row click forwards the
 * room id and the text currently shown, trimmed, to the matching editor, so an editor always
 * starts from the latest saved value rather than the original extra.
 */
package com.dp.yyty.ui.activity.square;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.dp.hawkeye.common.common.MyActivity;
import com.dp.hawkeye.common.utils.LiveDataBus;
import com.dp.yyty.R;
import com.dp.yyty.bean.voice.EditEvent;
import com.dp.yyty.databinding.ActivityChatRoomManageBinding;

public class ChatRoomManageActivity extends MyActivity {

    private AppCompatTextView tvTitle, tvNotice, tvType, tvWelcome;
    private AppCompatImageView ivIcon;
    private LinearLayoutCompat rlNotice;
    private ActivityChatRoomManageBinding chatRoomManageBinding;
    private String title;
    private String notice;
    private String welcome;
    /**
     * Not displayed; kept only to pass to the background picker, and replaced when an EditEvent
     * with code 19 arrives.
     */
    private String backgroundImage;
    /**
     * Shared by every launch in onClick and overwritten on each click.
     */
    private Intent intent;
    private int roomItemId;
    private String roomNo;
    private static final String TAG = "ChatRoomManageActivity";
    @Override
    protected void getLayoutId() {
        chatRoomManageBinding = DataBindingUtil.setContentView(this, R.layout.activity_chat_room_manage);
        tvTitle = chatRoomManageBinding.tvTitle;
        tvNotice = chatRoomManageBinding.tvNotice;
        tvType = chatRoomManageBinding.tvType;
        ivIcon = chatRoomManageBinding.ivIcon;
        rlNotice = chatRoomManageBinding.rlNotice;
        tvWelcome = chatRoomManageBinding.tvWelcome;
    }

    @Override
    protected void initView() {
        // These four row ids are the clicks handled in onClick.
        setOnClickListener(R.id.ll_chat_room_title, R.id.ll_chat_room_notice, R.id.ll_chart_room_welcome,
                R.id.ll_chat_room_background);
        // The observer is tied to this activity's lifecycle, so LiveData delivers the latest
        // posted event once the screen is active again after an editor finishes.
        LiveDataBus.getInstance().with("data", EditEvent.class).observe(this,
                new Observer<EditEvent>() {
                    @Override
                    public void onChanged(EditEvent editEvent) {
                        // Codes other than 9, 16, 17 and 19 are ignored.
                        switch (editEvent.getCode()) {
                            case 9:
                                /**
                                 * 修改标题
                                 */
                                tvTitle.setText(editEvent.getMsg());
                                break;
                            case 16:
                                /**
                                 * 修改房间公告
                                 */
                                setNotice(editEvent.getMsg());

                                break;
                            case 17:
                                /**
                                 * 修改欢迎语
                                 */
                                tvWelcome.setText(editEvent.getMsg());
                                break;
                            case 19:
                                /**
                                 * 修改背景图
                                 */
                                backgroundImage = editEvent.getMsg();
                                break;
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        notice = intent.getStringExtra("notice");
        welcome = intent.getStringExtra("welcome");
        // Defaults to 0 when the extra is absent; the value is passed unchanged to every editor.
        roomItemId = intent.getIntExtra("roomItemId",0);
        backgroundImage = intent.getStringExtra("backgroundImage");
        roomNo = intent.getStringExtra("roomNo");
        tvTitle.setText(title);
        tvWelcome.setText(welcome);
        setNotice(notice);
    }

    /**
     * A null or empty notice hides the notice row and shows the "未设置" placeholder with its icon.
     * tvNotice is still set, so the notice row click then passes "" to the editor.
     */
    private void setNotice(String notices) {
        if (TextUtils.isEmpty(notices)) {
            rlNotice.setVisibility(View.GONE);
            tvType.setVisibility(View.VISIBLE);
            ivIcon.setVisibility(View.VISIBLE);
            tvType.setText("未设置");
            tvNotice.setText(notices);
        } else {
            rlNotice.setVisibility(View.VISIBLE);
            tvType.setVisibility(View.GONE);
            ivIcon.setVisibility(View.GONE);
            tvNotice.setText(notices);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_chat_room_title:
                intent = new Intent(ChatRoomManageActivity.this, ChatRoomTitleActivity.class);
                intent.putExtra("roomItemId",roomItemId);
                // The editor receives the shown title trimmed of leading and trailing spaces.
                intent.putExtra("title",tvTitle.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.ll_chat_room_notice:
                intent = new Intent(ChatRoomManageActivity.this, ChatRoomNoticeActivity.class);
                intent.putExtra("roomItemId",roomItemId);
                intent.putExtra("notice",tvNotice.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.ll_chart_room_welcome:
                intent = new Intent(ChatRoomManageActivity.this, ChatRoomWelcomeActivity.class);
                intent.putExtra("roomItemId",roomItemId);
                intent.putExtra("welcome",tvWelcome.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.ll_chat_room_background:
                intent = new Intent(ChatRoomManageActivity.this, ChatRoomBgActivity.class);
                intent.putExtra("roomItemId",roomItemId);
                // May be null if neither the intent nor a code 19 event supplied a background.
                intent.putExtra("backgroundImage", backgroundImage);
                intent.putExtra("roomNo", roomNo);
                startActivity(intent);
                break;
                default:
                    // Clicks on any other registered view only log.
                    Log.i(TAG, "ChatRoomManageActivity---other click");
        }
    }

    @Override
    public boolean isSwipeEnable() {
        // Allows this screen to be closed by swiping.
        return true;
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
