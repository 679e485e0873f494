/*
 * Binds ZlxMainActivity's views for Butter Knife. The constructor looks up the content list, the
 * left list and the grade label by id and stores them in the activity's fields. It attaches
 * debounced click listeners that call onChangeGradeClicked and onSettingClicked. unbind clears
 * those fields and listeners.
 */
package com.yl.lovestudy.zlx.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.widget.FocusKeepRecyclerView;
import com.yl.lovestudy.widget.ScaleTextView;

public class ZlxMainActivity_ViewBinding implements Unbinder {
  private ZlxMainActivity target;

  /**
   * Holds the tv_grade view, so unbind can detach its listener.
   */
  private View view2131428764;

  /**
   * Holds the rl_setting view for the same purpose.
   */
  private View view2131428421;

  public ZlxMainActivity_ViewBinding(ZlxMainActivity target) {
    // With no root given, the lookup starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ZlxMainActivity_ViewBinding(final ZlxMainActivity target, View source) {
    this.target = target;

    View view;
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.rvLeftNode = Utils.findRequiredViewAsType(source, R.id.rv_leftNode, "field 'rvLeftNode'", FocusKeepRecyclerView.class);
    // One lookup serves both as the tvGrade field and as the click target.
    view = Utils.findRequiredView(source, R.id.tv_grade, "field 'tvGrade' and method 'onChangeGradeClicked'");
    target.tvGrade = Utils.castView(view, R.id.tv_grade, "field 'tvGrade'", ScaleTextView.class);
    view2131428764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeGradeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onSettingClicked'");
    view2131428421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ZlxMainActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.rvLeftNode = null;
    target.tvGrade = null;

    view2131428764.setOnClickListener(null);
    view2131428764 = null;
    view2131428421.setOnClickListener(null);
    view2131428421 = null;
  }
}
