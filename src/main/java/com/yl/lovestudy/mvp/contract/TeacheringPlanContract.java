/*
 * Binds a list of TeachingPlanInfo items to an AListPresenter subclass whose added delete action
 * takes a String parameter named studentId.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.base.mvp.IListView;
import com.yl.lovestudy.bean.TeachingPlanInfo;

public interface TeacheringPlanContract {

    interface View extends IListView {
    }

    abstract class Presenter extends AListPresenter<View, TeachingPlanInfo> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void delete(String studentId);

    }

}
