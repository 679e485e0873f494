/*
 * Wires AddEvaluationActivity's annotated fields and click handlers to views in its hierarchy, and
 * undoes that on unbind. The constructor looks up each required view by id and casts it to the
 * field's type. It then attaches a debouncing click listener to five clickable views and keeps
 * each one so unbind can detach it. unbind clears the target reference first, so a second call
 * throws.
 */
package com.yl.lovestudy.evaluation.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.widget.EmptyView;

public class AddEvaluationActivity_ViewBinding implements Unbinder {
  private AddEvaluationActivity target;

  private View dateView;
  private View gcDimensionView;
  private View gcStudentsView;
  private View remoteFormView;
  private View localFormView;

  /**
   * Uses the window's decor view as the search root, so every id must exist in the activity's
   * content.
   */
  public AddEvaluationActivity_ViewBinding(AddEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddEvaluationActivity_ViewBinding(final AddEvaluationActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the id is absent or the view
    // has another type, instead of leaving a null field.
    target.tv_gcDate = Utils.findRequiredViewAsType(source, R.id.tv_gcDate, "field 'tv_gcDate'", TextView.class);
    target.tv_gcPeople = Utils.findRequiredViewAsType(source, R.id.tv_gcPeople, "field 'tv_gcPeople'", TextView.class);
    target.tv_gcDimension = Utils.findRequiredViewAsType(source, R.id.tv_gcDimension, "field 'tv_gcDimension'", TextView.class);
    target.tv_gcStudents = Utils.findRequiredViewAsType(source, R.id.tv_gcStudents, "field 'tv_gcStudents'", TextView.class);
    target.rv_video = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rv_video'", RecyclerView.class);
    target.radio_form = Utils.findRequiredViewAsType(source, R.id.radio_form, "field 'radio_form'", RadioGroup.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.rbOne = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'rbOne'", RadioButton.class);
    // The clickable view is kept in a field only so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.iv1, "method 'onDateClicked'");
    dateView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first is handled,
    // which keeps a double tap from, for example, opening the monitor picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gcDimension, "method 'onDimensionClicked'");
    gcDimensionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDimensionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gcStudents, "method 'onStudentClicked'");
    gcStudentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStudentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remoteForm, "method 'onMonitorClicked'");
    remoteFormView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMonitorClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_localForm, "method 'onLocalFormClicked'");
    localFormView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocalFormClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddEvaluationActivity target = this.target;
    // A second unbind is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, and removing the listeners drops their references to
    // the activity.
    target.tv_gcDate = null;
    target.tv_gcPeople = null;
    target.tv_gcDimension = null;
    target.tv_gcStudents = null;
    target.rv_video = null;
    target.radio_form = null;
    target.emptyView = null;
    target.rbOne = null;

    // Each stored view is non-null here because the constructor either set it or threw; listeners
    // are removed before the references are dropped.
    dateView.setOnClickListener(null);
    dateView = null;
    gcDimensionView.setOnClickListener(null);
    gcDimensionView = null;
    gcStudentsView.setOnClickListener(null);
    gcStudentsView = null;
    remoteFormView.setOnClickListener(null);
    remoteFormView = null;
    localFormView.setOnClickListener(null);
    localFormView = null;
  }
}
