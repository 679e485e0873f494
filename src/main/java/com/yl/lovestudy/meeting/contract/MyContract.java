/*
 * Pairs a view with no callbacks and a presenter whose only job is adding a friend by phone
 * number.
 */
package com.yl.lovestudy.meeting.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;

public interface MyContract {


    interface View extends IView {
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void doAddFriend(String phone);
    }

}
