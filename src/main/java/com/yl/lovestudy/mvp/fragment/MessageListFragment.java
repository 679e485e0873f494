/*
 * Message list for messages the user received. The presenter is created in ownReceive mode, and a
 * tap opens the message text in a web details screen titled with the sender's name after a fixed
 * prefix. Entries are not read-only.
 */
package com.yl.lovestudy.mvp.fragment;

import com.yl.lovestudy.bean.Message;
import com.yl.lovestudy.bean.WebDetails;

import com.yl.lovestudy.utils.ContentOpener;

import com.yl.lovestudy.mvp.presenter.MessagePresenter;

public class MessageListFragment extends BaseMessageFragment {

    @Override
    public void initPresenter() {
        presenter = new MessagePresenter(this, "ownReceive");
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void onMessageClicked(Message message) {
        WebDetails webDetails = new WebDetails("来自" + message.getSenderName(), message.getContent());
        ContentOpener.openWebDetails(mActivity, webDetails);
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }
}
