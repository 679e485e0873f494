/*
 * Shows each live item's cover image, loaded from its URL, and its title.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.widget.ImageView;

import butterknife.R;

import com.yl.lovestudy.bean.NodeContent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.List;

public class TDLiveAdapter extends CommonAdapter<NodeContent> {

    public TDLiveAdapter(Context context, List<NodeContent> list) {
        super(context, com.yl.lovestudy.R.layout.item_td_live_layout, list);
    }

    @Override
    public void convert(ViewHolder holder, NodeContent nodeContent, int position) {
        ImageLoaderUtils.getInstance().loadImage(mContext, nodeContent.getCoverUrl(), (ImageView) holder.getView(com.yl.lovestudy.R.id.iv_cover));
        // R here is butterknife.R, by the import, so the title id comes from that class. The
        // layout and cover ids are fully qualified to the app's own R.
        holder.setText(R.id.title, nodeContent.getTitle());
    }
}
