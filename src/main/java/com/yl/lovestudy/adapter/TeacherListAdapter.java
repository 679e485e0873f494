/*
 * Binds each teacher entry to a row with a name and an avatar thumbnail. Row taps are forwarded to
 * the adapter's item click listener along with the row view and its position.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.yl.lovestudy.Constant;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.TeacherPic;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.List;

public class TeacherListAdapter extends CommonAdapter<TeacherPic> {

    public TeacherListAdapter(Context context, List<TeacherPic> datas) {
        super(context, R.layout.item_teacher_list, datas);
    }

    @Override
    public void convert(ViewHolder holder, TeacherPic object, final int position) {
        // The title is set to the name when non-empty, otherwise cleared.
        if (!TextUtils.isEmpty(object.getName())) {
            // An empty name still sets "" explicitly, so a recycled row never shows the previous
            // teacher's name.
            holder.setText(R.id.tv_title, object.getName());
        } else {
            holder.setText(R.id.tv_title, "");
        }

        //图片加载
        String avatar = object.getPicUrl();
        // The picture path is appended to the base URL without a check. The placeholder default
        // head image shows while loading or when the load fails.
        String thumbUrl = Constant.getBaseUrl() + avatar;
        ImageLoaderUtils.getInstance().loadWithPlaceholder(mContext, thumbUrl, R.mipmap.icon_head_default,(ImageView) holder.getView(R.id.iv_thumb));

        // The listener is re-attached on every bind, and the lambda captures the position of the
        // current binding.
        holder.getConvertView().setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, null, position);
            }
        });
    }

}
