/*
 * Validates a teaching plan form and saves it, creating a plan when none is given and updating the
 * given one otherwise. On success it broadcasts a refresh event and closes the screen.
 */
package com.yl.lovestudy.mvp.presenter;

import android.text.TextUtils;

import com.yl.lovestudy.bean.TeachingPlanInfo;
import com.yl.lovestudy.event.EventRefresh;
import com.yl.lovestudy.mvp.contract.TeacheringPlanEditContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxBus;
import com.yl.lovestudy.rx.RxSubscriber;

public class TeacheringPlanEditPresenter extends TeacheringPlanEditContract.Presenter {



    public TeacheringPlanEditPresenter(TeacheringPlanEditContract.View view) {
        super(view);
    }

    @Override
    public void confirm(TeachingPlanInfo info, String title, String content, String type) {
        // Checked in order title, content, type; the first empty one is reported and nothing is
        // sent.
        if(TextUtils.isEmpty(title)){
            mView.toast("请输入标题");
            return;
        }
        if(TextUtils.isEmpty(content)){
            mView.toast("请输入内容");
            return;
        }

        if(TextUtils.isEmpty(type)){
            mView.toast("请选择计划类型");
            return;
        }


        // A null info means a new plan, sent as id "0" with operation "1"; an existing plan sends
        // its own id with operation "2".
        String id = info == null?"0":info.getId();
        String operateType = info == null?"1":"2";

        addRx2Destroy(new RxSubscriber<String>(Api.teacheringPlanEdit(id,title,content,type,operateType)) {
            @Override
            protected void _onNext(String str) {
                mView.toast("操作成功");
                // Sent before finishing so RxBus subscribers to EventRefresh with code 2 can
                // react.
                RxBus.getInstance().send(new EventRefresh(2));
                mView.finishActivity();
            }
        });

    }
}
