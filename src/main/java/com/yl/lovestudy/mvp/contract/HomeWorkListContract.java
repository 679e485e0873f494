/*
 * Binds a list screen of HomeWork items to a presenter built on AListPresenter, which receives the
 * view at construction; neither type adds members.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.base.mvp.IListView;
import com.yl.lovestudy.bean.HomeWork;

public interface HomeWorkListContract {

    interface View extends IListView {
    }

    abstract class Presenter extends AListPresenter<View, HomeWork> {

        public Presenter(View iView) {
            super(iView);
        }

    }

}
