/*
 * Edits a student's profile form. The five option lookups, getSex, getPeopleType, getRelation,
 * getCardType and getNationalName, return void and each has a matching view method that takes a
 * List of Option. getStudentInfo pairs with parentSetStudentData, and confirm takes the edited
 * StudentInfo.
 */
package com.yl.lovestudy.mvp.contract;

import android.content.Intent;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.Option;
import com.yl.lovestudy.bean.StudentInfo;

import java.util.List;

public interface SettingStudentInfoContract {

    interface View extends IView {

        void getSex(List<Option> items);

        void getPeopleType(List<Option> items);

        void parentSetStudentData(StudentInfo studentInfo);

        void setHeadImage(String path);

        void setrelation(List<Option> items);

        void setnationalList(List<Option> items);

        void setcardtype(List<Option> items);

    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void getStudentInfo();

        public abstract void getSex();

        public abstract void getPeopleType();

        /**
         * The presenter's setHeadImage takes an Intent while the view's setHeadImage takes a path
         * String; the two share a name but not a type.
         */
        public abstract void setHeadImage(Intent intent);

        public abstract void getRelation();

        public abstract void getCardType();

        public abstract void getNationalName();

        public abstract void confirm(StudentInfo studentInfo);
    }

}
