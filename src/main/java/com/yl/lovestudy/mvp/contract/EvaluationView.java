/*
 * Callbacks the teacher scoring presenter drives: the items and the teacher pictures to show, a
 * toast message, and closePage when the page should end.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.TeacherEvaluationItem;
import com.yl.lovestudy.bean.TeacherPic;

import java.util.List;

/**
 * The page where a parent scores a teacher.
 */
public interface EvaluationView extends IView {
    void showEvaluationItems(List<TeacherEvaluationItem> items);

    void showTeacherInfo(List<TeacherPic> teacherPics);

    void showToast(String msg);

    void closePage();
}
