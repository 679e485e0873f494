/*
 * Shows a child's health profile to a parent, with avoidances, interests, anamnesis, height and
 * weight in labelled rows and a line chart of temperatures for one chosen month. selectedDate
 * holds that month: initData sets it to now, the date picker replaces it, and each change calls
 * getPageData(true) on the presenter. When the presenter answers through updateList, entries whose
 * ctime falls in that month become chart points, with the day of the month as x and the
 * temperature as y. showChart then either swaps these points into the existing data set or builds
 * a styled one. maxDay, the number of days in the month, is the x-axis maximum.
 */
package com.yl.lovestudy.mvp.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.listener.TimePickerListener;
import com.lxj.xpopupext.popup.TimePickerPopup;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.yl.NetIMCache;
import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseListActivity;
import com.yl.lovestudy.bean.StudentPHRParent;
import com.yl.lovestudy.mvp.contract.StudentPHRParentContract;
import com.yl.lovestudy.mvp.presenter.StudentPHRParentPresenter;
import com.yl.lovestudy.utils.DateUtil;
import com.yl.lovestudy.widget.YLTextViewGroup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;


public class StudentPHRParentActivity extends BaseListActivity<StudentPHRParentContract.Presenter> implements StudentPHRParentContract.View {

    @BindView(R.id.iv_head)
    public HeadImageView mIvHead;
    @BindView(R.id.tv_phr_avoid)
    public YLTextViewGroup mTvAvoid;
    @BindView(R.id.tv_phr_interests)
    public YLTextViewGroup mTvInterests;
    @BindView(R.id.tv_phr_anamnesis)
    public YLTextViewGroup mTvAnamnesis;
    @BindView(R.id.tv_phr_stature)
    public YLTextViewGroup mTvHeight;
    @BindView(R.id.tv_phr_weight)
    public YLTextViewGroup mTvWeight;
    @BindView(R.id.line_chart_phr)
    public LineChart mChart;
    @BindView(R.id.tv_phr_axis_x)
    public TextView mTvAxisX;
    @BindView(R.id.tv_phr_axis_y)
    public TextView mTvAxisY;
    @BindView(R.id.growth_date)
    public TextView mTvDate;

    /**
     * The month whose data is requested and charted; it is set in initData and in the picker's
     * confirm callback, and read by updateList, showChart and showDatePicker.
     */
    public Date selectedDate;

    @Override
    public void createPresenter() {
        presenter = new StudentPHRParentPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_student_phr_parent;
    }

    @Override
    public void showEnrolPHR(String headUrl, String avoid, String interests, String anamnesis, String height, String weight) {
        mTvAvoid.setTextRight(avoid);
        mTvInterests.setTextRight(interests);
        mTvAnamnesis.setTextRight(anamnesis);
        // An empty height and the marker "未测量" both show an empty value; any other value gets "cm"
        // appended, so "102" becomes "102cm".
        if (TextUtils.isEmpty(height) || "未测量".equals(height)) {
            mTvHeight.setTextRight("");
        } else {
            mTvHeight.setTextRight(height + "cm");
        }
        // Weight follows the same rule as height, with "kg" appended.
        if (TextUtils.isEmpty(weight) || "未测量".equals(weight)) {
            mTvWeight.setTextRight("");
        } else {
            mTvWeight.setTextRight(weight + "kg");
        }
    }

    /**
     * Draws the month's points. With no values it clears any existing data and returns, so the
     * no-data text shows. Otherwise it sets the x-axis top from selectedDate's month and either
     * reuses the first data set or, on first use, builds a dashed data set in the theme colour.
     */
    public void showChart(List<Entry> values, float min, float max, float labelsCount) {
        if (values == null || values.isEmpty()) {
            // clear() is called only when data exists, so an already empty chart just keeps its
            // no-data text.
            if (mChart.getData() != null) {
                mChart.clear();
            }
            return;
        }

        XAxis xAxis = mChart.getXAxis();
        // Recomputed because selectedDate may have moved since initData, for example from a 31-day
        // month to a 30-day one, which changes the x-axis top.
        maxDay = getMaxDayOfMonth(selectedDate);
        xAxis.setAxisMaximum(maxDay);

        // Reusing the first data set keeps the styling set on first draw. Both notify calls are
        // needed: LineData recomputes its bounds, then the chart recomputes its axes and redraws.
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {

            // The empty label, together with the EMPTY legend form set in initView, leaves no
            // visible legend text.
            LineDataSet set1 = new LineDataSet(values, "");

            set1.setDrawIcons(false);

            // draw dashed line
            set1.enableDashedLine(10f, 5f, 0f);

            // line and point color
            int color = ContextCompat.getColor(this, R.color.theme_color);
            set1.setColor(color);
            set1.setCircleColor(color);

            // line thickness and point size
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);

            // draw points as solid circles
            set1.setDrawCircleHole(false);

            // text size of values
            set1.setValueTextSize(10f);

            set1.setValues(values);

            // create a data object with the data sets
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            LineData data = new LineData(dataSets);

            // set data
            mChart.setData(data);
        }
        // The x animation replays on every draw, whether the data was replaced or newly created.
        mChart.animateX(2500);
        mChart.requestFocus();
    }

    /**
     * The temperatures the record answered, those of the month shown, as the chart's points: the
     * day of the month against the temperature.
     */
    @Override
    public void updateList() {
        // The "yyyy-MM" prefix that an entry's ctime must start with to belong to the shown month.
        String month = DateUtil.format(selectedDate, "yyyy-MM");
        List<Entry> values = new ArrayList<>();
        for (StudentPHRParent.ExtBean ext : presenter.getDataList()) {
            String time = ext.getCtime();
            // An entry is skipped when its time or temperature is null, when it is from another
            // month, or when its time is under ten characters. Otherwise characters 8 and 9 are
            // the day: a ctime in the month with "07" there and temperature "37.2" becomes the
            // point (7, 37.2).
            if (time == null || ext.getTemperature() == null || !time.startsWith(month) || time.length() < 10) continue;
            try {
                // A day or temperature that fails to parse drops only that entry, and the loop
                // goes on.
                values.add(new Entry(Integer.parseInt(time.substring(8, 10)), Float.parseFloat(ext.getTemperature())));
            } catch (NumberFormatException e) {
                // a measure without a temperature is no point
            }
        }
        // Called even when values is empty, which makes showChart clear the chart.
        showChart(values, 34, 41, maxDay);
    }

    @Override
    public void initData() {
        // selectedDate must be set before getPageData runs, because updateList formats it when the
        // presenter answers.
        selectedDate = new Date();
        maxDay = getMaxDayOfMonth(selectedDate);
        // The label is formatted from the current time on its own; it matches selectedDate because
        // both are taken from now.
        String date = DateUtil.getTimeStr("yyyy-MM");
        mTvDate.setText(date);
        presenter.getPageData(true);
    }

    @Override
    public void initView() {
        setTitle("健康档案");
        // The header avatar is loaded for the account held in NetIMCache.
        mIvHead.loadBuddyAvatar(NetIMCache.getInstance().getAccount());

        mChart.getDescription().setEnabled(false);

        // disable zoom gestures
        mChart.setDoubleTapToZoomEnabled(false);
        mChart.setScaleYEnabled(false);
        mChart.setScaleXEnabled(false);
        mChart.setPinchZoom(false);
        mChart.setDragOffsetX(20);

        mChart.setDrawMarkers(false);

        YAxis rightAxis = mChart.getAxisRight();

        rightAxis.setEnabled(false);

        mChart.animateX(2500);

        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

            }

            @Override
            public void onNothingSelected() {

            }
        });

        Description description = new Description();
        description.setText("");
        mChart.setDescription(description);
        mChart.setNoDataText("暂无数据");
        mChart.zoom(3.0f, 0.0f, 0.0f, 0.0f);
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        // X values are days of the month, so the axis starts at 1 and steps by whole days; the top
        // is set for each month in showChart.
        xAxis.setAxisMinimum(1);
        xAxis.setLabelCount(20);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setGranularity(1.0f);

        // A dashed reference line with no label, drawn at 38 on the left axis.
        LimitLine ll = new LimitLine(38f, "");
        ll.setLineWidth(1f);
        ll.enableDashedLine(10f, 10f, 0f);
        ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        ll.setTextSize(10f);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        leftAxis.addLimitLine(ll);

        leftAxis.setDrawGridLines(false);
        // The temperature axis is fixed at 34 to 41 in whole-degree steps, whatever data arrives.
        leftAxis.setAxisMaximum(41);
        leftAxis.setAxisMinimum(34);
        leftAxis.setGranularity(1.0f);
        leftAxis.setDrawZeroLine(true);

        Legend legend = mChart.getLegend();
        legend.setForm(Legend.LegendForm.EMPTY);
    }

    /**
     * The number of days in selectedDate's month, such as 30 for any April. It is refreshed in
     * initData and showChart and used as the x-axis maximum.
     */
    public int maxDay;

    /**
     * Returns the day count of d's month in the default calendar, so a leap-year February gives
     * 29. d must not be null, because setTime reads it.
     */
    public static int getMaxDayOfMonth(Date d) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }


    @OnClick(R.id.growth_date)
    public void onMTvDateClicked() {
        showDatePicker();
    }

    /**
     * Opens a picker that covers ten years back up to now, preset to selectedDate, or to now if it
     * is null. Confirming stores the chosen date, shows it as yyyy-MM and asks for page data
     * again, after which updateList charts that month. Changing the date or cancelling does
     * nothing.
     */
    public final void showDatePicker() {
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -10);
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();

        if(this.selectedDate != null) {
            selectedDate.setTime(this.selectedDate);
        }

        TimePickerPopup mTimePickerPopup = new TimePickerPopup(mContext)
                .setDefaultDate(selectedDate)
                .setDateRange(startDate, endDate)
                .setTimePickerListener(new TimePickerListener() {
                    @Override
                    public void onTimeConfirm(Date date, View v) {
                        // The outer class is named here because the local Calendar called
                        // selectedDate hides the field.
                        StudentPHRParentActivity.this.selectedDate = date;
                        String dateFormat = DateUtil.format(date, "yyyy-MM");
                        mTvDate.setText(dateFormat);
                        presenter.getPageData(true);
                    }

                    @Override
                    public void onTimeChanged(Date date) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
        new XPopup.Builder(this).asCustom(mTimePickerPopup).show();
    }
}
