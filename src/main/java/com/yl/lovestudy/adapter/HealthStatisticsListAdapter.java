/*
 * Draws one pie chart per survey question, with each slice being an option's share of all answers,
 * and shows the question text. convert first sums the answer counts, then turns each positive
 * count into a percentage entry labelled with the option at the same index. The count list and the
 * option list must therefore line up index for index.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.HealthStatistics;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康教育统计
 */

public class HealthStatisticsListAdapter extends CommonAdapter<HealthStatistics> {

    public HealthStatisticsListAdapter(Context context, List<HealthStatistics> list) {
        super(context, R.layout.item_health_statistics, list);
    }

    @Override
    public void convert(ViewHolder holder, final HealthStatistics item, int position) {
        // Sum of all counts; e.g. counts 3, 1 and 0 give 4.
        int total = 0;
        for (int i = 0; i < item.getCollect().size(); i++) {
            total += item.getCollect().get(i);
        }

        PieChart pieChart = (PieChart) holder.getView(R.id.pie_chart);

        List<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < item.getCollect().size(); i++) {
            // Zero counts get no slice: with counts 3, 1 and 0 the entries are 75 and 25 and the
            // third option is left out. When every count is zero, no entry is made.
            if (item.getCollect().get(i) > 0) {
                entries.add(new PieEntry(
                        item.getCollect().get(i) * 100f / total, item.getOption().get(i).getContent()));
            }
        }

        PieDataSet dataSet = new PieDataSet(entries, "");

        ArrayList<Integer> colors = new ArrayList<>();

        for (int c : ColorTemplate.VORDIPLOM_COLORS) {
            colors.add(c);
        }

        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setDrawValues(true);
        // Entries already hold percentages, so the formatter only adds the percent sign when
        // values are drawn.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(12f);
        pieChart.setData(data);

        pieChart.invalidate();
        // Option names are not drawn on the slices; only the percentage values show.
        pieChart.setDrawEntryLabels(false);

        Description description = new Description();
        // An empty description keeps the chart's default description text from being drawn.
        description.setText("");
        pieChart.setDescription(description);

        // Zero hole and transparent-circle radii draw a full pie instead of a ring.
        pieChart.setHoleRadius(0f);
        pieChart.setTransparentCircleRadius(0f);


        if (!TextUtils.isEmpty(item.getQuestion())) {
            holder.setText(R.id.tv_question, item.getQuestion());
        }
    }
}
