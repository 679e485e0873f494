/*
 * Draws each scored item as a name plus a horizontal bar on a ten-point scale. The bar's filled
 * and empty parts are sized through LinearLayout weights. A row tap reports only the position to
 * the item click listener.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.TeacherScore;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class TeacherScoreAdapter extends CommonAdapter<TeacherScore> {

    public TeacherScoreAdapter(Context context, List<TeacherScore> datas) {
        super(context, R.layout.item_teacher_score, datas);
    }

    @Override
    public void convert(ViewHolder holder, TeacherScore object, final int position) {
        holder.setText(R.id.tv_title, object.getName());
        // The two TextViews sit side by side in a LinearLayout with zero width, so their weights
        // alone divide the row.
        TextView tvScoreTop = (TextView) holder.getView(R.id.tv_score_top);
        TextView tvScoreBg = (TextView) holder.getView(R.id.tv_score_bg);
        tvScoreTop.setText(object.getScore());
        // The score string is parsed with Integer.valueOf, and the bar color depends on it:
        // schedule_edit above 5, orange_hint at 5 or below. For example, a score of 7 gives
        // weights 7 and 3, so the filled bar takes 70% of the width.
        if (Integer.valueOf(object.getScore()).intValue() > 5) {
            tvScoreTop.setBackgroundColor(mContext.getResources().getColor(R.color.schedule_edit));
            LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, Integer.valueOf(object.getScore()));
            tvScoreTop.setLayoutParams(p1);

            // The remainder weight is 10 minus the score, which keeps the two weights summing to
            // 10 whatever the score.
            LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 10 - Integer.valueOf(object.getScore()));
            tvScoreBg.setLayoutParams(p2);
        } else {
            tvScoreTop.setBackgroundColor(mContext.getResources().getColor(R.color.orange_hint));
            LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, Integer.valueOf(object.getScore()));
            tvScoreTop.setLayoutParams(p1);

            LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 10 - Integer.valueOf(object.getScore()));
            tvScoreBg.setLayoutParams(p2);
        }

        holder.getConvertView().setOnClickListener(view -> {
          handleItemClick(position, view);
        });

    }

    /**
     * The listener receives null for the view and the holder, so only the position is meaningful.
     */
    private void handleItemClick(int position, View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(null, null, position);
        }
    }
}
