/*
 * Sends a text and the picked pictures to the server as an upload for one record. It then posts
 * RefreshEvent over EventBus so record lists reload, and closes the screen.
 */
package com.yl.lovestudy.kitchen.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.kitchen.contract.KitchenUploadImgPresenter;
import com.yl.lovestudy.kitchen.contract.KitchenUploadImgView;
import com.yl.lovestudy.kitchen.event.RefreshEvent;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Pictures and a text added to the record "String1": a text is needed; once sent, the records
 * load again and the screen closes.
 */
public class KitchenUploadImgPresenterImpl extends KitchenUploadImgPresenter {
    private final String mRecordId;

    public KitchenUploadImgPresenterImpl(KitchenUploadImgView view, Intent intent) {
        super(view);
        mRecordId = intent.getStringExtra("String1");
    }

    @Override
    public void submit() {
        // An empty or null text stops submit with a toast before anything is sent. Pictures are
        // not required, so an empty selection still uploads with no paths.
        if (TextUtils.isEmpty(mView.getContent())) {
            toast("内容不能为空！");
            return;
        }
        // Each picked item adds its available path, in selection order; these paths and the image
        // MIME pattern go to the upload call.
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : mView.getSelectedMedia()) {
            paths.add(media.getAvailablePath());
        }
        addRx2Destroy(new RxSubscriber<String>(Api.uploadKitchenRecord(mRecordId, mView.getContent(), paths, "image/*"), mView) {
            @Override
            protected void _onNext(String result) {
                EventBus.getDefault().post(new RefreshEvent());
                mContext.finish();
            }
        });
    }
}
