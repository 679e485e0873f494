/*
 * Uploads one video file with the typed text for a record, showing the progress screen first. The
 * subscription is kept in mUpload so that cancel can dispose it. On success, progress is set to
 * 100, the finish is reported, RefreshEvent is posted and the screen closes.
 */
package com.yl.lovestudy.kitchen.presenter;

import android.content.Intent;

import com.yl.lovestudy.kitchen.contract.KitchenUploadVideoPresenter;
import com.yl.lovestudy.kitchen.contract.KitchenUploadVideoView;
import com.yl.lovestudy.kitchen.event.RefreshEvent;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;

import io.reactivex.disposables.Disposable;

/**
 * A video and a text added to the record "String1", while the progress screen shows; once sent,
 * the records load again and the screen closes. Cancelling drops the upload.
 */
public class KitchenUploadVideoPresenterImpl extends KitchenUploadVideoPresenter {
    private final String mRecordId;
    /**
     * Holds only the latest upload; a second call to upload replaces it, so cancel reaches that
     * one.
     */
    private Disposable mUpload;

    public KitchenUploadVideoPresenterImpl(KitchenUploadVideoView view, Intent intent) {
        super(view);
        mRecordId = intent.getStringExtra("String1");
    }

    @Override
    public void upload(String path) {
        mView.startProgressActivity();
        mUpload = new RxSubscriber<String>(Api.uploadKitchenRecord(mRecordId, mView.getContent(),
                Collections.singletonList(path), "video/*")) {
            @Override
            protected void _onNext(String result) {
                mView.updateProgress(100);
                mView.notifyUploadFinished();
                EventBus.getDefault().post(new RefreshEvent());
                mContext.finish();
            }

            @Override
            protected void _onError(String errorMsg) {
                // Failure also reports the upload as finished, so the view hears of the end either
                // way; then the error is shown as a toast.
                mView.notifyUploadFinished();
                toast(errorMsg);
            }
        };
        addRx2Destroy(mUpload);
    }

    @Override
    public void cancel() {
        if (mUpload != null) mUpload.dispose();
    }
}
