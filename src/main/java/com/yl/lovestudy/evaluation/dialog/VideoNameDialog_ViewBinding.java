/*
 * Connects a VideoNameDialog's three view fields to the views with matching ids inside the given
 * source view, cast to TextView or EditText. unbind clears those fields and drops the target, and
 * it may run only once.
 */
package com.yl.lovestudy.evaluation.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;

public class VideoNameDialog_ViewBinding implements Unbinder {
  public VideoNameDialog target;

  @UiThread
  public VideoNameDialog_ViewBinding(VideoNameDialog target, View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when the id is missing from source.
    target.mCancelCheckNote = Utils.findRequiredViewAsType(source, R.id.cancel_check_note, "field 'mCancelCheckNote'", TextView.class);
    target.mSubmitCheckNote = Utils.findRequiredViewAsType(source, R.id.submit_check_note, "field 'mSubmitCheckNote'", TextView.class);
    target.mEtCheckNote = Utils.findRequiredViewAsType(source, R.id.et_check_note, "field 'mEtCheckNote'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoNameDialog target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancelCheckNote = null;
    target.mSubmitCheckNote = null;
    target.mEtCheckNote = null;
  }
}
