package com.yl.lovestudy.mvp.contract;

import android.content.Intent;

import com.yl.lovestudy.base.mvp.IListView;
import com.yl.lovestudy.bean.MonitorItem;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.presenter.BaseNodeContantALPresenter;

import java.util.List;

/**
 * Parent home contract. It shows a banner, a NodeContent list, scan results and monitor access.
 */
public interface FgMainForParentContract {

	interface View extends IListView {

		/**
		 * list and title pair by index, one title for each image.
		 */
		void updateBanner(List<String> list, List<String> title);
	}

	abstract class Presenter extends BaseNodeContantALPresenter<View, NodeContent> {
		public Presenter(View view) {
			super(view);
		}

		public abstract List<Integer> getTempBannerImg();

		public abstract List<String> getTempBannerTitle();

		public abstract void bannerClick(int pos);

		/**
		 * Takes data as the result Intent of a scan.
		 */
		public abstract void scanResult(Intent data);

		public abstract void openMonitor(MonitorItem monitorItem);

		/**
		 * position indexes the NodeContent list.
		 */
		public abstract void getNodeContentDetails(int position);
	}
}
