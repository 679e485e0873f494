/*
 * Submits a teacher's review mark for one homework. On success it tells the view marking is done
 * and posts refresh and unread-homework events on the RxBus.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.HomeWork;
import com.yl.lovestudy.event.EventRefresh;
import com.yl.lovestudy.event.EventUnreadHomework;
import com.yl.lovestudy.mvp.contract.HomeworkTeacherMarkDetailsContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxBus;
import com.yl.lovestudy.rx.RxSubscriber;

/**
 * 老师批阅作业详情
 */
public class HomeworkTeacherMarkDetailsPresenter extends HomeworkTeacherMarkDetailsContract.Presenter {
    public HomeworkTeacherMarkDetailsPresenter(HomeworkTeacherMarkDetailsContract.View V) {
        super(V);
    }

    @Override
    public void markHomeWork(HomeWork homeWork, String mark) {
        // The mark is sent as the status value, with the student code and content id, through the
        // same editWorkStatus call that the details screen uses to review.
        addRx2Destroy(new RxSubscriber<String>(Api.editWorkStatus(homeWork.getS_code(),homeWork.getC_id(),mark)) {
            @Override
            protected void _onNext(String s) {
                mView.toast("批阅成功");
                mView.homeworkMarkCompleted();
                RxBus.getInstance().send(new EventRefresh(1));
                RxBus.getInstance().send(new EventUnreadHomework());
            }

            @Override
            protected void _onError(String s) {
                // Only a toast is shown here; the base _onError is not called.
                mView.toast("批阅失败");
            }
        });
    }
}
