/*
 * Pairs an attendance screen for morning and afternoon with its presenter. The presenter reports
 * back through the view's setters: locations, attendance times, and sign-in or sign-out records,
 * each with a timing flag and a location text, or the unsigned state.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;

public interface AttendanceContract {
	interface View extends IView {
		void setAmLocation(String location);

		void setPmLocation(String location);

		void setAttendanceTime(String am, String pm);

		/**
		 * afterStartClass flags a sign-in after class start; beforeOver in setSignOutInfo flags a
		 * sign-out before the end.
		 */
		void setSignInInfo(String time, boolean afterStartClass, String locationText);

		void unSignIn();

		void setSignOutInfo(String time, boolean beforeOver, String locationText);

		void unSignOut();
	}

	abstract class Presenter extends APresenter<View> {

		public Presenter(View view) {
			super(view);
		}

		public abstract void amRelocation();

		public abstract void pmRelocation();

		public abstract void signIn();

		public abstract void signOut();

		public abstract void initMap();

		public abstract void initData();

        public abstract void destroy();
    }
}
