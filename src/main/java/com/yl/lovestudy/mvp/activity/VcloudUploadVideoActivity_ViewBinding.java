/*
 * Binds VcloudUploadVideoActivity's text input, student-name label and student row by id, and
 * routes clicks on the row to onMLlSelectStudentClicked. The row view is kept so unbind can remove
 * its listener after nulling the three fields and before the base binding releases its own part.
 * Each binding can be unbound once.
 */
package com.yl.lovestudy.mvp.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class VcloudUploadVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VcloudUploadVideoActivity target;

  private View llSelectStudentView;

  @UiThread
  public VcloudUploadVideoActivity_ViewBinding(VcloudUploadVideoActivity target) {
    // Searches from the window's decor view, so the ids resolve across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VcloudUploadVideoActivity_ViewBinding(final VcloudUploadVideoActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mTvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'mTvStudentName'", TextView.class);
    View view;
    // The row is both a field and a click target; a missing R.id.ll_select_student makes this
    // lookup throw during construction.
    view = Utils.findRequiredView(source, R.id.ll_select_student, "field 'mLlSelectStudent' and method 'onMLlSelectStudentClicked'");
    target.mLlSelectStudent = Utils.castView(view, R.id.ll_select_student, "field 'mLlSelectStudent'", LinearLayout.class);
    llSelectStudentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLlSelectStudentClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VcloudUploadVideoActivity target = this.target;
    // target marks the bound state, so calling unbind after it has already cleared the bindings
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mTvStudentName = null;
    target.mLlSelectStudent = null;

    // Detaching the listener removes the row's reference to the activity through the click
    // handler.
    llSelectStudentView.setOnClickListener(null);
    llSelectStudentView = null;

    // Runs last, so the base binding is released after this class's own fields.
    super.unbind();
  }
}
