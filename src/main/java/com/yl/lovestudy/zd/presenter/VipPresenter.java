/*
 * Fetches the VIP offers and copies the entries into a held list. It then passes the header image
 * and kf strings to the view before asking it to redraw the list.
 */
package com.yl.lovestudy.zd.presenter;

import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.zd.bean.Vip;
import com.yl.lovestudy.zd.bean.VipResult;
import com.yl.lovestudy.zd.contract.VipContract;

import java.util.ArrayList;
import java.util.List;

public class VipPresenter extends VipContract.Presenter {

    private List<Vip> mVipList = new ArrayList<>();

    public VipPresenter(VipContract.View view) {
        super(view);
    }

    @Override
    public void getAllVipDataInfo() {
        // There is no _onError override here, so failures get only RxSubscriber's own handling and
        // the view is not told.
        addRx2Destroy(new RxSubscriber<VipResult>(Api.getZdVipList()) {
            @Override
            protected void _onNext(VipResult result) {
                if (result != null) {
                    // A null vip list leaves the previous entries in place, while the image info
                    // and redraw still go through. A null result changes nothing and calls no view
                    // method.
                    if(result.getVip() != null){
                        mVipList.clear();
                        mVipList.addAll(result.getVip());
                    }
                    mView.updateImageViewInfo(result.getTop_image(),result.getKefu());
                    mView.updateAllVipInfo();
                }
            }
        });
    }

    @Override
    public List<Vip> getVipData() {
        return mVipList;
    }
}
