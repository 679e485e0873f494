/*
 * Pairs a screen on which parents edit their own record with its presenter. The sex and
 * master-status option lists have matching dialog methods on the view. setHeadImage takes a result
 * intent, while the view's own setHeadImage takes a URL. submit sends a ParentInfoNew together
 * with an isEdit flag.
 */
package com.yl.lovestudy.mvp.contract;

import android.content.Intent;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.Option;
import com.yl.lovestudy.bean.ParentInfoNew;

import java.util.List;

public interface EditParentByParentContract {
	interface View extends IView {
		void setHeadImage(String url);
		void showSexDialog(List<Option> list);
		void showIsmasterDialog(List<Option> list);
	}

	abstract class Presenter extends APresenter<View> {

		public Presenter(View view) {
			super(view);
		}

		public abstract void setHeadImage(Intent data);

		public abstract void submit(ParentInfoNew infoNew, boolean isEdit);

		public abstract void getIsmasterlList();

		public abstract void getSexList();
	}
}
