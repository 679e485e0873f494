/*
 * Binds ZLXVideoDetailActivity's player, list and two text views into its fields for ButterKnife,
 * and sends clicks on R.id.video and R.id.ll_video to onVideoClicked through debouncing listeners.
 * The single-argument constructor looks views up under the activity's decor view. unbind nulls the
 * fields, removes both listeners and throws if repeated.
 */
package com.yl.lovestudy.zlx.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.gvideoplayer.TvVideoPlayer;
import com.yl.lovestudy.R;
import com.yl.lovestudy.widget.FocusKeepRecyclerView;

public class ZLXVideoDetailActivity_ViewBinding implements Unbinder {
    private ZLXVideoDetailActivity target;

    private View view7f0b0600;
    private View view7f0b0321;

    public ZLXVideoDetailActivity_ViewBinding(ZLXVideoDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ZLXVideoDetailActivity_ViewBinding(final ZLXVideoDetailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.video, "field 'mTvVideoPlayer' and method 'onVideoClicked'");
        // The same view found for the click binding is cast to TvVideoPlayer; a view of another
        // type makes castView fail with a message naming the field.
        target.mTvVideoPlayer = Utils.castView(view, R.id.video, "field 'mTvVideoPlayer'", TvVideoPlayer.class);
        view7f0b0600 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVideoClicked();
            }
        });
        // The type is checked on lookup, so the layout must declare rv_content as a
        // FocusKeepRecyclerView.
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", FocusKeepRecyclerView.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_video, "method 'onVideoClicked'");
        view7f0b0321 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVideoClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ZLXVideoDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvVideoPlayer = null;
        target.rvContent = null;
        target.tvDuration = null;
        target.tvName = null;

        // Listeners are removed before the stored views are dropped, so the views no longer call
        // into the activity.
        view7f0b0600.setOnClickListener(null);
        view7f0b0600 = null;
        view7f0b0321.setOnClickListener(null);
        view7f0b0321 = null;
    }
}
