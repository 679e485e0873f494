/*
 * Screen contract for the parent's estimate list, adding nothing to IListView.
 */
package com.yl.lovestudy.kitchen.contract;

import com.yl.lovestudy.base.mvp.IListView;

public interface ParentListView extends IListView {
}
