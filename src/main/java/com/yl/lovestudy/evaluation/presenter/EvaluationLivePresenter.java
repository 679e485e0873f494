/*
 * Sets up a channel through three chained Api calls: create it, switch on auto recording, then
 * update its configuration. deleteChannelInfo tears the channel down again. mSetupDisposable and
 * mSetupRoom let a teardown during setup cancel the chain and still delete a channel that its
 * first step created. The activity is finished whether or not the delete request succeeds.
 */
package com.yl.lovestudy.evaluation.presenter;

import com.yl.lovestudy.evaluation.bean.LiveRoom;
import com.yl.lovestudy.evaluation.contract.EvaluationLiveContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Creates a live channel for this screen and deletes it on exit. mLiveRoom is set after the
 * whole setup chain succeeds, or from a created channel when the screen exits during setup.
 */
public class EvaluationLivePresenter extends EvaluationLiveContract.Presenter {
    private LiveRoom mLiveRoom;
    private Disposable mSetupDisposable;
    /**
     * Stays null until createChannel runs. deleteChannelInfo reads it only when mSetupDisposable
     * is set, and both are set in the same call.
     */
    private AtomicReference<LiveRoom> mSetupRoom;

    public EvaluationLivePresenter(EvaluationLiveContract.View view) {
        super(view);
    }

    @Override
    public void getChannelInfo() {

        // UUID.toString gives 36 characters, so the alias is 39 characters long: "tv_" followed by
        // the UUID.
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
                // With isDestroy true the dialog is left alone. In every case the room is cleared
                // and the activity finished.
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

    private void createChannel(String alias) {
        // The room is stored as soon as the first call returns, so the later steps and a mid-chain
        // teardown can read its cid. mLiveRoom is assigned only after all three calls succeed.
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
                    mView.toast("初始化直播失败!");
                    mView.finishActivity();
                });
        addRx2Destroy(mSetupDisposable);
    }
}
