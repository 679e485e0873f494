/*
 * Wires the three image tiles of DirectorContentManageActivity. For each id it looks up the view
 * once, casts it into the matching activity field, keeps the raw view in its own field and
 * attaches a debounced click listener that calls the matching handler. unbind clears the activity
 * fields, detaches each listener and drops the kept views, then calls the base unbind.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.RatioImageView;

public class DirectorContentManageActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind, and it serves as the marker that makes a
   * repeated unbind throw.
   */
  public DirectorContentManageActivity activity;

  /**
   * These view fields exist so unbind can remove the listeners, which capture the activity and
   * would otherwise keep referring to it.
   */
  public View viewNotice;

  public View viewTeacherPublish;

  public View viewParentPublish;

  @UiThread
  public DirectorContentManageActivity_ViewBinding(final DirectorContentManageActivity activity,
      View source) {
    super(activity, source);

    this.activity = activity;

    View view;
    // A single lookup serves both the field and the click handler, so the cast and the listener
    // land on the same view instance.
    view = Utils.findRequiredView(source, R.id.rv_notice, "field 'rvNotice' and method 'onNoticeClicked'");
    activity.rvNotice = Utils.castView(view, R.id.rv_notice, "field 'rvNotice'", RatioImageView.class);
    viewNotice = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so a
    // double tap opens the notice editor once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onNoticeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_teacher_publish, "field 'rvTeacherPublish' and method 'onTeacherPublishClicked'");
    activity.rvTeacherPublish = Utils.castView(view, R.id.rv_teacher_publish, "field 'rvTeacherPublish'", RatioImageView.class);
    viewTeacherPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onTeacherPublishClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_parent_publish, "field 'rvParentPublish' and method 'onParentPublishClicked'");
    activity.rvParentPublish = Utils.castView(view, R.id.rv_parent_publish, "field 'rvParentPublish'", RatioImageView.class);
    viewParentPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onParentPublishClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DirectorContentManageActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.rvNotice = null;
    activity.rvTeacherPublish = null;
    activity.rvParentPublish = null;

    viewNotice.setOnClickListener(null);
    viewNotice = null;
    viewTeacherPublish.setOnClickListener(null);
    viewTeacherPublish = null;
    viewParentPublish.setOnClickListener(null);
    viewParentPublish = null;

    super.unbind();
  }
}
