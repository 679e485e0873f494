/*
 * Connects UploadVideoActivity's annotated fields and click handlers to views in the given source
 * layout, and undoes this on unbind. The constructor looks up each id, checks its type and assigns
 * it to the activity. For the three clickable views (iv_at, btn_release, iv_play) it also installs
 * a debouncing listener that forwards to the matching handler. References to those three views are
 * kept so unbind can detach the listeners. unbind may run only once; a second call throws.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class UploadVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public UploadVideoActivity target;

  /**
   * Kept only so unbind can remove the listener from the tag icon.
   */
  public View ivAtView;

  public View btnReleaseView;

  public View ivPlayView;

  @UiThread
  public UploadVideoActivity_ViewBinding(final UploadVideoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing view or one of the wrong type makes ButterKnife throw, with the quoted text naming
    // the field.
    target.mIvThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'mIvThumbnail'", ImageView.class);
    target.mEtDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'mEtDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_at, "field 'mIvAt' and method 'onIvAtClicked'");
    target.mIvAt = Utils.castView(view, R.id.iv_at, "field 'mIvAt'", ImageView.class);
    ivAtView = view;
    // The debouncing listener ignores taps that arrive in quick succession, so one press does not
    // open the selector twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvAtClicked();
      }
    });
    target.mEtStuName = Utils.findRequiredViewAsType(source, R.id.et_stu_name, "field 'mEtStuName'", EditText.class);
    target.mLlAt = Utils.findRequiredViewAsType(source, R.id.ll_at, "field 'mLlAt'", LinearLayout.class);
    target.mRvReleaseType = Utils.findRequiredViewAsType(source, R.id.rv_release_type, "field 'mRvReleaseType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_release, "field 'mBtnRelease' and method 'onBtnReleaseClicked'");
    target.mBtnRelease = Utils.castView(view, R.id.btn_release, "field 'mBtnRelease'", Button.class);
    btnReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnReleaseClicked();
      }
    });
    target.openRadio = Utils.findRequiredViewAsType(source, R.id.open_radio, "field 'openRadio'", RadioGroup.class);
    target.openBtn = Utils.findRequiredViewAsType(source, R.id.open_btn, "field 'openBtn'", RadioButton.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'closeBtn'", RadioButton.class);
    // iv_play has no field, only a click handler, so only the listener is wired.
    view = Utils.findRequiredView(source, R.id.iv_play, "method 'onIvPlayClicked'");
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvPlayClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UploadVideoActivity target = this.target;
    // Bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping views after unbinding.
    target.mIvThumbnail = null;
    target.mEtDesc = null;
    target.mIvAt = null;
    target.mEtStuName = null;
    target.mLlAt = null;
    target.mRvReleaseType = null;
    target.mBtnRelease = null;
    target.openRadio = null;
    target.openBtn = null;
    target.closeBtn = null;

    // Removing the listeners stops the views from keeping references to the activity.
    ivAtView.setOnClickListener(null);
    ivAtView = null;
    btnReleaseView.setOnClickListener(null);
    btnReleaseView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;

    // The base bindings are released after this class's own bindings.
    super.unbind();
  }
}
