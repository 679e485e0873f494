/*
 * Connects SchoolFragment to its layout. The constructor finds the menu grid and the release entry
 * by id, stores them in the fragment's fields and sends release clicks to onReleaseClicked. unbind
 * then clears those fields and the listener, and it may run only once.
 */
package com.yl.lovestudy.mvp.fragment;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.fragment.BaseListFragment_ViewBinding;

public class SchoolFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private SchoolFragment target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View releaseView;

  @UiThread
  public SchoolFragment_ViewBinding(final SchoolFragment target, View source) {
    super(target, source);
    this.target = target;

    target.headRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'headRecyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.ll_release, "field 'mLlRelease' and method 'onReleaseClicked'");
    target.mLlRelease = Utils.castView(view, R.id.ll_release, "field 'mLlRelease'", LinearLayout.class);
    releaseView = view;
    // The debouncing listener drops a click that arrives right after another one, so a fast double
    // tap cannot call onReleaseClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReleaseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SchoolFragment target = this.target;
    // A second unbind fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headRecyclerView = null;
    target.mLlRelease = null;

    releaseView.setOnClickListener(null);
    releaseView = null;

    super.unbind();
  }
}
