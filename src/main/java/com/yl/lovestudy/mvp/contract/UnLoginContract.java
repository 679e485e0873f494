/*
 * Links the logged-out screen's view to a presenter that fetches a WeChat access token, user info
 * by code or open id and a TV login code; the view declares callbacks for login success or
 * failure, a ticket, a QR bitmap and a login QR code.
 */
package com.yl.lovestudy.mvp.contract;

import android.graphics.Bitmap;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.AccessToken;
import com.yl.lovestudy.bean.LoginQrCode;
import com.yl.lovestudy.bean.User;

public interface UnLoginContract {

    interface View extends IView {

        void loginSucceed(User user);

        void loginFail();

        void updateWechatTicket(AccessToken accessToken);

        void updateWechatImageView(Bitmap bitmap);

        void initLoginQrCode(LoginQrCode loginQrCode);

    }

    abstract class Presenter extends APresenter<UnLoginContract.View> {

        public Presenter(UnLoginContract.View view) {
            super(view);
        }

        /**
         * Returns its result directly, unlike the other presenter methods.
         */
        public abstract String signature(String accessToken,String jsapi_ticket,String url);

        public abstract void getAccessToken();

        public abstract void getUserInfo(String code);

        public abstract void getLoginWechatUserInfo(String openId);

        public abstract void getLoginTvCode();
    }


}
