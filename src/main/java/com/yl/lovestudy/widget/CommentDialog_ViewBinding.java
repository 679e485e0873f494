/*
 * Connects four view fields of a CommentDialog to views in a source view by id, and clears them
 * again on unbind.
 */
package com.yl.lovestudy.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;

public class CommentDialog_ViewBinding implements Unbinder {
  public CommentDialog target;

  @UiThread
  public CommentDialog_ViewBinding(CommentDialog target, View source) {
    // Kept so unbind can clear the dialog's fields later.
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and names the field
    // in the message.
    target.mCancelCheckNote = Utils.findRequiredViewAsType(source, R.id.cancelCheckNote, "field 'mCancelCheckNote'", TextView.class);
    target.mSubmitCheckNote = Utils.findRequiredViewAsType(source, R.id.submitCheckNote, "field 'mSubmitCheckNote'", TextView.class);
    target.mEtCheckNote = Utils.findRequiredViewAsType(source, R.id.et_checknote, "field 'mEtCheckNote'", EditText.class);
    target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'mRvImage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDialog target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancelCheckNote = null;
    target.mSubmitCheckNote = null;
    target.mEtCheckNote = null;
    target.mRvImage = null;
  }
}
