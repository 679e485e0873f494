package com.yl.lovestudy.mvp.contract;

import androidx.fragment.app.Fragment;

import com.yl.lovestudy.base.mvp.IView;

/**
 * The answers of a course item, one tab a kind (AnswerListActivity).
 */
public interface AnswerListView extends IView {
    void setupPages(String[] titles, Fragment[] fragments);
}
