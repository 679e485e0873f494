/*
 * Presenter for the privacy content screen; it adds nothing to its contract base beyond the
 * constructor.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.mvp.contract.PrivacyContentContract;

public class PrivacyContentPresenter extends PrivacyContentContract.Presenter {

    public PrivacyContentPresenter(PrivacyContentContract.View view) {
        super(view);
    }
}
