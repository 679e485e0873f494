package com.yl.lovestudy.mvp.contract;

import android.content.Intent;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.yl.lovestudy.base.mvp.IListView;
import com.yl.lovestudy.bean.Child;
import com.yl.lovestudy.bean.MonitorItem;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.bean.Notice;
import com.yl.lovestudy.mvp.presenter.BaseNodeContantALPresenter;

import java.util.List;

/**
 * Parent home contract. It shows a banner, a NodeContent list, the notices, scan results and
 * monitor access, and switches between the parent's children.
 */
public interface FgMainForParentContract {

	interface View extends IListView {

		/**
		 * list and title pair by index, one title for each image.
		 */
		void updateBanner(List<String> list, List<String> title);

		void showNotices(List<Notice> notices);

		/**
		 * null, empty or "0": no badge.
		 */
		void showNoticeBadge(String count);

		/**
		 * The football course's picture; empty hides the entry.
		 */
		void showFootballBanner(String photo);

		/**
		 * A scanned answer code: upload the answer as pictures or as a video.
		 */
		void showAnswerUploadDialog(String uuid, String fileName, String tname);

		FloatingActionButton getFab();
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

		/**
		 * The school's latest notices and how many are unread.
		 */
		public abstract void checkNotices();

		/**
		 * position indexes the notices shown.
		 */
		public abstract void noticeClick(int position);

		/**
		 * The parent picked another of his children.
		 */
		public abstract void switchChild(Child child);
	}
}
