/*
 * Sends an IM friend request for one account and reports the outcome to the view as a toast.
 */
package com.yl.lovestudy.meeting.presenter;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.yl.lovestudy.meeting.contract.MyContract;

/**
 * Adds the IM account that the add-friend dialog found.
 */
public class MyPresenter extends MyContract.Presenter {

    public MyPresenter(MyContract.View view) {
        super(view);
    }

    @Override
    public void doAddFriend(String account) {
        // DIRECT_ADD adds the friend without a verification step, so the empty string stands as
        // the request's message.
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(account, VerifyType.DIRECT_ADD, ""))
                .setCallback(new RequestCallbackWrapper<Void>() {
                    @Override
                    public void onResult(int code, Void result, Throwable exception) {
                        // Only code 200 counts as success; any other code, including one that
                        // comes with an exception, shows the failure text.
                        mView.toast(code == 200 ? "添加好友成功！" : "添加好友失败！");
                    }
                });
    }
}
