package com.yl.lovestudy.growth.presenter;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.yl.lovestudy.growth.contract.TeacherGrowthStatisticalPresenter;
import com.yl.lovestudy.growth.contract.TeacherGrowthStatisticalView;
import com.yl.lovestudy.growth.fragment.TeacherGrowthStatisticalFinishFragment;
import com.yl.lovestudy.growth.fragment.TeacherGrowthStatisticalFragment;

/**
 * The growth record opened from the class list: "String1" its id, "String2" its name (the title),
 * "String3" its description. Its pages: the children not finished yet and those finished (each
 * page gets the record's id as "String1"), set up once and reloaded each time after (the screen
 * asks again on every resume).
 */
public class TeacherGrowthStatisticalPresenterImpl extends TeacherGrowthStatisticalPresenter {
    private final String mId;
    private final String mName;
    private TeacherGrowthStatisticalFragment mPending;
    private TeacherGrowthStatisticalFinishFragment mFinished;

    public TeacherGrowthStatisticalPresenterImpl(TeacherGrowthStatisticalView view, Intent intent) {
        super(view);
        mId = intent.getStringExtra("String1");
        mName = intent.getStringExtra("String2");
    }

    @Override
    public void loadData() {
        mView.showTitle(mName);
        if (mPending == null) {
            mPending = new TeacherGrowthStatisticalFragment();
            mFinished = new TeacherGrowthStatisticalFinishFragment();
            Bundle arguments = new Bundle();
            arguments.putString("String1", mId);
            mPending.setArguments(arguments);
            mFinished.setArguments(new Bundle(arguments));
            mView.setPages(new String[]{"未完成", "已完成"}, new Fragment[]{mPending, mFinished});
        } else {
            // a page not shown yet loads when it is
            if (mPending.getView() != null) mPending.loadData();
            if (mFinished.getView() != null) mFinished.loadData();
        }
    }

    public String getExtraId() {
        return mId;
    }
}
