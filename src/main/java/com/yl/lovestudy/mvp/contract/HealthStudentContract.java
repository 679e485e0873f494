package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;

/**
 * The children's daily health check-ins of today; a child's row opens the child's answers.
 */
public interface HealthStudentContract {

    interface View extends HealthListContract.View {
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void loadHealthCount();

        public abstract void onItemClick(android.view.View itemView, int position);
    }
}
