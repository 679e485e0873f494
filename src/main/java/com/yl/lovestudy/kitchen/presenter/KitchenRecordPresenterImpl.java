/*
 * Pages through the kitchen's records: the base presenter handles the refresh flag and this class
 * supplies the request for the current page. deleteRecord asks the server to remove a record by id
 * and shows any error message as a toast.
 */
package com.yl.lovestudy.kitchen.presenter;

import com.yl.lovestudy.kitchen.contract.KitchenRecordListView;
import com.yl.lovestudy.kitchen.contract.KitchenRecordPresenter;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

/**
 * The kitchen's records page by page; a record deleted at the server.
 */
public class KitchenRecordPresenterImpl extends KitchenRecordPresenter {

    public KitchenRecordPresenterImpl(KitchenRecordListView view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getKitchenRecordList(getPage()));
    }

    @Override
    public void deleteRecord(String id) {
        addRx2Destroy(new RxSubscriber<String>(Api.deleteKitchenRecord(id)) {
            @Override
            protected void _onNext(String result) {
            }

            @Override
            protected void _onError(String errorMsg) {
                toast(errorMsg);
            }
        });
    }
}
