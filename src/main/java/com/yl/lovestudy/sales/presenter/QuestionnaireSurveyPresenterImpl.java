/*
 * Backs a questionnaire form. It loads the courses the user picks intended courses from, joins the
 * ticked ones into comma-separated ids and titles, and submits the filled-in answers. The ticks
 * live on the CourseManagement items themselves, so the getters see whatever the view has ticked
 * on the list returned by getCourseList.
 */
package com.yl.lovestudy.sales.presenter;

import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.sales.bean.CourseManagement;
import com.yl.lovestudy.sales.contract.QuestionnaireSurveyPresenter;
import com.yl.lovestudy.sales.contract.QuestionnaireSurveyView;

import java.util.ArrayList;
import java.util.List;

public class QuestionnaireSurveyPresenterImpl extends QuestionnaireSurveyPresenter {
    /**
     * Filled by loadCourseList. A reload clears the list, which drops any ticks made on the old
     * items.
     */
    private final List<CourseManagement> mCourses = new ArrayList<>();

    public QuestionnaireSurveyPresenterImpl(QuestionnaireSurveyView view) {
        super(view);
    }

    @Override
    public void loadCourseList() {
        addRx2Destroy(new RxSubscriber<List<CourseManagement>>(Api.getCourseManagementList()) {
            @Override
            protected void _onNext(List<CourseManagement> list) {
                mCourses.clear();
                // No view callback follows, so the data is only seen when the view next reads
                // getCourseList.
                if (list != null) mCourses.addAll(list);
            }
        });
    }

    @Override
    public List<CourseManagement> getCourseList() {
        return mCourses;
    }

    @Override
    public String getIntendedCourseIds() {
        return joinChecked(true);
    }

    @Override
    public String getIntendedCourseNames() {
        return joinChecked(false);
    }

    /**
     * The ticked courses' ids (or titles), joined by commas in list order.
     */
    private String joinChecked(boolean ids) {
        // Example: items A (id 3) and C (id 7) ticked with B unticked give "3,7" or "A,C"; nothing
        // ticked gives an empty string. A comma goes in only before the second and later items, so
        // there is never a trailing comma.
        StringBuilder joined = new StringBuilder();
        for (CourseManagement course : mCourses) {
            if (!course.isChecked()) continue;
            if (joined.length() > 0) joined.append(",");
            joined.append(ids ? course.getId() : course.getTitle());
        }
        return joined.toString();
    }

    @Override
    public void submitSurvey(String userId, String monthNum, String intendedCourse, String day, String time,
                             String rhythm, String desc) {
        // intendedCourse is sent exactly as passed in. getIntendedCourseIds is one way for the
        // caller to build it.
        addRx2Destroy(new RxSubscriber<String>(Api.addSurvey(userId, monthNum, intendedCourse, day, time, rhythm, desc)) {
            @Override
            protected void _onNext(String s) {
                mView.showMessage("提交成功");
                // The page closes only on success. On failure the message is shown and the form
                // stays open.
                mView.closePage();
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.showMessage(errorMsg);
            }
        });
    }
}
