/*
 * Binds the views and click handlers of a SelectMonitorActivity using ButterKnife. The constructor
 * looks up each required view in the given root and stores it in the activity's fields. It also
 * wires the confirm and cancel buttons to onSure and onCancel through debouncing listeners. The
 * two button views are kept here so unbind can detach their listeners later. unbind clears every
 * activity field and listener, and a second call throws IllegalStateException.
 */
package com.yl.lovestudy.evaluation.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.widget.EmptyView;

public class SelectMonitorActivity_ViewBinding implements Unbinder {
  private SelectMonitorActivity target;

  private View btnConfirmView;

  private View btnCancelView;

  public SelectMonitorActivity_ViewBinding(SelectMonitorActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SelectMonitorActivity_ViewBinding(final SelectMonitorActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.rvMonitor = Utils.findRequiredViewAsType(source, R.id.rvMonitor, "field 'rvMonitor'", RecyclerView.class);
    target.rvTeacher = Utils.findRequiredViewAsType(source, R.id.rvTeacher, "field 'rvTeacher'", RecyclerView.class);
    target.st_monitor = Utils.findRequiredViewAsType(source, R.id.st_monitor, "field 'st_monitor'", TextView.class);
    target.st_people = Utils.findRequiredViewAsType(source, R.id.st_people, "field 'st_people'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onSure'");
    // Kept so unbind can remove this listener, because the activity holds no reference to the
    // button itself.
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSure();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onCancel'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    SelectMonitorActivity target = this.target;
    // target is nulled before anything else, so any later call fails here and touches no views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMonitor = null;
    target.rvTeacher = null;
    target.st_monitor = null;
    target.st_people = null;
    target.emptyView = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
