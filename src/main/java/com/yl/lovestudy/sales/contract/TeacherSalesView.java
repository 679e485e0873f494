/*
 * The teachers' home redraws its banner, its courses and the unread badge.
 */
package com.yl.lovestudy.sales.contract;

import com.yl.lovestudy.base.mvp.IView;

public interface TeacherSalesView extends IView {
    void refreshBanner();

    void refreshCourses();

    void updateBadge(String size);
}
