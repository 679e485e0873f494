package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IListView;

/**
 * The list of the teachers to score.
 */
public interface DEvaluationTeacherView extends IListView {
}
