/*
 * Holds the reply of the goods-payment request. payurl carries the QR image as text that
 * PayPresenter.stringToBitmap decodes, and price is kept as a string.
 */
package com.yl.lovestudy.zd.bean;

import java.io.Serializable;

public class PayQrCodeResult implements Serializable {
    private String payurl;
    private String price;

    public String getPayurl() {
        return payurl;
    }

    public void setPayurl(String payurl) {
        this.payurl = payurl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
