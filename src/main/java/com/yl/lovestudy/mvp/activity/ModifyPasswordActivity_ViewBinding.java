/*
 * Binds ModifyPasswordActivity's view fields to the views with matching ids under a source view,
 * and routes clicks on the new-code field and the confirm button to the activity's handlers. The
 * constructor fills the activity's fields and listeners; unbind later clears them in the same
 * shape, then lets BaseActivity_ViewBinding release its own part. Each binding can be unbound
 * once: unbind nulls target first, so a second call finds null and throws.
 */
package com.yl.lovestudy.mvp.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.ClearEditViewSingle;

public class ModifyPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ModifyPasswordActivity target;

  private View etCodeNewView;

  private View btnSureView;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", ClearEditViewSingle.class);
    View view;
    // One lookup serves both the field and the click handler; the same view is kept in
    // etCodeNewView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.et_code_new, "field 'etCodeNew' and method 'onViewClicked'");
    target.etCodeNew = Utils.castView(view, R.id.et_code_new, "field 'etCodeNew'", ClearEditViewSingle.class);
    etCodeNewView = view;
    // ButterKnife's debouncing listener drops further clicks, on any view, until the re-enable it
    // posts to the view has run, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etCodeNewToo = Utils.findRequiredViewAsType(source, R.id.et_code_new_too, "field 'etCodeNewToo'", ClearEditViewSingle.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onBtnSure'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSure();
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // target doubles as the bound flag: it is non-null only between construction and the first
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.etCodeNew = null;
    target.etCodeNewToo = null;
    target.btnSure = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    etCodeNewView.setOnClickListener(null);
    etCodeNewView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;

    super.unbind();
  }
}
