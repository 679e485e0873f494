/*
 * MVP contract for the payment screen. The presenter's getQrCodeOfPayment fetches a QR code for a
 * goods id and pay type. The view receives the decoded Bitmap through updateQrCodeView and a busy
 * flag through setRequestNetStatus.
 */
package com.yl.lovestudy.zd.contract;

import android.graphics.Bitmap;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;

public interface PayContract {

    interface View extends IView {

        void updateQrCodeView(Bitmap result);
        void setRequestNetStatus(boolean isRequestNet);
    }

    abstract class Presenter extends APresenter<View> {
        public Presenter(View view) {
            super(view);
        }

        public abstract void getQrCodeOfPayment(String goodsId, String payType);
    }
}
