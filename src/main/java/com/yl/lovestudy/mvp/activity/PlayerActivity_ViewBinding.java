/*
 * Wires the player screen's controls from an inflated view tree into fields of a PlayerActivity,
 * after the parent binding has done its own share. Taps on five of those views are routed to the
 * activity's handler methods. Each clickable view is also kept in a field here so that unbind can
 * detach its listener later. unbind may run once: it drops the target, nulls every bound field,
 * removes the listeners, then hands over to the parent.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;

public class PlayerActivity_ViewBinding extends BasePlayerActivity_ViewBinding {
  /**
   * Held only until unbind, and doubles as the bound flag: once it is null, a second unbind
   * throws.
   */
  public PlayerActivity target;

  /**
   * Kept solely so unbind can remove the click listener set in the constructor; of these views,
   * only shareClickView may stay null.
   */
  public View definitionClickView;

  public View shareClickView;

  public View playPauseClickView;

  public View orientationClickView;

  public View loadErrorClickView;

  @UiThread
  public PlayerActivity_ViewBinding(PlayerActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws if the layout has no such id, and the quoted text names the field
    // and the method in that error.
    View definitionView =
        Utils.findRequiredView(source, R.id.tv_definition, "field 'mTvDefinition' and method 'onTvDefinitionClicked'");
    target.mTvDefinition =
        Utils.castView(definitionView, R.id.tv_definition, "field 'mTvDefinition'", TextView.class);
    definitionClickView = definitionView;
    // Taps are forwarded through a debounced listener that captures the constructor's target
    // parameter.
    definitionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvDefinitionClicked();
      }
    });
    target.mRlControlTop = Utils.findRequiredViewAsType(source, R.id.rl_control_top, "field 'mRlControlTop'", RelativeLayout.class);
    // The share icon is optional because plain findViewById is used. A layout without it gives
    // null, no listener is set, and shareClickView stays null for unbind to skip.
    View view = source.findViewById(R.id.iv_share);
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    if (view != null) {
      shareClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onIvShareClicked();
        }
      });
    }
    View playPauseView =
        Utils.findRequiredView(source, R.id.iv_play_pause, "field 'mIvPlayPause' and method 'onIvPlayPauseClicked'");
    target.mIvPlayPause =
        Utils.castView(playPauseView, R.id.iv_play_pause, "field 'mIvPlayPause'", ImageView.class);
    playPauseClickView = playPauseView;
    playPauseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvPlayPauseClicked();
      }
    });
    target.mTvTimeCurrent = Utils.findRequiredViewAsType(source, R.id.tv_time_current, "field 'mTvTimeCurrent'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", SeekBar.class);
    target.mTvTimeTotal = Utils.findRequiredViewAsType(source, R.id.tv_time_total, "field 'mTvTimeTotal'", TextView.class);
    View orientationView =
        Utils.findRequiredView(source, R.id.iv_orientation, "field 'mIvOrientation' and method 'onIvOrientationClicked'");
    target.mIvOrientation =
        Utils.castView(orientationView, R.id.iv_orientation, "field 'mIvOrientation'", ImageView.class);
    orientationClickView = orientationView;
    orientationView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvOrientationClicked();
      }
    });
    target.mLlControlBottom = Utils.findRequiredViewAsType(source, R.id.ll_control_bottom, "field 'mLlControlBottom'", LinearLayout.class);
    target.mIvOperation = Utils.findRequiredViewAsType(source, R.id.iv_operation, "field 'mIvOperation'", ImageView.class);
    target.mTvOperation = Utils.findRequiredViewAsType(source, R.id.tv_operation, "field 'mTvOperation'", TextView.class);
    target.mLlOperation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'mLlOperation'", LinearLayout.class);
    // The load-error panel is looked up only for its click handler; the target gets no field for
    // it, so unbind only detaches its listener.
    view = Utils.findRequiredView(source, R.id.ll_load_error, "method 'onLlLoadErrorClicked'");
    this.loadErrorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlLoadErrorClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PlayerActivity target = this.target;
    // A null target means unbind already ran, so a double call fails here instead of on null
    // fields below.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // Cleared before anything else so the binding no longer holds the activity and any repeat
      // call hits the check above.
      this.target = null;

      target.mTvDefinition = null;
      target.mRlControlTop = null;
      target.mIvShare = null;
      target.mIvPlayPause = null;
      target.mTvTimeCurrent = null;
      target.mSeekBar = null;
      target.mTvTimeTotal = null;
      target.mIvOrientation = null;
      target.mLlControlBottom = null;
      target.mIvOperation = null;
      target.mTvOperation = null;
      target.mLlOperation = null;

      // Removing the listeners stops these views from reaching the activity through the anonymous
      // classes.
      definitionClickView.setOnClickListener(null);
      definitionClickView = null;
      if (shareClickView != null) {
        shareClickView.setOnClickListener(null);
        shareClickView = null;
      }
      playPauseClickView.setOnClickListener(null);
      playPauseClickView = null;
      orientationClickView.setOnClickListener(null);
      orientationClickView = null;
      loadErrorClickView.setOnClickListener(null);
      loadErrorClickView = null;

      super.unbind();
    }
  }
}
