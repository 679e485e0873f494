/*
 * Fetches one page of public notices for a paged list. Each getPageData call asks
 * Api.getPublicInfo for the current getPage() under the "public" type, then passes the result to
 * setDataList or signals loadError on failure.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.contract.PublicInfoContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.List;

public class PublicInfoPresenter extends PublicInfoContract.Presenter {


    @Override
    public void getPageData(boolean forceUpdate) {
        super.getPageData(forceUpdate);
        addRx2Destroy(new RxSubscriber<List<NodeContent>>(Api.getPublicInfo(getPage(), "public")) {

            @Override
            protected void _onNext(List<NodeContent> list) {
                setDataList(list);
            }

            @Override
            protected void _onError(String message) {
                // The base error handling runs before the view is told the load failed.
                super._onError(message);
                mView.loadError();
            }
        });
    }

    public PublicInfoPresenter(PublicInfoContract.View view) {
        super(view);
    }
}
