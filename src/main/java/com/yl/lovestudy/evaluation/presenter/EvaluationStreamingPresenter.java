/*
 * Runs a recording session on a channel. It creates and configures the channel through the same
 * three-call chain as the live presenter. When asked, it checks the channel's recorded videos,
 * uploads the first one found, and then deletes the channel. getChannelVideoInfo reads mLiveRoom,
 * so it must run only after updateLiveRoomInfo has delivered the room. Both upload success and
 * upload failure end in deleteChannelInfo(false), which dismisses the dialog and finishes the
 * activity.
 */
package com.yl.lovestudy.evaluation.presenter;

import android.content.Intent;

import com.yl.lovestudy.evaluation.bean.ChannelVideo;
import com.yl.lovestudy.evaluation.bean.ChannelVideoResult;
import com.yl.lovestudy.evaluation.bean.LiveRoom;
import com.yl.lovestudy.evaluation.contract.EvaluationStreamingContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

public class EvaluationStreamingPresenter extends EvaluationStreamingContract.Presenter {
    private LiveRoom mLiveRoom;
    private Disposable mSetupDisposable;
    private AtomicReference<LiveRoom> mSetupRoom;

    public EvaluationStreamingPresenter(EvaluationStreamingContract.View view, Intent intent) {
        super(view);

    }

    @Override
    public void getChannelInfo() {
        // UUID.toString gives 36 characters, so the alias is 39 characters long.
        String alias = "tv_" + UUID.randomUUID().toString().toLowerCase();
        createChannel(alias);
    }

    @Override
    public void deleteChannelInfo(final boolean isDestroy) {
        // A setup still running is stopped, and a channel it already created is deleted.
        if (mLiveRoom == null && mSetupDisposable != null && !mSetupDisposable.isDisposed()) {
            mSetupDisposable.dispose();
            mLiveRoom = mSetupRoom.get();
        }
        if (mLiveRoom == null) {
            mView.finishActivity();
            return;
        }
        addRx2Destroy(new RxSubscriber<String>(Api.deleteChannel(mLiveRoom.getCid())) {
            @Override
            protected void _onNext(String result) {
                // With isDestroy true the dialog is not touched. The room is cleared and the
                // activity finished whether or not the delete succeeds.
                if (!isDestroy) {
                    mView.dismissDialog();
                }
                mLiveRoom = null;
                mView.finishActivity();
            }

            @Override
            protected void _onError(String message) {
                if (!isDestroy) {
                    mView.dismissDialog();
                }
                mLiveRoom = null;
                mView.finishActivity();
            }
        });
    }


    /**
     * Registers the recorded vid with the server, then always tears the channel down with
     * isDestroy false, so the dialog is dismissed on both outcomes.
     */
    private void uploadVidData(String vid) {
        addRx2Destroy(new RxSubscriber<String>(Api.uploadStandardVod(vid)) {
            @Override
            protected void _onNext(String message) {
                mView.toast("上传视频成功!");
                deleteChannelInfo(false);
            }

            @Override
            protected void _onError(String message) {
                mView.toast("上传视频失败!");
                deleteChannelInfo(false);
            }
        });
    }

    @Override
    public void getChannelVideoInfo() {
        addRx2Destroy(new RxSubscriber<ChannelVideoResult>(Api.getChannelVideoInfo(mLiveRoom.getCid())) {
            @Override
            protected void _onNext(ChannelVideoResult channelVideo) {
                // If ret is missing or totalRecords is 0, the view is asked to schedule another
                // check, the same as on a request error. With, say, 3 records, only element 0 of
                // the video list is uploaded.
                if (channelVideo.getRet() != null && channelVideo.getRet().getTotalRecords() > 0) {
                    ChannelVideo firstVideo = channelVideo.getRet().getVideoList().get(0);
                    uploadVidData(firstVideo.getVid());
                } else {
                    mView.postDelayedChannelVideo();
                }
            }

            @Override
            protected void _onError(String message) {
                mView.postDelayedChannelVideo();
            }
        });
    }

    private void createChannel(String alias) {
        // Holds the created room so both later chain steps and deleteChannelInfo can reach it
        // before mLiveRoom is set. A failure at any step shows a toast and finishes the screen.
        final AtomicReference<LiveRoom> reference = new AtomicReference<>();
        mSetupRoom = reference;
        mSetupDisposable = Api.createChannel(alias).flatMap(liveRoom -> {
            reference.set(liveRoom);
            return Api.autoRecordSwitch(liveRoom.getCid());
        }).flatMap(autoRecordResult -> Api.updateConfigChannel(reference.get().getCid())).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mLiveRoom = reference.get();
                    mView.updateLiveRoomInfo(mLiveRoom);
                }, throwable -> {
                    mView.toast("录制初始化失败!");
                    mView.finishActivity();
                });
        addRx2Destroy(mSetupDisposable);
    }
}
