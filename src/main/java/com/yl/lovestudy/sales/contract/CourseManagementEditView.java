/*
 * Edit-screen callbacks: redraw the pictures after a change, show messages, close.
 */
package com.yl.lovestudy.sales.contract;

import com.yl.lovestudy.base.mvp.IView;

public interface CourseManagementEditView extends IView {
    void refreshPictures();

    void showMessage(String msg);

    void closePage();
}
