/*
 * Lists the likes on a content node, taking the node from the shared NodeContentCache and paging
 * the like list through the base list presenter.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.bean.ThumbUp;
import com.yl.lovestudy.mvp.contract.ThumbContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.utils.NodeContentCache;

import java.util.List;

public class ThumbPresent extends ThumbContract.Presenter {

    private NodeContent mNodeContent;

    public ThumbPresent(ThumbContract.View view) {
        super(view);
        // The cache is read only here, so a node cached after construction is not picked up.
        mNodeContent = NodeContentCache.getInstance().getNodeContent();
    }

    @Override
    public void getPageData(boolean isMore) {
        super.getPageData(isMore);
        // With no cached node nothing is requested, though super.getPageData has already run.
        if (mNodeContent == null) return;
        addRx2Destroy(new RxSubscriber<List<ThumbUp>>(Api.getThumbUpList(mNodeContent.getId())) {
            @Override
            protected void _onNext(List<ThumbUp> thumbUps) {
                setDataList(thumbUps);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                mView.loadError();
            }
        });
    }
}
