package com.yl.lovestudy.growth.presenter;

import android.os.Bundle;

import com.yl.lovestudy.growth.contract.TeacherGrowthItemView;

/**
 * The children whose growth record is finished, page by page.
 */
public class TeacherGrowthStatisticalFinishPresenterImpl extends TeacherGrowthItemPresenterImpl {

    public TeacherGrowthStatisticalFinishPresenterImpl(TeacherGrowthItemView view, Bundle arguments) {
        super(view, arguments);
    }

    @Override
    protected String getStatus() {
        return "1";
    }
}
