/*
 * Binds EvaluationIndexActivity's five view fields by id from its decor view and routes
 * back-button clicks through a debouncing listener to onViewBackClicked. unbind nulls those fields
 * and detaches the listener, clearing the target first so a second call throws.
 */
package com.yl.lovestudy.evaluation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.gvideoplayer.TvVideoPlayer;
import com.yl.lovestudy.R;

public class EvaluationIndexActivity_ViewBinding implements Unbinder {
  private EvaluationIndexActivity target;

  private View backView;

  public EvaluationIndexActivity_ViewBinding(EvaluationIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationIndexActivity_ViewBinding(final EvaluationIndexActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.mTvVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video, "field 'mTvVideoPlayer'", TvVideoPlayer.class);
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    target.sv_content = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'sv_content'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EvaluationIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_desc = null;
    target.mTvVideoPlayer = null;
    target.mIvPhoto = null;
    target.sv_content = null;

    // backView is non-null here because the constructor either set it or threw.
    backView.setOnClickListener(null);
    backView = null;
  }
}
