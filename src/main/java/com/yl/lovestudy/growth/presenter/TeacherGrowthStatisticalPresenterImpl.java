package com.yl.lovestudy.growth.presenter;

import android.content.Intent;

import com.yl.lovestudy.growth.contract.TeacherGrowthStatisticalPresenter;
import com.yl.lovestudy.growth.contract.TeacherGrowthStatisticalView;

/**
 * The growth record opened from the class list: "String1" its id, "String2" its name (the title),
 * "String3" its description.
 */
public class TeacherGrowthStatisticalPresenterImpl extends TeacherGrowthStatisticalPresenter {
    private final String mId;
    private final String mName;

    public TeacherGrowthStatisticalPresenterImpl(TeacherGrowthStatisticalView view, Intent intent) {
        super(view);
        mId = intent.getStringExtra("String1");
        mName = intent.getStringExtra("String2");
    }

    @Override
    public void loadData() {
        mView.showTitle(mName);
    }

    public String getExtraId() {
        return mId;
    }
}
