/*
 * Report form for a chat room: it loads a list of reasons, lets the user pick exactly one and type
 * optional text, then submits both with the room number. initData reads roomNo from the intent and
 * requests the reasons, which setDictDetail preselects and shows. Row taps move the selection and
 * enable the title bar's right view, and onRightClick sends the report through reloadReport.
 * Results come back as Lcee states, and only a successful report closes the screen. A keyboard
 * listener scrolls the form to its bottom when the keyboard opens.
 */
package com.dp.yyty.ui.activity.square;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dp.hawkeye.common.common.MyActivity;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.other.KeyboardWatcher;
import com.dp.hawkeye.common.widget.ClearEditText;
import com.dp.yyty.R;
import com.dp.yyty.bean.ReportChatParam;
import com.dp.yyty.databinding.ActivityReportCenterBinding;
import com.dp.yyty.http.response.square.DictDetailBean;
import com.dp.yyty.ui.adapter.ReportCenterAdapter;
import com.dp.yyty.viewmodel.ChatRoomViewModel;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报
 */
public class ReportCenterActivity extends MyActivity implements KeyboardWatcher.SoftKeyboardStateListener {

    private ActivityReportCenterBinding reportCenterBinding;

    private RecyclerView rvReport;
    private List<DictDetailBean> reportDataList;
    private ReportCenterAdapter reportCenterAdapter;
    private AppCompatTextView tvReportLength;
    private ClearEditText edtReport;
    private String roomNo;
    /**
     * Key of the selected report reason. It stays null until the reason list loads, is then set to
     * the first item's key, and is replaced on each row tap.
     */
    private String type;
    private ChatRoomViewModel chatRoomViewModel;
    private NestedScrollView scrollView;
    private TitleBar titleBar;
    private String nickName;

    @Override
    protected void getLayoutId() {
        reportCenterBinding = DataBindingUtil.setContentView(this, R.layout.activity_report_center);
        rvReport = reportCenterBinding.rvReport;
        edtReport = reportCenterBinding.edtReport;
        tvReportLength = reportCenterBinding.tvReportLength;
        scrollView = reportCenterBinding.scrollView;
    }

    @Override
    protected void initView() {
        reportDataList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvReport.setLayoutManager(linearLayoutManager);

        reportCenterAdapter = new ReportCenterAdapter(R.layout.item_report_center, reportDataList);
        rvReport.setAdapter(reportCenterAdapter);

        reportCenterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                for (int i = 0; i < reportDataList.size(); i++) {
                    DictDetailBean dictDetailBean = reportDataList.get(i);
                    if (position == i) {
                        dictDetailBean.setSelected(true);
                    } else {
                        dictDetailBean.setSelected(false);
                    }
                }
                reportCenterAdapter.replaceData(reportDataList);
                type = reportDataList.get(position).getKey();
                titleBar.getRightView().setTextColor(getResources().getColor(R.color.colorAccent));
                titleBar.getRightView().setEnabled(true);
                titleBar.getRightView().setClickable(true);
            }
        });

        // titleBar is assigned here, after the click listener above is set; that listener reads it
        // only when a row is tapped.
        titleBar = getTitleBar();

        edtReport.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows a running character count; for example, 12 typed characters display
                // "12/100". The text length itself is not limited here.
                tvReportLength.setText(s.length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        KeyboardWatcher.with(ReportCenterActivity.this).setListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        roomNo = intent.getStringExtra("roomNo");
        nickName = intent.getStringExtra("nickName");
        chatRoomViewModel = ViewModelProviders.of(this).get(ChatRoomViewModel.class);
        chatRoomViewModel.dictDetail().observe(this, new Observer<Lcee<List<DictDetailBean>>>() {
            @Override
            public void onChanged(Lcee<List<DictDetailBean>> listLcee) {
                setDictDetail(listLcee);
            }
        });
        // Reasons are requested here and reach setDictDetail through the observer registered just
        // above.
        chatRoomViewModel.loadDictDetail(false);
        chatRoomViewModel.doReport().observe(this, new Observer<Lcee<Boolean>>() {
            @Override
            public void onChanged(Lcee<Boolean> booleanLcee) {
                updateReportView(booleanLcee);
            }
        });
    }

    /**
     * The first reason is preselected and its key stored as type, so a report can be sent with a
     * default reason before any row is tapped. Items are appended with addData rather than
     * replacing what is shown.
     */
    private void setDictDetail(Lcee<List<DictDetailBean>> listLcee) {
        switch (listLcee.status) {
            case Loading:
                break;
            case Error:
                toast(getString(R.string.report_fail));
                break;
            case Empty:
                toast(getString(R.string.report_fail));
                break;
            case Content:
                List<DictDetailBean> transferDataList = listLcee.data.getData();
                for (int i = 0; i < transferDataList.size(); i++) {
                    DictDetailBean dictDetailBean = transferDataList.get(i);
                    if (i == 0) {
                        dictDetailBean.setSelected(true);
                        type = dictDetailBean.getKey();
                    } else {
                        dictDetailBean.setSelected(false);
                    }
                }
                reportCenterAdapter.addData(transferDataList);
                break;
        }
    }

    /**
     * Only Content closes the screen, after a success toast. Error and Empty keep it open so the
     * report can be sent again.
     */
    private void updateReportView(Lcee<Boolean> booleanLcee) {
        switch (booleanLcee.status) {
            case Loading:
                break;
            case Error:
                toast(getString(R.string.report_fail));
                break;
            case Empty:
                toast(getString(R.string.report_fail));
                break;
            case Content:
                toast(getString(R.string.report_succ));
                finish();
                break;
        }
    }

    @Override
    public void onRightClick(View view) {
        // Sends the trimmed text with the room number and the current type. An empty box sends an
        // empty string.
        String content = edtReport.getText().toString().trim();
        chatRoomViewModel.reloadReport(new ReportChatParam(roomNo, 2,type,content));
    }

    /**
     * Both status bar flags invert whatever the base class returns by default.
     */
    @Override
    protected boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return !super.isStatusBarDarkFont();
    }

    @Override
    public void onSoftKeyboardOpened(int keyboardSize) {
        // Waits 300 ms after the keyboard opens, then scrolls the NestedScrollView to its bottom.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        }, 300);
    }

    @Override
    public void onSoftKeyboardClosed() {

    }
}
