/*
 * Shows the user's collected content: each load fetches the whole collection through
 * Api.getCollectList, hands it to setDataList and reports failure with loadError.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.contract.CollectListContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.List;

public class CollectListPresenter extends CollectListContract.Presenter {

    public CollectListPresenter(CollectListContract.View view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        addRx2Destroy(new RxSubscriber<List<NodeContent>>(Api.getCollectList()) {
            @Override
            protected void _onNext(List<NodeContent> list) {
                setDataList(list);
            }

            @Override
            protected void _onError(String msg) {
                super._onError(msg);
                mView.loadError();
            }
        });
    }

    @Override
    protected void cancelCollectSuccess(int position) {
        super.cancelCollectSuccess(position);
        mView.dismissShareDialog();
        // After a successful uncollect the share dialog closes and the row leaves the local list
        // without a reload; the size check skips removal when position is past the end, for
        // example position 5 with 5 items.
        if (mDataList.size() > position) {
            mDataList.remove(position);
            mView.updateList();
        }
    }
}
