package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;

/**
 * Contract for a new card reissue: the student, the number of cards, their price, then the
 * payment.
 */
public interface EditReissueCardContract {
    interface View extends IView {
        String getName();

        String getClassName();

        String getPurchaseNum();

        void setNowMoney(String now);

        void setTotalMoney(String totalMoney);

        /**
         * Opens the payment of the goods: its name, number and total price.
         */
        void submitGoods(String name, String num, String price);
    }

    abstract class Presenter extends APresenter<View> {
        public Presenter(View view) {
            super(view);
        }

        public abstract void loadPrice();

        public abstract void onNumberChanged(String num);

        public abstract void submit();
    }
}
