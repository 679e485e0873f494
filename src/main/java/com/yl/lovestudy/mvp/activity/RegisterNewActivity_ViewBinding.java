/*
 * Binds RegisterNewActivity's seven view fields by id under a source view and routes clicks on the
 * relation text, the scan icon and the register button to the activity's handlers. The constructor
 * keeps the three clickable views so unbind can detach their listeners after nulling the fields,
 * before the base binding releases its own part. Unbinding is allowed once; a second call throws.
 */
package com.yl.lovestudy.mvp.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.ClearEditViewSingle;

public class RegisterNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegisterNewActivity target;

  private View tvRelationView;

  private View ivScanView;

  private View btnRegisterView;

  @UiThread
  public RegisterNewActivity_ViewBinding(RegisterNewActivity target) {
    // Searches from the window's decor view, so every id is resolved across the full activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterNewActivity_ViewBinding(final RegisterNewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", ClearEditViewSingle.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", ClearEditViewSingle.class);
    target.mEtCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'mEtCardId'", ClearEditViewSingle.class);
    target.mEtRelation = Utils.findRequiredViewAsType(source, R.id.et_relation, "field 'mEtRelation'", EditText.class);
    View view;
    // The relation text is both a field and a click target, so one lookup feeds the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_relation, "field 'mTvRelation' and method 'onTvRelationClicked'");
    target.mTvRelation = Utils.castView(view, R.id.tv_relation, "field 'mTvRelation'", TextView.class);
    tvRelationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRelationClicked();
      }
    });
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", ClearEditViewSingle.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    // The scan icon has a handler but no field, so only the view is kept, for removing its
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onIvScanClicked'");
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvScanClicked();
      }
    });
    // The register button likewise has no field; a missing R.id.btn_register makes
    // findRequiredView throw here, during construction.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onBtnRegisterClicked'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnRegisterClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterNewActivity target = this.target;
    // target is the bound flag: set by the constructor, nulled by the first unbind, so a repeat
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtPhone = null;
    target.mEtCardId = null;
    target.mEtRelation = null;
    target.mTvRelation = null;
    target.mEtCode = null;
    target.mIvBg = null;

    // Clears each listener so the views no longer hold the anonymous handlers that reference the
    // activity.
    tvRelationView.setOnClickListener(null);
    tvRelationView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;

    // Called last, after this class has released its own fields, so the base binding clears what
    // it set up.
    super.unbind();
  }
}
