package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.PeopleHealthCount;

/**
 * The daily health check-ins counted by kind ("teacher": each teacher; "student": each class):
 * who submitted (list) and who didn't (no_list).
 */
public interface HealthListContract {

    interface View extends IView {
        void showHealthCount(PeopleHealthCount count);
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void loadHealthCount(String type);
    }
}
