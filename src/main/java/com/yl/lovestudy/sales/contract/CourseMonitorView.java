/*
 * Monitor-screen callbacks: redraw the camera list, play an address, toggle the no-course view.
 */
package com.yl.lovestudy.sales.contract;

import com.yl.lovestudy.base.mvp.IView;

public interface CourseMonitorView extends IView {
    void refreshList();

    void playUrl(String url);

    void showNoCourseView(boolean show);
}
