/*
 * Shows the user's prophecy history grouped under date headers. initData observes the record
 * stream, asks for the first page with LastId(0), and attaches the adapter over mRecordList. Each
 * content response flattens its day groups into one header section followed by one section per
 * record, appends them to that list, and redraws. Error and empty states show the hint layout,
 * whose retry asks for the first page again.
 */
package com.dp.yyty.ui.fragment.live.prophesy;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.dp.hawkeye.common.action.StatusAction;
import com.dp.hawkeye.common.common.MyFragment;
import com.dp.hawkeye.common.http.model.LastId;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.widget.HintLayout;
import com.dp.yyty.R;
import com.dp.yyty.databinding.FragmentMyRecordBinding;
import com.dp.yyty.http.response.live.ProphesyRecord;
import com.dp.yyty.http.response.live.ProphesyRecordSection;
import com.dp.yyty.ui.activity.live.LivingRoomActivity;
import com.dp.yyty.ui.adapter.MyRecordAdapter;
import com.dp.yyty.viewmodel.LiveViewModel;

import java.util.ArrayList;
import java.util.List;

public class MyRecordFragment extends MyFragment<LivingRoomActivity> implements StatusAction {

    private FragmentMyRecordBinding recordBinding;
    private LiveViewModel liveViewModel;
    /**
     * The adapter's backing list: updateRecordList appends to this same instance and then
     * notifies, so it must not be replaced.
     */
    private List<ProphesyRecordSection> mRecordList;
    private RecyclerView mRvRecord;
    private MyRecordAdapter mMyRecordAdapter;

    public static MyRecordFragment newInstance() {
        return new MyRecordFragment();
    }

    @Override
    protected View getLayoutId(LayoutInflater inflater, Bundle savedInstanceState) {
        recordBinding = DataBindingUtil
            .inflate(inflater, R.layout.fragment_my_record, null, false);

        mRvRecord = recordBinding.rvRecord;

        return recordBinding.getRoot();
    }

    @Override
    protected void initView() {
        mRecordList = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getAttachActivity());
        mRvRecord.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        liveViewModel = ViewModelProviders.of(this).get(LiveViewModel.class);

        liveViewModel.getRecordList().observe(this, this::updateRecordList);

        reloadRecordList(new LastId(0L));

        // One layout is used for record rows and the other for section headers.
        mMyRecordAdapter = new MyRecordAdapter(R.layout.item_record, R.layout.item_record_section, mRecordList);

        mRvRecord.setAdapter(mMyRecordAdapter);
    }

    private void reloadRecordList(LastId lastId) {
        liveViewModel.reLoadRecordList(lastId);
    }

    private void updateRecordList(Lcee<List<ProphesyRecord>> listLcee) {
        switch (listLcee.status) {
            case Content:
                showComplete();

                int size = listLcee.data.getData().size();

                for (int i = 0; i < size; i ++) {
                    // getFitTimeSpan with precision 3 gives the span between now and the group
                    // date in up to three units. It parses both strings with the library's default
                    // "yyyy-MM-dd HH:mm:ss" pattern, so the date must use that format.
                    String fitTime = TimeUtils.getFitTimeSpan(TimeUtils.getNowString(), listLcee.data.getData().get(i).getDate(), 3);
                    String head_text;
                    // A span of less than a day has no day unit, so the group is labelled as
                    // today.
                    if (fitTime.contains("天")) {
                        // day count is everything before "天"
                        if (Integer.parseInt(fitTime.substring(0, fitTime.indexOf("天"))) < 2) {
                            head_text = "昨天";
                        } else {
                            head_text = listLcee.data.getData().get(i).getDate().substring(0, 10);
                        }
                    } else {
                        head_text = "今天";
                    }
                    Log.d("MyRecordFragment", "----fitTime----:   "+fitTime);
                    // Each header is added before its records, so the adapter reads one flat list
                    // in display order.
                    ProphesyRecordSection headerSection = new ProphesyRecordSection();
                    headerSection.setHeader(true);
                    headerSection.setHead_text(head_text);
                    mRecordList.add(headerSection);

                    int _size = listLcee.data.getData().get(i).getList().size();

                    for (int j = 0; j < _size; j ++) {
                        ProphesyRecordSection contentSection = new ProphesyRecordSection();
                        contentSection.setRecord(listLcee.data.getData().get(i).getList().get(j));
                        mRecordList.add(contentSection);
                    }
                }
                // Redraws the whole list after all groups are appended.
                mMyRecordAdapter.notifyDataSetChanged();

                break;
            case Error:
                showError(new OnRetryListener() {
                    @Override
                    public void onRetry(View v) {
                        reloadRecordList(new LastId(0L));
                    }
                });
                break;
            case Empty:
                showLayout(R.drawable.ic_hint_empty, R.string.no_join_prophesy, new OnRetryListener() {
                    @Override
                    public void onRetry(View v) {
                        reloadRecordList(new LastId(0L));
                    }
                }, false);
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean statusBarDarkFont() {
        return !super.statusBarDarkFont();
    }

    @Override
    public HintLayout getHintLayout() {
        // The hint layout is taken straight from the binding, so it is available only after the
        // view has been inflated.
        return recordBinding.hlProphesyRecordLayout;
    }

}
