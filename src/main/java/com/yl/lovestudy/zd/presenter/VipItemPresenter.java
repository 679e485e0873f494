/*
 * Loads the user's purchase records into a list that the view reads through getDataList.
 */
package com.yl.lovestudy.zd.presenter;

import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.zd.bean.PayHistory;
import com.yl.lovestudy.zd.contract.VipItemContract;

import java.util.ArrayList;
import java.util.List;

public class VipItemPresenter extends VipItemContract.Presenter {

    /**
     * getDataList hands out this same instance, so it is refilled in place rather than reassigned.
     */
    private List<PayHistory> mDataList = new ArrayList<>();

    public VipItemPresenter(VipItemContract.View view) {
        super(view);
    }

    @Override
    public void getVipItemList() {
        addRx2Destroy(new RxSubscriber<List<PayHistory>>(Api.getMyBuyResources()) {
            @Override
            protected void _onNext(List<PayHistory> entities) {
                // Only a non-empty reply replaces the list, while a null or empty reply keeps the
                // previous rows. The view is still told to redraw in every case, including errors.
                if (entities != null && entities.size() > 0) {
                    mDataList.clear();
                    mDataList.addAll(entities);
                    mView.updateDataView();
                }
                mView.updateDataView();
            }

            @Override
            protected void _onError(String s) {
                mView.updateDataView();
            }
        });
    }

    @Override
    public List<PayHistory> getDataList() {
        return mDataList;
    }

}
