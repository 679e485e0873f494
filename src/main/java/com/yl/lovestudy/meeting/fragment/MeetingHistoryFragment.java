/*
 * Lists past calls from HistoryPresenter in a TV recycler view and redials a call when its item is
 * tapped. The adapter is built over the presenter's data list. The presenter is asked for data on
 * every onResume, and updateHistoryRvView is its callback to redraw. A tap works out the other
 * participants from the record, relative to the current user, and starts a single or group call
 * with a fresh meetingID.
 */
package com.yl.lovestudy.meeting.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.netease.yunxin.nertc.ui.CallKitUI;
import com.netease.yunxin.nertc.ui.base.CallParam;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.yl.lovestudy.Config;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.fragment.BaseFragment;
import com.yl.lovestudy.meeting.adapter.HistoryAdapter;
import com.yl.lovestudy.meeting.bean.History;
import com.yl.lovestudy.meeting.contract.HistoryContract;
import com.yl.lovestudy.meeting.presenter.HistoryPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MeetingHistoryFragment extends BaseFragment<HistoryContract.Presenter> implements HistoryContract.View {

    @BindView(R.id.rv_history)
    protected TvRecyclerView rvHistory;

    private HistoryAdapter mHistoryAdapter;

    public static MeetingHistoryFragment newInstance() {
        Bundle bundle = new Bundle();
        MeetingHistoryFragment fragment = new MeetingHistoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.meeting_fragment_history;
    }

    @Override
    protected void initMVP() {
        // Must run before initView, which reads mPresenter.getDataList() to build the adapter.
        mPresenter = new HistoryPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Changes to the history appear only after updateHistoryRvView notifies this adapter.
        mHistoryAdapter = new HistoryAdapter(getActivity(), mPresenter.getDataList());
        rvHistory.setAdapter(mHistoryAdapter);
        mHistoryAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                onItemClicked(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // History is reloaded on every resume rather than once in initData.
        mPresenter.getHistoryData();
    }

    private void onItemClicked(int position) {
        // Any exception from the record, the configured user or the call kit is only printed, so a
        // bad item leaves the screen unchanged.
        try {
            History historyInfo = mHistoryAdapter.getDatas().get(position);
            List<String> calledIds = historyInfo.getCalledUserIds();
            String selfUuid = Config.getInstance().getUser().getUuid();
            Map<String, Object> extras = new HashMap<>();
            extras.put("meetingID", UUID.randomUUID().toString());
            // With several participants, a group call is made to all of them except the current
            // user, plus the original caller when the current user was called. An empty list starts
            // nothing.
            if (calledIds.size() > 1) {
                List<String> callIds = new ArrayList<>();
                for (String callId : calledIds) {
                    if (!callId.equals(selfUuid)) {
                        callIds.add(callId);
                    }
                }
                // Example: calledIds [me, A, B] with caller C gives [A, B]. C is then added
                // because the current user was among those called, so the group call goes to A, B
                // and C.
                String groupCallerId = historyInfo.getOut_uuid();
                if (calledIds.contains(selfUuid) && !selfUuid.equals(groupCallerId) && !callIds.contains(groupCallerId)) {
                    callIds.add(groupCallerId);
                }
                CallParam callParam = CallParam.createGroupCallParam(2, selfUuid, callIds);
                callParam.setExtras(extras);
                CallKitUI.startGroupCall(getActivity(), callParam);
            } else if (calledIds.size() == 1) {
                // With one participant: if that participant is the current user, the original
                // caller is called back; otherwise the participant is called.
                String callerId = historyInfo.getOut_uuid();
                String calledId = calledIds.get(0);
                CallParam callParam;
                if (calledId.equals(selfUuid)) {
                    callParam = CallParam.createSingleCallParam(2, selfUuid, callerId);
                } else {
                    callParam = CallParam.createSingleCallParam(2, selfUuid, calledId);
                }
                callParam.setExtras(extras);
                CallKitUI.startSingleCall(getActivity(), callParam);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateHistoryRvView() {
        if (mHistoryAdapter != null) {
            mHistoryAdapter.notifyDataSetChanged();
        }
    }

}
