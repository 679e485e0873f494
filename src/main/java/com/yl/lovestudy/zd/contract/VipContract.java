/*
 * MVP contract for the VIP screen. When getAllVipDataInfo completes, the presenter passes a header
 * image URL and a string named kf through updateImageViewInfo. It then calls updateAllVipInfo,
 * after which the view reads the entries with getVipData.
 */
package com.yl.lovestudy.zd.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.zd.bean.Vip;

import java.util.List;

public interface VipContract {

    interface View extends IView {

        void updateAllVipInfo();
        void updateImageViewInfo(String imageUrl,String kf);
    }

    abstract class Presenter extends APresenter<View> {
        public Presenter(View view) {
            super(view);
        }

        public abstract void getAllVipDataInfo();
        public abstract List<Vip> getVipData();
    }
}
