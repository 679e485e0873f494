/*
 * Lists the content items under one content id and class for a screen opened with a Bundle, and
 * lets the user delete an item. Each page request goes through Api.getNodeContent with the base
 * class's current page. A successful delete shows a toast and reloads from the start with
 * getPageData(true).
 */
package com.yl.lovestudy.mvp.presenter;

import android.os.Bundle;

import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.contract.ChildNodeContentContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.List;

public class ChildNodeContentPresenter extends ChildNodeContentContract.Presenter {

    public String contentId;
    public String type;
    public String class_id;

    public ChildNodeContentPresenter(ChildNodeContentContract.View mView, Bundle bundle) {
        super(mView);
        // A null bundle would throw here, and a missing key leaves its field null.
        contentId = bundle.getString("String1");
        type = bundle.getString("String2");
        class_id = bundle.getString("String3");
    }

    @Override
    public void getPageData(boolean loadData) {
        super.getPageData(loadData);
        addRx2Stop(new RxSubscriber<List<NodeContent>>(Api.getNodeContent(getPage(), contentId, "", class_id)) {
            @Override
            protected void _onNext(List<NodeContent> nodeContents) {
                setDataList(nodeContents);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                mView.loadError();
            }
        });
    }

    @Override
    public void deleteHomeWork(String id) {
        addRx2Destroy(new RxSubscriber<String>(Api.delContent(id)) {
            @Override
            protected void _onNext(String s) {
                mView.toast("操作成功");
                getPageData(true);
            }
        });
    }
}
