/*
 * Serves the baby-live screen with three requests: the live content list, a camera play URL, and a
 * live-status check that decides whether the view plays the stream or reports failure. The list is
 * kept in memory and the view reads it through getBabyLiveList. Every request is wrapped in an
 * RxSubscriber and registered with addRx2Destroy.
 */
package com.yl.lovestudy.mvp.presenter;

import android.text.TextUtils;

import com.yl.lovestudy.bean.BabyLive;
import com.yl.lovestudy.bean.CameraPlayUrl;
import com.yl.lovestudy.mvp.contract.BabyLiveContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class BabyLivePresenter extends BabyLiveContract.Presenter {
    /**
     * The same list instance is always returned and refilled in place, so an adapter holding it
     * sees each refresh.
     */
    private List<BabyLive> mDataList = new ArrayList<>();

    public BabyLivePresenter(BabyLiveContract.View mView) {
        super(mView);
    }

    @Override
    public void requestNewBabyLiveNodeContentList() {
        RxSubscriber<List<BabyLive>> subscriber = new RxSubscriber<List<BabyLive>>(Api.getNewBabyLiveNodeContentList(1)) {
            @Override
            protected void _onNext(List<BabyLive> babyLiveList) {
                // The list is cleared before adding, so a null or empty response leaves it empty,
                // and updateDateRv is still called.
                mDataList.clear();
                if (babyLiveList != null && babyLiveList.size() > 0) {
                    mDataList.addAll(babyLiveList);
                }
                mView.updateDateRv();
            }
        };
        addRx2Destroy(subscriber);
    }

    @Override
    public void getCameraPlayUrl(String code, String title) {
        RxSubscriber<CameraPlayUrl> subscriber = new RxSubscriber<CameraPlayUrl>(Api.getCameraPlayUrl(code)) {
            @Override
            protected void _onNext(CameraPlayUrl cameraPlayUrl) {
                // A null result or empty URL is skipped silently; only a request error shows the
                // toast.
                if (cameraPlayUrl != null && !TextUtils.isEmpty(cameraPlayUrl.getPlayUrl())) {
                    mView.initPlayUrl(cameraPlayUrl.getPlayUrl(), title);
                }
            }

            @Override
            protected void _onError(String error) {
                mView.toast("获取监控播放地址失败,请重新获取！");
            }
        };
        addRx2Destroy(subscriber);
    }

    @Override
    public List<BabyLive> getBabyLiveList() {
        return mDataList;
    }

    @Override
    public void getLiveStatus(String id, String title, String playUrl) {
        RxSubscriber<String> subscriber = new RxSubscriber<String>(Api.getLiveStatus(id)) {
            @Override
            protected void _onNext(String status) {
                // Only these two status strings count as playable; any other value, including
                // null, goes to playFailLiveVideo.
                if ("直播".equals(status) || "直播录制".equals(status)) {
                    mView.playSuccessLiveVideo(playUrl, title);
                } else {
                    mView.playFailLiveVideo(title);
                }
            }
        };
        addRx2Destroy(subscriber);
    }
}
