/*
 * Connects UserManagerActivity's annotated fields to views in the given source layout and clears
 * them on unbind. Only the avatar view gets a debouncing click listener here, which forwards to
 * onUserFaceAddClicked. The other rows receive their click handling from the activity's initView
 * instead. unbind may run only once; a second call throws.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.YLEditTextGroup;
import com.yl.lovestudy.widget.YLTextViewGroup;

public class UserManagerActivity_ViewBinding extends BaseActivity_ViewBinding {
  public UserManagerActivity target;

  /**
   * Kept only so unbind can remove the avatar's click listener.
   */
  public View userFaceView;

  @UiThread
  public UserManagerActivity_ViewBinding(final UserManagerActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.user_face, "field 'mUserFace' and method 'onUserFaceAddClicked'");
    target.mUserFace = Utils.castView(view, R.id.user_face, "field 'mUserFace'", HeadImageView.class);
    userFaceView = view;
    // The debouncing listener ignores taps in quick succession, so one press does not open the
    // image picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserFaceAddClicked();
      }
    });
    // A missing view or one of the wrong type makes ButterKnife throw, with the quoted text naming
    // the field.
    target.mYEtNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'mYEtNickName'", YLTextViewGroup.class);
    target.mYEtSex = Utils.findRequiredViewAsType(source, R.id.et_sex, "field 'mYEtSex'", YLTextViewGroup.class);
    target.mYEtBirthday = Utils.findRequiredViewAsType(source, R.id.et_birthday, "field 'mYEtBirthday'", YLTextViewGroup.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", YLEditTextGroup.class);
    target.mYEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mYEtEmail'", YLTextViewGroup.class);
    target.mYEtAutograph = Utils.findRequiredViewAsType(source, R.id.et_autograph, "field 'mYEtAutograph'", YLTextViewGroup.class);
    target.mYTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mYTvClassName'", YLTextViewGroup.class);
  }

  @Override
  public void unbind() {
    UserManagerActivity target = this.target;
    // Bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserFace = null;
    target.mYEtNickName = null;
    target.mYEtSex = null;
    target.mYEtBirthday = null;
    target.mEtPhone = null;
    target.mYEtEmail = null;
    target.mYEtAutograph = null;
    target.mYTvClassName = null;

    // The avatar is the only view with a listener from this class, so it is the only one detached
    // before the base bindings are released.
    userFaceView.setOnClickListener(null);
    userFaceView = null;

    super.unbind();
  }
}
