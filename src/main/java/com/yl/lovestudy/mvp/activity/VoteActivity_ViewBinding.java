/*
 * Finds the six layout views of VoteActivity under the given root view (or the activity's window),
 * assigns them to the activity's fields, and sends debounced taps on the switch button to
 * switchColumn. unbind may run only once: it clears the fields, detaches the button listener, then
 * lets the base class release its own bindings, and a second call throws IllegalStateException.
 */
package com.yl.lovestudy.mvp.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.CustomButton;
import com.yl.lovestudy.widget.MixtureTextView;

public class VoteActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VoteActivity target;

  private View switchBtnView;

  @UiThread
  public VoteActivity_ViewBinding(VoteActivity target) {
    // The window's decor view is the search root, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteActivity_ViewBinding(final VoteActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.mixtureTextView = Utils.findRequiredViewAsType(source, R.id.mixturetext, "field 'mixtureTextView'", MixtureTextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.hScrollVIew = Utils.findRequiredViewAsType(source, R.id.hScrollView, "field 'hScrollVIew'", HorizontalScrollView.class);
    target.llv = Utils.findRequiredViewAsType(source, R.id.llv, "field 'llv'", LinearLayout.class);
    target.vScrollView = Utils.findRequiredViewAsType(source, R.id.vScrollView, "field 'vScrollView'", ScrollView.class);
    View view;
    // The switch button has no activity field, only a click binding, so the view is kept here for
    // unbind to detach.
    view = Utils.findRequiredView(source, R.id.switch_btn, "method 'switchColumn'");
    switchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is cast to CustomButton, the parameter type that switchColumn declares.
        target.switchColumn(Utils.castParam(p0, "doClick", 0, "switchColumn", 0, CustomButton.class));
      }
    });
  }

  @Override
  public void unbind() {
    VoteActivity target = this.target;
    // A null target marks bindings that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.mixtureTextView = null;
    target.imageView = null;
    target.hScrollVIew = null;
    target.llv = null;
    target.vScrollView = null;

    switchBtnView.setOnClickListener(null);
    switchBtnView = null;

    super.unbind();
  }
}
