/*
 * Binds the teacher grid and the class label, and sends taps on the label to onViewClicked through
 * ButterKnife's DebouncingOnClickListener, which drops rapid repeat clicks. unbind nulls the
 * fields, removes the click listener and then lets the base class clear its bindings.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class TeacherInfoListActivity_ViewBinding extends BaseActivity_ViewBinding {
  public TeacherInfoListActivity target;

  public View txtClassView;

  @UiThread
  public TeacherInfoListActivity_ViewBinding(final TeacherInfoListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The view is first fetched untyped because the same view both fills txtClass and receives the
    // click listener. castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.txt_class, "field 'txtClass' and method 'onViewClicked'");
    target.txtClass = Utils.castView(view, R.id.txt_class, "field 'txtClass'", TextView.class);
    // The view is kept so that unbind can detach the listener even after target.txtClass has been
    // nulled.
    txtClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TeacherInfoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.txtClass = null;

    // Removing the listener stops a later tap from calling onViewClicked on an unbound activity.
    txtClassView.setOnClickListener(null);
    txtClassView = null;

    super.unbind();
  }
}
