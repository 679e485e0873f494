package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IListView;

/**
 * The list of the game rooms.
 */
public interface GameRoomView extends IListView {
}
