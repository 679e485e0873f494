/*
 * Binds a list screen of NodeContent items to a presenter built on BaseNodeContantALPresenter,
 * passing the view to the base class; no members are added.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IListView;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.presenter.BaseNodeContantALPresenter;

public interface MyDynamicContract {

    interface View extends IListView {
    }

    abstract class Presenter extends BaseNodeContantALPresenter<View, NodeContent> {

        public Presenter(View iView) {
            super(iView);
        }

    }

}
