/*
 * The parent's child growth list screen, with only the base list hooks.
 */
package com.yl.lovestudy.growth.contract;

import com.yl.lovestudy.base.mvp.IListView;

public interface ParentChildListView extends IListView {
}
