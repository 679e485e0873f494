/*
 * Connects GroupMangerActivity to its layout. It finds the rv RecyclerView for mRecyclerView and
 * wires a click on ll_add_group to onLlAddGroupClicked. unbind undoes both, and a second call to
 * unbind throws IllegalStateException.
 */
package com.yl.lovestudy.mvp.activity;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class GroupMangerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GroupMangerActivity target;

  private View view2131296967;

  @UiThread
  public GroupMangerActivity_ViewBinding(GroupMangerActivity target) {
    // With no root view given, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMangerActivity_ViewBinding(final GroupMangerActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView; the
    // quoted text names the target in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_group, "method 'onLlAddGroupClicked'");
    // The clicked view is kept so that unbind can remove its listener.
    view2131296967 = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous tap has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlAddGroupClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GroupMangerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the rest of the teardown, so a repeat call hits the exception
    // above.
    this.target = null;

    target.mRecyclerView = null;

    // Removing the listener stops the view from calling into the activity after unbind.
    view2131296967.setOnClickListener(null);
    view2131296967 = null;

    super.unbind();
  }
}
