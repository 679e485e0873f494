/*
 * Declares a history screen's view, which refreshes its history list, and its presenter, which
 * loads History records and exposes them as a list.
 */
package com.yl.lovestudy.meeting.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.meeting.bean.History;

import java.util.List;

public interface HistoryContract {


    interface View extends IView {

        void updateHistoryRvView();
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract List<History> getDataList();

        public abstract void getHistoryData();
    }

}
