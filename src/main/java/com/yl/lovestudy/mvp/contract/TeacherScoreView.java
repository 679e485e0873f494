/*
 * Declares the view of a teacher's index statistics: it is given the teacher's info and a score
 * list, and can hide its loading state.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.TeacherInfo;
import com.yl.lovestudy.bean.TeacherScore;

import java.util.List;

/**
 * The page of a teacher's index statistics.
 */
public interface TeacherScoreView extends IView {
    void hideLoading();

    void showTeacherInfo(TeacherInfo teacherInfo);

    void showScores(List<TeacherScore> scores);
}
