/*
 * Shows each copied-to person's name and avatar, turning a null or empty name into empty text and
 * loading the avatar from the base URL only when a path exists.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.yl.lovestudy.Constant;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.CopyInfo;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.List;

public class CopyPeopleDetailRvAdapter extends CommonAdapter<CopyInfo> {
    public CopyPeopleDetailRvAdapter(Context context, List<CopyInfo> datas) {
        super(context, R.layout.item_copy_people_detail, datas);
    }

    @Override
    public void convert(ViewHolder holder, CopyInfo data, int position) {
        // Null names become empty strings before setText.
        String name = data.getZhname();
        if (TextUtils.isEmpty(name)) {
            name = "";
        }
        String picUrl = data.getPicUrl();
        if (TextUtils.isEmpty(picUrl)) {
            picUrl = "";
        }
        holder.setText(R.id.tv_name, name);

        // An empty path skips loading, so the view keeps whatever image it already has.
        if (!TextUtils.isEmpty(picUrl)) {
            ImageLoaderUtils.getInstance().loadAvatar(mContext, Constant.getBaseUrl() +
                            picUrl, holder.getView(R.id.iv_head));
        }
    }
}
