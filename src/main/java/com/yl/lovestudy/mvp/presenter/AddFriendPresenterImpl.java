/*
 * Looks up a chat account by a typed phone number and sends that account a friend request through
 * the NetEase IM friend service, reporting each outcome by toast. The phone is checked locally
 * first, so the server call runs only for a non-empty, well-formed mobile number.
 */
package com.yl.lovestudy.mvp.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.yl.lovestudy.mvp.contract.AddFriendPresenter;
import com.yl.lovestudy.mvp.contract.AddFriendView;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

public class AddFriendPresenterImpl extends AddFriendPresenter {

    public AddFriendPresenterImpl(AddFriendView view) {
        super(view);
    }

    @Override
    public void searchFriend() {
        // Trimmed so a number typed with stray spaces still passes the exact mobile-number check.
        String phone = mView.getPhone().trim();
        if (TextUtils.isEmpty(phone)) {
            mView.toast("请输入手机号码！");
            return;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            mView.toast("请输入正确的手机号码！");
            return;
        }
        addRx2Destroy(new RxSubscriber<String>(Api.getNeteaseIMAccount(phone)) {
            @Override
            protected void _onNext(String account) {
                // An empty account from the server means the phone has no account.
                if (TextUtils.isEmpty(account)) {
                    mView.toast("查询不到该账号！");
                } else if (NIMClient.getService(FriendService.class).isMyFriend(account)) {
                    mView.toast("已经是好友关系了！");
                } else {
                    // VERIFY_REQUEST asks the other side to approve, with an empty message. The
                    // toast below follows at once and does not wait for the request's result.
                    NIMClient.getService(FriendService.class).addFriend(new AddFriendData(account, VerifyType.VERIFY_REQUEST, ""));
                    mView.toast("好友申请已发送");
                }
            }

            @Override
            protected void _onError(String message) {
                mView.toast("查询错误！");
            }
        });
    }
}
