/*
 * Fetches an invite code for display; getInviteCode returns void, so the code reaches the view
 * through the setInviteCode callback rather than as a return value.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;

public interface InviteCodeContract {

    interface View extends IView {

        void setInviteCode(String code);

    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void getInviteCode();

    }
}
