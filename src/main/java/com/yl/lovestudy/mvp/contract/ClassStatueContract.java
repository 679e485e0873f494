package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.ClassStatueCount;

/**
 * A class's children by today's health check-in: who submitted (list) and who didn't (no_list).
 */
public interface ClassStatueContract {

    interface View extends IView {
        void showClassStatue(ClassStatueCount classStatueCount);
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void loadStatue(String classCode);
    }
}
