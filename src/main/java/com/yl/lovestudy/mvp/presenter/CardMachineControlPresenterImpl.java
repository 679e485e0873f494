/*
 * Sends a power command for the class card machine and confirms it by toast once the server
 * answers.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.mvp.contract.CardMachineControlPresenter;
import com.yl.lovestudy.mvp.contract.CardMachineControlView;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

public class CardMachineControlPresenterImpl extends CardMachineControlPresenter {

    public CardMachineControlPresenterImpl(CardMachineControlView view) {
        super(view);
    }

    @Override
    public void controlCardMachine(String status) {
        addRx2Destroy(new RxSubscriber<String>(Api.controlCardMachine(status)) {
            @Override
            protected void _onNext(String s) {
                // Only status "1" reads as switched on; any other value, such as "0", is reported
                // as switched off. The server's reply string is not read.
                mView.toast("1".equals(status) ? "班牌机已开机" : "班牌机已关机");
            }
        });
    }
}
