/*
 * Renders each evaluation type as a chart card with a title and an optional description. The
 * delegate is picked by statistics size: more than 3 entries give a radar chart, and 3 or fewer,
 * including an empty list, give a bar chart. Null statistics match neither delegate. Both charts
 * label their axis with each statistic's type name and plot its score parsed as a float. A tap on
 * a radar vertex or a bar sends that statistic's type id, name and score to ChartItemCall when one
 * is set and the id is non-empty. isComprehensiveEvaluation hides the description text on every
 * card.
 */
package com.yl.lovestudy.evaluation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.yl.lovestudy.R;
import com.yl.lovestudy.evaluation.bean.PersonalEvaluationMain;
import com.yl.lovestudy.utils.RadarPointBean;
import com.yl.lovestudy.utils.RadarUtil;
import com.yl.lovestudy.widget.MyItemViewDelegate;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class PersonEvaluationMainAdapter extends MultiItemTypeAdapter<PersonalEvaluationMain.Type> {

    /**
     * 是否是综合评定
     */
    private boolean isComprehensiveEvaluation = false;

    public void setComprehensiveEvaluation(boolean comprehensiveEvaluation) {
        isComprehensiveEvaluation = comprehensiveEvaluation;
    }


    public void setChartItemCall(ChartItemCall chartItemCall) {
        this.chartItemCall = chartItemCall;
    }

    /**
     * While this is null, chart taps are found but not reported.
     */
    private ChartItemCall chartItemCall;


    public PersonEvaluationMainAdapter(Context context, List<PersonalEvaluationMain.Type> datas) {
        super(context, datas);
        addItemType();
    }

    /**
     * The two delegates' size tests complement each other, so any non-null statistics list matches
     * exactly one of them whatever the registration order.
     */
    protected void addItemType() {
        addItemViewDelegate(new BarChartItem(R.layout.item_person_evaluation_barchart));
        addItemViewDelegate(new RadarChartItem(R.layout.item_person_evaluation_radarchart));
    }

    /**
     * 设置说明，综合评定不需要说明
     */
    private void setDesc(ViewHolder holder, PersonalEvaluationMain.Type item) {
        TextView tv_desc = (TextView) holder.getView(R.id.tv_desc);
        if (isComprehensiveEvaluation) {
            tv_desc.setVisibility(View.GONE);
        } else {
            tv_desc.setVisibility(View.VISIBLE);
            tv_desc.setText(item.getTextContent());
        }
    }

    /**
     * 雷达图数据适配器
     */
    class RadarChartItem extends MyItemViewDelegate<PersonalEvaluationMain.Type> {

        public RadarChartItem(int layoutId) {
            super(layoutId);
        }

        @Override
        public boolean isForViewType(PersonalEvaluationMain.Type item, int position) {
            // For example, 5 statistics choose the radar chart, while 3 fall to the bar chart.
            if (item.getStatistics() != null && item.getStatistics().size() > 3) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void convert(ViewHolder holder, final PersonalEvaluationMain.Type item, int position) {
            holder.setText(R.id.tv_type, item.getType_name());
            RadarChart radarChart = (RadarChart) holder.getView(R.id.radarChart);
            setDesc(holder, item);
            final List<PersonalEvaluationMain.StatisticsDetail> statistics = item.getStatistics();
            // count stays 0 only for null statistics, which isForViewType already rules out for
            // this delegate.
            int count = 0;
            if (statistics != null) {
                count = statistics.size();
            }
            radarChart.getDescription().setEnabled(false);
            radarChart.getLegend().setEnabled(false);
            radarChart.setWebLineWidth(1f);
            radarChart.setWebColor(Color.BLACK);
            radarChart.setWebLineWidthInner(1f);
            radarChart.setWebColorInner(Color.BLACK);
            radarChart.setWebAlpha(100);
            YAxis yAxis = radarChart.getYAxis();
            yAxis.setAxisMinimum(0f);
            yAxis.setLabelCount(7);
            yAxis.setTextSize(14f);
            XAxis xAxis = radarChart.getXAxis();
            xAxis.setTextSize(14f);
            xAxis.setTextColor(Color.BLACK);
            xAxis.setYOffset(0f);
            xAxis.setXOffset(0f);
            final int finalCount = count;
            // Radar x values are vertex indices, and this maps index i to statistics[i]'s type
            // name. For example, 2.0 gives the third name. Indices at or past count give an empty
            // label.
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    int intValue = (int) value;
                    String newText = "";
                    if (intValue < finalCount) {
                        newText = statistics.get(intValue).getType_name();
                    }
                    return newText;
                }
            });
            ArrayList<RadarEntry> entries = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                PersonalEvaluationMain.StatisticsDetail statisticsDetail = statistics.get(i);
                // Each score must be a numeric string, because Float.parseFloat throws
                // NumberFormatException otherwise and stops the bind.
                RadarEntry entry = new RadarEntry(Float.parseFloat(statisticsDetail.getScore()));
                entries.add(entry);
            }
            RadarDataSet radarDataSet = new RadarDataSet(entries, "");
            radarDataSet.setDrawValues(false);//不显示值
            radarDataSet.setFillColor(mContext.getResources().getColor(R.color.theme_color));
            radarDataSet.setDrawFilled(true);
            // Full alpha with zero line width draws the data as a solid filled shape without an
            // outline.
            radarDataSet.setFillAlpha(255);
            radarDataSet.setLineWidth(0f);
            radarDataSet.setDrawHighlightCircleEnabled(true);
            radarDataSet.setDrawHighlightIndicators(false);
            ArrayList<IRadarDataSet> sets = new ArrayList<>();
            sets.add(radarDataSet);
            RadarData radarData = new RadarData(sets);
            radarData.setValueTextSize(10f);
            radarData.setDrawValues(false);
            radarData.setValueTextColor(Color.BLACK);
            radarChart.setData(radarData);
            radarChart.invalidate();
            // 点击事件
            AtomicReference<Float> x1 = new AtomicReference<>(0f);//按下时的坐标
            AtomicReference<Float> y1 = new AtomicReference<>(0f);
            radarChart.setOnTouchListener((v, event) -> {
                // The vertex regions are recomputed on every touch event, so they follow the
                // chart's current size and rotation. The code treats region i as statistics[i].
                List<RadarPointBean> pointBeans = RadarUtil.computePosition(radarChart);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        x1.set(event.getX());
                        y1.set(event.getY());
                        break;
                    // On release, the hit test uses the press coordinates, not the release ones.
                    // The first region containing them wins, and returning true consumes the
                    // event; otherwise false lets the chart handle the touch.
                    case MotionEvent.ACTION_UP:
                        for (int i = 0; i < pointBeans.size(); i++) {
                            if (pointBeans.get(i).isIn(x1.get(), y1.get())) {
                                //包含
                                try {
                                    String typeId = item.getStatistics().get(i).getType_id();
                                    String typeName = item.getStatistics().get(i).getType_name();
                                    String score = item.getStatistics().get(i).getScore();
                                    if (!TextUtils.isEmpty(typeId) && chartItemCall != null) {
                                        chartItemCall.onChartItemCall(typeId, typeName, score);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                return true;
                            }
                        }
                        break;
                }
                return false;
            });
        }
    }


    /**
     * 柱状图数据适配器
     */
    class BarChartItem extends MyItemViewDelegate<PersonalEvaluationMain.Type> {

        public BarChartItem(int layoutId) {
            super(layoutId);
        }

        @Override
        public boolean isForViewType(PersonalEvaluationMain.Type item, int position) {
            // This includes an empty list, which yields a chart with no bars.
            if (item.getStatistics() != null && item.getStatistics().size() <= 3) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void convert(ViewHolder holder, final PersonalEvaluationMain.Type item, int position) {
            holder.setText(R.id.tv_type, item.getType_name());
            BarChart barChart = (BarChart) holder.getView(R.id.barChart);
            setDesc(holder, item);
            List<PersonalEvaluationMain.StatisticsDetail> statistics = item.getStatistics();
            int size = 0;
            if (statistics != null) {
                size = statistics.size();
            }
            barChart.getDescription().setEnabled(false);
            barChart.getLegend().setEnabled(false);
            barChart.getAxisRight().setEnabled(false);
            barChart.getAxisLeft().setEnabled(true);
            barChart.getXAxis().setDrawGridLines(false);
            barChart.getXAxis().setDrawAxisLine(false);
            barChart.setScaleEnabled(false);
            XAxis xAxis = barChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
            xAxis.setTextColor(Color.BLACK);
            xAxis.setTextSize(14f);
            xAxis.setDrawGridLines(false);
            // Granularity 1 keeps labels on whole x values, which are the bar indices.
            xAxis.setGranularity(1f);
            xAxis.setLabelCount(7);
            YAxis axisLeft = barChart.getAxisLeft();
            axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);// 设置y轴显示位置
            // This adds 11 percent headroom above the tallest bar so its value label fits.
            axisLeft.setSpaceTop(11);
            axisLeft.setTextSize(14f);
            axisLeft.setAxisMinimum(0);
            List<IBarDataSet> barDataSets = new ArrayList<>();
            List<BarEntry> barEntries = new ArrayList<>();
            // values[i] names the bar at x = i, and IndexAxisValueFormatter maps each x index to
            // that entry.
            String[] values = new String[size];
            ArrayList<Integer> colors = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                PersonalEvaluationMain.StatisticsDetail statisticsDetail = statistics.get(i);
                values[i] = statisticsDetail.getType_name();
                BarEntry barEntry = new BarEntry(i, Float.parseFloat(statisticsDetail.getScore()));
                barEntries.add(barEntry);
                // One color is added per bar, so every bar gets the same color.
                colors.add(Color.parseColor("#349c9a"));
            }
            IndexAxisValueFormatter valueFormatter = new IndexAxisValueFormatter();
            valueFormatter.setValues(values);
            xAxis.setValueFormatter(valueFormatter);
            BarDataSet barDataSet = new BarDataSet(barEntries, "");
            barDataSet.setValueTextColor(Color.BLACK);
            barDataSet.setValueTextSize(14f);
            barDataSet.setColors(colors);
            // The override replaces the decimal handling of DefaultValueFormatter(0), so labels
            // are plain float text with the suffix; for example, 3f shows as "3.0人".
            barDataSet.setValueFormatter(new DefaultValueFormatter(0) {
                @Override
                public String getFormattedValue(float value) {
                    return (value + "人");
                }
            });
            barDataSets.add(barDataSet);
            BarData barData = new BarData(barDataSets);
            // Each bar spans 0.3 of one x unit, leaving gaps between the index positions.
            barData.setBarWidth(0.3f);
            barChart.setData(barData);
            //点击事件
            barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    // The entry's x was set to its statistics index when built, so it indexes the
                    // list directly.
                    int index = (int) e.getX();
                    try {
                        String typeId = item.getStatistics().get(index).getType_id();
                        String typeName = item.getStatistics().get(index).getType_name();
                        String score = item.getStatistics().get(index).getScore();
                        if (!TextUtils.isEmpty(typeId) && chartItemCall != null) {
                            chartItemCall.onChartItemCall(typeId, typeName, score);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected() {

                }
            });
        }
    }


    /**
     * 选中圆点的类型给父类
     */
    public interface ChartItemCall {
        /**
         * Both chart delegates call this only with a non-empty typeId; typeName and score are
         * passed as stored.
         */
        void onChartItemCall(String typeId, String typeName, String score);
    }
}
