/*
 * Declares an empty view interface and a presenter that only passes that view to its base class.
 */
package com.yl.lovestudy.meeting.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;

public interface SearchContract {


    interface View extends IView {
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

    }

}
