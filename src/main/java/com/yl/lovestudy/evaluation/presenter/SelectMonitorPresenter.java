/*
 * Loads the camera list and the school's teacher list into two held lists that the view reads
 * back. It also runs a one-second tick timer that gives up waiting after about thirty seconds.
 * Each request refreshes its view on both success and error, and a null or empty result keeps the
 * previous list. closeTimer and closeWNTimer both dismiss the dialog and stop the timer, but only
 * closeTimer shows the not-online toast, and only while the timer is still running.
 */
package com.yl.lovestudy.evaluation.presenter;

import com.yl.lovestudy.evaluation.bean.Monitor;
import com.yl.lovestudy.evaluation.bean.SelectTeacher;
import com.yl.lovestudy.evaluation.contract.SelectMonitorContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SelectMonitorPresenter extends SelectMonitorContract.Presenter {

    private List<Monitor> mMonitorDataList = new ArrayList<>();

    private List<SelectTeacher> mTeacherDataList = new ArrayList<>();

    /**
     * Latest timer started by startTimer; it is null until then and disposed by either close
     * method.
     */
    private Disposable mTimer;

    public SelectMonitorPresenter(SelectMonitorContract.View view) {
        super(view);
    }

    @Override
    public void getCameraTreeNode() {
        addRx2Destroy(new RxSubscriber<List<Monitor>>(Api.getStandardCameraList()) {
            @Override
            protected void _onNext(List<Monitor> monitors) {
                if (monitors != null && monitors.size() > 0) {
                    mMonitorDataList.clear();
                    mMonitorDataList.addAll(monitors);
                }
                mView.updateMonitorView();
            }

            @Override
            protected void _onError(String msg) {
                mView.updateMonitorView();
            }
        });
    }

    @Override
    public List<Monitor> getMonitorData() {
        return mMonitorDataList;
    }

    @Override
    public List<SelectTeacher> getSchoolTeacherData() {
        return mTeacherDataList;
    }

    @Override
    public void requestSchoolTeacherData() {
        addRx2Destroy(new RxSubscriber<List<SelectTeacher>>(Api.getSchoolTeacherList()) {
            @Override
            protected void _onNext(List<SelectTeacher> selectTeachers) {
                if (selectTeachers != null && selectTeachers.size() > 0) {
                    mTeacherDataList.clear();
                    mTeacherDataList.addAll(selectTeachers);
                }
                mView.updateTeacherView();
            }

            @Override
            protected void _onError(String msg) {
                mView.updateTeacherView();
            }
        });
    }

    @Override
    public void closeTimer() {
        mView.dismissDialog();
        // Because isDisposed is checked first, a second call, or a call after the timer has ended,
        // dismisses the dialog without repeating the toast.
        if (mTimer != null && !mTimer.isDisposed()) {
            mView.toast("当前老师不在线，请重新选择!");
            mTimer.dispose();
        }
    }

    @Override
    public void closeWNTimer() {
        mView.dismissDialog();
        if (mTimer != null && !mTimer.isDisposed()) {
            mTimer.dispose();
        }
    }

    @Override
    public void startTimer() {
        // 30秒后仍在等待则关闭并提示老师不在线
        mTimer = Flowable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((aLong) -> {
                    // interval emits 0 after the first second and counts up, so aLong reaches 30
                    // at about 31 seconds, wait_time hits 0, and closeTimer disposes the timer,
                    // ending further ticks. Ticks arrive on the main thread because of observeOn,
                    // so closeTimer can touch the view directly.
                    long wait_time = 30 - aLong;
                    if (wait_time <= 0) {
                        closeTimer();
                    }
                }, (throwable) -> {

                });
        addRx2Destroy(mTimer);
    }
}
