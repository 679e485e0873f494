/*
 * Reports an item by id: getReportStatus pairs with alreadyReport on the view, report takes the id
 * and an email string and pairs with reportSuccess, and getReportReason returns the Category list
 * directly.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.Category;

import java.util.List;

public interface ReportContract {

    interface View extends IView {

        void alreadyReport();

        void reportSuccess();

    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void report(String id, String email);

        public abstract void getReportStatus(String id);

        public abstract List<Category> getReportReason();
    }
}
