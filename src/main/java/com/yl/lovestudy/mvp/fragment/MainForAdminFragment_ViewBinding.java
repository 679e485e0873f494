/*
 * Connects MainForAdminFragment's fields and click handlers to the inflated layout, and unbind
 * undoes it. The constructor looks up seven required views by id and assigns them to the fragment;
 * for the scan, FAB and notice views it also keeps the view and sets a debouncing listener that
 * calls the matching fragment method. unbind clears those fields and listeners, then the base
 * class's bindings.
 */
package com.yl.lovestudy.mvp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.fragment.BaseListFragment_ViewBinding;
import com.youth.banner.Banner;

public class MainForAdminFragment_ViewBinding extends BaseListFragment_ViewBinding {
    public MainForAdminFragment target;

    public View ivScanView;
    public View fabView;
    public View ivNoticeView;

    @UiThread
    public MainForAdminFragment_ViewBinding(final MainForAdminFragment target, View source) {
        // The base binding runs first, so the list views it handles are bound before this
        // fragment's own views.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is absent or has another type; the quoted string
        // names the field in that error.
        target.mTvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'mTvSchoolName'", TextView.class);
        target.mTvSchoolIcon = Utils.findRequiredViewAsType(source, R.id.tv_school_icon, "field 'mTvSchoolIcon'", ImageView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.fragment_main_banner, "field 'mBanner'", Banner.class);
        target.mRvMenu = Utils.findRequiredViewAsType(source, R.id.fragment_main_rv_menu, "field 'mRvMenu'", RecyclerView.class);

        View view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onMIvScanClicked'");
        target.mIvScan = Utils.castView(view, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
        ivScanView = view;
        // The debouncing listener drops a second click that comes in quick succession, so one tap
        // opens one scan.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMIvScanClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.fragment_main_fab, "field 'mFab' and method 'onFabClicked'");
        target.mFab = Utils.castView(view, R.id.fragment_main_fab, "field 'mFab'", FloatingActionButton.class);
        fabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFabClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.img_notice, "field 'mIvNotice' and method 'onMIvNoticeClicked'");
        target.mIvNotice = Utils.castView(view, R.id.img_notice, "field 'mIvNotice'", ImageView.class);
        ivNoticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMIvNoticeClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MainForAdminFragment target = this.target;
        // target is nulled right after this check, so a second unbind fails here instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSchoolName = null;
        target.mTvSchoolIcon = null;
        target.mBanner = null;
        target.mRvMenu = null;
        target.mIvScan = null;
        target.mFab = null;
        target.mIvNotice = null;

        // Removing the listeners drops the anonymous classes, which hold the fragment, from the
        // views.
        ivScanView.setOnClickListener(null);
        ivScanView = null;
        fabView.setOnClickListener(null);
        fabView = null;
        ivNoticeView.setOnClickListener(null);
        ivNoticeView = null;

        // The base bindings are cleared last, after this class's own fields.
        super.unbind();
    }
}
