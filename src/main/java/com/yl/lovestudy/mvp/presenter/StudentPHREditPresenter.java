/*
 * Validates a student's health record form and submits it. editPHR checks the student name,
 * measuring time, height, temperature and weight in that order, shows a toast for the first empty
 * one and returns. Only a complete record is sent; on success a refresh event with code 6 is
 * broadcast and the screen closes.
 */
package com.yl.lovestudy.mvp.presenter;

import android.text.TextUtils;

import com.yl.lovestudy.bean.StudentPHR;
import com.yl.lovestudy.event.EventRefresh;
import com.yl.lovestudy.mvp.contract.StudentPHREditContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxBus;
import com.yl.lovestudy.rx.RxSubscriber;

public class StudentPHREditPresenter extends StudentPHREditContract.Presenter {

    public StudentPHREditPresenter(StudentPHREditContract.View view) {
        super(view);
    }

    @Override
    public void editPHR(StudentPHR studentPHR) {
        if (TextUtils.isEmpty(studentPHR.getStud_name())){
            mView.toast("请选择学生");
            return;
        }

        if (TextUtils.isEmpty(studentPHR.getCtime())){
            mView.toast("请设置测量时间");
            return;
        }

        if (TextUtils.isEmpty(studentPHR.getStature())){
            mView.toast("身高不能为空");
            return;
        }

        if (TextUtils.isEmpty(studentPHR.getTemperature())){
            mView.toast("体温不能为空");
            return;
        }

        if (TextUtils.isEmpty(studentPHR.getWeight())){
            mView.toast("体重不能为空");
            return;
        }

        addRx2Destroy(new RxSubscriber<String>(Api.editPHR(studentPHR)) {
            @Override
            protected void _onNext(String message) {
                RxBus.getInstance().send(new EventRefresh(6));
                // The success text goes through showDialog right before the activity is finished.
                mView.showDialog("提交成功");
                mView.finishActivity();
            }
        });
    }
}
