/*
 * Pairs one live page's LiveRoomInfo list with its presenter. inToRoom takes a list position;
 * separate calls cover the anchor's own room, the anchor's watch records and cancelling a request.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.base.mvp.IListView;
import com.yl.lovestudy.bean.LiveRoomInfo;

public interface FgLivePageContract {
	interface View extends IListView {
		void anchorChoose();
	}

	abstract class Presenter extends AListPresenter<View, LiveRoomInfo> {

		public Presenter(View view) {
			super(view);
		}

		public abstract void inToRoom(int position);

		public abstract void anchorIntoRoom();

		public abstract void anchorGoToWatchRecord();

		public abstract void cancelRequest();
	}
}
