/*
 * The constructor binds the list and the empty view after the base binding and wires the back
 * button. It keeps that button in backView so that unbind can detach its listener. unbind clears
 * the fields and the listener and then lets the base unbind.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.EmptyView;

/**
 * Butter Knife binding for RankingActivity: the list, the empty view and the back click.
 */
public class RankingActivity_ViewBinding extends BaseActivity_ViewBinding {
  public RankingActivity target;

  public View backView;

  @UiThread
  public RankingActivity_ViewBinding(final RankingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRvRanking = Utils.findRequiredViewAsType(source, R.id.rv_ranking, "field 'mRvRanking'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
    // The text names the method only for the error Butter Knife raises when the view is missing.
    View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
    backView = view;
    // Butter Knife's debouncing listener drops rapid repeated clicks, so the back action runs once
    // per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RankingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRanking = null;
    target.mEmptyView = null;

    // Detaching the listener stops the button from still holding the activity after unbinding.
    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
