/*
 * Base of the chat report presenter: onImagesSelected takes the picker's result Intent, getImages
 * exposes the picked list that the view redraws through refreshImages, and submitReport sends the
 * user's id and the reason.
 */
package com.yl.lovestudy.mvp.contract;

import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.base.mvp.APresenter;

import java.util.List;

/**
 * Reports a chat user: the reason and the pictures picked.
 */
public abstract class IMReportPresenter extends APresenter<IMReportView> {

    public IMReportPresenter(IMReportView view) {
        super(view);
    }

    public abstract List<LocalMedia> getImages();

    public abstract void onImagesSelected(Intent data);

    public abstract void submitReport(String userIMID, String reason);
}
