/*
 * Declares a startup contract whose view has no methods and whose presenter exposes only a login
 * call.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;

public interface WelcomeContract {

    interface View extends IView {

    }

    abstract class Presenter extends APresenter<WelcomeContract.View>{

        public Presenter(WelcomeContract.View view) {
            super(view);
        }

        public abstract void login();

    }

}
