/*
 * Declares the view and presenter pair for a live evaluation screen. The presenter offers
 * getChannelInfo and a deleteChannelInfo that takes a boolean flag, and the view receives a
 * LiveRoom through updateLiveRoomInfo.
 */
package com.yl.lovestudy.evaluation.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.evaluation.bean.LiveRoom;

public interface EvaluationLiveContract {

    interface View extends IView {
        void updateLiveRoomInfo(LiveRoom vbean);
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View mView) {
            super(mView);
        }

        public abstract void deleteChannelInfo(boolean sotp);

        public abstract void getChannelInfo();

    }
}
