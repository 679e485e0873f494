package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IListView;

/**
 * The grid of a class's students.
 */
public interface PlayroomStudentView extends IListView {
}
