package com.yl.lovestudy.mvp.contract;

import android.content.Intent;

import com.yl.lovestudy.base.mvp.IListView;
import com.yl.lovestudy.bean.MonitorItem;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.bean.Notice;
import com.yl.lovestudy.mvp.presenter.BaseNodeContantALPresenter;

import java.util.List;

/**
 * Teacher home contract. It shows a banner, a NodeContent list, and counts for leave requests and
 * homework.
 */
public interface FgMainForTeacherContract {

	interface View extends IListView {

		void updateBanner(List<String> list, List<String> title);

		/**
		 * Counts are passed as strings for direct display.
		 */
		void setUnhandleLeaveCount(String count);

		void setUnreadHomeWorkCount(String count);

		/**
		 * The school's latest notices, flipping one by one.
		 */
		void showNotices(List<Notice> list);

		/**
		 * The football course's picture; empty hides the entry.
		 */
		void showFootball(String image);

		/**
		 * A scanned answer code: upload the answer as pictures or as a video.
		 */
		void showAnswerTypeDialog(String uuid, String path, String tname);

	}

	abstract class Presenter extends BaseNodeContantALPresenter<View, NodeContent> {
		public Presenter(View view) {
			super(view);
		}

		public abstract void getUnhandleLeaveCount();

		public abstract void getUnreadHomeworkCount();

		/**
		 * The Integer images and string titles pair by index for the banner.
		 */
		public abstract List<Integer> getTempBannerImg();

		public abstract List<String> getTempBannerTitle();

		/**
		 * pos is a banner index.
		 */
		public abstract void bannerClick(int pos);

		public abstract void openMonitor(MonitorItem monitorItem);

		/**
		 * position indexes the notices shown.
		 */
		public abstract void noticeClick(int position);

		/**
		 * The scanner's result: a TV's login code logs that TV in.
		 */
		public abstract void scanResult(Intent data);
    }
}
