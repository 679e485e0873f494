/*
 * Fills each row of a survey list from a MySurvey: a title built from the creation date, the
 * student's name and age in months, the preferred rhythm, weekday and time slot, the description
 * and the chosen course names. Only the action icon is clickable. Its tap passes the record and
 * its position to the listener set by setOnSurveyClickListener; with no listener, nothing happens.
 */
package com.yl.lovestudy.sales.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.sales.bean.MySurvey;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.utils.DateUtil;

import java.util.List;

public class MySurveyAdapter extends CommonAdapter<MySurvey> {

    public OnSurveyClickListener listener;

    public interface OnSurveyClickListener {

        void onSurveyClick(MySurvey mySurvey, int position);

    }

    public MySurveyAdapter(Context mContext, List<MySurvey> datas) {
        super(mContext, R.layout.item_my_survey, datas);
    }

    @Override
    public void convert(ViewHolder holder, MySurvey data, int position) {

        TextView tvContent = holder.getView(R.id.tvDescs);
        TextView tvCycle = holder.getView(R.id.tvCycle);
        TextView tvTimeSlot = holder.getView(R.id.tvTimeSlot);
        TextView tvWeek = holder.getView(R.id.tvWeek);
        TextView tvCourseName = holder.getView(R.id.tvCourseName);
        TextView tvMonthAge = holder.getView(R.id.tvMonthAge);
        TextView tvStudName = holder.getView(R.id.tvTitle);
        TextView tvTitle = holder.getView(R.id.tvSurveyTitle);
        ImageView ivAction = holder.getView(R.id.ivAction);

        // The creation time is re-rendered by DateUtil.str2Str with the pattern yyyy年MM月dd日 and
        // followed by a fixed caption.
        tvTitle.setText(DateUtil.str2Str(data.getCtime(), "yyyy年MM月dd日") + "意向课程问卷");

        tvStudName.setText(data.getStudName());
        tvMonthAge.setText(data.getMonthAge());
        tvCycle.setText(data.getRhythm());
        tvWeek.setText(data.getWeekday());
        tvContent.setText(data.getDescs());
        tvTimeSlot.setText(data.getTimeDesc());
        tvCourseName.setText(data.getCourseNames());

        // Rebinding replaces the listener, so a recycled row reports the record and position it
        // currently shows.
        ivAction.setOnClickListener(v -> handleSurveyClick(data, position, v));

    }

    private void handleSurveyClick(MySurvey data, int position, View v) {
        if (listener != null)
            listener.onSurveyClick(data, position);
    }

    public void setOnSurveyClickListener(OnSurveyClickListener onSurveyClickListener) {
        this.listener = onSurveyClickListener;
    }
}
