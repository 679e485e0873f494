/*
 * Declares a view that is given the teachers of a class as a list.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.TeacherPic;

import java.util.List;

/**
 * The teachers of a class.
 */
public interface TeacherListView extends IView {
    void showTeachers(List<TeacherPic> teacherPics);
}
