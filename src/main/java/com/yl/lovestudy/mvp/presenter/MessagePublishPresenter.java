/*
 * Edits or sends one message. For a sent message, loadReceivers builds the receivers from its read
 * info; for a new pick, setSelectedReceivers takes them. getReceiverIds turns the list into the
 * ids that publishMessage sends. isEditable uses the same read info to decide whether the text may
 * change.
 */
package com.yl.lovestudy.mvp.presenter;

import android.text.TextUtils;

import com.yl.lovestudy.bean.Message;
import com.yl.lovestudy.bean.MessageReadInfo;
import com.yl.lovestudy.bean.MessageReceiverEntity;
import com.yl.lovestudy.mvp.contract.MessagePublishContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息必达: sends a text to the picked receivers. A sent message shows its receivers with their
 * read state, and can be changed only while nobody has read it.
 */
public class MessagePublishPresenter extends MessagePublishContract.Presenter {
    /**
     * Null for a new message; isEditable is then true and loadReceivers leaves the list empty.
     */
    private final Message mMessage;
    private final List<MessageReceiverEntity> mReceivers = new ArrayList<>();

    public MessagePublishPresenter(MessagePublishContract.View view, Message message) {
        super(view);
        mMessage = message;
    }

    @Override
    public Message getMessage() {
        return mMessage;
    }

    @Override
    public boolean isEditable() {
        // No message, or no read info, means no one has read it.
        if (mMessage == null || mMessage.getReadInfo() == null) return true;
        for (MessageReadInfo info : mMessage.getReadInfo()) {
            // A read state of "1" marks a receiver who has read the message; one such receiver is
            // enough to lock it.
            if ("1".equals(info.getReadStatus())) return false;
        }
        return true;
    }

    @Override
    public List<MessageReceiverEntity> getReceiverList() {
        return mReceivers;
    }

    /**
     * The receivers of the sent message, each with its read state.
     */
    @Override
    public void loadReceivers() {
        // Cleared first so a second call doesn't double the receivers, even when there is no read
        // info.
        mReceivers.clear();
        if (mMessage == null || mMessage.getReadInfo() == null) return;
        for (MessageReadInfo info : mMessage.getReadInfo()) {
            MessageReceiverEntity receiver = new MessageReceiverEntity();
            receiver.setUuid(info.getReceiveUuid());
            receiver.setName(info.getReceiveName());
            receiver.setPicUrl(info.getReceivePic());
            // The raw read state is stored in the SName field.
            receiver.setSName(info.getReadStatus());
            mReceivers.add(receiver);
        }
    }

    @Override
    public void setSelectedReceivers(List<MessageReceiverEntity> receivers) {
        mReceivers.clear();
        // Replaces the list wholesale; null leaves it empty.
        if (receivers != null) mReceivers.addAll(receivers);
    }

    /**
     * The receivers' uuids, comma separated.
     */
    @Override
    public String getReceiverIds() {
        List<String> ids = new ArrayList<>();
        for (MessageReceiverEntity receiver : mReceivers) {
            ids.add(receiver.getUuid());
        }
        // Example: uuids "a" and "b" give "a,b"; an empty list gives "".
        return TextUtils.join(",", ids);
    }

    @Override
    public void publishMessage(String id, String content, String receiverIds) {
        addRx2Destroy(new RxSubscriber<String>(Api.publishMessage(id, content, receiverIds), mView) {
            @Override
            protected void _onNext(String s) {
                mView.toast("发布成功");
                mView.finishActivity();
            }
        });
    }
}
