/*
 * Wires a KitchenOrderFragment to its inflated layout. The constructor looks up each required view
 * by id and stores it in the fragment's field, then attaches debounced click listeners that
 * forward to the fragment's handlers. unbind reverses this: it clears the fragment's fields and
 * detaches the listeners, so the views and the fragment stop referencing each other. The
 * constructor must run before the fragment uses its bound fields, and unbind can succeed only once
 * per binding.
 */
package com.yl.lovestudy.kitchen.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.yl.lovestudy.R;
import com.yl.lovestudy.widget.YLEditTextGroup;
import com.yl.lovestudy.widget.YLTextViewGroup;

public class KitchenOrderFragment_ViewBinding implements Unbinder {
  public KitchenOrderFragment target;

  /**
   * The submit button has no field on the fragment, so this reference is the only way unbind can
   * reach it to detach its listener.
   */
  public View submitView;

  public View tgBillView;

  public View tgStudentView;

  @UiThread
  public KitchenOrderFragment_ViewBinding(final KitchenOrderFragment target, View source) {
    this.target = target;

    View view;
    target.rv_bill = Utils.findRequiredViewAsType(source, R.id.rv_bill, "field 'rv_bill'", RecyclerView.class);
    target.swbLive = Utils.findRequiredViewAsType(source, R.id.live_switch, "field 'swbLive'", SwitchButton.class);
    target.swbTask = Utils.findRequiredViewAsType(source, R.id.task_switch, "field 'swbTask'", SwitchButton.class);
    // The found view is both cast into the field and given a listener, and the description string
    // names both uses for the lookup's error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.tg_bill, "field 'tgBill' and method 'onKitchenBillClicked'");
    target.tgBill = Utils.castView(view, R.id.tg_bill, "field 'tgBill'", YLTextViewGroup.class);
    tgBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onKitchenBillClicked();
      }
    });
    target.tgName = Utils.findRequiredViewAsType(source, R.id.tg_name, "field 'tgName'", com.yl.lovestudy.widget.YLTextViewGroup.class);
    view = Utils.findRequiredView(source, R.id.tg_student, "field 'tgStudent' and method 'onStudentClicked'");
    target.tgStudent = Utils.castView(view, R.id.tg_student, "field 'tgStudent'", YLTextViewGroup.class);
    tgStudentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStudentClicked();
      }
    });
    target.egTitle = Utils.findRequiredViewAsType(source, R.id.eg_title, "field 'egTitle'", com.yl.lovestudy.widget.YLEditTextGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmitClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KitchenOrderFragment target = this.target;
    // A second unbind finds target already null and throws instead of quietly repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_bill = null;
    target.swbLive = null;
    target.swbTask = null;
    target.tgBill = null;
    target.tgName = null;
    target.tgStudent = null;
    target.egTitle = null;

    // Each anonymous listener holds the fragment, so listeners are removed before the view
    // references are dropped; otherwise the views would keep the fragment reachable.
    tgBillView.setOnClickListener(null);
    tgBillView = null;
    tgStudentView.setOnClickListener(null);
    tgStudentView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
