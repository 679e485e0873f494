/*
 * Connects VipActivity's fields and listeners to the views of its layout, and disconnects them
 * again. The constructor looks up each view by id under source, which defaults to the activity's
 * decor view, and fails with a message naming the field if the view is missing or of the wrong
 * type. Each card gets a click listener and a focus listener that forward to onItemClickView and
 * onChangeFocusView. The card views are kept here as well so that unbind can detach those
 * listeners. unbind may run only once; it nulls the activity's fields, removes the listeners and
 * drops the stored views.
 */
package com.yl.lovestudy.zd.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;

public class VipActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private VipActivity target;

  /**
   * The three card views are kept only so unbind can remove the listeners set in the constructor.
   */
  private View cbYearView;
  private View cbHalfYearView;
  private View cbMonthView;

  public VipActivity_ViewBinding(VipActivity target) {
    // The whole window's decor view is the search root, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup names its field in the error message, so a missing or mistyped view in the
    // layout is reported by field name.
    target.tv_yearNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_yearNowPrice, "field 'tv_yearNowPrice'", TextView.class);
    target.tv_yearOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_yearOriginalPrice, "field 'tv_yearOriginalPrice'", TextView.class);
    target.yearVip = Utils.findRequiredViewAsType(source, R.id.yearVip, "field 'yearVip'", TextView.class);
    target.yearEveryVipDesc = Utils.findRequiredViewAsType(source, R.id.yearEveryVipDesc, "field 'yearEveryVipDesc'", TextView.class);
    target.tv_halfYearNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_halfYearNowPrice, "field 'tv_halfYearNowPrice'", TextView.class);
    target.tv_halfYearOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_halfYearOriginalPrice, "field 'tv_halfYearOriginalPrice'", TextView.class);
    target.halfYearVip = Utils.findRequiredViewAsType(source, R.id.halfYearVip, "field 'halfYearVip'", TextView.class);
    target.halfYearEveryVipDesc = Utils.findRequiredViewAsType(source, R.id.halfYearEveryVipDesc, "field 'halfYearEveryVipDesc'", TextView.class);
    target.tv_monthNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_monthNowPrice, "field 'tv_monthNowPrice'", TextView.class);
    target.tv_monthOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_monthOriginalPrice, "field 'tv_monthOriginalPrice'", TextView.class);
    target.monthVip = Utils.findRequiredViewAsType(source, R.id.monthVip, "field 'monthVip'", TextView.class);
    target.monthEveryVipDesc = Utils.findRequiredViewAsType(source, R.id.monthEveryVipDesc, "field 'monthEveryVipDesc'", TextView.class);
    target.iv_bottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'iv_bottom'", ImageView.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    // The card is found once as a plain View and then cast, so one reference serves both the field
    // and the listener registration.
    view = Utils.findRequiredView(source, R.id.cb_year, "field 'cb_year', method 'onItemClickView', and method 'onChangeFocusView'");
    target.cb_year = Utils.castView(view, R.id.cb_year, "field 'cb_year'", ConstraintLayout.class);
    cbYearView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // debounced, so a quick double press reaches onItemClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClickView(p0);
      }
    });
    // Focus changes are not debounced: every gain and every loss reaches onChangeFocusView with
    // the new state.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onChangeFocusView(p0, p1);
      }
    });
    // The half-year card is wired the same way as the year card, with the same two handlers.
    view = Utils.findRequiredView(source, R.id.cb_halfYear, "field 'cb_halfYear', method 'onItemClickView', and method 'onChangeFocusView'");
    target.cb_halfYear = Utils.castView(view, R.id.cb_halfYear, "field 'cb_halfYear'", ConstraintLayout.class);
    cbHalfYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClickView(p0);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onChangeFocusView(p0, p1);
      }
    });
    // The month card is wired the same way, completing the three cards that onItemClickView and
    // onChangeFocusView switch on.
    view = Utils.findRequiredView(source, R.id.cb_month, "field 'cb_month', method 'onItemClickView', and method 'onChangeFocusView'");
    target.cb_month = Utils.castView(view, R.id.cb_month, "field 'cb_month'", ConstraintLayout.class);
    cbMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClickView(p0);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onChangeFocusView(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    VipActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These assignments drop the activity's references to every bound view. Any code that touches
    // these fields afterwards gets a NullPointerException.
    target.tv_yearNowPrice = null;
    target.tv_yearOriginalPrice = null;
    target.yearVip = null;
    target.yearEveryVipDesc = null;
    target.tv_halfYearNowPrice = null;
    target.tv_halfYearOriginalPrice = null;
    target.halfYearVip = null;
    target.halfYearEveryVipDesc = null;
    target.tv_monthNowPrice = null;
    target.tv_monthOriginalPrice = null;
    target.monthVip = null;
    target.monthEveryVipDesc = null;
    target.iv_bottom = null;
    target.iv_top = null;
    target.cb_year = null;
    target.cb_halfYear = null;
    target.cb_month = null;

    // The listeners capture the activity, so they are removed from the card views before those
    // views are dropped.
    cbYearView.setOnClickListener(null);
    cbYearView.setOnFocusChangeListener(null);
    cbYearView = null;
    cbHalfYearView.setOnClickListener(null);
    cbHalfYearView.setOnFocusChangeListener(null);
    cbHalfYearView = null;
    cbMonthView.setOnClickListener(null);
    cbMonthView.setOnFocusChangeListener(null);
    cbMonthView = null;
  }
}
