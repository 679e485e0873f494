/*
 * Binds the views of ZLXTwoVideoDetailActivity's layout into its fields for ButterKnife, and
 * routes clicks on R.id.video and R.id.ll_video to onVideoClicked through debouncing listeners.
 * The one-argument constructor searches the activity's decor view. unbind clears the fields and
 * detaches both listeners, and may run only once.
 */
package com.yl.lovestudy.zlx.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.gvideoplayer.TvVideoPlayer;
import com.yl.lovestudy.R;

public class ZLXTwoVideoDetailActivity_ViewBinding implements Unbinder {
    private ZLXTwoVideoDetailActivity target;

    /**
     * Both clickable views are kept so unbind can remove their listeners.
     */
    private View view7f0b0600;
    private View view7f0b0321;

    public ZLXTwoVideoDetailActivity_ViewBinding(ZLXTwoVideoDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ZLXTwoVideoDetailActivity_ViewBinding(final ZLXTwoVideoDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with a message naming the field and method if the layout lacks
        // the view, so every bound id must exist in the layout.
        view = Utils.findRequiredView(source, R.id.video, "field 'mTvVideoPlayer' and method 'onVideoClicked'");
        target.mTvVideoPlayer = Utils.castView(view, R.id.video, "field 'mTvVideoPlayer'", TvVideoPlayer.class);
        view7f0b0600 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVideoClicked();
            }
        });
        target.rv_oneNode = Utils.findRequiredViewAsType(source, R.id.rv_oneNode, "field 'rv_oneNode'", RecyclerView.class);
        target.rv_twoNode = Utils.findRequiredViewAsType(source, R.id.rv_twoNode, "field 'rv_twoNode'", RecyclerView.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.iv_qrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrCode, "field 'iv_qrCode'", ImageView.class);
        // ll_video is only a click target; no activity field holds it.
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
        ZLXTwoVideoDetailActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvVideoPlayer = null;
        target.rv_oneNode = null;
        target.rv_twoNode = null;
        target.tvDuration = null;
        target.tvName = null;
        target.iv_qrCode = null;

        view7f0b0600.setOnClickListener(null);
        view7f0b0600 = null;
        view7f0b0321.setOnClickListener(null);
        view7f0b0321 = null;
    }
}
