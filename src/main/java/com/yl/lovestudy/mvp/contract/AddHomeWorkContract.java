/*
 * Pairs a homework-submission screen with its presenter: the presenter keeps the images added from
 * result intents and hands them out through getImages, and the view redraws that list or clears
 * the form on request.
 */
package com.yl.lovestudy.mvp.contract;

import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;

import java.util.List;

public interface AddHomeWorkContract {
	interface View extends IView {
		void updateImageList();
		void clear();
	}

	abstract class Presenter extends APresenter<View> {

		public Presenter(View view) {
			super(view);
		}

		public abstract void addImage(Intent data);

		public abstract void submit(String courseId, String classTimeId);

		public abstract List<LocalMedia> getImages();

	}
}
