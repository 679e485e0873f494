/*
 * Connects MyEveryDayHealthActivity to its inflated views: the constructor looks up three required
 * views by id into the activity's fields and routes clicks on the root view to onMenuClicked, and
 * unbind reverses both. A second unbind throws because target is cleared on the first call.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class MyEveryDayHealthActivity_ViewBinding extends BaseActivity_ViewBinding {
  public MyEveryDayHealthActivity target;

  public View sourceView;

  @UiThread
  public MyEveryDayHealthActivity_ViewBinding(final MyEveryDayHealthActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the quoted field in the error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_monitor, "field 'mRecyclerView'", RecyclerView.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
    target.textFinish = Utils.findRequiredViewAsType(source, R.id.tvFinish, "field 'textFinish'", TextView.class);
    // @OnClick without ids binds the click to the root view itself
    sourceView = source;
    // DebouncingOnClickListener drops further clicks until its posted re-enable runs on the main
    // thread.
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onMenuClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyEveryDayHealthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.btnSure = null;
    target.textFinish = null;

    // sourceView is kept only so the root listener can be detached here, before super.unbind()
    // clears the base bindings.
    sourceView.setOnClickListener(null);
    sourceView = null;

    super.unbind();
  }
}
