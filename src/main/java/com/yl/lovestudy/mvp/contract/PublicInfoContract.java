/*
 * Connects a list of NodeContent items to a BaseNodeContantALPresenter subclass; both sides add
 * nothing, and the constructor only hands the view upward.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IListView;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.presenter.BaseNodeContantALPresenter;

public interface PublicInfoContract {

    interface View extends IListView {
    }

    abstract class Presenter extends BaseNodeContantALPresenter<View, NodeContent> {

        public Presenter(View iView) {
            super(iView);
        }

    }

}
