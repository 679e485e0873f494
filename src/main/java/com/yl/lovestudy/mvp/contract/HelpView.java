package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IView;

/**
 * The help screen: it gets the customer service's IM account to chat with.
 */
public interface HelpView extends IView {
    void setCustomerAccount(String customerAccount);
}
