/*
 * Holds a layout's root View in a public field and hands it back from getRoot, as ViewBinding
 * requires.
 */
package com.yl.lovestudy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewDialogHeaderBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
