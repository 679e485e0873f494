package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IView;

/**
 * The page where the director scores a teacher.
 */
public interface TeacherScoreInfoView extends IView {
    void showEvaluationList();

    String getTeacherUuid();

    void showToast(String msg);

    void closeActivity();
}
