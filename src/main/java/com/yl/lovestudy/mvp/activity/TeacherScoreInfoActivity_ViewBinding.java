/*
 * Binds TeacherScoreInfoActivity's views when it is constructed. It assigns the head image, name,
 * class and recycler view fields. It routes debounced clicks on the submit button and on the
 * change-teacher label to the activity's handlers. unbind clears the fields, then the listeners,
 * then calls the base binding's unbind, and throws if it has already run.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class TeacherScoreInfoActivity_ViewBinding extends BaseActivity_ViewBinding{
  public TeacherScoreInfoActivity target;

  /**
   * The two clickable views are held here only so unbind can remove their listeners; neither is
   * stored on the activity.
   */
  public View submitView;

  public View selectTeacherView;

  @UiThread
  public TeacherScoreInfoActivity_ViewBinding(TeacherScoreInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mImgUserFace = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mImgUserFace'", ImageView.class);
    target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvTeacherName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);

    View view;
    // The submit button has no activity field, so only its click is bound.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmitEvaluationDataClicked'");
    submitView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has been handled, so a quick double tap calls onSubmitEvaluationDataClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitEvaluationDataClicked();
      }
    });

    // The change-teacher label is bound the same way, leading to onSelectTeacherClicked, which
    // starts the picker for a result.
    view = Utils.findRequiredView(source, R.id.tv_change_Teacher, "method 'onSelectTeacherClicked'");
    selectTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectTeacherClicked();
      }
    });
  }


  @Override
  public void unbind() {
    TeacherScoreInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgUserFace = null;
    target.mTvTeacherName = null;
    target.mRecyclerView = null;
    target.tvClass = null;

    // Listeners are removed through the held views because the activity has no fields for these
    // two views.
    submitView.setOnClickListener(null);
    submitView = null;
    selectTeacherView.setOnClickListener(null);
    selectTeacherView = null;

    super.unbind();
  }
}
