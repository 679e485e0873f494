/*
 * Binds the answer button of FunPlayerActivity after the PlayerActivity binding has run, and
 * routes its clicks to onBtFunPlayClicked. buttonView keeps the view so that unbind can detach the
 * listener. unbind clears the activity field and the listener before it unbinds the base.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;

public class FunPlayerActivity_ViewBinding extends PlayerActivity_ViewBinding {
  public FunPlayerActivity target;

  public View buttonView;

  @UiThread
  public FunPlayerActivity_ViewBinding(FunPlayerActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The lookup is required, so a layout without bt_fun_play fails here with the quoted field
    // name.
    view = Utils.findRequiredView(source, R.id.bt_fun_play, "field 'mBtFunPlay'");
    target.mBtFunPlay = Utils.castView(view, R.id.bt_fun_play, "field 'mBtFunPlay'", Button.class);
    buttonView = view;
    // ButterKnife's debouncing listener collapses rapid repeat clicks into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtFunPlayClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FunPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtFunPlay = null;

    // Detaching the listener stops the view from holding the activity after unbind.
    buttonView.setOnClickListener(null);
    buttonView = null;

    super.unbind();
  }
}
