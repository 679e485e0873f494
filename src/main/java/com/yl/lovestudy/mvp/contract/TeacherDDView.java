/*
 * Declares the view of a teacher's development page: it redraws its lists and shows a score text.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IView;

/**
 * A teacher's development page.
 */
public interface TeacherDDView extends IView {
    void refreshLists();

    void showScore(String score);
}
