/*
 * Declares a receiver picker: the presenter has one load call, and the view has one call that is
 * given the receiver list to show.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.MessageReceiverEntity;

import java.util.List;

/**
 * The people a message can go to.
 */
public interface SelectPeopleContract {

    interface View extends IView {
        void showReceivers(List<MessageReceiverEntity> list);
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void loadReceivers();
    }
}
