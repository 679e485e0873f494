/*
 * MVP contract for the purchase-history list. getVipItemList loads the records and updateDataView
 * asks the view to redraw. The view then pulls the rows from getDataList.
 */
package com.yl.lovestudy.zd.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.zd.bean.PayHistory;

import java.util.List;

public interface VipItemContract {

    interface View extends IView {

        void updateDataView();
    }

    abstract class Presenter extends APresenter<View> {
        public Presenter(View view) {
            super(view);
        }

        public abstract void getVipItemList();
        public abstract List<PayHistory> getDataList();
    }
}
