/*
 * Shows one TeachingPlanInfo through the view's update method; the presenter adds no actions and
 * only passes the view to its base class.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.TeachingPlanInfo;

public interface TeachingPlanDetailContract {

    interface View extends IView {

        void update(TeachingPlanInfo teachingPlanInfo);

    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }

    }

}
