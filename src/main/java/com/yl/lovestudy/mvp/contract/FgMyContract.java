package com.yl.lovestudy.mvp.contract;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.Menu;

import java.util.List;

/**
 * Contract for the user's own page, with a menu list and logout.
 */
public interface FgMyContract {
	interface View extends IView {
		void updateUserInfo(NimUserInfo user);
	}

	abstract class Presenter extends APresenter<View> {

		public Presenter(View view) {
			super(view);
		}

		public abstract List<Menu> getMenuList();

		public abstract void logout();

        /**
         * The view receives the result through updateUserInfo.
         */
        public abstract void getNimUserInfo();
    }
}
