package com.yl.lovestudy.growth.contract;

import com.yl.lovestudy.base.mvp.IView;

public interface TeacherGrowthStatisticalView extends IView {
    void showTitle(String title);
}
