/*
 * Binds the web container LinearLayout into CourseScaleHtmlDetailActivity after the common
 * binding, and clears it on unbind. The lookup throws if the container is missing or is not a
 * LinearLayout. A second unbind throws because target is already null.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.just.agentweb.R;
import com.yl.lovestudy.base.activity.CommonActivity_ViewBinding;

public class CourseScaleHtmlDetailActivity_ViewBinding extends CommonActivity_ViewBinding {
  public CourseScaleHtmlDetailActivity target;

  @UiThread
  public CourseScaleHtmlDetailActivity_ViewBinding(CourseScaleHtmlDetailActivity target,
      View source) {
    // The parent binds the common views first.
    super(target, source);

    this.target = target;

    target.mLLContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mLLContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseScaleHtmlDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLContainer = null;

    super.unbind();
  }
}
