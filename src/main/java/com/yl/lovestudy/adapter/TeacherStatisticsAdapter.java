/*
 * Binds one daily attendance summary per teacher: name, state text, avatar, and a combined
 * clock-in and clock-out line with any temperatures. formatCheckInTime builds that line from up to
 * two times and uses appendTemperature for each reading. A row tap opens TeacherSignActivity for
 * that teacher.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.yl.lovestudy.Constant;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.TeacherSign;
import com.yl.lovestudy.mvp.activity.TeacherSignActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.utils.DateUtil;
import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.List;

/**
 * Description： 考勤统计
 */
public class TeacherStatisticsAdapter extends CommonAdapter<TeacherSign> {

    public TeacherStatisticsAdapter(Context context, List<TeacherSign> datas) {
        super(context, R.layout.item_teacher_statistics, datas);
    }

    @Override
    public void convert(ViewHolder holder, TeacherSign object, int position) {
        String amTime = object.getStart_work_time();
        String pmTime = object.getOff_work_time();
        String amTemp = object.getStart_temperature();
        String pmTemp = object.getOff_temperature();

        String formattedTime = formatCheckInTime(amTime, pmTime, amTemp, pmTemp);

        holder.setText(R.id.tv_teacher_name, object.getZhname());
        holder.setText(R.id.tv_max_min, formattedTime);
        holder.setText(R.id.tv_state, object.getStateText());

        String url = object.getPic_url();
        // The avatar is requested only when a picture path exists, using the staff head icon as
        // the placeholder.
        if (!StringUtil.isEmpty(url)) {
            ImageLoaderUtils.getInstance().loadWithPlaceholder(mContext, Constant.getBaseUrl() + url, R.mipmap.icon_head_staff, (ImageView) holder.getView(R.id.iv_teacher_avatar));
        }

        holder.getConvertView().setOnClickListener(view -> {
            openSignActivity(object, view);
        });

    }

    /**
     * The teacher id and display name are passed under the extras keys "String1" and "String2",
     * which the receiving activity has to read by the same keys.
     */
    private void openSignActivity(TeacherSign object, View view) {
        Intent intent = new Intent(mContext, TeacherSignActivity.class);
        intent.putExtra("String1", object.getId());
        intent.putExtra("String2", object.getZhname());
        mContext.startActivity(intent);
    }

    // 拼接签到、签退时间及各自体温，格式如 "08:00(体温:36.5℃) ~ 17:00"
    private String formatCheckInTime(String amTime, String pmTime, String amTemp, String pmTemp) {
        // Missing times are skipped, and the " ~ " separator is added only when both exist. For
        // example, 08:00 with 36.5 and 17:00 with "0.0" give "08:00(体温:36.5℃) ~ 17:00". Only a
        // 17:00 off-work time gives "17:00", and neither time gives "".
        String inTime = "";
        boolean validAmTime = !DateUtil.isEmptyDate(amTime);
        boolean validPmTime = !DateUtil.isEmptyDate(pmTime);

        if (validAmTime) {
            inTime = DateUtil.str2Str(amTime, "HH:mm");
            inTime = appendTemperature(inTime, amTemp);
        }

        if (validPmTime) {
            String formattedPmTime = DateUtil.str2Str(pmTime, "HH:mm");
            if (TextUtils.isEmpty(inTime)) {
                inTime = formattedPmTime;
            } else {
                inTime += " ~ " + formattedPmTime;
            }
            // The off-work temperature is appended after the whole combined string, so it follows
            // the second time.
            inTime = appendTemperature(inTime, pmTemp);
        }
        return inTime;
    }

    private String appendTemperature(String inTime, String temp) {
        // Both an empty temperature and "0.0" count as no reading, so no suffix is added.
        if (!TextUtils.isEmpty(temp) && !"0.0".equals(temp)) {
            inTime += "(体温:" + temp + "℃)";
        }
        return inTime;
    }
}
