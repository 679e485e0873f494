/*
 * Pairs the admin home screen with a list presenter over TeachingPlanInfo items. Besides the list,
 * the presenter loads the count of unhandled leave requests, which the view receives as a string.
 * It supplies banner images as integers and banner titles as strings, and it reacts to banner
 * clicks, scanner results and a change of school.
 */
package com.yl.lovestudy.mvp.contract;

import android.content.Intent;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.bean.Child;
import com.yl.lovestudy.base.mvp.IListView;
import com.yl.lovestudy.bean.TeachingPlanInfo;

import java.util.List;

public interface FgMainForAdminContract {

	interface View extends IListView {

		void setUnhandleLeaveCount(String count);

		void updateBanner(List<String> list, List<String> title);
	}

	abstract class Presenter extends AListPresenter<View, TeachingPlanInfo> {
		public Presenter(View view) {
			super(view);
		}

		public abstract void getUnhandleLeaveCount();

		public abstract List<Integer> getTempBannerImg();

		public abstract List<String> getTempBannerTitle();

		/**
		 * pos indexes the banner entries, as built from getTempBannerImg and getTempBannerTitle.
		 */
		public abstract void bannerClick(int pos);

		/**
		 * The scanner's result: a TV's login code logs that TV in.
		 */
		public abstract void scanResult(Intent data);

		/**
		 * The admin picked another of his schools.
		 */
		public abstract void selectSchool(Child school);

    }
}
