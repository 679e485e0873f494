/*
 * Collects the pictures for a report on a chat user and sends them with the user's IM id and the
 * reason. The view reads the picked pictures through getImages.
 */
package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.mvp.contract.IMReportPresenter;
import com.yl.lovestudy.mvp.contract.IMReportView;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends the report of a chat user (its IM account) with the reason and the pictures picked.
 */
public class IMReportPresenterImpl extends IMReportPresenter {
    private final List<LocalMedia> mImages = new ArrayList<>();

    public IMReportPresenterImpl(IMReportView view) {
        super(view);
    }

    @Override
    public List<LocalMedia> getImages() {
        return mImages;
    }

    @Override
    public void onImagesSelected(Intent data) {
        // A new pick replaces the earlier one rather than adding to it, so the list holds only the
        // selector's last result.
        mImages.clear();
        mImages.addAll(PictureSelector.obtainSelectorList(data));
        mView.refreshImages();
    }

    @Override
    public void submitReport(String userIMID, String reason) {
        // Sends the pictures as they stand at submit time, together with the IM id and the reason.
        addRx2Destroy(new RxSubscriber<String>(Api.reportIMUser(userIMID, reason, mImages), mView) {
            @Override
            protected void _onNext(String s) {
                mView.toast("举报成功");
                mView.finishActivity();
            }
        });
    }
}
