/*
 * Adds the node content screen's own views on top of the base list binding: super binds the shared
 * list views first, then this binds the header title, header image, tag list and root layout.
 * unbind clears these four fields before delegating to super.unbind, so both layers are released
 * in one call.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseListActivity_ViewBinding;

public class NodeContentActivity_ViewBinding extends BaseListActivity_ViewBinding {
  /**
   * Kept apart from the base binding's state; its null value is what makes a second unbind throw
   * here before super is reached.
   */
  private NodeContentActivity target;

  public NodeContentActivity_ViewBinding(NodeContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NodeContentActivity_ViewBinding(NodeContentActivity target, View source) {
    super(target, source);
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'mTvTitle'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.rvTags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rvTags'", RecyclerView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NodeContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.ivHeader = null;
    target.rvTags = null;
    target.llRoot = null;

    // Delegating last releases the base list views after this class's own fields are already
    // cleared.
    super.unbind();
  }
}
