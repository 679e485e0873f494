/*
 * Loads class choices for a tree selection: getClassSelect returns void, so the ClassSelect list
 * reaches the view through setClassSelect, the only callback the view adds.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.ClassSelect;

import java.util.List;

public interface TreeClassSelectContract {

    interface View extends IView {

        void setClassSelect(List<ClassSelect> data);
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void getClassSelect();
    }
}
