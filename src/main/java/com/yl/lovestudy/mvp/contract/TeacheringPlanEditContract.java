/*
 * Saves a teaching plan: confirm takes the TeachingPlanInfo plus date, title and content strings
 * as separate arguments, and the view adds no callbacks of its own.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.TeachingPlanInfo;

public interface TeacheringPlanEditContract {

    interface View extends IView {
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void confirm(TeachingPlanInfo info, String date, String title, String content);

    }

}
