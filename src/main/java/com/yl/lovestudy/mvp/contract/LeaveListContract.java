/*
 * Binds a list screen of Leave items to an AListPresenter subclass that receives the view at
 * construction and adds no members.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.base.mvp.IListView;
import com.yl.lovestudy.bean.Leave;

public interface LeaveListContract {

    interface View extends IListView {
    }

    abstract class Presenter extends AListPresenter<View, Leave> {

        public Presenter(View iView) {
            super(iView);
        }

    }

}
