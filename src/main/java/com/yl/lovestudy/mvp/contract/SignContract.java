/*
 * Shows a person's sign records on a calendar: getMonthSign and getDaySign take a CalendarDate,
 * the view gets a month string with a HashMap of marks, and sign-in and sign-out each arrive as
 * text, a record id and an Object path.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.widget.calendar.model.CalendarDate;

import java.util.HashMap;

public interface SignContract {

    interface View extends IView {

        /**
         * path is typed Object, so the view must accept whatever the presenter passes;
         * signImageClick takes the recordId given here.
         */
        void updateSignIn(String text, String recordId, Object path);

        void updateSignOut(String text, String recordId, Object path);

        void updateCalendar(String month, HashMap<String, String> markMap);

    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract String getPeopleName();

        public abstract void getMonthSign(CalendarDate date);

        public abstract void getDaySign(CalendarDate date);

        public abstract void signImageClick(String recordId);
    }

}
