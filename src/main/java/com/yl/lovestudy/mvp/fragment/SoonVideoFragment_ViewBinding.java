/*
 * Binds a SoonVideoFragment to the views of its layout. The constructor looks up each required
 * view by id, stores it in the fragment's fields, and attaches debounced click listeners that
 * forward to the fragment's click methods. The six clickable views are also kept in this object's
 * own fields so that unbind can detach their listeners later. The constructor needs the layout to
 * exist and runs on the UI thread. unbind may be called only once, because the first call clears
 * target and a second call throws.
 */
package com.yl.lovestudy.mvp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.gvideoplayer.TvVideoPlayer;

import de.hdodenhof.circleimageview.CircleImageView;

public class SoonVideoFragment_ViewBinding implements Unbinder {
  public SoonVideoFragment target;

  /**
   * Clickable views are held here, apart from the fragment's fields, because three of them
   * (comment, close and share) have no fragment field, yet unbind still needs them to remove their
   * listeners.
   */
  public View closeView;

  public View userFaceView;

  public View commentView;

  public View shareView;

  public View likeView;

  public View collectView;

  @UiThread
  public SoonVideoFragment_ViewBinding(final SoonVideoFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the source view or the view has the wrong type,
    // and the quoted text names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    // The view is looked up once, then cast for the fragment field and given its click handler, so
    // the field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.iV_collect, "field 'iVCollect' and method 'onCollectClicked'");
    target.iVCollect = Utils.castView(view, R.id.iV_collect, "field 'iVCollect'", ImageView.class);
    collectView = view;
    // Clicks go through the debouncing listener, which drops further clicks that arrive before the
    // current one has been dispatched, so a quick double tap calls onCollectClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCollectClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iV_like, "field 'iVLike' and method 'onLikeClicked'");
    target.iVLike = Utils.castView(view, R.id.iV_like, "field 'iVLike'", ImageView.class);
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLikeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'iVUserFace' and method 'onUserFaceClicked'");
    target.iVUserFace = Utils.castView(view, R.id.iv_user, "field 'iVUserFace'", CircleImageView.class);
    userFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserFaceClicked();
      }
    });
    target.llUserOperation = Utils.findRequiredViewAsType(source, R.id.ll_user_operation, "field 'llUserOperation'", LinearLayout.class);
    target.llUserLikeOperation = Utils.findRequiredViewAsType(source, R.id.ll_user_like_operation, "field 'llUserLikeOperation'", LinearLayout.class);
    target.videoPlay = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'videoPlay'", TvVideoPlayer.class);
    // Comment, close and share are bound only to click methods, and the fragment gets no field for
    // them.
    view = Utils.findRequiredView(source, R.id.iV_comment, "method 'onCommentClicked'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClosedClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClosedClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iV_share, "method 'onShareClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SoonVideoFragment target = this.target;
    // Guards against a second unbind, which would otherwise null the fields of a fragment that is
    // no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this object drops its reference to the fragment
    // while the rest of the method works through the local copy.
    this.target = null;

    target.tvName = null;
    target.tvVideoTitle = null;
    target.tvLike = null;
    target.tvComment = null;
    target.iVCollect = null;
    target.iVLike = null;
    target.iVUserFace = null;
    target.llUserOperation = null;
    target.llUserLikeOperation = null;
    target.videoPlay = null;

    // Each listener is removed before its view reference is dropped, because the listeners capture
    // the fragment and would keep it reachable from the views.
    collectView.setOnClickListener(null);
    collectView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    userFaceView.setOnClickListener(null);
    userFaceView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
