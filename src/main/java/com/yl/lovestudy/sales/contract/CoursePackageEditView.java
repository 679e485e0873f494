/*
 * Package-edit screen callbacks: show a message, close the page.
 */
package com.yl.lovestudy.sales.contract;

import com.yl.lovestudy.base.mvp.IView;

public interface CoursePackageEditView extends IView {
    void showMessage(String msg);

    void closePage();
}
