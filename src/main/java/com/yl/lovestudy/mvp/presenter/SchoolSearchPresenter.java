package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;

import com.yl.lovestudy.bean.LiveVideo;
import com.yl.lovestudy.mvp.contract.SchoolSearchContract;

import java.util.ArrayList;
import java.util.List;

/**
 * The videos come with the Intent ("bean", the list the live room answered): the first page is
 * all of them, there is no further page.
 */
public class SchoolSearchPresenter extends SchoolSearchContract.Presenter {

    private final List<LiveVideo> mVideos = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public SchoolSearchPresenter(SchoolSearchContract.View view, Intent intent) {
        super(view);
        Object list = intent == null ? null : intent.getSerializableExtra("bean");
        if (list instanceof List) {
            mVideos.addAll((List<LiveVideo>) list);
        }
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataList(isRefresh ? new ArrayList<>(mVideos) : new ArrayList<>());
    }

    @Override
    public List<LiveVideo> getVideoList() {
        return getDataList();
    }
}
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
        for (School school : getDataList()) {
            if (name.equals(school.getName())) {
                return school;
            }
        }
        return null;
    }
}
