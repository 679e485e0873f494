/*
 * Pages the user's messages of one type, and lets a message be marked read or deleted.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.Message;
import com.yl.lovestudy.mvp.contract.MessageContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.List;

/**
 * 消息列表: the type is "ownReceive" for the received messages, "ownPublish" for the sent ones.
 */
public class MessagePresenter extends MessageContract.Presenter {
    private final String mType;

    public MessagePresenter(MessageContract.View view, String type) {
        super(view);
        mType = type;
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        // The type set at construction goes with every page request.
        setDataSource(Api.getMessageList(getPage(), mType));
    }

    @Override
    public void markAsRead(String id) {
        // Both the answer and any error are dropped, so the view is told nothing either way.
        addRx2Destroy(new RxSubscriber<String>(Api.readMessage(id)) {
            @Override
            protected void _onNext(String s) {
            }

            @Override
            protected void _onError(String errorMsg) {
            }
        });
    }

    @Override
    public void deleteMessage(String id) {
        addRx2Destroy(new RxSubscriber<String>(Api.delMessage(id), mView) {
            @Override
            protected void _onNext(String s) {
                mView.toast("操作成功");
                // A delete refreshes the list so the removed row leaves it.
                getPageData(true);
            }
        });
    }
}
