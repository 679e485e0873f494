/*
 * The presenter contract for adding a bill: a subclass implements addBill() against an
 * AddBillView.
 */
package com.yl.lovestudy.kitchen.contract;

import com.yl.lovestudy.base.mvp.APresenter;

public abstract class AddBillPresenter extends APresenter<AddBillView> {

    public AddBillPresenter(AddBillView view) {
        super(view);
    }

    public abstract void addBill();
}
