/*
 * Binds NodeContent rows to the item_live_video layout but fills in nothing, since convert is
 * empty, so each row shows the layout as inflated.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;

import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.NodeContent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class WaitReleaseAdapter extends CommonAdapter<NodeContent> {
  public WaitReleaseAdapter(Context context, List<NodeContent> datas) {
    super(context, R.layout.item_live_video, datas);
  }

  @Override public void convert(ViewHolder holder, NodeContent nc, int position) {

  }
}
