/*
 * Ties a list screen of NodeContent items to a presenter built on BaseNodeContantALPresenter; its
 * one added action, deleteHomeWork, takes the whole NodeContent rather than an id.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IListView;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.presenter.BaseNodeContantALPresenter;

public interface HomeworkManageContract {

    interface View extends IListView {
    }

    abstract class Presenter extends BaseNodeContantALPresenter<View, NodeContent> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void deleteHomeWork(NodeContent homeWork);

    }

}
