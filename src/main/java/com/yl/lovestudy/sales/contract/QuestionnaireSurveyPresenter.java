package com.yl.lovestudy.sales.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.sales.bean.CourseManagement;

import java.util.List;

/**
 * The intake survey: the courses a parent may name as intended, and the survey sent.
 */
public abstract class QuestionnaireSurveyPresenter extends APresenter<QuestionnaireSurveyView> {
    public QuestionnaireSurveyPresenter(QuestionnaireSurveyView view) {
        super(view);
    }

    public abstract void loadCourseList();

    /**
     * The courses offered; the ones ticked in the popup are the intended ones.
     */
    public abstract List<CourseManagement> getCourseList();

    public abstract String getIntendedCourseIds();

    public abstract String getIntendedCourseNames();

    public abstract void submitSurvey(String userId, String monthNum, String intendedCourse, String day, String time,
                                      String rhythm, String desc);
}
