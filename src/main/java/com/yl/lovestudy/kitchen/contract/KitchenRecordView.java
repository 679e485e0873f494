package com.yl.lovestudy.kitchen.contract;

import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.kitchen.bean.KitchenRecord;

/**
 * A record's detail with its comments and like.
 */
public interface KitchenRecordView extends IView {
    void setLikeEnabled(boolean enable);

    void updateLikeState(int iconResId, String count);

    void refreshComments();

    KitchenRecord getRecord();

    String getRecordId();
}
