/*
 * Binds each CourseType to an item_course_category row using only the first CourseCategory in its
 * list: name, intro, tag text, and a picture loaded from the base URL plus the relative pics path.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.yl.lovestudy.Constant;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.CourseCategory;
import com.yl.lovestudy.bean.CourseType;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.List;

public class CourseCategoryAdapter extends CommonAdapter<CourseType> {

    public CourseCategoryAdapter(Context context, List<CourseType> datas) {
        super(context, R.layout.item_course_category, datas);
    }

    @Override
    public void convert(ViewHolder holder, CourseType bean, int position) {

        // Only the first category is shown. A CourseType whose list is empty throws
        // IndexOutOfBoundsException here, so every item needs at least one entry.
        CourseCategory category = bean.getList().get(0);
        holder.setText(R.id.tv_name, category.getName());
        holder.setText(R.id.tv_content, category.getIntro());
        holder.setText(R.id.tv_tag, category.getTag());

        String pic = category.getPics();
        if (!TextUtils.isEmpty(pic)) {
            ImageLoaderUtils.getInstance().displayImage(mContext, Constant.getBaseUrl() + pic, (ImageView) holder.getView(R.id.iv_pic));
        }

    }

}
