/*
 * Pages the children of one growth record filtered by status. Each request reads getStatus()
 * afresh, so a subclass that only overrides it pages another status with this same code.
 */
package com.yl.lovestudy.growth.presenter;

import android.os.Bundle;

import com.yl.lovestudy.growth.contract.TeacherGrowthItemPresenter;
import com.yl.lovestudy.growth.contract.TeacherGrowthItemView;
import com.yl.lovestudy.rx.Api;

/**
 * The children whose growth record is not finished yet, page by page.
 */
public class TeacherGrowthItemPresenterImpl extends TeacherGrowthItemPresenter {

    public TeacherGrowthItemPresenterImpl(TeacherGrowthItemView view, Bundle arguments) {
        super(view, arguments);
    }

    /**
     * "0" not finished, "1" finished.
     */
    protected String getStatus() {
        return "0";
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        // The base class's getPageData runs before getPage() is read here, and the status string
        // is passed to the server as it is.
        setDataSource(Api.getTeacherGrowthItems(mGrowthId, getStatus(), getPage()));
    }
}
