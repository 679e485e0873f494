/*
 * Shows each row of a class-hour balance list from a CourseHour: course title and description,
 * validity period, status label, and three figures for total, used and remaining. The remaining
 * figure is computed here as total minus used rather than read from the record. The three captions
 * switch between session counts and class hours depending on whether the record counts sessions.
 */
package com.yl.lovestudy.sales.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.sales.bean.CourseHour;
import com.yl.lovestudy.widget.ExpandableTextView;
import com.yl.lovestudy.widget.LabelView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.NumberFormat;
import java.util.List;

public class CourseHourAdapter extends CommonAdapter<CourseHour> {

    public CourseHourAdapter(Context mContext, List<CourseHour> datas) {
        super(mContext, R.layout.item_listview_course_hour, datas);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(ViewHolder holder, CourseHour data, int position) {
        LabelView tvLabel = holder.getView(R.id.tvLabel);

        ExpandableTextView tvDescs = holder.getView(R.id.tvDescs);

        TextView tvTitle = holder.getView(R.id.tvTitle);
        TextView tvDate = holder.getView(R.id.tvDate);

        TextView tvTotal = holder.getView(R.id.tvTotal);
        TextView tvConsume = holder.getView(R.id.tvConsume);
        TextView tvRemain = holder.getView(R.id.tvRemain);

        TextView tvTotalLabel = holder.getView(R.id.tvTotalLabel);
        TextView tvConsumeLabel = holder.getView(R.id.tvConsumeLabel);
        TextView tvRemainLabel = holder.getView(R.id.tvRemainLabel);

        tvTitle.setText(data.getCpInfo().getTitle());

        // A default NumberFormat drops trailing zeros and keeps at most three fraction digits, so
        // 20.0 shows as "20".
        NumberFormat nf = NumberFormat.getInstance();

        tvTotal.setText("" + nf.format(data.getClassHours()));
        tvConsume.setText("" + nf.format(data.getCost()));

        // Example: 20 total and 7.5 consumed show 12.5 remaining.
        tvRemain.setText("" + nf.format(data.getClassHours() - data.getCost()));

        tvDate.setText("有效期：" + data.getStartDate() + " ~ " + data.getEndDate());

        tvDescs.setText(data.getCpInfo().getCoursesDesc());

        tvLabel.setContent(data.getStatus());

        // Only the captions change; the numbers are formatted the same way in both modes.
        if (data.isCounting()) {
            tvTotalLabel.setText("总次数");
            tvConsumeLabel.setText("消耗次数");
            tvRemainLabel.setText("未使用次数");
        } else {
            tvTotalLabel.setText("总课时");
            tvConsumeLabel.setText("消耗课时");
            tvRemainLabel.setText("未使用课时");
        }
    }
}
