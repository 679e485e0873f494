package com.yl.lovestudy.kitchen.presenter;

import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.kitchen.contract.AddBillPresenter;
import com.yl.lovestudy.kitchen.contract.AddBillView;
import com.yl.lovestudy.kitchen.event.BillRefreshEvent;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import org.greenrobot.eventbus.EventBus;

/**
 * A new bill: its name and its cropped picture, if one is picked. Once sent, the bill
 * list loads again and the screen closes.
 */
public class AddBillPresenterImpl extends AddBillPresenter {

    public AddBillPresenterImpl(AddBillView view) {
        super(view);
    }

    @Override
    public void addBill() {
        String name = mView.getBillName();
        LocalMedia media = mView.getLocalMedia();
        String imagePath = media == null ? null : media.getCutPath();
        addRx2Destroy(new RxSubscriber<String>(Api.addKitchenBill(name, imagePath)) {
            @Override
            protected void _onNext(String result) {
                EventBus.getDefault().post(new BillRefreshEvent());
                mContext.finish();
            }

            @Override
            protected void _onError(String errorMsg) {
                toast(errorMsg);
            }
        });
    }
}
