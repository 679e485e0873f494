/*
 * Links a homework detail screen to its presenter: getContentDetail takes an id string, and the
 * view has two loadData overloads, one for a HomeWork and one for a NodeContent, plus
 * setResultData.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.HomeWork;
import com.yl.lovestudy.bean.NodeContent;

public interface HomeworkDetailsContract {

    interface View extends IView {

        void loadData(HomeWork homeWork);

        void loadData(NodeContent nodeContent);

        void setResultData(HomeWork homeWork);

    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void getContentDetail(String id);

    }

}
