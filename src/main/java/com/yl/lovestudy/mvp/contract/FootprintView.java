package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IListView;

/**
 * The contents the user has watched, as a node-content list.
 */
public interface FootprintView extends IListView {
}
