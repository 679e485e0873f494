/*
 * Gives a leave detail screen two actions keyed by an id string, handle with a status and cancel;
 * the view adds no callbacks of its own.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;

public interface LeaveDetailsContract {

    interface View extends IView {
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void handle(String status, String id);

        public abstract void cancel(String id);

    }

}
