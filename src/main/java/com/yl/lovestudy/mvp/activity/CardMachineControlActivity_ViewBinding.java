/*
 * Binds the two button click handlers of CardMachineControlActivity. Each button is looked up by
 * id, must exist, and gets a debouncing listener that calls the matching activity method. unbind
 * throws if the bindings were already cleared, detaches both listeners and then lets the parent
 * clear its bindings.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class CardMachineControlActivity_ViewBinding extends BaseActivity_ViewBinding {
    public CardMachineControlActivity target;

    /**
     * Kept only so unbind can remove the listener again.
     */
    public View cardMachineUpView;

    public View cardMachineOffView;

    @UiThread
    public CardMachineControlActivity_ViewBinding(final CardMachineControlActivity target, View source) {
        super(target, source);

        this.target = target;

        cardMachineUpView = Utils.findRequiredView(source, R.id.btn_card_machine_up, "method 'onBtnCardMachineUpClicked'");
        cardMachineUpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnCardMachineUpClicked();
            }
        });
        cardMachineOffView = Utils.findRequiredView(source, R.id.btn_card_machine_off, "method 'onBtnCardMachineOffClicked'");
        cardMachineOffView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnCardMachineOffClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind call fails here because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;

        // Removing the listeners stops clicks from reaching the activity after unbind.
        cardMachineUpView.setOnClickListener(null);
        cardMachineUpView = null;
        cardMachineOffView.setOnClickListener(null);
        cardMachineOffView = null;

        super.unbind();
    }
}
