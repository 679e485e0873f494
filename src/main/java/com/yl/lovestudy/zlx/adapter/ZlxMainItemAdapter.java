/*
 * Binds each ZLXContent in a list to the zlx_item_main_item row, showing its name without the
 * extension and loading its thumbnail into the row image; CommonAdapter calls convert once for
 * each bound row.
 */
package com.yl.lovestudy.zlx.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.utils.ImageManager;
import com.yl.lovestudy.zlx.bean.ZLXContent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ZlxMainItemAdapter extends CommonAdapter<ZLXContent> {

    public ZlxMainItemAdapter(Context context, List<ZLXContent> datas) {
        super(context, R.layout.zlx_item_main_item, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ZLXContent content, int position) {
        ImageView iv_repository = holder.getView(R.id.iv_repository);
        holder.setText(R.id.tv_name, content.getFullVideoName());
        // getImagePath uses the snapshot URL inside vod_info when that is non-empty, and otherwise
        // falls back to the item's own snapshot_url.
        ImageManager.getInstance().loadImage(mContext, content.getImagePath(), iv_repository);
    }
}
