/*
 * Lists who liked an item: each row shows the name, the like time as MM-dd HH:mm, a fixed like
 * icon, and the avatar. The avatar is fetched from the base URL plus the entry's avatar path.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.netease.nim.yl.R;
import com.yl.lovestudy.Constant;
import com.yl.lovestudy.bean.ThumbUp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.yl.lovestudy.glide.ImageLoaderUtils;
import com.yl.lovestudy.utils.DateUtil;

import java.util.List;

/**
 * Description：点赞循环
 */
public class ThumbRvAdapter extends CommonAdapter<ThumbUp> {

    public ThumbRvAdapter(Context context, List<ThumbUp> datas) {
        super(context, R.layout.item_thumb_up, datas);
    }

    @Override
    public void convert(ViewHolder holder, ThumbUp object, int position) {
        holder.setText(R.id.tv_name, object.getName());
        holder.setText(R.id.tv_time, DateUtil.str2Str(object.getTime(), "MM-dd HH:mm"));

        // 点赞
        ImageView ivLike = (ImageView) holder.getView(R.id.iv_like);
        // The like icon is a local mipmap, loaded through the same image loader on every bind, so
        // every row shows the same icon.
        ImageLoaderUtils.getInstance().loadResource(mContext, R.mipmap.icon_thumb_up_like, ivLike);

        // 头像
        String picPath = object.getAvatarPath();
        ImageView icon = (ImageView) holder.getView(R.id.iv_thumb_avatar);
        // The avatar path is appended without a check. The default head placeholder covers loading
        // and failed requests.
        ImageLoaderUtils.getInstance().loadWithPlaceholder(mContext, Constant.getBaseUrl() + picPath, R.mipmap.icon_head_default, icon);

    }
}
