/*
 * Pairs a monitor list with its presenter. The presenter owns the list returned by getDataList,
 * and the view redraws the whole list, one position, or an empty state through noDate.
 * monitorOnOff and openMonitor both take positions in that list.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.MonitorItem;

import java.util.List;

public interface FgMonitorManagerContract {
	interface View extends IView {
		void updateList();
		void notifyItem(int pos);
		void noDate(boolean isShow);
	}

	abstract class Presenter extends APresenter<View> {

		public Presenter(View view) {
			super(view);
		}

		public abstract List<MonitorItem> getDataList();

		public abstract void monitorOnOff(int pos);

		public abstract void openMonitor(int pos);

		public abstract void refreshData();
	}
}
