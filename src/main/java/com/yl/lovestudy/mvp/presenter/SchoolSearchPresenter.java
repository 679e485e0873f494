/*
 * Pages through schools and keeps, beside the base data list, a matching list of their names for
 * the view. findSchool maps a chosen name back to its School object.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.School;
import com.yl.lovestudy.mvp.contract.SchoolSearchContract;
import com.yl.lovestudy.rx.Api;

import java.util.ArrayList;
import java.util.List;

public class SchoolSearchPresenter extends SchoolSearchContract.Presenter {
    private final List<String> mNames = new ArrayList<>();

    public SchoolSearchPresenter(SchoolSearchContract.View view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getSchoolList(getPage(), getPageSize()));
    }

    @Override
    protected void setDataList(List<School> list) {
        // Names are rebuilt from getDataList() after the base has stored the list, so they match
        // the whole stored list and not only the argument.
        super.setDataList(list);
        mNames.clear();
        for (School school : getDataList()) {
            mNames.add(school.getName());
        }
    }

    @Override
    public List<String> getSchoolNames() {
        return mNames;
    }

    @Override
    public School findSchool(String name) {
        // Returns the first school with exactly that name, or null when none matches; name must
        // not be null.
        for (School school : getDataList()) {
            if (name.equals(school.getName())) {
                return school;
            }
        }
        return null;
    }
}
