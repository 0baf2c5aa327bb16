/*
 * Bottom-anchored dialog screen that lists room users page by page so one of them can be sent an
 * invite. initData reads roomNo and sequence from the intent, wires the observers and requests the
 * first page. Pull-to-refresh and load-more change pageNum and request again, and setUsers merges
 * each result into the adapter. Tapping a row's invite view sends a ChangeMicroPhoneParam for that
 * user, and a successful response shows a toast and closes the dialog. A LiveDataBus subscription
 * removes users from the list while it is open.
 */
package com.dp.yyty.ui.activity.square;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dp.hawkeye.common.common.MyActivity;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.utils.LiveDataBus;
import com.dp.yyty.R;
import com.dp.yyty.bean.voice.ChangeMicroPhoneParam;
import com.dp.yyty.bean.voice.MaiEvent;
import com.dp.yyty.bean.voice.UserParam;
import com.dp.yyty.databinding.ActivityInvitationDialogBinding;
import com.dp.yyty.http.response.square.UsersBean;
import com.dp.yyty.ui.adapter.SquareInviationAdapter;
import com.dp.yyty.ui.view.header.RefreshLottieHeader;
import com.dp.yyty.viewmodel.ChatRoomViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请房间内用户上麦
 */
public class InvitationDialogActivity extends MyActivity implements OnRefreshLoadMoreListener {

    private List<UsersBean.UserBean> list;
    private RecyclerView rvInviation;
    private List<UsersBean.UserBean> users;
    /**
     * 1-based page index shared by onRefresh, onLoadMore and setUsers; each request asks for
     * pageSize (20) rows of this page.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    private SmartRefreshLayout srlInviation;
    private SquareInviationAdapter squareHotAdapter;
    private ChatRoomViewModel chatRoomViewModel;
    private String roomNo;
    /**
     * Taken from the intent (0 if absent) and sent unchanged with the invite request.
     */
    private int sequence = 0;
    /**
     * Set on each invite click and read later by setChangeMicroPhoneSuccess to name the invited
     * user in the toast. A newer click before the result arrives overwrites it.
     */
    private String nickName;
    private ActivityInvitationDialogBinding invitationDialogBinding;

    @Override
    protected void getLayoutId() {
        // Tapping outside the window closes it. The content is anchored to the bottom of the
        // screen, with the navigation bar hidden.
        setFinishOnTouchOutside(true);
        invitationDialogBinding = DataBindingUtil.setContentView(this, R.layout.activity_invitation_dialog);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        rvInviation = invitationDialogBinding.rvInviation;
        srlInviation = invitationDialogBinding.srlInviation;
    }

    @Override
    public void finish() {
        // The exit animation is applied right after super.finish(), which is when
        // overridePendingTransition takes effect for a closing activity.
        super.finish();
        overridePendingTransition(R.anim.bottom_silent, R.anim.alpha_dialog_out);
    }

    @Override
    protected void initView() {
        overridePendingTransition(R.anim.alpha_dialog_in,R.anim.bottom_silent);
        list = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvInviation.setLayoutManager(linearLayoutManager);
        squareHotAdapter = new SquareInviationAdapter(R.layout.item_member, list);
        rvInviation.setAdapter(squareHotAdapter);

        // Only taps on the tv_nvite child view reach the listener below. The row's user id is
        // parsed with Integer.parseInt, so a non-numeric id throws NumberFormatException.
        squareHotAdapter.addChildClickViewIds(R.id.tv_nvite);
        squareHotAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                nickName = squareHotAdapter.getData().get(position).getNickName();
                chatRoomViewModel.loadChangeMicroPhoneSuccess(new ChangeMicroPhoneParam(Integer.parseInt(squareHotAdapter.getData().get(position).getUserId()), roomNo, sequence, new ChangeMicroPhoneParam.OperationTypeBean(7, null)));
            }
        });
        srlInviation.setOnRefreshLoadMoreListener(this);

        RefreshLottieHeader lottieHeader = new RefreshLottieHeader(this);
        srlInviation.setRefreshHeader(lottieHeader);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        roomNo = intent.getStringExtra("roomNo");
        sequence = intent.getIntExtra("sequence", 0);
        chatRoomViewModel = ViewModelProviders.of(this).get(ChatRoomViewModel.class);
        chatRoomViewModel.users().observe(this, new Observer<Lcee<UsersBean>>() {
            @Override
            public void onChanged(Lcee<UsersBean> usersBeanLcee) {
                setUsers(usersBeanLcee);
            }
        });
        // Requests page 1 with 20 rows as soon as the screen's data is initialised.
        chatRoomViewModel.loadUsers(new UserParam(roomNo, pageNum, pageSize));
        chatRoomViewModel.changeMicroPhoneSuccess().observe(this, new Observer<Lcee<Object>>() {
            @Override
            public void onChanged(Lcee<Object> objectLcee) {
                setChangeMicroPhoneSuccess(objectLcee);
            }
        });
        // Listens on the shared "user" channel of LiveDataBus. Only events with code 21 are
        // handled: the listed user whose id matches the event's is removed, and the empty view is
        // shown if no rows remain.
        LiveDataBus.getInstance().with("user", MaiEvent.class).observe(this, new Observer<MaiEvent>() {
            @Override
            public void onChanged(MaiEvent maiEvent) {
                if (maiEvent.getCode() == 21) {
                    for (int i = 0; i < squareHotAdapter.getData().size(); i++) {
                        UsersBean.UserBean userBean = squareHotAdapter.getData().get(i);
                        if (maiEvent.getUserId().equals(userBean.getUserId())) {
                            squareHotAdapter.remove(i);
                        }
                    }
                    if (squareHotAdapter.getData().size() == 0) {
                        setEmpty();
                    }
                }
            }
        });
    }

    /**
     * Loading is ignored. Error and Empty both show the same failure toast and keep the dialog
     * open. Content confirms the invite using the stored nickName and closes.
     */
    private void setChangeMicroPhoneSuccess(Lcee<Object> objectLcee) {
        switch (objectLcee.status) {
            case Loading:
                break;
            case Error:
                toast(getString(R.string.follow_fail));
                break;
            case Empty:
                toast(getString(R.string.follow_fail));
                break;
            case Content:
                toast("已对" + nickName + "发出邀请");
                finish();
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: after a refresh pageNum is 1, and two load-mores then request pages 2 and 3 of
        // 20 rows each, both appended by setUsers.
        pageNum++;
        chatRoomViewModel.loadUsers(new UserParam(roomNo, pageNum, pageSize));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes setUsers replace the shown rows instead of appending.
        pageNum = 1;
        chatRoomViewModel.loadUsers(new UserParam(roomNo, pageNum, pageSize));
    }

    /**
     * Error and Empty both go through setEmpty, which clears the list regardless of which page was
     * being loaded.
     */
    private void setUsers(Lcee<UsersBean> usersBeanLcee) {
        switch (usersBeanLcee.status) {
            case Loading:
                break;
            case Error:
                toast(getString(R.string.get_user_fail));
                setEmpty();
                srlInviation.finishRefresh();
                srlInviation.finishLoadMore();
                break;
            case Empty:
                setEmpty();
                srlInviation.finishRefresh();
                srlInviation.finishLoadMore();
                break;
            case Content:
                users = usersBeanLcee.data.getData().getUsers();
                // pageNum is the page just requested, so page 1 replaces the adapter contents and
                // any later page adds to them.
                if (pageNum == 1) {
                    squareHotAdapter.replaceData(users);
                } else {
                    squareHotAdapter.addData(users);
                }
                squareHotAdapter.notifyDataSetChanged();
                // The refresh header and load-more footer are stopped once the request completes.
                srlInviation.finishRefresh();
                srlInviation.finishLoadMore();
                break;
        }
    }

    /**
     * Clears the shared backing list, hands the emptied list to the adapter and installs a freshly
     * inflated empty view on each call.
     */
    private void setEmpty() {
        list.clear();
        squareHotAdapter.replaceData(list);
        View view = getLayoutInflater().inflate(R.layout.view_empty, null);
        squareHotAdapter.setEmptyView(view);
    }
}
