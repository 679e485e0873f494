/*
 * Calls a presenter can make on its screen: short messages, opening or finishing activities, and a
 * progress dialog.
 */
package com.yl.lovestudy.base.mvp;

import android.content.Intent;

public interface IView {
    void toast(int resId);

    void toast(String msg);

    void gotoActivity(Intent intent);

    void gotoActivityAndFinish(Intent intent);

    void finishActivity();

    void showDialog();

    void showDialog(String msg);

    void dismissDialog();
}
