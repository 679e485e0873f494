package com.yl.lovestudy.sales.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.sales.bean.StudentCourseHour;

import java.util.List;

/**
 * The students with their class hours: searched by name, only those without hours left, sorted.
 */
public abstract class StudentSearchPresenter extends APresenter<StudentView> {
    public StudentSearchPresenter(StudentView view) {
        super(view);
    }

    /**
     * The students shown; the screen's adapter holds this same list.
     */
    public abstract List<StudentCourseHour> getStudentCourseHours();

    public abstract void refresh();

    /**
     * The student picker's names for getStudentCourseHours, refresh and search.
     */
    public List<StudentCourseHour> getStudents() {
        return getStudentCourseHours();
    }

    public void loadStudents() {
        refresh();
    }

    public void searchStudents(String keyword) {
        search(keyword);
    }

    public abstract void search(String keyword);

    public abstract void toggleZeroClassHour();

    public abstract boolean isZeroClassHourUnselected();

    public abstract int getSortIndex();

    public abstract void setSortIndex(int index);

    public abstract void sortList();
}
