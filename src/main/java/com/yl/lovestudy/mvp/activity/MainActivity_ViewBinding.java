/*
 * Connects MainActivity's view fields to views in its layout and routes clicks on eight views to
 * the activity's handler methods, then undoes both in unbind. The one-argument constructor
 * searches the window's decor view, and the two-argument one does every lookup in order. A missing
 * required id raises an exception that names the field or method from the description string. Each
 * clickable view is also kept in a private field so unbind can detach its listener. unbind can run
 * only once, because the second call throws.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yl.gvideoplayer.TvEmptyPlayer;
import com.yl.lovestudy.R;
import com.yl.lovestudy.evaluation.widget.EvaluateFontTextView;
import com.yl.lovestudy.widget.MyScrollView;
import com.youth.banner.Banner;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners, and unbind sets each one
   * back to null.
   */
  private View schoolIconClick;
  private View schoolNameClick;
  private View czdaClick;
  private View gcpjClick;
  private View splxClick;
  private View jygyClick;
  private View rightTopClick;
  private View themeClick;

  /**
   * Uses the decor view as the root, so ids are looked up across the whole window content.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'recyclerView'",
            RecyclerView.class);
    // scroll is the only optional lookup: if R.id.scroll is absent the field becomes null instead
    // of throwing, so code using scroll has to handle null.
    target.scroll = Utils.findOptionalViewAsType(source, R.id.scroll, "field 'scroll'", MyScrollView.class);

    // One lookup serves two purposes: the same view is cast into the field and also gets the click
    // listener, and the string is used only in the exception message.
    View view = Utils.findRequiredView(source, R.id.iv_school_icon,
            "field 'mIvSchoolIcon' and method 'onVolumeBtnClicked'");
    target.mIvSchoolIcon = Utils.castView(view, R.id.iv_school_icon, "field 'mIvSchoolIcon'",
            ImageView.class);
    schoolIconClick = view;
    // The debouncing wrapper filters rapid repeated clicks before they reach the activity; the
    // anonymous listener holds the final target, so it references the activity until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVolumeBtnClicked();
      }
    });

    // The school name label goes to onSettingActivity, not to the handler used by the school icon
    // above it.
    view = Utils.findRequiredView(source, R.id.tv_school_name, "field 'mTvSchoolName' and method 'onSettingActivity'"
    );
    target.mTvSchoolName = Utils.castView(view, R.id.tv_school_name, "field 'mTvSchoolName'",
            EvaluateFontTextView.class);
    schoolNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingActivity();
      }
    });

    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);

    // The four top menu icons (czda, gcpj, splx, jygy) share onTopMainMenuClicked and pass it the
    // clicked view, which is how that handler tells them apart.
    view = Utils.findRequiredView(source, R.id.iv_czda, "field 'ivCzda' and method 'onTopMainMenuClicked'");
    target.ivCzda = Utils.castView(view, R.id.iv_czda, "field 'ivCzda'", ImageView.class);
    czdaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopMainMenuClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.iv_gcpj, "field 'ivGcpj' and method 'onTopMainMenuClicked'");
    target.ivGcpj = Utils.castView(view, R.id.iv_gcpj, "field 'ivGcpj'", ImageView.class);
    gcpjClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopMainMenuClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.iv_splx, "field 'ivSplx' and method 'onTopMainMenuClicked'");
    target.ivSplx = Utils.castView(view, R.id.iv_splx, "field 'ivSplx'", ImageView.class);
    splxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopMainMenuClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.iv_jygy, "field 'ivJygy' and method 'onTopMainMenuClicked'");
    target.ivJygy = Utils.castView(view, R.id.iv_jygy, "field 'ivJygy'", ImageView.class);
    jygyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopMainMenuClicked(p0);
      }
    });

    target.mTvVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video, "field 'mTvVideoPlayer'",
            TvEmptyPlayer.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'",
            SmartRefreshLayout.class);

    // rl_right_top and iv_theme are bound for clicks only, so no activity field receives these
    // views.
    view = Utils.findRequiredView(source, R.id.rl_right_top, "method 'onRightTopClicked'");
    rightTopClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightTopClicked();
      }
    });

    view = Utils.findRequiredView(source, R.id.iv_theme, "method 'onChangeThemClicked'");
    themeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeThemClicked();
      }
    });
  }

  /**
   * Clears the stored target first so a repeated call fails fast, then nulls every view field,
   * then detaches each listener so the views stop referencing the activity.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.recyclerView = null;
    target.scroll = null;
    target.mIvSchoolIcon = null;
    target.mTvSchoolName = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.ivCzda = null;
    target.ivGcpj = null;
    target.ivSplx = null;
    target.ivJygy = null;
    target.mTvVideoPlayer = null;
    target.mBanner = null;
    target.mRefreshLayout = null;

    schoolIconClick.setOnClickListener(null);
    schoolIconClick = null;
    schoolNameClick.setOnClickListener(null);
    schoolNameClick = null;
    czdaClick.setOnClickListener(null);
    czdaClick = null;
    gcpjClick.setOnClickListener(null);
    gcpjClick = null;
    splxClick.setOnClickListener(null);
    splxClick = null;
    jygyClick.setOnClickListener(null);
    jygyClick = null;
    rightTopClick.setOnClickListener(null);
    rightTopClick = null;
    themeClick.setOnClickListener(null);
    themeClick = null;
  }
}
