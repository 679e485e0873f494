package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.base.mvp.IListView;
import com.yl.lovestudy.bean.TeachingPlanInfo;

import java.util.List;

/**
 * Admin home contract. It shows a banner, a TeachingPlanInfo list and a leave count.
 */
public interface FgMainForAdminContract {

	interface View extends IListView {

		/**
		 * The count arrives as a String for direct display.
		 */
		void setUnhandleLeaveCount(String count);

		void updateBanner(List<String> list, List<String> title);
	}

	abstract class Presenter extends AListPresenter<View, TeachingPlanInfo> {
		public Presenter(View view) {
			super(view);
		}

		public abstract void getUnhandleLeaveCount();

		/**
		 * The banner images here are Integer values, while updateBanner takes strings. The two
		 * lists pair by index.
		 */
		public abstract List<Integer> getTempBannerImg();

		public abstract List<String> getTempBannerTitle();

		/**
		 * pos is a banner index.
		 */
		public abstract void bannerClick(int pos);

    }
}
