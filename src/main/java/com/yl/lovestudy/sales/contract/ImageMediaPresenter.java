/*
 * Binds the goods' picture screen to a list presenter over SaleBanner items; it adds only the
 * constructor.
 */
package com.yl.lovestudy.sales.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.sales.bean.SaleBanner;

/**
 * The goods' pictures, page by page.
 */
public abstract class ImageMediaPresenter extends AListPresenter<ImageMediaView, SaleBanner> {
    public ImageMediaPresenter(ImageMediaView view) {
        super(view);
    }
}
