/*
 * Finds the LinearLayout with id webViewContainer under the given root, by default the activity's
 * decor view, and stores it in ZdWebFullActivity. The lookup fails with the field's name if the
 * view is missing. unbind nulls the field and throws on a second call.
 */
package com.yl.lovestudy.zd.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;

public class ZdWebFullActivity_ViewBinding implements Unbinder {
  private ZdWebFullActivity target;

  public ZdWebFullActivity_ViewBinding(ZdWebFullActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZdWebFullActivity_ViewBinding(ZdWebFullActivity target, View source) {
    this.target = target;

    target.webViewContainer = Utils.findRequiredViewAsType(source, R.id.webViewContainer, "field 'webViewContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ZdWebFullActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewContainer = null;
  }
}
