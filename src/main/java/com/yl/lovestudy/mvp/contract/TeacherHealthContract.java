package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;

/**
 * The teachers' daily health check-ins of today: who submitted and who didn't.
 */
public interface TeacherHealthContract {

    interface View extends HealthListContract.View {
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void loadHealthCount();
    }
}
