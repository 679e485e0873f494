/*
 * Shows a teacher's sign records on a calendar: getMonthSign and getDaySign take a CalendarDate
 * and pair with updateCalendar's month string and HashMap of marks and with updateSignIn and
 * updateSignOut. getDefaultAmAndPmTime pairs with updateDefaultAmAndPmTime, and the view also has
 * updateSignNum and updateCurSelectDay.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.widget.calendar.model.CalendarDate;

import java.util.HashMap;

public interface TeacherSignContract {

    interface View extends IView {

        void updateSignNum(String text);

        void updateDefaultAmAndPmTime(String amTime, String pmTime);

        void updateCalendar(String month, HashMap<String, String> markMap);

        /**
         * Unlike SignContract, the picture arrives as a String and the date is split into two text
         * parts.
         */
        void updateSignIn(String textDate, String textYear, String picture);

        void updateSignOut(String textDate, String textYear, String picture);

        void updateCurSelectDay(String day);
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract String getPeopleName();

        public abstract void getDefaultAmAndPmTime();

        public abstract void getMonthSign(CalendarDate date);

        public abstract void getDaySign(CalendarDate date);
    }

}
