/*
 * Binds the eight profile views of a TeacherInfoFragment. The constructor looks each one up by id
 * in the source view and assigns it, cast to its declared type, to the matching fragment field.
 * unbind sets all eight back to null. An id absent from the layout, or bound to a view of another
 * type, makes the constructor throw, with the quoted field name in the message. unbind clears
 * target first, so a second call throws IllegalStateException instead of touching the fragment
 * again.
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
import com.yl.lovestudy.widget.YLTextViewGroup;

public class TeacherInfoFragment_ViewBinding implements Unbinder {
  public TeacherInfoFragment target;

  @UiThread
  public TeacherInfoFragment_ViewBinding(TeacherInfoFragment target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    // txtBirth, txtAddress and txtPhone are cast to YLTextViewGroup, so these ids must be that
    // view type in the layout.
    target.txtBirth = Utils.findRequiredViewAsType(source, R.id.txt_birth, "field 'txtBirth'", YLTextViewGroup.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", YLTextViewGroup.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", YLTextViewGroup.class);
    target.honorRv = Utils.findRequiredViewAsType(source, R.id.honor_rv, "field 'honorRv'", RecyclerView.class);
    target.studyInfoRv = Utils.findRequiredViewAsType(source, R.id.study_info_rv, "field 'studyInfoRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvClass = null;
    target.txtBirth = null;
    target.txtAddress = null;
    target.txtPhone = null;
    target.honorRv = null;
    target.studyInfoRv = null;
  }
}
