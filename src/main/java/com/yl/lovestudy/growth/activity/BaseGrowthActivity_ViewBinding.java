/*
 * Connects BaseGrowthActivity's annotated fields and click handlers to the views of an inflated
 * layout. The constructor finds each view by id and casts it into the matching activity field. For
 * clickable views it keeps the view in a field here and installs a DebouncingOnClickListener that
 * calls the activity's handler. tv_directoryName is looked up as optional and may stay null; every
 * other lookup is required. unbind reverses this once: it clears the activity fields, detaches the
 * listeners, drops the stored views and calls the parent's unbind, and a second call throws
 * IllegalStateException.
 */
package com.yl.lovestudy.growth.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class BaseGrowthActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The activity being bound. It becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    public BaseGrowthActivity target;
    /**
     * These views are kept only so unbind can detach their click listeners.
     */
    public View backView;
    public View musicView;
    public View editView;
    public View directoryView;
    public View directoryListView;
    public View shareView;

    @UiThread
    public BaseGrowthActivity_ViewBinding(final BaseGrowthActivity target, View source) {
        super(target, source);
        this.target = target;
        // The description string names the field and handler in the error raised when the id is
        // missing from the layout.
        View viewRequiredView2 = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onMainBackClicked'");
        target.mIvBack = Utils.castView(viewRequiredView2, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        this.backView = viewRequiredView2;
        // The debouncing listener ignores clicks that arrive in rapid succession, which guards the
        // back handler against repeated taps.
        viewRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onMainBackClicked();
            }
        });
        target.mMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mMainTitle'", TextView.class);
        View viewRequiredView3 = Utils.findRequiredView(source, R.id.iv_music, "field 'mIvMusic' and method 'onMusicClicked'");
        target.mIvMusic = Utils.castView(viewRequiredView3, R.id.iv_music, "field 'mIvMusic'", ImageView.class);
        this.musicView = viewRequiredView3;
        viewRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onMusicClicked();
            }
        });
        target.mIvGrowthSubject = Utils.findRequiredViewAsType(source, R.id.iv_growthSubject, "field 'mIvGrowthSubject'", ImageView.class);
        View viewRequiredView4 = Utils.findRequiredView(source, R.id.tv_editGrowth, "field 'tv_editGrowth' and method 'onSubmitGrowthDataClicked'");
        target.tv_editGrowth = Utils.castView(viewRequiredView4, R.id.tv_editGrowth, "field 'tv_editGrowth'", TextView.class);
        this.editView = viewRequiredView4;
        viewRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSubmitGrowthDataClicked();
            }
        });
        target.updateProgress = Utils.findRequiredViewAsType(source, R.id.updateProgress, "field 'updateProgress'", SeekBar.class);
        target.tv_jd = Utils.findRequiredViewAsType(source, R.id.tv_jd, "field 'tv_jd'", TextView.class);
        // The optional lookup leaves mTvDirectoryName null when the layout has no
        // tv_directoryName.
        target.mTvDirectoryName = Utils.findOptionalViewAsType(source, R.id.tv_directoryName, "field 'mTvDirectoryName'", TextView.class);
        target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn'", TextView.class);
        // tv_ml and iv_ml have no fields and are bound only for clicks; both open the directory.
        View viewRequiredView5 = Utils.findRequiredView(source, R.id.tv_ml, "method 'onShowDirectoryClicked'");
        this.directoryView = viewRequiredView5;
        viewRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onShowDirectoryClicked();
            }
        });
        View viewRequiredView6 = Utils.findRequiredView(source, R.id.iv_ml, "method 'onShowDirectoryClicked'");
        this.directoryListView = viewRequiredView6;
        viewRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onShowDirectoryClicked();
            }
        });
        View viewRequiredView7 = Utils.findRequiredView(source, R.id.btn_share, "method 'onShareClicked'");
        this.shareView = viewRequiredView7;
        viewRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onShareClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BaseGrowthActivity baseGrowthActivity = this.target;
        if (baseGrowthActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so any later unbind fails at the check above.
        this.target = null;
        baseGrowthActivity.mIvBack = null;
        baseGrowthActivity.mMainTitle = null;
        baseGrowthActivity.mIvMusic = null;
        baseGrowthActivity.mIvGrowthSubject = null;
        baseGrowthActivity.tv_editGrowth = null;
        baseGrowthActivity.updateProgress = null;
        baseGrowthActivity.tv_jd = null;
        baseGrowthActivity.mTvDirectoryName = null;
        baseGrowthActivity.addBtn = null;
        // Listeners are removed so the views no longer hold handlers that reference the activity.
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.musicView.setOnClickListener(null);
        this.musicView = null;
        this.editView.setOnClickListener(null);
        this.editView = null;
        this.directoryView.setOnClickListener(null);
        this.directoryView = null;
        this.directoryListView.setOnClickListener(null);
        this.directoryListView = null;
        this.shareView.setOnClickListener(null);
        this.shareView = null;
        // Parent bindings are released last.
        super.unbind();
    }
}
