package com.yl.lovestudy.sales.contract;

import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.base.mvp.APresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * A course added or changed, with its picture.
 */
public abstract class CourseManagementEditPresenter extends APresenter<CourseManagementEditView> {
    public CourseManagementEditPresenter(CourseManagementEditView view) {
        super(view);
    }

    /**
     * The course's pictures as the server has them (addresses).
     */
    public abstract void setPictures(List<String> pictures);

    public abstract ArrayList<LocalMedia> getPictures();

    public abstract void addPictures(List<LocalMedia> pictures);

    /**
     * Drops the course's picture (the form holds one at most).
     */
    public abstract void deleteCourse();

    /**
     * The form's month-age fields: tvg_max_month_age holds the youngest age (its checks say so),
     * tvg_min_month_age the oldest.
     */
    public abstract void addCourse(String name, String quota, String floorNum, String consumeClassHours, String descs,
                                   String courseLong, String minMonthAge, String maxMonthAge);

    public abstract void updateCourse(String id, String name, String quota, String floorNum, String consumeClassHours,
                                      String descs, String courseLong, String minMonthAge, String maxMonthAge);
}
