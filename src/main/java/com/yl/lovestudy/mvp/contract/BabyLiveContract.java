/*
 * Pairs a live-video view with its presenter: the presenter offers the baby-live list, a camera
 * play-URL lookup, a live-status check and a content refresh, while the view declares callbacks
 * for an initial play URL, a successful play with its URL and live id, or a failure message.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.BabyLive;

import java.util.List;

public interface BabyLiveContract {

    /**
     * updateDateRv 该方法用于刷新日期列表以及数据
     */
    interface View extends IView {

        void updateDateRv();

        void initPlayUrl(String liveId, String url);

        void playSuccessLiveVideo(String url, String liveId);

        void playFailLiveVideo(String msg);

    }

    abstract class Presenter extends APresenter<BabyLiveContract.View> {
        public Presenter(BabyLiveContract.View iView) {
            super(iView);
        }

        public abstract List<BabyLive> getBabyLiveList();

        public abstract void getCameraPlayUrl(String userId, String pass);

        public abstract void getLiveStatus(String stud_uuid, String school_code, String live_id);

        public abstract void requestNewBabyLiveNodeContentList();
    }
}
