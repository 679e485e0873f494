package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.Leave;
import com.yl.lovestudy.mvp.contract.LeaveListContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.List;

/**
 * 个人请假列表
 */
public class LeaveListPresenter extends LeaveListContract.Presenter {

    public LeaveListPresenter(LeaveListContract.View V) {
        super(V);
    }

    @Override
    public void getPageData(boolean nextPage) {
        super.getPageData(nextPage);
        // getOwnWork takes no page number, so every page request returns the same data.
        addRx2Destroy(new RxSubscriber<List<Leave>>(Api.getOwnWork()) {
            @Override
            protected void _onNext(List<Leave> dataList) {
                setDataList(dataList);
            }

            @Override
            protected void _onError(String error) {
                super._onError(error);
                mView.refreshError();
            }
        });
    }
}
