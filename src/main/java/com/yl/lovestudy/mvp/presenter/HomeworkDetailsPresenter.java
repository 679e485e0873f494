/*
 * Drives a homework details screen: it loads a content item, or a parent's homework record, and
 * hands the first returned element to the view. It also marks a homework as reviewed, which
 * updates the local record and the button and then broadcasts refresh events on the RxBus.
 */
package com.yl.lovestudy.mvp.presenter;

import android.widget.Button;

import com.yl.lovestudy.bean.HomeWork;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.event.EventRefresh;
import com.yl.lovestudy.event.EventUnreadHomework;
import com.yl.lovestudy.mvp.contract.HomeworkDetailsContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxBus;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.List;

public class HomeworkDetailsPresenter extends HomeworkDetailsContract.Presenter {

    public HomeworkDetailsPresenter(HomeworkDetailsContract.View V) {
        super(V);
    }

    @Override
    public void getContentDetail(String cId) {
        mView.showDialog();
        addRx2Destroy(new RxSubscriber<List<NodeContent>>(Api.getContentDetail(cId),this.mView){
            @Override
            protected void _onNext(List<NodeContent> contents) {
                // Only the first list element is used, so the response must hold at least one
                // item; get(0) on an empty list throws IndexOutOfBoundsException.
                mView.loadData(contents.get(0));
            }
        });
    }

    public void catParentHomeWork(String cWorkId) {
        mView.showDialog();
        // Fixed arguments "1" and "parent" go to catWork with the work id. This request is
        // registered with addRx2Stop, while the other requests in this class use addRx2Destroy.
        addRx2Stop(new RxSubscriber<List<HomeWork>>(Api.catWork("1", "parent", cWorkId),this.mView) {
            @Override
            protected void _onNext(List<HomeWork> homeWorks) {
                HomeWork homeWork = homeWorks.get(0);
                mView.loadData(homeWork);
                // The same record goes to both loadData and setResultData.
                mView.setResultData(homeWork);
            }
        });
    }

    public void readHomeWork(HomeWork homeWork,Button btn,String target) {
        // Sends the student code, content id and target status. On success the local record's
        // status is set to "1" before setResultData, so the view gets the updated object.
        addRx2Destroy(new RxSubscriber<String>(Api.editWorkStatus(homeWork.getS_code(), homeWork.getC_id(),target)){
            @Override
            protected void _onNext(String s) {
                mView.toast("批阅成功");
                homeWork.setStatus("1");
                mView.setResultData(homeWork);
                btn.setText("已批阅");
                // Disabling the button stops the user from submitting the same review a second
                // time.
                btn.setClickable(false);
                // EventRefresh(1) and EventUnreadHomework are posted so subscribers elsewhere can
                // react to the changed review state.
                RxBus.getInstance().send(new EventRefresh(1));
                RxBus.getInstance().send(new EventUnreadHomework());
            }

            @Override
            protected void _onError(String s) {
                // Base error handling runs first, then the failure toast.
                super._onError(s);
                mView.toast("批阅失败");
            }
        });
    }
}
