/*
 * Binds one sign-in record per row: student name, class, avatar, and a summary line built from the
 * arrival time, leave time and temperature. Tapping a row opens SignActivity for that student.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.yl.lovestudy.Constant;

import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.StudentSign;
import com.yl.lovestudy.mvp.activity.SignActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.glide.ImageLoaderUtils;
import com.yl.lovestudy.utils.DateUtil;

import java.util.List;

public class SignStatisticsAdapter extends CommonAdapter<StudentSign> {

    public SignStatisticsAdapter(Context context, List<StudentSign> list) {
        super(context, R.layout.item_list_statistics_layout, list);
    }


    @Override
    public void convert(ViewHolder holder, StudentSign schoolRecord, int position) {
        String in = schoolRecord.getInTime();
        String out = schoolRecord.getOutTime();

        String record = "";
        // Picks one of four cases. Both times give "08:05 ~ 16:30", and only one time gives that
        // time alone. Neither time leaves the summary empty, so only a temperature can fill it.
        if (!DateUtil.isEmptyDate(in) && !DateUtil.isEmptyDate(out)) {
            record = DateUtil.str2Str(in, "HH:mm") + " ~ "
                    + DateUtil.str2Str(out, "HH:mm");
        } else if (!DateUtil.isEmptyDate(in) && DateUtil.isEmptyDate(out)) {//入园
            record = DateUtil.str2Str(in, "HH:mm");
        } else if (DateUtil.isEmptyDate(in) && !DateUtil.isEmptyDate(out)) {//离园
            record = DateUtil.str2Str(out, "HH:mm");
        }
        String ct = schoolRecord.getTemperature();
        // The temperature follows the times after five spaces, or stands alone when there is no
        // time. For example, arrival 08:05 and temperature 36.5 give "08:05     体温：36.5℃".
        if (!TextUtils.isEmpty(ct)) {
            if (TextUtils.isEmpty(record)) {
                record = "体温：" + ct + "℃";
            } else {
                record += "     体温：" + ct + "℃";
            }

        }
        holder.setText(R.id.tv_sign_name, schoolRecord.getName());
        holder.setText(R.id.tv_summary, record);
        holder.setText(R.id.tv_sign_class, schoolRecord.getClassName());
        String pathL = schoolRecord.getPhotoPath();
        // Loads the avatar from the base URL plus the relative path, and only when a path is
        // present.
        if (!TextUtils.isEmpty(pathL)) {
            ImageLoaderUtils.getInstance().loadAvatar(mContext, Constant.getBaseUrl() + pathL, (ImageView) holder.getView(R.id.iv_sign_avatar));
        }
        holder.getConvertView().setOnClickListener(v -> {
            openSignActivity(schoolRecord, v);
        });
    }

    private void openSignActivity(StudentSign schoolRecord, View view) {
        Intent intent = new Intent(mContext, SignActivity.class);
        // SignActivity receives the record id under "String1" and the student name under
        // "String2".
        intent.putExtra("String1", schoolRecord.getId());
        intent.putExtra("String2", schoolRecord.getName());
        mContext.startActivity(intent);
    }
}
