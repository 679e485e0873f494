/*
 * Lists grades in the change dialog. Rows of type "0" are gray headers that take no focus or
 * clicks. The chosen grade shows an arrow, first matched by exact name against the grade stored in
 * Config. A click saves the grade name to Config at once and uses the "left" and "right" payloads
 * to move the arrow without rebinding rows.
 */
package com.yl.lovestudy.zlx.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yl.lovestudy.Config;
import com.yl.lovestudy.R;
import com.yl.lovestudy.zlx.bean.Grade;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ChangeGradeAdapter extends CommonAdapter<Grade> {

    private int mSelectPosition = -1;
    /**
     * Config's grade, read when the adapter is built and replaced on each click.
     */
    private String gradeStr;

    public ChangeGradeAdapter(Context context, List<Grade> datas) {
        super(context, R.layout.item_change_grade, datas);
        gradeStr = Config.getInstance().getGrade();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List payloads) {
        // "left" hides the arrow and "right" shows it. No payload means a full bind.
        if (payloads == null || payloads.size() == 0) {
            super.onBindViewHolder(holder, position);
        } else {
            String type = (String) payloads.get(0);
            if ("left".equals(type)) {
                holder.getView(R.id.arrow).setVisibility(View.GONE);
            } else if ("right".equals(type)) {
                holder.getView(R.id.arrow).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void convert(ViewHolder holder, Grade grade, int position) {
        LinearLayout convertView = (LinearLayout) holder.getConvertView();
        TextView tvGrade;
        tvGrade = holder.getView(R.id.grade_name);
        final String type = grade.getType();
        // Each branch resets focus, click and background, so recycled rows don't keep a header's
        // or a selectable row's state.
        if ("0".equals(type)) {
            convertView.setBackground(null);
            convertView.setFocusable(false);
            convertView.setClickable(false);
            tvGrade.setText(grade.getName());
            tvGrade.setTextColor(mContext.getResources().getColor(R.color.graywhite));
            holder.getView(R.id.arrow).setVisibility(View.GONE);
        } else {
            convertView.setFocusable(true);
            convertView.setClickable(true);
            tvGrade.setTextColor(mContext.getResources().getColor(R.color.white));
            convertView.setBackground(mContext.getResources().getDrawable(R.drawable.zlx_selector_main_left_node));
            tvGrade.setText(grade.getName());
            //如果食存在内存中的班级数据，则默认选中
            if (!TextUtils.isEmpty(gradeStr) && gradeStr.equals(grade.getName())) {
                // Only a name exactly equal to the stored grade counts. If two rows share a name,
                // the later bound one wins.
                mSelectPosition = position;
                holder.getView(R.id.arrow).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.arrow).setVisibility(View.GONE);
            }
            // Example: with row 1 selected, clicking row 4 refreshes row 1 with "left" and row 4
            // with "right". It then stores row 4's name.
            convertView.setOnClickListener(v -> {
                if (!"0".equals(type)) {
                    if (mSelectPosition != position) {
                        //这里通过payLoads的类型，来选择性更改子项，这样同样可以刷新部分布局
                        notifyItemChanged(mSelectPosition, "left");
                        notifyItemChanged(position, "right");
                        mSelectPosition = position;
                        gradeStr = grade.getName();
                        // Saved at click time, because the main activity rebuilds its label by
                        // rereading Config.
                        Config.getInstance().setGrade(gradeStr);
                    }
                }
            });
        }
    }
}
