/*
 * Binds the list, head image, name and class views of a TeacherScoreFragment by id when
 * constructed, and nulls the same four fields on unbind. The constructor throws if an id is
 * missing or has the wrong view type. unbind throws IllegalStateException on a second call,
 * because the first call clears target.
 */
package com.yl.lovestudy.mvp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;

public class TeacherScoreFragment_ViewBinding implements Unbinder {
  public TeacherScoreFragment target;

  @UiThread
  public TeacherScoreFragment_ViewBinding(TeacherScoreFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherScoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvClass = null;
  }
}
