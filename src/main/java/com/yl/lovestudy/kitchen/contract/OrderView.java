package com.yl.lovestudy.kitchen.contract;

import com.yl.lovestudy.base.mvp.IView;

/**
 * The order form: its title, the students and bills picked, its switches and each bill's student.
 */
public interface OrderView extends IView {
    String getTitle();

    String getStudentIds();

    String getBillIds();

    String getTaskFlag();

    String getLiveFlag();

    String getFoodJson();

    void onSubmitSuccess();
}
