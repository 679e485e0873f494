/*
 * Binds the release row of HomeworkActivity after the list-activity base binding has run: it fills
 * mLlRelease and routes clicks to onLlReleaseClicked through a debouncing listener. releaseView
 * keeps the same view so that unbind can detach the listener after nulling the field.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseListActivity_ViewBinding;

public class HomeworkActivity_ViewBinding extends BaseListActivity_ViewBinding {
  public HomeworkActivity target;

  public View releaseView;

  @UiThread
  public HomeworkActivity_ViewBinding(HomeworkActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A single required lookup serves both the field and the click method, and a missing id fails
    // with the quoted text.
    view = Utils.findRequiredView(source, R.id.ll_release, "field 'mLlRelease' and method 'onLlReleaseClicked'");
    target.mLlRelease = Utils.castView(view, R.id.ll_release, "field 'mLlRelease'", LinearLayout.class);
    releaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlReleaseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeworkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlRelease = null;

    // Detaching the listener stops the row from holding the activity after unbind.
    releaseView.setOnClickListener(null);
    releaseView = null;

    super.unbind();
  }
}
