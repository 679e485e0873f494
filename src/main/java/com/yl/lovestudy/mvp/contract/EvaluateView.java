package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.SimpleStudent;

/**
 * The page where a student is evaluated.
 */
public interface EvaluateView extends IView {
    void showStudentInfo(SimpleStudent student);

    void refreshEvaluateList();

    void onLoadEmpty();

    void onLoadFailed();
}
