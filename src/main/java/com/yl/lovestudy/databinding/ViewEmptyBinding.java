/*
 * Keeps the layout's root LinearLayout in a public field and returns it unchanged from getRoot for
 * ViewBinding.
 */
package com.yl.lovestudy.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewEmptyBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
