/*
 * Sends an edited StudentPHR through editPHR; the view adds no callbacks of its own beyond IView.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.StudentPHR;

public interface StudentPHREditContract {

    interface View extends IView {

    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void editPHR(StudentPHR studentPHR);

    }

}
