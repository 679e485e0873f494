/*
 * Binds EvaluationStreamingActivity's views from a root view. It assigns the start button,
 * preview, time label and red marker, and routes ll_back clicks to onMainBtnBack. The start button
 * gets no click handler here. unbind nulls every binding and may be called only once.
 */
package com.yl.lovestudy.evaluation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.vcloud.video.render.NeteaseView;
import com.yl.lovestudy.R;

/**
 * Component:EvaluationStreamingActivity_ViewBinding
 */
public class EvaluationStreamingActivity_ViewBinding implements Unbinder {

    private EvaluationStreamingActivity target;

    private View llBackView;

    public EvaluationStreamingActivity_ViewBinding(EvaluationStreamingActivity target) {
        // Uses the window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    public EvaluationStreamingActivity_ViewBinding(final EvaluationStreamingActivity target, View source) {
        this.target = target;
        // Each required lookup throws if its id is missing or has the wrong type. The string names
        // the field in that error.
        target.startPauseResumeBtn = Utils.findRequiredViewAsType(source, R.id.live_start_btn,
                "field 'startPauseResumeBtn'", ImageView.class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoView'"
                , NeteaseView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'",
                TextView.class);
        target.tv_red = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'tv_red'",
                TextView.class);

        // Only ll_back gets a handler, wrapped in ButterKnife's debouncing listener.
        View view = Utils.findRequiredView(source, R.id.ll_back, "method 'onMainBtnBack'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMainBtnBack();
            }
        });
    }

    @Override
    public void unbind() {
        EvaluationStreamingActivity target = this.target;
        if (target == null) {
            // target is nulled by the first unbind, so a second call throws here.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.startPauseResumeBtn = null;
            target.videoView = null;
            target.tvTime = null;
            target.tv_red = null;
            // The listener is removed before the view reference is dropped, so the view stops
            // referencing the activity.
            llBackView.setOnClickListener(null);
            llBackView = null;
        }
    }
}
