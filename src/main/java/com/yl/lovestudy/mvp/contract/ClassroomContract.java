/*
 * Pairs a classroom screen with a node-content list presenter that also keeps a live room list.
 * The view reads that list through getLiveRoomList when updateLiveRoom is called, and inToRoom
 * selects a room by its position in the list.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IListView;
import com.yl.lovestudy.bean.LiveRoomInfo;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.presenter.BaseNodeContantALPresenter;

import java.util.List;

public interface ClassroomContract {
	interface View extends IListView {
		void updateLiveRoom();
		void setTitle(String title);
		void anchorChoose();
	}

	abstract class Presenter extends BaseNodeContantALPresenter<View, NodeContent> {
		public Presenter(View view) {
			super(view);
		}

		public abstract void anchorIntoRoom();

		public abstract void anchorGoToWatchRecord();

		public abstract void cancelRequest();

		public abstract List<LiveRoomInfo> getLiveRoomList();

		public abstract void inToRoom(int position);
	}
}
