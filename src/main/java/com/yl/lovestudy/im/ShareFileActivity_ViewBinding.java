/*
 * Butter Knife view binding for ShareFileActivity. The constructor looks up the expandable list
 * and the refresh layout in the given root view and assigns them to the activity's fields; unbind
 * sets them back to null.
 */
package com.yl.lovestudy.im;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class ShareFileActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ShareFileActivity target;

  @UiThread
  public ShareFileActivity_ViewBinding(ShareFileActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in its message.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.ex_fri_list_view, "field 'mListView'", ExpandableListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShareFileActivity target = this.target;
    // A second unbind call throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mRefreshLayout = null;

    super.unbind();
  }
}
