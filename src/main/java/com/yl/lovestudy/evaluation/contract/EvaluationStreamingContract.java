/*
 * Declares the view and presenter pair for a streaming evaluation screen. It has the same channel
 * get and delete calls as the live contract, adds getChannelVideoInfo, and lets the view take a
 * LiveRoom and schedule a delayed channel video request.
 */
package com.yl.lovestudy.evaluation.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.evaluation.bean.LiveRoom;

public interface EvaluationStreamingContract {

    interface View extends IView {
        void updateLiveRoomInfo(LiveRoom vbean);

        void postDelayedChannelVideo();
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View mView) {
            super(mView);
        }

        public abstract void deleteChannelInfo(boolean sotp);

        public abstract void getChannelInfo();

        public abstract void getChannelVideoInfo();
    }
}
