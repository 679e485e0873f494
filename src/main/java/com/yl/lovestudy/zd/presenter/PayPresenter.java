/*
 * Requests a payment QR code for a goods item and turns the returned text into a Bitmap for the
 * view. The busy flag is raised before the request and lowered in both the success and the error
 * callback.
 */
package com.yl.lovestudy.zd.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.zd.bean.PayQrCodeResult;
import com.yl.lovestudy.zd.contract.PayContract;

public class PayPresenter extends PayContract.Presenter {

    public PayPresenter(PayContract.View view) {
        super(view);
    }

    @Override
    public void getQrCodeOfPayment(String goodsId, String type) {
        // This is set before subscribing, so the view shows it is busy while the request is in
        // flight.
        mView.setRequestNetStatus(true);
        addRx2Destroy(new RxSubscriber<PayQrCodeResult>(Api.zdGoodPay(goodsId,type)) {
            @Override
            protected void _onNext(PayQrCodeResult entity) {
                // A null reply skips the view update but still clears the busy flag below. When
                // decoding fails, the view can receive a null Bitmap.
                if (entity != null) {
                    Bitmap rqCodeImage = stringToBitmap(entity.getPayurl());
                    mView.updateQrCodeView(rqCodeImage);
                }
                mView.setRequestNetStatus(false);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                mView.setRequestNetStatus(false);
            }
        });
    }

    /**
     * Takes the segment after the first comma (up to any second comma), as in a data URI such as
     * data:image/png;base64,payload, and Base64-decodes it into a Bitmap. A null input, a string
     * without a comma or bad Base64 is caught here and yields null. Bytes that BitmapFactory
     * cannot read also yield null.
     */
    public Bitmap stringToBitmap(String string) {
        // 将字符串转换成Bitmap类型
        Bitmap bitmap = null;

        try {
            byte[] bytes = Base64.decode(string.split(",")[1], Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
