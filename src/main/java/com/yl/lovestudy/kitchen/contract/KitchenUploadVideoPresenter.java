/*
 * Presenter contract for the video upload screen: subclasses supply an upload of the file at a
 * path and a cancel step.
 */
package com.yl.lovestudy.kitchen.contract;

import com.yl.lovestudy.base.mvp.APresenter;

public abstract class KitchenUploadVideoPresenter extends APresenter<KitchenUploadVideoView> {

    public KitchenUploadVideoPresenter(KitchenUploadVideoView view) {
        super(view);
    }

    public abstract void upload(String path);

    public abstract void cancel();
}
