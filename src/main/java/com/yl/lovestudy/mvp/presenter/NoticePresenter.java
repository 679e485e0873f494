/*
 * Pages through notices into the base list and also hands each page to the view. It deletes a
 * notice by id and then reloads the list from the server instead of editing it locally.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.Notice;
import com.yl.lovestudy.mvp.contract.NoticeContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.List;

public class NoticePresenter extends NoticeContract.Presenter {
    public NoticePresenter(NoticeContract.View V) {
        super(V);
    }

    @Override
    public void getPageData(boolean nextPage) {
        super.getPageData(nextPage);
        // The page number comes from getPage() after the base getPageData call.
        addRx2Destroy(new RxSubscriber<List<Notice>>(Api.getNoticeList(getPage())){
            @Override
            protected void _onNext(List<Notice> nodeContents) {
                setDataList(nodeContents);
                // The view receives the same page list that was just given to setDataList.
                mView.setData(nodeContents);
            }
            @Override
            protected void _onError(String error) {
                super._onError(error);
                mView.loadError();
            }
        });
    }

    @Override
    public void delMessage(String messageId) {
        addRx2Destroy(new RxSubscriber<String>(Api.delMessage(messageId)){
            @Override
            protected void _onNext(String s) {
                // Reloads via getPageData(true) rather than removing a local item, so the shown
                // list comes from the server again.
                getPageData(true);
                mView.toast("操作成功");
            }
            @Override
            protected void _onError(String error) {
                // Only the base error handling runs; no toast is shown on failure.
                super._onError(error);
            }
        });
    }
}
