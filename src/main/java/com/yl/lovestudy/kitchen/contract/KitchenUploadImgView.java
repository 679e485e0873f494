/*
 * Lets the presenter read the screen's typed text and the pictures picked for upload.
 */
package com.yl.lovestudy.kitchen.contract;

import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.base.mvp.IView;

import java.util.List;

public interface KitchenUploadImgView extends IView {
    String getContent();

    List<LocalMedia> getSelectedMedia();
}
