/*
 * Binds the comment-enabled web-view activity's own views onto its public fields after the base
 * web-view binding has bound the shared ones, and routes the like and report views' clicks to the
 * activity's handlers. The constructor must run on the UI thread with the inflated root as source.
 * unbind reverses the work: it nulls the activity's fields, detaches both click listeners, then
 * lets the base binding clear its part.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseWebViewActivity_ViewBinding;

/**
 * 带评论的WebView
 */
public class WebViewWithCommentActivity_ViewBinding extends BaseWebViewActivity_ViewBinding {

    /**
     * Non-null from construction until unbind; unbind sets it to null, which is how a second
     * unbind is detected and rejected.
     */
    public WebViewWithCommentActivity target;
    /**
     * Kept only so unbind can detach the listeners set below; the report view has no matching
     * field on the activity, so this is its only reference.
     */
    public View likeView;
    public View reportView;

    @UiThread
    public WebViewWithCommentActivity_ViewBinding(final WebViewWithCommentActivity target, View source) {
        // The base binding runs first, so this constructor binds only the views specific to the
        // comment screen.
        super(target, source);
        this.target = target;

        target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", FrameLayout.class);

        View view;
        // The description names both the field and the handler and appears in the error raised if
        // the layout has no such view.
        view = Utils.findRequiredView(source, R.id.ll_like, "field 'mLlLike' and method 'onLlLikeClicked'");

        target.mLlLike = Utils.castView(view, R.id.ll_like, "field 'mLlLike'", LinearLayout.class);
        likeView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap triggers at most one
        // like action.
        likeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlLikeClicked();
            }
        });
        target.mIvLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'mIvLike'", ImageView.class);
        target.mTvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'mTvLikeCount'", TextView.class);

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);

        target.mFloatBtn = Utils.findRequiredViewAsType(source, R.id.floatbtn, "field 'mFloatBtn'", TextView.class);
        target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRvComment'", RecyclerView.class);
        target.txtComment = Utils.findRequiredViewAsType(source, R.id.txtComment, "field 'txtComment'", TextView.class);
        target.txtZan = Utils.findRequiredViewAsType(source, R.id.txtZan, "field 'txtZan'", TextView.class);

        view = Utils.findRequiredView(source, R.id.ll_report, "method 'onLlReportClicked'");
        reportView = view;
        reportView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlReportClicked();
            }
        });
    }

    @Override
    public void unbind() {
        WebViewWithCommentActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLlRoot = null;
        target.mLlLike = null;
        target.mIvLike = null;
        target.mTvLikeCount = null;

        target.mTvTitle = null;
        
        target.mFloatBtn = null;
        target.mRvComment = null;
        target.txtComment = null;
        target.txtZan = null;
        
        // The listeners hold the activity through target, so they are removed before the view
        // references are dropped.
        likeView.setOnClickListener(null);
        likeView = null;
        reportView.setOnClickListener(null);
        reportView = null;

        // Base fields are cleared last, after this class's own.
        super.unbind();
    }
}
