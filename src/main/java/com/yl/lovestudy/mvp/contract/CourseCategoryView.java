package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IListView;

/**
 * The list of course types (CourseCategoryFragment).
 */
public interface CourseCategoryView extends IListView {
}
