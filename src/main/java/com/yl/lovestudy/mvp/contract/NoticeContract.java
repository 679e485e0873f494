/*
 * Binds a list screen of Notice items to an AListPresenter subclass; the presenter adds delMessage
 * by id string, and the view adds setData, which takes a whole List of notices.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.base.mvp.IListView;
import com.yl.lovestudy.bean.Notice;

import java.util.List;

public interface NoticeContract {

    interface View extends IListView {

        void setData(List<Notice> result);

    }

    abstract class Presenter extends AListPresenter<View, Notice> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void delMessage(String id);

    }

}
