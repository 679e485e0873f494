package com.yl.lovestudy.sales.contract;

import com.yl.lovestudy.base.mvp.APresenter;

/**
 * A scheduled course: its description, its teachers, booking it (a student) or its students and
 * opening it (a teacher).
 */
public abstract class CourseDetailPresenter extends APresenter<CourseDetailView> {
    public CourseDetailPresenter(CourseDetailView view) {
        super(view);
    }

    public abstract void loadCourseDetail(String courseId);

    public abstract void loadTeacherInfo(String uuid, String name);

    public abstract void setCourseOpen(String scheduleId, boolean open);

    public abstract void confirmSubscribeCourse(String scheduleId);

    public abstract void cancelSubscribeCourse(String scheduleId);

    public abstract void addStudent(String studentUuid, String scheduleId);

    public abstract void cancelStudentSubscribe(String id, int position);
}
