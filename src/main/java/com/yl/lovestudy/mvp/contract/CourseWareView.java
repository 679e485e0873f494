package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IListView;

/**
 * The courseware list (CourseWareActivity).
 */
public interface CourseWareView extends IListView {
}
