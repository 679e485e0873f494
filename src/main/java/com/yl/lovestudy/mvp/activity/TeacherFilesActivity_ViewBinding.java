/*
 * Binds the file list's RecyclerView by id in the constructor and nulls it in unbind before the
 * base class clears its own bindings.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class TeacherFilesActivity_ViewBinding extends BaseActivity_ViewBinding {
  public TeacherFilesActivity target;

  @UiThread
  public TeacherFilesActivity_ViewBinding(TeacherFilesActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_monitor, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TeacherFilesActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    super.unbind();
  }
}
