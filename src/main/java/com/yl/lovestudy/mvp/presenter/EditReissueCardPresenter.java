/*
 * Keeps the fetched unit price and recomputes the total whenever the count changes. submit refuses
 * to run until the price has arrived.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.mvp.contract.EditReissueCardContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.math.BigDecimal;

/**
 * The price of one card comes from the server; the total is the price times the number of cards.
 */
public class EditReissueCardPresenter extends EditReissueCardContract.Presenter {
    /**
     * Null until the price request answers; onNumberChanged and submit both check it.
     */
    private BigDecimal mPrice;

    public EditReissueCardPresenter(EditReissueCardContract.View view) {
        super(view);
    }

    @Override
    public void loadPrice() {
        addRx2Destroy(new RxSubscriber<String>(Api.getReissueCardPrice()) {
            @Override
            protected void _onNext(String price) {
                mPrice = new BigDecimal(price);
                mView.setNowMoney(price);
                // Recomputed at once so that a count entered before the price arrived gets its
                // total.
                onNumberChanged(mView.getPurchaseNum());
            }
        });
    }

    @Override
    public void onNumberChanged(String num) {
        if (mPrice != null) {
            mView.setTotalMoney(total(num));
        }
    }

    private String total(String num) {
        // Exact decimal product written without an exponent; for example, price "15.50" and num
        // "3" give "46.50". A num that isn't a decimal string, such as an empty field, makes
        // BigDecimal throw NumberFormatException.
        return mPrice.multiply(new BigDecimal(num)).toPlainString();
    }

    @Override
    public void submit() {
        if (mPrice == null) {
            mView.toast("未获取到补卡价格");
            return;
        }
        String num = mView.getPurchaseNum();
        // The goods title is the word "补卡", the class name and the student name, joined by spaces.
        mView.submitGoods("补卡 " + mView.getClassName() + " " + mView.getName(), num, total(num));
    }
}
