/*
 * Pages through the user's own posted content. It deletes an entry chosen by position and removes
 * it from the loaded list once the server confirms.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.contract.MyDynamicContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.List;

/**
 * 我的动态
 */

public class MyDynamicPresenter extends MyDynamicContract.Presenter {
    public MyDynamicPresenter(MyDynamicContract.View V) {
        super(V);
    }

    @Override
    public void getPageData(boolean nextPage) {
        super.getPageData(nextPage);
        addRx2Destroy(new RxSubscriber<List<NodeContent>>(Api.getMyContents(getPage())){
            @Override
            protected void _onNext(List<NodeContent> nodeContents) {
                // Each page response is handed to the base list.
                setDataList(nodeContents);
            }

            @Override
            protected void _onError(String error) {
                super._onError(error);
                mView.loadError();
            }
        });
    }

    public void delContant(final int position) {
        // The item is read when the delete starts, but removal uses the same position after the
        // response, so the list must not change in between.
        NodeContent nodeContent = getDataList().get(position);
        addRx2Destroy(new RxSubscriber<String>(Api.delContent(nodeContent.getId())){
            @Override
            protected void _onNext(String s) {
                getDataList().remove(position);
                // The view redraws after the local removal.
                mView.updateList();
            }
        });
    }

}
