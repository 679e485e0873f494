/*
 * Connects HomeworkDetailsActivity to its layout. web_view becomes mWebView, and btn_read becomes
 * btnRead, whose clicks reach onBtnReadClicked with the clicked view cast to Button. unbind clears
 * the fields and the listener, and throws IllegalStateException if it is called again.
 */
package com.yl.lovestudy.mvp.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class HomeworkDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HomeworkDetailsActivity target;

  private View view2131296458;

  @UiThread
  public HomeworkDetailsActivity_ViewBinding(HomeworkDetailsActivity target) {
    // With no root view given, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeworkDetailsActivity_ViewBinding(final HomeworkDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_read, "field 'btnRead' and method 'onBtnReadClicked'");
    // The same view is stored as btnRead and also given the click listener. castView throws if the
    // view is not a Button.
    target.btnRead = Utils.castView(view, R.id.btn_read, "field 'btnRead'", Button.class);
    view2131296458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to the Button parameter that onBtnReadClicked takes.
        target.onBtnReadClicked(Utils.castParam(p0, "doClick", 0, "onBtnReadClicked", 0, Button.class));
      }
    });
  }

  @Override
  public void unbind() {
    HomeworkDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind hits the exception above.
    this.target = null;

    target.mWebView = null;
    target.btnRead = null;

    // Removing the listener stops the button from calling into the activity after unbind.
    view2131296458.setOnClickListener(null);
    view2131296458 = null;

    super.unbind();
  }
}
