/*
 * Connects MonitorGsPlayerActivity's fields to views in its layout and routes the monitor_back
 * view to onIVBackClicked. The constructor fills the fields through Butterknife's Utils, which
 * throws when an id is missing or has the wrong type. unbind reverses all of this and may run only
 * once.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.gvideoplayer.CustomRenderVideoPlayer;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class MonitorGsPlayerActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * unbind sets this to null, which is how a second unbind is detected.
     */
    public MonitorGsPlayerActivity target;

    public View ivBackView;

    @UiThread
    public MonitorGsPlayerActivity_ViewBinding(MonitorGsPlayerActivity target,
                                               View source) {
        super(target, source);
        this.target = target;
        target.mVideoPlayer =
                Utils.findRequiredViewAsType(source, R.id.monitor_gs_player, "field 'mVideoPlayer'",
                        CustomRenderVideoPlayer.class);
        target.mLProgressBar =
                Utils.findRequiredViewAsType(source, R.id.monitor_progress, "field 'mLProgressBar'",
                        ProgressBar.class);
        target.tv_title =
                Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'",
                        TextView.class);


        View ivBackView = Utils.findRequiredView(source, R.id.monitor_back, "method 'onIVBackClicked'");
        this.ivBackView = ivBackView;
        // DebouncingOnClickListener drops clicks that follow too closely, so rapid taps don't all
        // reach onIVBackClicked.
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onIVBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MonitorGsPlayerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.mVideoPlayer = null;
        target.mLProgressBar = null;
        target.tv_title = null;


        // The listener captures the activity, so it is cleared before the view reference is
        // dropped.
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;

        // The base binding releases its own part after this class's fields are cleared.
        super.unbind();
    }
}
