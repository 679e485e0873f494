/*
 * Binds a list of ThumbUp items to an AListPresenter subclass that adds no members to either side.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.base.mvp.IListView;
import com.yl.lovestudy.bean.ThumbUp;

public interface ThumbContract {

    interface View extends IListView {

    }

    abstract class Presenter extends AListPresenter<View, ThumbUp> {

        public Presenter(View iView) {
            super(iView);
        }

    }

}
