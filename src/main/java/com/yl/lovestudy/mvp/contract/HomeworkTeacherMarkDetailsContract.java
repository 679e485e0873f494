/*
 * Connects a marking screen to its presenter: markHomeWork takes the HomeWork and a criticize
 * text, and the view learns the outcome through homeworkMarkCompleted.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.HomeWork;

public interface HomeworkTeacherMarkDetailsContract {

    interface View extends IView {
        void homeworkMarkCompleted();
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void markHomeWork(HomeWork homeWork, String criticize);

    }

}
