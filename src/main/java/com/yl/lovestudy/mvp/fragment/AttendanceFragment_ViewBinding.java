/*
 * Binds the attendance fragment's header, sign-slot and text views onto its public fields and
 * connects each of the four sign slots to its click handler. The slot views are also held in this
 * object so unbind can detach their listeners. The constructor must run on the UI thread with the
 * fragment's inflated root. unbind may run once: it nulls the fragment's fields and removes the
 * listeners, and a second call throws.
 */
package com.yl.lovestudy.mvp.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.yl.R;
import com.yl.lovestudy.widget.SignView;

/**
 * Implements Unbinder directly, with no parent binding, so every field the fragment shows is bound
 * here.
 */
public class AttendanceFragment_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; unbind sets it to null, which is how a second
     * unbind is detected and rejected.
     */
    public AttendanceFragment target;
    /**
     * The four slot views are kept only so unbind can clear the click listeners set on them.
     */
    public View amStartView;
    public View amOffView;
    public View pmStartView;
    public View pmOffView;

    @UiThread
    public AttendanceFragment_ViewBinding(final AttendanceFragment target, View source) {
        this.target = target;

        // Each required lookup fails with the quoted description if the layout lacks that id, so
        // the layout must contain every view listed here.
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", HeadImageView.class);

        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);

        target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);

        target.mTvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'mTvSchoolName'", TextView.class);

        View view;
        // For the slot views the view is fetched once, then cast to SignView for the field and
        // reused for the listener, so both refer to the same view.
        view = Utils.findRequiredView(source, R.id.rl_am_start, "field 'mRLAmStart' and method 'onAmStartClicked'");

        target.mRLAmStart = Utils.castView(view, R.id.rl_am_start, "field 'mRLAmStart'", SignView.class);
        amStartView = view;
        // DebouncingOnClickListener drops rapid repeat taps, which adds to the fragment's
        // already-signed check against double signing.
        amStartView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAmStartClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_am_off, "field 'mRLAmOff' and method 'onAmOffClicked'");

        target.mRLAmOff = Utils.castView(view, R.id.rl_am_off, "field 'mRLAmOff'", SignView.class);
        amOffView = view;
        amOffView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAmOffClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_pm_start, "field 'mRLPmStart' and method 'onPmStartClicked'");

        target.mRLPmStart = Utils.castView(view, R.id.rl_pm_start, "field 'mRLPmStart'", SignView.class);
        pmStartView = view;
        pmStartView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPmStartClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_pm_off, "field 'mRLPmOff' and method 'onPmOffClicked'");

        target.mRLPmOff = Utils.castView(view, R.id.rl_pm_off, "field 'mRLPmOff'", SignView.class);
        pmOffView = view;
        pmOffView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPmOffClicked();
            }
        });
        target.mTvAmTime = Utils.findRequiredViewAsType(source, R.id.tv_am_time, "field 'mTvAmTime'", TextView.class);

        target.mTvPmTime = Utils.findRequiredViewAsType(source, R.id.tv_pm_time, "field 'mTvPmTime'", TextView.class);

        target.mTvElectronicFence = Utils.findRequiredViewAsType(source, R.id.tv_edectronic_fence, "field 'mTvElectronicFence'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AttendanceFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvHead = null;
        target.mTvName = null;
        target.mTvDay = null;
        target.mTvSchoolName = null;
        target.mRLAmStart = null;
        target.mRLAmOff = null;
        target.mRLPmStart = null;
        target.mRLPmOff = null;
        target.mTvAmTime = null;
        target.mTvPmTime = null;
        target.mTvElectronicFence = null;

        // Listeners capture target, so each is removed before its view reference is dropped.
        amStartView.setOnClickListener(null);
        amStartView = null;
        amOffView.setOnClickListener(null);
        amOffView = null;
        pmStartView.setOnClickListener(null);
        pmStartView = null;
        pmOffView.setOnClickListener(null);
        pmOffView = null;
    }
}
