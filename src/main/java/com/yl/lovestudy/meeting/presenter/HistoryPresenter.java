/*
 * Fetches the user's call history through Api.getVideoHistoryData and keeps it in one list that
 * the view reads through getDataList; each reply replaces the list's content and asks the view to
 * redraw.
 */
package com.yl.lovestudy.meeting.presenter;

import com.yl.lovestudy.meeting.bean.History;
import com.yl.lovestudy.meeting.contract.HistoryContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's calls from the server, in the list the history adapter shows.
 */
public class HistoryPresenter extends HistoryContract.Presenter {
    private final List<History> mDataList = new ArrayList<>();

    public HistoryPresenter(HistoryContract.View view) {
        super(view);
    }

    @Override
    public List<History> getDataList() {
        return mDataList;
    }

    @Override
    public void getHistoryData() {
        addRx2Destroy(new RxSubscriber<List<History>>(Api.getVideoHistoryData()) {
            @Override
            protected void _onNext(List<History> histories) {
                // Cleared before refilling, so a repeated request replaces rather than appends; a
                // null reply leaves the list empty.
                mDataList.clear();
                if (histories != null) {
                    mDataList.addAll(histories);
                }
                mView.updateHistoryRvView();
            }
        });
    }
}
