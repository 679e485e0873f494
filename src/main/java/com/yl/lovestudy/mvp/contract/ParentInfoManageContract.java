/*
 * Binds a list screen of ParentInfoNew items to an AListPresenter subclass whose one added action,
 * delete, takes an id string.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.base.mvp.IListView;
import com.yl.lovestudy.bean.ParentInfoNew;

public interface ParentInfoManageContract {

    interface View extends IListView {
    }

    abstract class Presenter extends AListPresenter<View, ParentInfoNew> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void delete(String id);

    }

}
