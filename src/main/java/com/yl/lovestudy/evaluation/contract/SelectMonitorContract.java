/*
 * Declares the contract for choosing a monitor. The presenter exposes Monitor and SelectTeacher
 * lists, each with a request method, and the view refreshes each one separately. The presenter
 * also has startTimer and two separate close methods, closeTimer and closeWNTimer.
 */
package com.yl.lovestudy.evaluation.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.evaluation.bean.Monitor;
import com.yl.lovestudy.evaluation.bean.SelectTeacher;

import java.util.List;

public interface SelectMonitorContract {

    interface View extends IView {
        void updateMonitorView();

        void updateTeacherView();
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View mView) {
            super(mView);
        }

        public abstract List<Monitor> getMonitorData();

        public abstract List<SelectTeacher> getSchoolTeacherData();

        public abstract void getCameraTreeNode();

        public abstract void requestSchoolTeacherData();

        public abstract void closeTimer();

        public abstract void startTimer();

        public abstract void closeWNTimer();
    }
}
