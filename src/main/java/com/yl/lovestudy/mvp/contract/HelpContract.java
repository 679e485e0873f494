package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;

/**
 * Help and feedback: fetches the customer service's IM account.
 */
public abstract class HelpContract extends APresenter<HelpView> {

    public HelpContract(HelpView view) {
        super(view);
    }

    public abstract void loadCustomerAccount();
}
