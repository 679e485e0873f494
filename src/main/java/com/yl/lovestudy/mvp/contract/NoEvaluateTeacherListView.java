package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IListView;

/**
 * The list of the teachers not scored yet.
 */
public interface NoEvaluateTeacherListView extends IListView {
}
