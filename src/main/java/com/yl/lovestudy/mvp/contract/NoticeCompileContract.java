package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;

public interface NoticeCompileContract {

    interface View extends IView {

        void reflash();
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }

        /**
         * Five Strings in a row. The compiler cannot catch swapped arguments, so keep callers in
         * this order.
         */
        public abstract void editMessage(String title, String content, String users, String groupId, String time);

    }
}
