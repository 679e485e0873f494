/*
 * Keeps the layout's root RelativeLayout in a public field and returns that same object from
 * getRoot, satisfying ViewBinding.
 */
package com.yl.lovestudy.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewSignBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
