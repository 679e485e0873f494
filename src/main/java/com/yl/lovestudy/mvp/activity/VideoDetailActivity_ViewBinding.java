/*
 * Connects VideoDetailActivity's @BindView fields to the views of its layout after the base
 * binding has run, and clears them again on unbind. Each lookup uses findRequiredViewAsType, so a
 * missing id or a view of the wrong type fails at bind time instead of leaving a null field.
 * Fields without the annotation, such as the bottom bar, are not touched here.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.yl.gvideoplayer.GeneralVideo;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class VideoDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    public VideoDetailActivity activity;

    @UiThread
    public VideoDetailActivity_ViewBinding(VideoDetailActivity activity, View mView) {
        super(activity, mView);
        this.activity = activity;
        activity.mGeneralVideo = Utils.findRequiredViewAsType(mView, R.id.player, "field 'mGeneralVideo'", GeneralVideo.class);
        activity.mWebView = Utils.findRequiredViewAsType(mView, R.id.mWebView, "field 'mWebView'", WebView.class);
        activity.flContent = Utils.findRequiredViewAsType(mView, R.id.ll_container, "field 'flContent'", FrameLayout.class);
        activity.mRvComment = Utils.findRequiredViewAsType(mView, R.id.rv_comment, "field 'mRvComment'", RecyclerView.class);
        activity.mLlRoot = Utils.findRequiredViewAsType(mView, R.id.ll_root, "field 'mLlRoot'", FrameLayout.class);
        activity.txtComment = Utils.findRequiredViewAsType(mView, R.id.tv_comment, "field 'txtComment'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds activity already null and throws, so unbind can run only once per
        // binding.
        VideoDetailActivity target = activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.mGeneralVideo = null;
        target.mWebView = null;
        target.flContent = null;
        target.mRvComment = null;
        target.mLlRoot = null;
        target.txtComment = null;

        // The base fields are cleared after this class's own fields, the reverse of the order used
        // when binding.
        super.unbind();
    }
}
