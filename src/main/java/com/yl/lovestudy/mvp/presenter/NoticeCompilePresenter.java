/*
 * Checks a notice before publishing it through editMessage. Content is required for every role.
 * Directors have extra rules: they must pick a type, an internal notice needs a class, and a
 * public notice is sent without one. Other roles skip the type and class checks and send whatever
 * values they passed.
 */
package com.yl.lovestudy.mvp.presenter;

import android.text.TextUtils;

import com.yl.lovestudy.App;
import com.yl.lovestudy.mvp.contract.NoticeCompileContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

/**
 * 编辑通知
 */

public class NoticeCompilePresenter extends NoticeCompileContract.Presenter {

    private static final String TAG = "NoticeCompilePresenter";

    public NoticeCompilePresenter(NoticeCompileContract.View V) {
        super(V);
    }


    @Override
    public void editMessage(String noticeId, String content, String noticeType, String classId, String time) {
        if (TextUtils.isEmpty(content)){
            mView.toast("请输入通知内容");
            return;
        }
        if (App.getInstance().getConfig().isDirector()){
            // Only this branch requires a type, so for non-directors noticeType may be empty when
            // sent.
            if (TextUtils.isEmpty(noticeType)){
                mView.toast("请选择通知类型");
                return;
            }
            // Example: type "内部" with classId null stops here, while a non-null class id passes;
            // only null is rejected.
            if (noticeType.equals("内部") && (classId == null)){
                mView.toast("请选择班级");
                return;
            }
            if (noticeType.equals("公开")){
                // Any chosen class is dropped for a public notice, so the request goes out with a
                // null class id.
                classId = null;
            }

        }
        addRx2Destroy(new RxSubscriber<String>(Api.editMessage(noticeId, content, noticeType, classId, time)){
            @Override
            protected void _onNext(String s) {
                mView.toast("发布成功");
                // After a successful publish the view is told to reload.
                mView.reflash();
            }
        });
    }
}
