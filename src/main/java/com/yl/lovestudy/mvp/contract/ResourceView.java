package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IListView;

/**
 * The user's resources as a list (MyResourcesActivity).
 */
public interface ResourceView extends IListView {
}
