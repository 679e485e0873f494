/*
 * Binds a list screen of Recipe items to an AListPresenter subclass that only passes the view to
 * its base class.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.base.mvp.IListView;
import com.yl.lovestudy.bean.Recipe;

public interface RecipeContract {

    interface View extends IListView {
    }

    abstract class Presenter extends AListPresenter<View, Recipe> {

        public Presenter(View iView) {
            super(iView);
        }

    }
}
