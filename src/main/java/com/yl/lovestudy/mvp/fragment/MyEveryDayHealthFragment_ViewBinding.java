/*
 * Binds the health form's list, submit button and finished label from the layout into the
 * fragment, and clears those fields again on unbind.
 */
package com.yl.lovestudy.mvp.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;

public class MyEveryDayHealthFragment_ViewBinding implements Unbinder {
  public MyEveryDayHealthFragment target;

  @UiThread
  public MyEveryDayHealthFragment_ViewBinding(MyEveryDayHealthFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
    target.textFinish = Utils.findRequiredViewAsType(source, R.id.text_finish, "field 'textFinish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEveryDayHealthFragment target = this.target;
    // Calling unbind twice throws, because the target reference is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mRecyclerView = null;
    target.btnSure = null;
    target.textFinish = null;
  }
}
