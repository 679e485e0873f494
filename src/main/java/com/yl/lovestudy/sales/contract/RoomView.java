/*
 * The room list screen adds nothing to IListView's calls.
 */
package com.yl.lovestudy.sales.contract;

import com.yl.lovestudy.base.mvp.IListView;

public interface RoomView extends IListView {
}
