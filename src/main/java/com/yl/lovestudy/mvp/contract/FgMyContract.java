package com.yl.lovestudy.mvp.contract;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.Menu;
import com.yl.lovestudy.bean.VipStatus;

import java.util.List;

/**
 * Contract for the user's own page, with a menu list and logout.
 */
public interface FgMyContract {
	interface View extends IView {
		void updateUserInfo(NimUserInfo user);

		void showVipStatus(VipStatus vipStatus);

		/**
		 * The card reissue records get their entry in the menu.
		 */
		void addReissueMenu();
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

        public abstract void loadVipStatus();

        /**
         * Whether the user has card reissues to show; the view then adds their entry.
         */
        public abstract void checkReissueCard();

        /**
         * Switches the user to the other side ("teacher" or "parent").
         */
        public abstract void switchUserRole(String role);
    }
}
