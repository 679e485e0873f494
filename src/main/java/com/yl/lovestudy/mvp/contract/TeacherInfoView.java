package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.TeacherInfo;

/**
 * The page of a teacher's basic information.
 */
public interface TeacherInfoView extends IView {
    void showTeacherInfo(TeacherInfo teacherInfo);
}
