/*
 * Binds the goods' video screen to a list presenter over SaleBanner items; it adds only the
 * constructor.
 */
package com.yl.lovestudy.sales.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.sales.bean.SaleBanner;

/**
 * The goods' videos, page by page.
 */
public abstract class VideoMediaPresenter extends AListPresenter<VideoMediaView, SaleBanner> {
    public VideoMediaPresenter(VideoMediaView view) {
        super(view);
    }
}
