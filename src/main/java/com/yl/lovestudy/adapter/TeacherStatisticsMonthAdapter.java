/*
 * Binds one monthly attendance summary per teacher to a row. The row shows the name, three counts
 * from the record (getDoData, getLateNum, getNotData), each converted with String.valueOf, and the
 * avatar when a picture path exists.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.yl.lovestudy.Constant;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.TeacherSignMonth;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.List;

/**
 * Description：老师模块-考勤月
 */
public class TeacherStatisticsMonthAdapter extends CommonAdapter<TeacherSignMonth.RowsBean> {

    public TeacherStatisticsMonthAdapter(Context context, List<TeacherSignMonth.RowsBean> datas) {
        super(context, R.layout.item_teacher_statistics_month, datas);
    }

    @Override
    public void convert(ViewHolder holder, TeacherSignMonth.RowsBean object, int position) {
        holder.setText(R.id.tv_month_teacher_name, object.getZhname());
        holder.setText(R.id.tv_check_day, String.valueOf(object.getDoData()));
        holder.setText(R.id.tv_late_day, String.valueOf(object.getLateNum()));
        // The getNotData count goes into the view whose id is tv_earl_day.
        holder.setText(R.id.tv_earl_day, String.valueOf(object.getNotData()));
        String picurl = object.getPicUrl();
        // The avatar is requested only when a picture path exists. The path is appended to the
        // base URL, and the staff head icon is used as the placeholder.
        if (!StringUtil.isEmpty(picurl)) {
            ImageLoaderUtils.getInstance().loadWithPlaceholder(mContext, Constant.getBaseUrl() + picurl, R.mipmap.icon_head_staff, (ImageView) holder.getView(R.id.iv_teacher_avatar));
        }
    }
}
