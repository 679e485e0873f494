/*
 * Binds ClassForParentFragment's title, menu RecyclerView and release layout after the base list
 * bindings, and routes release taps to onReleaseClicked through a DebouncingOnClickListener.
 * unbind clears the three fields and that listener before calling the base unbind. A second unbind
 * throws IllegalStateException because target is nulled on the first call.
 */
package com.yl.lovestudy.mvp.fragment;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.fragment.BaseListFragment_ViewBinding;

public class ClassForParentFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private ClassForParentFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View llReleaseView;

  @UiThread
  public ClassForParentFragment_ViewBinding(final ClassForParentFragment target, View source) {
    super(target, source);
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.headRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'headRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_release, "field 'mLlRelease' and method 'onReleaseClicked'");
    target.mLlRelease = Utils.castView(view, R.id.ll_release, "field 'mLlRelease'", LinearLayout.class);
    llReleaseView = view;
    // DebouncingOnClickListener ignores taps that come in quick succession, so a double tap does
    // not call onReleaseClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onReleaseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ClassForParentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.headRecyclerView = null;
    target.mLlRelease = null;

    llReleaseView.setOnClickListener(null);
    llReleaseView = null;

    super.unbind();
  }
}
