/*
 * Shows the contents of a single app node. The node id comes from an AppNodes stored under "bean2"
 * in the bundle, and getNodeContent fetches page 1 of that node.
 */
package com.yl.lovestudy.mvp.presenter;

import android.os.Bundle;

import com.yl.lovestudy.bean.AppNodes;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.contract.FgSchoolProfileContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.List;

public class FgSchoolProfilePresenter extends FgSchoolProfileContract.Presenter {

    private String mNodeId = "";
    private String mNodeType = "";


    public FgSchoolProfilePresenter(FgSchoolProfileContract.View view, Bundle bundle) {
        super(view);
        // A missing bundle or bean keeps both ids as empty strings, so the request then goes out
        // with an empty id.
        if (bundle == null) return;

        AppNodes appNodes = (AppNodes) bundle.getSerializable("bean2");
        if (appNodes == null) return;

        mNodeId = appNodes.getId();
        mNodeType = appNodes.getType();
    }


    @Override
    public void getNodeContent() {
        addRx2Destroy(new RxSubscriber<List<NodeContent>>(Api.getNodeContent(1,
                mNodeId, "", null)) {
            @Override
            protected void _onNext(List<NodeContent> nodeContent) {

                if (nodeContent == null || nodeContent.size() == 0) {
                    return;
                }
                // Only the last entry's contents are shown. A null or empty result leaves the view
                // untouched.
                mView.updateView(nodeContent.get(nodeContent.size() - 1).getContents());
            }
        });
    }


}
