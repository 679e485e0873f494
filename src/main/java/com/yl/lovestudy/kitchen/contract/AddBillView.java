/*
 * What the add-bill presenter reads from its screen: the entered bill name and the picked picture.
 */
package com.yl.lovestudy.kitchen.contract;

import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.base.mvp.IView;

public interface AddBillView extends IView {
    String getBillName();

    /**
     * The picture picked, or null.
     */
    LocalMedia getLocalMedia();
}
