/*
 * Binds EvaluationLiveActivity's views from a root view. It assigns videoView and routes clicks on
 * tv_finish to onBtnFinish. unbind clears both and may be called only once.
 */
package com.yl.lovestudy.evaluation.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.vcloud.video.render.NeteaseView;
import com.yl.lovestudy.R;

/**
 * Component:EvaluationLiveActivity_ViewBinding
 */
public class EvaluationLiveActivity_ViewBinding implements Unbinder {

    private EvaluationLiveActivity target;

    private View tvFinishView;

    public EvaluationLiveActivity_ViewBinding(EvaluationLiveActivity target) {
        // Uses the window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    public EvaluationLiveActivity_ViewBinding(final EvaluationLiveActivity target, View source) {
        this.target = target;
        // A missing view throws. The string names the field in that error.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoView'"
                , NeteaseView.class);
        View view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onBtnFinish'");
        tvFinishView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before onBtnFinish runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnFinish();
            }
        });
    }

    @Override
    public void unbind() {
        EvaluationLiveActivity target = this.target;
        // The first unbind nulls target, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.videoView = null;
            // The listener is removed before the view reference is dropped, so the view no longer
            // points at the activity.
            tvFinishView.setOnClickListener(null);
            tvFinishView = null;
        }
    }
}
