/*
 * Connects MyFragment to its layout. The constructor looks up each view in source by id, stores it
 * in the fragment's fields, and attaches debouncing click listeners that call the fragment's
 * handlers. The four clickable views are kept here so that unbind, which may run only once, can
 * detach their listeners and null every field.
 */
package com.yl.lovestudy.mvp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.yl.R;

public class MyFragment_ViewBinding implements Unbinder {
  public MyFragment target;

  public View viewVip;

  public View viewSwitchRole;

  public View viewUser;

  public View viewSetting;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is absent from source or the view has the wrong type;
    // the quoted text names the field in that error.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", HeadImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'mTvRole'", TextView.class);
    // The view is found first and cast separately, so the same reference can both fill the field
    // and receive the listener.
    view = Utils.findRequiredView(source, R.id.img_vip, "field 'mImgVip' and method 'onUserVipClicked'");
    target.mImgVip = Utils.castView(view, R.id.img_vip, "field 'mImgVip'", ImageView.class);
    viewVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserVipClicked();
      }
    });
    target.mRvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'mRvMenu'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_switch_user_role, "field 'mTvSwitchUserRole' and method 'onMenuClicked'");
    target.mTvSwitchUserRole = Utils.castView(view, R.id.tv_switch_user_role, "field 'mTvSwitchUserRole'", TextView.class);
    viewSwitchRole = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClicked();
      }
    });
    // rl_user and img_setting only need click handlers, so no fragment field is assigned for them.
    view = Utils.findRequiredView(source, R.id.rl_user, "method 'onRlUserClicked'");
    viewUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlUserClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_setting, "method 'onSettingClicked'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSettingClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no views after its view is gone.
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvRole = null;
    target.mImgVip = null;
    target.mRvMenu = null;
    target.mTvSwitchUserRole = null;

    viewVip.setOnClickListener(null);
    viewVip = null;
    viewSwitchRole.setOnClickListener(null);
    viewSwitchRole = null;
    viewUser.setOnClickListener(null);
    viewUser = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
  }
}
