/*
 * Connects the record-detail activity to its layout. After the base class binds its own views,
 * each annotated field is looked up in the source view by id and cast to its declared type. unbind
 * nulls those same fields and then lets the base class clear its own. bottomBar and tipPopup are
 * not handled here, because the activity creates them itself.
 */
package com.yl.lovestudy.kitchen.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.yl.gvideoplayer.GeneralVideo;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseWebViewActivity_ViewBinding;

public class KitchenRecordWithCommentActivity_ViewBinding extends BaseWebViewActivity_ViewBinding {
  public KitchenRecordWithCommentActivity target;

  @UiThread
  public KitchenRecordWithCommentActivity_ViewBinding(KitchenRecordWithCommentActivity target,
                                                      View source) {
    // The base class binds first, so inherited fields such as the web view are already set when
    // these lookups run.
    super(target, source);

    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type, and the quoted
    // field name is used in that error message.
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", FrameLayout.class);
    target.mLlLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'mLlLike'", LinearLayout.class);
    target.mIvLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'mIvLike'", ImageView.class);
    target.mTvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'mTvLikeCount'", TextView.class);
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRvComment'", RecyclerView.class);
    target.txtComment = Utils.findRequiredViewAsType(source, R.id.txt_comment, "field 'txtComment'", TextView.class);
    target.txtZan = Utils.findRequiredViewAsType(source, R.id.txt_zan, "field 'txtZan'", TextView.class);
    target.videoItemPlayer = Utils.findRequiredViewAsType(source, R.id.videoItemPlayer, "field 'videoItemPlayer'", GeneralVideo.class);
    target.cl_video = Utils.findRequiredViewAsType(source, R.id.cl_video, "field 'cl_video'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    KitchenRecordWithCommentActivity target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the binding is already marked as released
    // when super.unbind runs.
    this.target = null;

    target.mLlRoot = null;
    target.mLlLike = null;
    target.mIvLike = null;
    target.mTvLikeCount = null;
    target.mRvComment = null;
    target.txtComment = null;
    target.txtZan = null;
    target.videoItemPlayer = null;
    target.cl_video = null;

    super.unbind();
  }
}
