/*
 * Declares the presenter for the picture upload screen, whose single step, submit, subclasses
 * supply.
 */
package com.yl.lovestudy.kitchen.contract;

import com.yl.lovestudy.base.mvp.APresenter;

public abstract class KitchenUploadImgPresenter extends APresenter<KitchenUploadImgView> {

    public KitchenUploadImgPresenter(KitchenUploadImgView view) {
        super(view);
    }

    public abstract void submit();
}
