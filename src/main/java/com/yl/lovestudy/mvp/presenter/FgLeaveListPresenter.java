package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.Leave;
import com.yl.lovestudy.mvp.contract.FgLeaveListContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.List;

/**
 * mHandleable is fixed at construction. true loads getWaitWork and false loads getManageWork. Both
 * share the same list and error handling.
 */
public class FgLeaveListPresenter extends FgLeaveListContract.Presenter {

    private boolean mHandleable = false;

    public FgLeaveListPresenter(FgLeaveListContract.View view, boolean handleable) {
        super(view);
        mHandleable = handleable;
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        if (mHandleable) {
            addRx2Destroy(new RxSubscriber<List<Leave>>(Api.getWaitWork()) {
                @Override
                protected void _onNext(List<Leave> list) {
                    setDataList(list);
                }

                @Override
                protected void _onError(String message) {
                    super._onError(message);
                    mView.refreshError();
                }
            });
        } else {
            addRx2Destroy(new RxSubscriber<List<Leave>>(Api.getManageWork()) {
                @Override
                protected void _onNext(List<Leave> list) {
                    setDataList(list);
                }

                @Override
                protected void _onError(String message) {
                    super._onError(message);
                    mView.refreshError();
                }
            });
        }
    }
}
