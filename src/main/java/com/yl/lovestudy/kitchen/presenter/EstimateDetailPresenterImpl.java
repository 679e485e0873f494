/*
 * Fetches one meal estimate's detail from the server, using the id of the item passed in the
 * intent. It shows the header on the screen and fills the inherited mEstimateList with the items,
 * then tells the view to redraw.
 */
package com.yl.lovestudy.kitchen.presenter;

import android.content.Intent;

import com.yl.lovestudy.kitchen.bean.EstimateDetail;
import com.yl.lovestudy.kitchen.bean.KitchenEstimateItem;
import com.yl.lovestudy.kitchen.contract.EstimateDetailPresenter;
import com.yl.lovestudy.kitchen.contract.EstimateDetailView;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

/**
 * The estimate of the meal "bean": its header and its items.
 */
public class EstimateDetailPresenterImpl extends EstimateDetailPresenter {
    private final KitchenEstimateItem mItem;

    public EstimateDetailPresenterImpl(EstimateDetailView view, Intent intent) {
        super(view);
        // Read once at construction; loadData depends on it, since it reads the item's id.
        mItem = (KitchenEstimateItem) intent.getSerializableExtra("bean");
    }

    @Override
    public void loadData() {
        addRx2Destroy(new RxSubscriber<EstimateDetail>(Api.getKitchenEstimateDetail(mItem.getId())) {
            @Override
            protected void _onNext(EstimateDetail detail) {
                mView.showEstimateInfo(detail);
                // Cleared first so that a repeated load replaces the items instead of adding to
                // them; a null item list leaves the list empty.
                mEstimateList.clear();
                if (detail.getItems() != null) mEstimateList.addAll(detail.getItems());
                mView.onDataRefreshed();
            }

            @Override
            protected void _onError(String errorMsg) {
                toast(errorMsg);
            }
        });
    }
}
