package com.yl.lovestudy.sales.contract;

import com.yl.lovestudy.base.mvp.IView;

public interface AddCurriculumScheduleView extends IView {
    /**
     * A course was added: the form is emptied for the next one.
     */
    void clearForm();

    void showMessage(String msg);

    void closePage();
}
