package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;

/**
 * Contract of a parent's daily sign-in and sign-out of his child: the day's state, and a sign at
 * the device's position once the position may be read (after a scanned code, with it).
 */
public interface ParentQrcodeSignContract {
    interface View extends IView {
        void showUserInfo();

        void showFenceName(String name);

        void showSignTimes(String signInTime, String signOutTime);

        void showNotSignedIn();

        void showSignInResult(String time, boolean isLate, String location, String path);

        void showSignOutPending();

        void showSignOutResult(String time, boolean isEarly, String location, String path);

        /**
         * Asks for the position; the view answers with onPermissionGranted.
         */
        void checkPermission();
    }

    abstract class Presenter extends APresenter<View> {
        public Presenter(View view) {
            super(view);
        }

        public abstract void resume();

        public abstract void signIn();

        public abstract void signOut();

        public abstract void onPermissionGranted();

        public abstract void destroy();
    }
}
