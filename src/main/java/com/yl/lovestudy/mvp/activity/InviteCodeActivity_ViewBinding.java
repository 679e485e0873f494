/*
 * Connects InviteCodeActivity to its layout. The constructor finds the three required views,
 * stores them in the activity's fields, and routes long presses on the code image to
 * onIvCodeClicked. unbind undoes all of this.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class InviteCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  public InviteCodeActivity target;

  public View ivCodeView;

  @UiThread
  public InviteCodeActivity_ViewBinding(final InviteCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    target.mTvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'mTvRemind'", TextView.class);
    // The image view is also kept in a field here so that unbind can detach its listener.
    ivCodeView = Utils.findRequiredView(source, R.id.iv_code, "field 'mIvCode' and method 'onIvCodeClicked'");
    target.mIvCode = Utils.castView(ivCodeView, R.id.iv_code, "field 'mIvCode'", ImageView.class);
    ivCodeView.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The handler's boolean is passed back, so the activity decides whether the long press
        // counts as consumed.
        return target.onIvCodeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InviteCodeActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlContent = null;
    target.mTvRemind = null;
    target.mIvCode = null;

    ivCodeView.setOnLongClickListener(null);
    ivCodeView = null;

    // The base class is unbound last, after this class has released its own views.
    super.unbind();
  }
}
