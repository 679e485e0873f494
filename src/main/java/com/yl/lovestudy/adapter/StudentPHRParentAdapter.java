/*
 * Lists a student's temperature measurements, each row showing the measurement time and
 * temperature; the caller chooses the row layout.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.StudentPHRParent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class StudentPHRParentAdapter extends CommonAdapter<StudentPHRParent.ExtBean> {

    public StudentPHRParentAdapter(Context context, int layoutId, List<StudentPHRParent.ExtBean> ext
    ) {
        super(context, layoutId, ext);
    }

    @Override
    protected void convert(ViewHolder holder, StudentPHRParent.ExtBean extBean, int position) {
        String ctime = extBean.getCtime();
        // Times longer than ten characters keep only their first ten, so a 19-character timestamp
        // is cut to its first 10 characters; shorter or empty values are shown as given.
        if (!TextUtils.isEmpty(ctime) && ctime.length() > 10) {
            holder.setText(R.id.tv_time, "测量时间: " + ctime.substring(0, 10));
        } else {
            holder.setText(R.id.tv_time, "测量时间: " + ctime);
        }
        holder.setText(R.id.tv_temperature, extBean.getTemperature());
    }
}
