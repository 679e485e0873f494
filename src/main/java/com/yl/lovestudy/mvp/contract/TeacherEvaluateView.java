package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IListView;

/**
 * The list of the game rooms' evaluations.
 */
public interface TeacherEvaluateView extends IListView {
}
