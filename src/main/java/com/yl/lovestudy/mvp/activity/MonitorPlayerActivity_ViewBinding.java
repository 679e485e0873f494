/*
 * Fills MonitorPlayerActivity's texture view, progress bar and title from the layout through
 * Butterknife's Utils, which throws when an id is missing or has another type. It also routes
 * monitor_back clicks to onIVBackClicked. unbind clears all of this and can run only once per
 * binding.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.gvideoplayer.ZoomableTextureView;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class MonitorPlayerActivity_ViewBinding extends BaseActivity_ViewBinding {

    public MonitorPlayerActivity target;

    /**
     * Kept so that unbind can detach the click listener.
     */
    public View ivBackView;

    @UiThread
    public MonitorPlayerActivity_ViewBinding(MonitorPlayerActivity target,
                                             View source) {
        super(target, source);
        this.target = target;
        target.mPlayerView =
                Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mPlayerView'",
                        ZoomableTextureView.class);
        target.mLProgressBar =
                Utils.findRequiredViewAsType(source, R.id.monitor_progress, "field 'mLProgressBar'",
                        ProgressBar.class);
        target.tv_title =
                Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'",
                        TextView.class);


        View ivBackView = Utils.findRequiredView(source, R.id.monitor_back, "method 'onIVBackClicked'");
        this.ivBackView = ivBackView;
        // Debouncing drops a click that comes too soon after the previous one.
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onIVBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MonitorPlayerActivity target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.mPlayerView = null;
        target.mLProgressBar = null;
        target.tv_title = null;


        // Removing the listener drops its hold on the activity before the reference is cleared.
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;

        super.unbind();
    }
}
