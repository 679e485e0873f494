/*
 * Loads a ranking list outside the list base classes: loadDate returns void, the presenter exposes
 * the list through getDataList, and the view is told through updateList, noDate or loadError.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.Ranking;

import java.util.List;

public interface RankingContract {

    interface View extends IView {

        void loadError();

        void noDate();

        void updateList();

    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void loadDate();

        public abstract List<Ranking> getDataList();

    }
}
