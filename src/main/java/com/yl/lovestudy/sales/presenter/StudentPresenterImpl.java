/*
 * Keeps the students' course-hour list for a searchable, sortable screen. refresh replaces the
 * full list from the server. Search, the zero-hour toggle and the sort index only change settings,
 * and filter rebuilds the shown list from them each time. toggleZeroClassHour and setSortIndex
 * don't rebuild anything themselves; the shown list changes only at the next sortList, search or
 * refresh.
 */
package com.yl.lovestudy.sales.presenter;

import android.text.TextUtils;

import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.sales.bean.StudentCourseHour;
import com.yl.lovestudy.sales.contract.StudentSearchPresenter;
import com.yl.lovestudy.sales.contract.StudentView;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Loads every student with their hours once; the search, the zero-hour filter and the sort work on
 * that list. Sort index: 0 hours descending, 1 hours ascending, 2 by name; -1 the server's order.
 */
public class StudentPresenterImpl extends StudentSearchPresenter {
    private final List<StudentCourseHour> mAll = new ArrayList<>();
    private final List<StudentCourseHour> mShown = new ArrayList<>();
    /**
     * When true, only students with exactly zero unused hours are shown.
     */
    private boolean mZeroClassHour = false;
    private int mSortIndex = -1;
    private String mKeyword = "";
    /**
     * True until the first successful load; onDataLoaded gets it on success and on failure.
     */
    private boolean mFirst = true;

    public StudentPresenterImpl(StudentView view) {
        super(view);
    }

    @Override
    public List<StudentCourseHour> getStudentCourseHours() {
        return mShown;
    }

    @Override
    public void refresh() {
        addRx2Destroy(new RxSubscriber<List<StudentCourseHour>>(Api.getStudentCourseHourList()) {
            @Override
            protected void _onNext(List<StudentCourseHour> list) {
                mAll.clear();
                if (list != null) mAll.addAll(list);
                filter();
                mView.onDataLoaded(mFirst);
                mFirst = false;
            }

            @Override
            protected void _onError(String errorMsg) {
                // The view is told on failure too, with the same flag. The shown list is left as
                // it was.
                mView.onDataLoaded(mFirst);
                mView.toast(errorMsg);
            }
        });
    }

    @Override
    public void search(String keyword) {
        // The keyword is trimmed, and a null or blank keyword shows all students.
        mKeyword = keyword == null ? "" : keyword.trim();
        filter();
        mView.onDataChanged();
    }

    @Override
    public void toggleZeroClassHour() {
        mZeroClassHour = !mZeroClassHour;
    }

    @Override
    public boolean isZeroClassHourUnselected() {
        // Returns the inverse of the toggle, so it is true while the zero-hour filter is off.
        return !mZeroClassHour;
    }

    @Override
    public int getSortIndex() {
        return mSortIndex;
    }

    @Override
    public void setSortIndex(int index) {
        mSortIndex = index;
    }

    @Override
    public void sortList() {
        // filter also sorts, so both a zero-hour toggle and a new sort index take effect here.
        filter();
        mView.onDataChanged();
    }

    private void filter() {
        mShown.clear();
        for (StudentCourseHour student : mAll) {
            if (mZeroClassHour && student.getUnusedHours() != 0) continue;
            // A student is kept if the keyword is in either the name or the old name. Example:
            // keyword "Li" keeps a student whose old name holds it even when the current name does
            // not.
            if (!TextUtils.isEmpty(mKeyword) && !contains(student.getName(), mKeyword)
                    && !contains(student.getOldName(), mKeyword)) continue;
            mShown.add(student);
        }
        // Sorting happens after filtering and only on mShown. mAll keeps the server's order, which
        // is what index -1 shows.
        sort();
    }

    private static boolean contains(String name, String keyword) {
        return name != null && name.contains(keyword);
    }

    private void sort() {
        Comparator<StudentCourseHour> order = null;
        if (mSortIndex == 0) {
            // Example: hours 5, 0 and 12 become 12, 5, 0 under index 0 and 0, 5, 12 under index 1.
            // Equal hours keep their filtered order, because Collections.sort is stable.
            order = (a, b) -> Float.compare(b.getUnusedHours(), a.getUnusedHours());
        } else if (mSortIndex == 1) {
            order = (a, b) -> Float.compare(a.getUnusedHours(), b.getUnusedHours());
        } else if (mSortIndex == 2) {
            // The collator orders names by Chinese-locale rules rather than by char values. Null
            // names compare as empty strings, which puts them first.
            Collator collator = Collator.getInstance(Locale.CHINA);
            order = (a, b) -> collator.compare(a.getName() == null ? "" : a.getName(), b.getName() == null ? "" : b.getName());
        }
        if (order != null) Collections.sort(mShown, order);
    }
}
