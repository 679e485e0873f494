/*
 * Serves two screens. Built with an intent, it loads a meal estimate's detail and fills the
 * inherited item list and student-name list. Built from an EstimateEditContract view, it sends one
 * item's content, names and scores. Each method casts mView to the view type it needs, so loadData
 * works only with the first constructor and submit only with an EstimateEditContract view.
 */
package com.yl.lovestudy.kitchen.presenter;

import android.content.Intent;

import com.yl.lovestudy.kitchen.bean.EstimateDetail;
import com.yl.lovestudy.kitchen.bean.KitchenEstimateItem;
import com.yl.lovestudy.kitchen.contract.EstimateEditContract;
import com.yl.lovestudy.kitchen.contract.EstimateEditPresenter;
import com.yl.lovestudy.kitchen.contract.EstimateEditView;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

/**
 * For the edit screen: the meal "bean"'s items and students. For an item's page: its estimate
 * sent, the item then estimated.
 */
public class EstimateEditPresenterImpl extends EstimateEditPresenter {
    private KitchenEstimateItem mItem;

    public EstimateEditPresenterImpl(EstimateEditView view, Intent intent) {
        super(view);
        mItem = (KitchenEstimateItem) intent.getSerializableExtra("bean");
    }

    /**
     * Leaves mItem null, so loadData must not be called on a presenter built this way.
     */
    public EstimateEditPresenterImpl(EstimateEditContract view) {
        super(view);
    }

    @Override
    public void loadData() {
        EstimateEditView view = (EstimateEditView) mView;
        addRx2Destroy(new RxSubscriber<EstimateDetail>(Api.getKitchenEstimateDetail(mItem.getId())) {
            @Override
            protected void _onNext(EstimateDetail detail) {
                view.showEstimateInfo(detail);
                // Both lists are cleared and refilled from the reply, so a reload replaces them; a
                // null part of the reply leaves its list empty.
                mEstimateList.clear();
                if (detail.getItems() != null) mEstimateList.addAll(detail.getItems());
                mStudentNames.clear();
                if (detail.getStudents() != null) mStudentNames.addAll(detail.getStudents());
                view.onDataRefreshed();
            }

            @Override
            protected void _onError(String errorMsg) {
                toast(errorMsg);
            }
        });
    }

    @Override
    public void submit() {
        EstimateEditContract view = (EstimateEditContract) mView;
        // On success the returned URL goes to the view before the toast; there is no _onError
        // override here, so failures take RxSubscriber's own handling.
        addRx2Destroy(new RxSubscriber<String>(Api.submitKitchenEstimate(view.getEstimateId(), view.getContent(),
                view.getNames(), view.getScores()), view) {
            @Override
            protected void _onNext(String url) {
                view.onEstimateSubmitted(url);
                toast("提交成功");
            }
        });
    }
}
