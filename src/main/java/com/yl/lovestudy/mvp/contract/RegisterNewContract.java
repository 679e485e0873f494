/*
 * Registers a user: getRelationList returns void and pairs with showRelationDialog on the view,
 * which takes the Option list.
 */
package com.yl.lovestudy.mvp.contract;

import android.content.Intent;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.Option;

import java.util.List;

public interface RegisterNewContract {

    interface View extends IView {

        void showRelationDialog(List<Option> items);

    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void getRelationList();

        /**
         * Five Strings in a row, realname to uid; the compiler cannot catch swapped arguments, so
         * keep callers in this order.
         */
        public abstract void register(
                String realname,
                String mobile,
                String relation,
                String cardid,
                String uid
                );

        /**
         * Unlike the other actions, scanResult returns its String directly from the Intent it is
         * given.
         */
        public abstract String scanResult(Intent data);

    }

}
