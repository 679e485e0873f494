package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;

/**
 * Turns the school's class-board machines on ("1") or off ("0").
 */
public abstract class CardMachineControlPresenter extends APresenter<CardMachineControlView> {

    public CardMachineControlPresenter(CardMachineControlView view) {
        super(view);
    }

    public abstract void controlCardMachine(String status);
}
