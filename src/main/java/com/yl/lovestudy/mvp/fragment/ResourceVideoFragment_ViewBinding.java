/*
 * Binds the resource video page's player, labels, avatar and buttons from its layout onto the
 * fragment's fields, and wires three click targets to its handlers. unbind clears both the fields
 * and the listeners, and it throws if called a second time.
 */
package com.yl.lovestudy.mvp.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.gvideoplayer.TvVideoPlayer;

import de.hdodenhof.circleimageview.CircleImageView;

public class ResourceVideoFragment_ViewBinding implements Unbinder {
    public ResourceVideoFragment target;

    /**
     * The three clicked views are held here so unbind can remove their listeners, even though the
     * close icon has no field on the fragment.
     */
    public View openFileView;

    public View commentView;

    public View closeView;

    @UiThread
    public ResourceVideoFragment_ViewBinding(final ResourceVideoFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with the quoted field description if the layout lacks the ID
        // or the view has another type, so the layout and the fragment must change together.
        target.mSoonCoverVideo = Utils.findRequiredViewAsType(source, R.id.resource_video_player, "field 'mSoonCoverVideo'", TvVideoPlayer.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
        target.iVUserFace = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iVUserFace'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_file_open, "field 'openFile' and method 'onFileOpenClicked'");
        target.openFile = Utils.castView(view, R.id.iv_file_open, "field 'openFile'", ImageButton.class);
        openFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFileOpenClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_comment, "field 'ivComment' and method 'onCommentClicked'");
        target.ivComment = Utils.castView(view, R.id.iv_comment, "field 'ivComment'", ImageButton.class);
        commentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCommentClicked();
            }
        });
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        // The close icon is looked up only for its click, since the fragment declares no field for
        // it; its handler releases the video and finishes the host.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClosedClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClosedClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ResourceVideoFragment target = this.target;
        // Guards against a second unbind; target is nulled first so the guard trips on any later
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSoonCoverVideo = null;
        target.tvName = null;
        target.tvVideoTitle = null;
        target.iVUserFace = null;
        target.openFile = null;
        target.ivComment = null;
        target.tvComment = null;

        // Removing the listeners stops taps on a still-attached view from reaching a fragment
        // whose fields are now null.
        openFileView.setOnClickListener(null);
        openFileView = null;
        commentView.setOnClickListener(null);
        commentView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
