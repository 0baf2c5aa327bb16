/*
 * Shows a two-choice prompt whose buttons drive ChatRoomViewModel: tv_right_away calls
 * loadReconnect and tv_refuse calls loadCancelConnect. Both requests report back through observed
 * LiveData of Lcee states. Loading shows a progress dialog, and Error or Empty only hide it. A
 * successful reconnect opens ChatRoomActivity with the room details passed in by the caller, while
 * a successful cancel writes a preference value; either way the prompt then closes.
 */
package com.dp.yyty.ui.activity.square;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.SPUtils;
import com.dp.hawkeye.common.common.MyActivity;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.yyty.R;
import com.dp.yyty.databinding.ActivityCurrencyBinding;
import com.dp.yyty.http.response.square.RoomLoad;
import com.dp.yyty.viewmodel.ChatRoomViewModel;

public class CurrencyActivity extends MyActivity {
    /**
     * anchorId, roomItemId and roomNo are read from the launching intent in initData and only
     * forwarded to ChatRoomActivity; the ints default to 0 and roomNo to null when an extra is
     * absent.
     */
    private int anchorId;
    private int roomItemId;
    private String roomNo;
    private ChatRoomViewModel chatRoomViewModel;
    private ActivityCurrencyBinding currencyBinding;
    @Override
    protected void getLayoutId() {
        currencyBinding = DataBindingUtil.setContentView(this, R.layout.activity_currency);
        setOnClickListener(R.id.tv_refuse,R.id.tv_right_away);
    }

    @Override
    protected void initView() {
        chatRoomViewModel = ViewModelProviders.of(this).get(ChatRoomViewModel.class);
        chatRoomViewModel.reconnect().observe(this, new Observer<Lcee<RoomLoad>>() {
            @Override
            public void onChanged(Lcee<RoomLoad> roomLoadLcee) {
                setReconnect(roomLoadLcee);
            }
        });
        chatRoomViewModel.cancelConnect().observe(this, new Observer<Lcee<Object>>() {
            @Override
            public void onChanged(Lcee<Object> objectLcee) {
                setCancelReconnect(objectLcee);
            }
        });
    }

    /**
     * Handles the result of the cancel request. On Error or Empty the dialog is hidden but the
     * screen stays open, so either choice can be tried again. Content stores -1 under the
     * "is_ower" key through SPUtils before closing.
     */
    private void setCancelReconnect(Lcee<Object> lcee) {
        switch (lcee.status){
            case Loading:
                showDialogCustom(R.string.loading_check);
                break;
            case Error:
                hideDialog();
                break;
            case Empty:
                hideDialog();
                break;
            case Content:
                SPUtils.getInstance().put("is_ower",-1);
                hideDialog();
                finish();
                break;
        }
    }

    /**
     * Content opens ChatRoomActivity with the same three extras this screen received, then
     * finishes, so going back does not return to this prompt.
     */
    private void setReconnect(Lcee<RoomLoad> roomLoadLcee) {
        switch (roomLoadLcee.status){
            case Loading:
                showDialogCustom(R.string.loading_check);
                break;
            case Error:
                hideDialog();
                break;
            case Empty:
                hideDialog();
                break;
            case Content:
                hideDialog();
                Intent intent = new Intent(this, ChatRoomActivity.class);
                intent.putExtra("anchorId",this.anchorId);
                intent.putExtra("roomItemId",this.roomItemId);
                intent.putExtra("roomNo",this.roomNo);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        anchorId = intent.getIntExtra("anchorId",0);
        roomItemId = intent.getIntExtra("roomItemId",0);
        roomNo = intent.getStringExtra("roomNo");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_refuse:
                chatRoomViewModel.loadCancelConnect(true);
                break;
            case R.id.tv_right_away:
                chatRoomViewModel.loadReconnect(true);
                break;
        }
    }
}
