/*
 * Pairs a leave-request screen with its presenter: images added from intents are read back through
 * getImages, and submit takes a Leave plus separate start date, start time and end time strings.
 */
package com.yl.lovestudy.mvp.contract;

import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.Leave;

import java.util.List;

public interface AskLeaveContract {
	interface View extends IView {
		void updateImageList();
	}

	abstract class Presenter extends APresenter<View> {

		public Presenter(View view) {
			super(view);
		}

		public abstract void addImage(Intent data);

		public abstract void submit(Leave leave, String startDate, String startTime, String endTime);

		public abstract List<LocalMedia> getImages();
	}
}
