/*
 * Message list for messages the user published. The presenter uses ownPublish mode, entries are
 * read-only, and a tap reopens the message in the publish screen.
 */
package com.yl.lovestudy.mvp.fragment;

import com.yl.lovestudy.bean.Message;
import com.yl.lovestudy.mvp.activity.MessagePublishActivity;

import com.yl.lovestudy.mvp.presenter.MessagePresenter;

public class MessageListMyFragment extends BaseMessageFragment {

    @Override
    public void initPresenter() {
        presenter = new MessagePresenter(this, "ownPublish");
    }

    @Override
    public void onMessageClicked(Message message) {
        MessagePublishActivity.startWithMessage(mActivity, message);
    }

    @Override
    public boolean isReadOnly() {
        return true;
    }
}
