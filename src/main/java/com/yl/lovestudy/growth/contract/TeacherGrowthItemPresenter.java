package com.yl.lovestudy.growth.contract;

import android.os.Bundle;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.growth.bean.TeacherGrowthItem;

/**
 * The children of a class growth record, one page of the statistics screen ("String1" of the
 * arguments: the record's id).
 */
public abstract class TeacherGrowthItemPresenter extends AListPresenter<TeacherGrowthItemView, TeacherGrowthItem> {
    protected final String mGrowthId;

    public TeacherGrowthItemPresenter(TeacherGrowthItemView view, Bundle arguments) {
        super(view);
        mGrowthId = arguments == null ? null : arguments.getString("String1");
    }

    public String getExtraId() {
        return mGrowthId;
    }

    public void requestData(boolean isRefresh) {
        getPageData(isRefresh);
    }
}
