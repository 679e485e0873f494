package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.ClassSelect;
import com.yl.lovestudy.bean.TeacherPic;

import java.util.List;

/**
 * The teachers of a class, the class picked from the school's.
 */
public interface TeacherInfoListView extends IView {
    void showClasses(List<ClassSelect> classSelects);

    void showTeachers(List<TeacherPic> teacherPics);
}
