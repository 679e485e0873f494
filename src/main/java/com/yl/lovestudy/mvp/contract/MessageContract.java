package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.base.mvp.IListView;
import com.yl.lovestudy.bean.Message;

/**
 * The messages the user received or sent: listed by page, marked read, deleted.
 */
public interface MessageContract {

    interface View extends IListView {
    }

    abstract class Presenter extends AListPresenter<View, Message> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void markAsRead(String id);

        public abstract void deleteMessage(String id);
    }
}
