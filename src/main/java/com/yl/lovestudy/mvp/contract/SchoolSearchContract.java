package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.base.mvp.IListView;
import com.yl.lovestudy.bean.School;

import java.util.List;

/**
 * Contract for picking a school: the schools a page at a time, their names for the search box,
 * and the school of a name.
 */
public interface SchoolSearchContract {
    interface View extends IListView {
    }

    abstract class Presenter extends AListPresenter<View, School> {
        public Presenter(View view) {
            super(view);
        }

        /**
         * The names of the schools loaded so far, kept up to date as pages come.
         */
        public abstract List<String> getSchoolNames();

        /**
         * The loaded school of that name; null when none has it.
         */
        public abstract School findSchool(String name);
    }
}
