/*
 * Sends either a status decision or a cancellation for one leave request. Both methods follow the
 * same sequence: a progress dialog, the request, then on success a toast, an EventRefresh(7) post
 * on the RxBus, and closing the screen.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.event.EventRefresh;
import com.yl.lovestudy.mvp.contract.LeaveDetailsContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxBus;
import com.yl.lovestudy.rx.RxSubscriber;

public class LeaveDetailsPresenter extends LeaveDetailsContract.Presenter {

    public LeaveDetailsPresenter(LeaveDetailsContract.View V) {
        super(V);
    }

    @Override
    public void handle(String leaveId, String status) {
        // The dialog text differs per action, and the view is also handed to the subscriber.
        mView.showDialog("正在提交...");
        addRx2Destroy(new RxSubscriber<String>(Api.workLeaveHandle(leaveId,status),mView) {
            @Override
            protected void _onNext(String s) {
                mView.toast("提交成功");
                // Event code 7 is the same one cancel posts below.
                RxBus.getInstance().send(new EventRefresh(7));
                mView.finishActivity();
            }
        });
    }

    @Override
    public void cancel(String leaveId) {
        mView.showDialog("正在撤销...");
        addRx2Destroy(new RxSubscriber<String>(Api.workCancel(leaveId),mView) {
            @Override
            protected void _onNext(String s) {
                mView.toast("撤销成功");
                RxBus.getInstance().send(new EventRefresh(7));
                mView.finishActivity();
            }
        });
    }
}
