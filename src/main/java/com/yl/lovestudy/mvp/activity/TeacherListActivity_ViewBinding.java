/*
 * Binds a TeacherListActivity's views when it is constructed. It finds the recycler view and the
 * class label in the source view and stores them on the activity. Debounced clicks on the label
 * are routed to onViewClicked. unbind undoes this once: it clears the fields and the listener,
 * then calls the base binding's unbind, and a second call throws.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class TeacherListActivity_ViewBinding extends BaseActivity_ViewBinding {
  public TeacherListActivity target;

  public View txtClassView;

  @UiThread
  public TeacherListActivity_ViewBinding(TeacherListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_class, "field 'txtClass' and method 'onViewClicked'");
    target.txtClass = Utils.castView(view, R.id.txt_class, "field 'txtClass'", TextView.class);
    // The label view is kept here so unbind can still detach its listener after the activity's
    // txtClass field has been nulled.
    txtClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TeacherListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else so a repeated unbind fails the null check above
    // instead of touching the views again.
    this.target = null;

    target.mRecyclerView = null;
    target.txtClass = null;

    txtClassView.setOnClickListener(null);
    txtClassView = null;

    super.unbind();
  }
}
