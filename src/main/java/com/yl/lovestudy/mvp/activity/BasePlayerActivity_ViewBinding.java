/*
 * Connects BasePlayerActivity's annotated view fields and click handlers to views found under the
 * source view, and clears them again in unbind. The constructor lets the parent binding run first,
 * then looks up each required view by id and fails if one is missing or has the wrong type. The
 * traffic-reminder layout and the back icon get debouncing click listeners that call
 * onTrafficRemind and onIvBackClicked. Both clickable views are kept in fields so unbind can
 * detach their listeners.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class BasePlayerActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Cleared in unbind; null means the bindings are already gone.
     */
    public BasePlayerActivity target;

    public View trafficRemindView;

    public View backView;

    @UiThread
    public BasePlayerActivity_ViewBinding(final BasePlayerActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'mSurfaceView'", SurfaceView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mRlLoadProgress = Utils.findRequiredViewAsType(source, R.id.rl_load_progress, "field 'mRlLoadProgress'", RelativeLayout.class);
        target.mTvLoadProgress = Utils.findRequiredViewAsType(source, R.id.tv_load_progress, "field 'mTvLoadProgress'", TextView.class);
        target.mLlLoadError = Utils.findRequiredViewAsType(source, R.id.ll_load_error, "field 'mLlLoadError'", LinearLayout.class);
        // One lookup serves both the mTrafficRemind field and the click handler, which is why the
        // description string names both.
        View view = Utils.findRequiredView(source, R.id.ll_traffic_remind, "field 'mTrafficRemind' and method 'onTrafficRemind'");
        target.mTrafficRemind = Utils.castView(view, R.id.ll_traffic_remind, "field 'mTrafficRemind'", LinearLayout.class);
        // Kept only so unbind can remove the listener again.
        trafficRemindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTrafficRemind();
            }
        });
        target.mTvTrafficRemindNum = Utils.findRequiredViewAsType(source, R.id.tv_traffic_remind_num, "field 'mTvTrafficRemindNum'", TextView.class);

        // Used only as a click target; no activity field holds the back icon.
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BasePlayerActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mSurfaceView = null;
        target.mTvName = null;
        target.mRlLoadProgress = null;
        target.mTvLoadProgress = null;
        target.mLlLoadError = null;
        target.mTrafficRemind = null;
        target.mTvTrafficRemindNum = null;

        // Detaching the listeners stops clicks from reaching the activity after unbind.
        trafficRemindView.setOnClickListener(null);
        trafficRemindView = null;

        backView.setOnClickListener(null);
        backView = null;

        // The parent bindings are cleared last, the reverse of the constructor's order.
        super.unbind();
    }
}
