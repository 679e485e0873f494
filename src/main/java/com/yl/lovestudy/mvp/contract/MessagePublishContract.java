/*
 * Contract of the message compose screen; its View has no methods, so the screen pulls everything
 * from the presenter. isEditable tells composing from viewing a sent message, loadReceivers fills
 * getReceiverList, setSelectedReceivers records the picks, and getReceiverIds gives the string
 * that publishMessage takes.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.Message;
import com.yl.lovestudy.bean.MessageReceiverEntity;

import java.util.List;

/**
 * A message composed to picked receivers, or a sent message shown with who read it.
 */
public interface MessagePublishContract {

    interface View extends IView {
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract Message getMessage();

        public abstract boolean isEditable();

        public abstract List<MessageReceiverEntity> getReceiverList();

        public abstract void loadReceivers();

        public abstract void setSelectedReceivers(List<MessageReceiverEntity> receivers);

        public abstract String getReceiverIds();

        public abstract void publishMessage(String id, String content, String receiverIds);
    }
}
