/*
 * Wires MainForParentFragment to its inflated layout: the constructor finds each required view by
 * id, casts it into the fragment's public fields and attaches debounced click listeners that call
 * the fragment's handlers for scan, FAB, notice icon and text, and football image. Clickable views
 * are also kept here so unbind can detach their listeners. unbind clears the fragment's view
 * fields and these references, then runs the base unbind.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.fragment.BaseListFragment_ViewBinding;
import com.yl.lovestudy.widget.MarqueeView;
import com.youth.banner.Banner;

/**
 * The superclass constructor runs first and binds the views it handles before this class fills the
 * fragment's own fields.
 */
public class MainForParentFragment_ViewBinding extends BaseListFragment_ViewBinding {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    public MainForParentFragment target;

    public View viewIvScan;
    public View viewFab;
    public View viewIvNotice;
    public View viewIvFootball;
    /**
     * tv_notice has no field on the fragment, so this is the only handle for removing its
     * listener.
     */
    public View viewTvNotice;

    @UiThread
    public MainForParentFragment_ViewBinding(final MainForParentFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mTvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'mTvSchoolName'", TextView.class);
        target.mTvSchoolIcon = Utils.findRequiredViewAsType(source, R.id.tv_school_icon, "field 'mTvSchoolIcon'", ImageView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        // The description string goes into the error message if the id is missing; the view is
        // looked up once and used for both the field and the click binding.
        View view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onMIvScanClicked'");
        target.mIvScan = Utils.castView(view, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
        viewIvScan = view;
        // The debouncing listener filters repeated taps in quick succession, so, for example,
        // onFabClicked does not open and close the popup on one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onMIvScanClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.fab, "field 'mFab' and method 'onFabClicked'");
        target.mFab = Utils.castView(view, R.id.fab, "field 'mFab'", FloatingActionButton.class);
        viewFab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFabClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_notice, "field 'mIvNotice' and method 'onMIvNoticeClicked'");
        target.mIvNotice = Utils.castView(view, R.id.iv_notice, "field 'mIvNotice'", ImageView.class);
        viewIvNotice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onMIvNoticeClicked();
            }
        });
        target.clFootBall = Utils.findRequiredViewAsType(source, R.id.cl_football, "field 'clFootBall'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_football, "field 'mIvFootball' and method 'onFootballClicked'");
        target.mIvFootball = Utils.castView(view, R.id.iv_football, "field 'mIvFootball'", ImageView.class);
        viewIvFootball = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFootballClicked();
            }
        });
        target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
        target.mRvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'mRvMenu'", RecyclerView.class);

        // Bound only for its click, sharing onMIvNoticeClicked with the notice icon.
        view = Utils.findRequiredView(source, R.id.tv_notice, "method 'onMIvNoticeClicked'");
        viewTvNotice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onMIvNoticeClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MainForParentFragment target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSchoolName = null;
        target.mTvSchoolIcon = null;
        target.mBanner = null;
        target.mIvScan = null;
        target.mFab = null;
        target.mIvNotice = null;
        target.clFootBall = null;
        target.mIvFootball = null;
        target.marqueeView = null;
        target.mRvMenu = null;

        // The anonymous listeners capture the fragment, so removing them stops the views from
        // holding a reference to it.
        viewIvScan.setOnClickListener(null);
        viewIvScan = null;
        viewFab.setOnClickListener(null);
        viewFab = null;
        viewIvNotice.setOnClickListener(null);
        viewIvNotice = null;
        viewIvFootball.setOnClickListener(null);
        viewIvFootball = null;
        viewTvNotice.setOnClickListener(null);
        viewTvNotice = null;

        // The base unbind runs last, after this class's fields are cleared.
        super.unbind();
    }
}
