/*
 * Binds the teacher home fragment's views from its layout, wires its click handlers, and clears
 * both again on unbind. Each required view is looked up by id and cast, and the field name goes
 * into the error if the view is missing or of the wrong type. The four clickable views are also
 * kept here so unbind can remove their listeners. Two of them, the notice icon and the
 * more-notices text, both lead to onMIvNoticeClicked.
 */
package com.yl.lovestudy.mvp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.fragment.BaseListFragment_ViewBinding;
import com.yl.lovestudy.widget.MarqueeView;
import com.youth.banner.Banner;

public class MainForTeacherFragment_ViewBinding extends BaseListFragment_ViewBinding {
  public MainForTeacherFragment target;

  public View viewIvScan;

  public View viewIvNotice;

  public View viewIvFootball;

  public View viewTvMoreNotice;

  @UiThread
  public MainForTeacherFragment_ViewBinding(MainForTeacherFragment target, View source) {
    // The base binding is built first with the same target and root view.
    super(target, source);

    this.target = target;

    View view;
    target.mTvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'mTvSchoolName'", TextView.class);
    target.mTvSchoolIcon = Utils.findRequiredViewAsType(source, R.id.iv_school_icon, "field 'mTvSchoolIcon'", ImageView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    // This view is both a field and a click source, so it is found once as a plain View, cast for
    // the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onMIvScanClicked'");
    target.mIvScan = Utils.castView(view, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    viewIvScan = view;
    // The debouncing listener drops rapid repeat taps before it calls the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvScanClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notice, "field 'mIvNotice' and method 'onMIvNoticeClicked'");
    target.mIvNotice = Utils.castView(view, R.id.iv_notice, "field 'mIvNotice'", ImageView.class);
    viewIvNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvNoticeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_football, "field 'mIvFootball' and method 'onFootballClicked'");
    target.mIvFootball = Utils.castView(view, R.id.iv_football, "field 'mIvFootball'", ImageView.class);
    viewIvFootball = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFootballClicked();
      }
    });
    target.clFootBall = Utils.findRequiredViewAsType(source, R.id.cl_football, "field 'clFootBall'", ConstraintLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.mRvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'mRvMenu'", RecyclerView.class);
    // This view is not stored on the fragment; it exists here only as a second way to open the
    // notice list.
    view = Utils.findRequiredView(source, R.id.tv_more_notice, "method 'onMIvNoticeClicked'");
    viewTvMoreNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvNoticeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MainForTeacherFragment target = this.target;
    // A second unbind fails fast, because target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSchoolName = null;
    target.mTvSchoolIcon = null;
    target.mBanner = null;
    target.mIvScan = null;
    target.mIvNotice = null;
    target.mIvFootball = null;
    target.clFootBall = null;
    target.marqueeView = null;
    target.mRvMenu = null;

    // Listeners are removed so these views no longer hold a reference back to the fragment.
    viewIvScan.setOnClickListener(null);
    viewIvScan = null;
    viewIvNotice.setOnClickListener(null);
    viewIvNotice = null;
    viewIvFootball.setOnClickListener(null);
    viewIvFootball = null;
    viewTvMoreNotice.setOnClickListener(null);
    viewTvMoreNotice = null;

    // Base bindings are released last, after this class's own.
    super.unbind();
  }
}
