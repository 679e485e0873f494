package com.yl.lovestudy.sales.contract;

import com.yl.lovestudy.base.mvp.APresenter;

/**
 * A course scheduled on a day, or a scheduled course changed: the course, its theme, its teachers
 * (ids joined by commas), its times, the hours it consumes and its room.
 */
public abstract class AddCurriculumSchedulePresenter extends APresenter<AddCurriculumScheduleView> {
    public AddCurriculumSchedulePresenter(AddCurriculumScheduleView view) {
        super(view);
    }

    public abstract void addSchedule(String courseId, String title, String teacherIds, String taTeacherIds, String date,
                                     String startTime, String endTime, String consumeClassHours, String roomId);

    public abstract void updateSchedule(String scheduleId, String courseId, String title, String teacherIds,
                                        String taTeacherIds, String date, String startTime, String endTime,
                                        String consumeClassHours, String roomId);
}
