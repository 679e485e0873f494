/*
 * Connects StatisticsHealthActivity's fields to the views of its inflated layout and routes three
 * clicks to its onViewClicked. The constructor looks up each view by id, casts it to the field's
 * type and assigns it to the target. For btn_statistics, btn_student and layout_top it also keeps
 * the view and installs a forwarding click listener. unbind reverses all of this and can succeed
 * only once per instance.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.MyRadioButton;

public class StatisticsHealthActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared in unbind, so a null value marks this binding as already
   * released.
   */
  public StatisticsHealthActivity target;

  /**
   * Held only so unbind can remove the listener installed on this view.
   */
  public View btnStatisticsView;

  public View btnStudentView;

  public View layoutTopView;

  @UiThread
  public StatisticsHealthActivity_ViewBinding(StatisticsHealthActivity target, View source) {
    // The base class bindings run before this class's own.
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a TextView; the quoted
    // text names the field in the error message.
    target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", TextView.class);
    target.textAll = Utils.findRequiredViewAsType(source, R.id.text_all, "field 'textAll'", TextView.class);
    target.textDone = Utils.findRequiredViewAsType(source, R.id.text_done, "field 'textDone'", TextView.class);
    target.textNodo = Utils.findRequiredViewAsType(source, R.id.text_nodo, "field 'textNodo'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_statistics, "field 'btnStatistics' and method 'onViewClicked'");
    target.btnStatistics = Utils.castView(view, R.id.btn_statistics, "field 'btnStatistics'", TextView.class);
    btnStatisticsView = view;
    // The debouncing listener filters out rapid repeat clicks, then passes the clicked view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_student, "field 'btnStudent' and method 'onViewClicked'");
    target.btnStudent = Utils.castView(view, R.id.btn_student, "field 'btnStudent'", TextView.class);
    btnStudentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.choseType = Utils.findRequiredViewAsType(source, R.id.chose_type, "field 'choseType'", RadioGroup.class);
    // layout_top is both a bound field and a click source, like the two buttons above.
    view = Utils.findRequiredView(source, R.id.layout_top, "field 'layoutTop' and method 'onViewClicked'");
    target.layoutTop = Utils.castView(view, R.id.layout_top, "field 'layoutTop'", LinearLayout.class);
    layoutTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", LinearLayout.class);
    target.rbTeacher = Utils.findRequiredViewAsType(source, R.id.rb_teacher, "field 'rbTeacher'", MyRadioButton.class);
    target.rbStudent = Utils.findRequiredViewAsType(source, R.id.rb_student, "field 'rbStudent'", MyRadioButton.class);
  }

  @Override
  public void unbind() {
    StatisticsHealthActivity target = this.target;
    // A second unbind throws instead of clearing an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.data = null;
    target.textAll = null;
    target.textDone = null;
    target.textNodo = null;
    target.btnStatistics = null;
    target.btnStudent = null;
    target.rv = null;
    target.choseType = null;
    target.layoutTop = null;
    target.tab = null;
    target.rbTeacher = null;
    target.rbStudent = null;

    // Removing the listeners drops their reference to the target, which this binding has just
    // released.
    btnStatisticsView.setOnClickListener(null);
    btnStatisticsView = null;
    btnStudentView.setOnClickListener(null);
    btnStudentView = null;
    layoutTopView.setOnClickListener(null);
    layoutTopView = null;

    // Base bindings are released last, in reverse of the constructor order.
    super.unbind();
  }
}
