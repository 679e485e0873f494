/*
 * Checks a feedback form and sends it as a mail addressed to "admin", with the current IM
 * account's display name as the sender. Content and contact must both be non-empty; otherwise a
 * toast is shown and nothing is sent.
 */
package com.yl.lovestudy.mvp.presenter;

import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.yl.NetIMCache;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.yl.lovestudy.mvp.contract.FeedbackContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

public class FeedbackPresenter extends FeedbackContract.Presenter {

    public FeedbackPresenter(FeedbackContract.View view) {
        super(view);
    }

    @Override
    public void submit(String content, String contact) {
        if (TextUtils.isEmpty(content)) {
            mView.toast("请输入反馈内容");
            return;
        }
        if (TextUtils.isEmpty(contact)) {
            mView.toast("联系方式不能为空");
            return;
        }
        NimUserInfo userInfo = (NimUserInfo) NimUIKit.getUserInfoProvider().getUserInfo(NetIMCache.getAccount());
        // With no cached user info, or no name in it, an empty sender name is sent instead of
        // null.
        String name = userInfo != null ? userInfo.getName() : null;
        if (name == null) name = "";
        addRx2Destroy(new RxSubscriber<String>(Api.addTeacherMail(name, contact, content, "admin")) {
            @Override
            protected void _onNext(String s) {
                // Only success is handled here: a toast, then the screen closes.
                mView.toast("操作成功");
                mView.finishActivity();
            }
        });
    }
}
