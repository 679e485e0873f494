package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IView;

/**
 * The user's professional development page.
 */
public interface TeacherPDView extends IView {
    void showZhScore(String zhScore);

    void refreshAdapters();
}
