/*
 * Binds each CourseAll to an item_course_all row showing the name, a click-count line built from
 * getTotalClicks, and one cover image. The cover source is picked by the fallback below.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.yl.lovestudy.Constant;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.CourseAll;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.List;

public class CourseAllAdapter extends CommonAdapter<CourseAll> {

    public CourseAllAdapter(Context context, List<CourseAll> datas) {
        super(context, R.layout.item_course_all, datas);
    }

    @Override
    public void convert(ViewHolder holder, CourseAll bean, int position) {
        holder.setText(R.id.tv_name, bean.getIndexsName());

        holder.setText(R.id.tv_content, "点击量：" + bean.getTotalClicks());

        // The file picture is a relative path, so the base URL is prefixed to it. Only when it is
        // empty is the snapshot URL used, and that one as-is. With neither, the ImageView is left
        // untouched.
        if (!TextUtils.isEmpty(bean.getFilePic())) {
            ImageLoaderUtils.getInstance().loadImage(mContext, Constant.getBaseUrl() + bean.getFilePic(), (ImageView) holder.getView(R.id.iv_image));
        } else {
            if (!TextUtils.isEmpty(bean.getSnapshotUrl())) {
                ImageLoaderUtils.getInstance().loadImage(mContext, bean.getSnapshotUrl(), (ImageView) holder.getView(R.id.iv_image));
            }
        }
    }

}
