/*
 * Lets the user pick a chat room background from a grid and save it. initData reads the room id,
 * current background URL and room number from the intent, observes two ViewModel results and
 * requests the image list. setBackgroundImage preselects the entry whose URL equals the current
 * background, and enables the title bar's right button only when the list is non-empty. Tapping a
 * grid item makes it the single selection. The right button sends the selected URL as a room edit,
 * and on success the activity reopens ChatRoomActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes.
 * setBackgroundImage uses titleBar from initView, so initView must have run before a result
 * arrives.
 */
package com.dp.yyty.ui.activity.square;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dp.hawkeye.common.common.MyActivity;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.yyty.R;
import com.dp.yyty.bean.voice.NotifySecurityParam;
import com.dp.yyty.bean.voice.RoomEditParam;
import com.dp.yyty.databinding.ActivityChatRoomBgBinding;
import com.dp.yyty.http.response.square.LoadBackgroundImageBean;
import com.dp.yyty.ui.adapter.ChatRoomBgAdapter;
import com.dp.yyty.viewmodel.ChatRoomViewModel;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomBgActivity extends MyActivity {

    private ActivityChatRoomBgBinding chatRoomBgBinding;
    private RecyclerView rvBg;
    private ChatRoomBgAdapter chatRoomBgAdapter;
    private TitleBar titleBar;
    private ChatRoomViewModel chatRoomViewModel;
    /**
     * URL of the room's current background, read from the intent and used only to preselect the
     * matching grid entry.
     */
    private String backgroundImage;
    /**
     * Room id sent with the edit; it is 0 when the intent has no "roomItemId" extra.
     */
    private int roomItemId;
    /**
     * URL of the entry most recently sent in onRightClick.
     */
    private String url;
    private String roomNo;

    @Override
    protected void getLayoutId() {
        chatRoomBgBinding = DataBindingUtil.setContentView(this, R.layout.activity_chat_room_bg);
        rvBg = chatRoomBgBinding.rvBg;
    }

    @Override
    protected void initView() {
        // The adapter starts empty; setBackgroundImage fills it later through addData.
        List<LoadBackgroundImageBean.ListBean> bgList = new ArrayList<>();
        rvBg.setNestedScrollingEnabled(false);
        // Three columns per row, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvBg.setLayoutManager(gridLayoutManager);
        chatRoomBgAdapter = new ChatRoomBgAdapter(R.layout.item_chat_room_bg,bgList);
        chatRoomBgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rewrites the flag on every item so exactly one stays selected. For example,
                // tapping position 2 of five items sets index 2 true and indexes 0, 1, 3 and 4
                // false.
                List<LoadBackgroundImageBean.ListBean> data = chatRoomBgAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                     LoadBackgroundImageBean.ListBean listBean = data.get(i);
                     if (position == i) {
                         listBean.setSelect(true);
                     } else {
                         listBean.setSelect(false);
                     }
                }
                // replaceData hands back the same list objects so the grid redraws with the new
                // selection.
                chatRoomBgAdapter.replaceData(data);
            }
        });
        rvBg.setAdapter(chatRoomBgAdapter);
        titleBar = getTitleBar();

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        roomItemId = intent.getIntExtra("roomItemId", 0);
        backgroundImage = intent.getStringExtra("backgroundImage");
        roomNo = intent.getStringExtra("roomNo");
        chatRoomViewModel = ViewModelProviders.of(this).get(ChatRoomViewModel.class);
        // Image list results go to setBackgroundImage, which handles each Lcee status.
        chatRoomViewModel.loadBackgroundImage().observe(this, new Observer<Lcee<LoadBackgroundImageBean>>() {
            @Override
            public void onChanged(Lcee<LoadBackgroundImageBean> backgroundImageBeanLcee) {
                setBackgroundImage(backgroundImageBeanLcee);
            }
        });
        // Starts the request whose result reaches the observer above.
        chatRoomViewModel.loadLoadBackgroundImage(new NotifySecurityParam());
        // Save results go to setRoomBack.
        chatRoomViewModel.roomEdit().observe(this, new Observer<Lcee<Object>>() {
            @Override
            public void onChanged(Lcee<Object> roomEditLcee) {
                setRoomBack(roomEditLcee);
            }
        });

    }

    /**
     * 背景图保存返回
     */
    private void setRoomBack(Lcee<Object> roomEditLcee) {
        // Loading is ignored; Error and Empty both show the same failure toast and leave the
        // screen open.
        switch (roomEditLcee.status) {
            case Content:
                toast(getString(R.string.bg_save_succ));
                Intent intent = new Intent(ChatRoomBgActivity.this, ChatRoomActivity.class);
                // If ChatRoomActivity is already in the task, the activities above it, including
                // this one, are closed instead of stacking a new copy; roomNo tells it which room
                // to show.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("roomNo",roomNo);
                startActivity(intent);
                finish();
                break;
            case Loading:
                break;
            case Error:
            case Empty:
                toast(getString(R.string.bg_save_fail));
                break;
        }
    }

    /**
     * 获取背景图返回接口
     */
    private void setBackgroundImage(Lcee<LoadBackgroundImageBean> backgroundImageBeanLcee) {
        switch (backgroundImageBeanLcee.status) {
            case Content:
                // Assumes data, getData() and getList() are all non-null on a Content result.
                List<LoadBackgroundImageBean.ListBean> listBeans = backgroundImageBeanLcee.data.getData().getList();
                // An empty list keeps the grid empty and disables the right button, since there is
                // nothing to select.
                if (listBeans.size() > 0) {
                    titleBar.getRightView().setTextColor(getResources().getColor(R.color.colorAccent));
                    titleBar.getRightView().setEnabled(true);
                    for (LoadBackgroundImageBean.ListBean bean : listBeans) {
                        // With no current background nothing is preselected; otherwise each entry
                        // with an equal URL is. For example, backgroundImage "a" with entries "a",
                        // "b" selects only "a".
                        if (!TextUtils.isEmpty(backgroundImage)) {
                            if (backgroundImage.equals(bean.getUrl())) {
                                bean.setSelect(true);
                            } else {
                                bean.setSelect(false);
                            }
                        } else {
                            bean.setSelect(false);
                        }
                    }
                    // addData appends to what the adapter already holds rather than replacing it.
                    chatRoomBgAdapter.addData(listBeans);
                } else {
                    titleBar.getRightView().setTextColor(getResources().getColor(R.color.middle_gray));
                    titleBar.getRightView().setEnabled(false);
                }
                break;
            case Loading:
                break;
            // On a failed load the user sees a toast and cannot press save.
            case Error:
                toast(getString(R.string.get_bg_fail));
                titleBar.getRightView().setTextColor(getResources().getColor(R.color.middle_gray));
                titleBar.getRightView().setEnabled(false);
                break;
            case Empty:
                titleBar.getRightView().setTextColor(getResources().getColor(R.color.middle_gray));
                titleBar.getRightView().setEnabled(false);
                break;
        }

    }


    @Override
    public void onRightClick(View view) {
        // Sends one edit request per selected entry, so no selection sends nothing. RoomEditParam
        // carries only the room id and the URL as its last argument; the other three fields are
        // null.
        List<LoadBackgroundImageBean.ListBean> data = chatRoomBgAdapter.getData();
        for (LoadBackgroundImageBean.ListBean bean: data) {
            if (bean.isSelect() == true) {
                url = bean.getUrl();
                chatRoomViewModel.loadRoomEdit(new RoomEditParam(roomItemId,null,null,null,
                        url));
            }
        }

    }

    @Override
    protected boolean isStatusBarEnabled() {
        // Inverts whatever the base class returns, for both the status bar flag here and the
        // dark-font flag below.
        return !super.isStatusBarEnabled();
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return !super.isStatusBarDarkFont();
    }

}
