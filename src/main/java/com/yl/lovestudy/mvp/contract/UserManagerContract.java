/*
 * Declares the user-profile MVP pair: the presenter fetches IM user info for the view's
 * updateUserUI, saves birthday, description, gender, nickname and person as strings, and uploads a
 * face image from a path.
 */
package com.yl.lovestudy.mvp.contract;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;

public interface UserManagerContract {
    abstract class Presenter extends APresenter<View> {
        public Presenter(View view) {
            super(view);
        }
        public abstract void getIMUserInfo();
        public abstract void saveUserInfo(String birthday, String desc, String gender, String nickname, String person);

        public abstract void uploadUserFace(String path);
    }

    interface View extends IView {
        void updateUserUI(NimUserInfo userInfo);
    }
}
