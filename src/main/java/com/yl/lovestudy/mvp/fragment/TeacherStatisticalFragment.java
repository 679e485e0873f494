/*
 * Drives a teacher sign-in statistics screen that shows one day, one week or one month at a time,
 * with the current mode held in viewMode. switchMode sets the header, arrows and summary line for
 * a mode and loads that mode's current period. tvDate holds the period as text: "yyyy-MM-dd" for a
 * day, "yyyy-MM" for a month, or "start~end" for a week. The week arrows read this text back to
 * compute the next range. Each load first stores the period on the presenter and then asks it for
 * data. Results arrive through updateList, showMonthRecords and showCounts, and each result
 * installs a fresh adapter on the RecyclerView.
 */
package com.yl.lovestudy.mvp.fragment;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.listener.TimePickerListener;
import com.lxj.xpopupext.popup.TimePickerPopup;
import com.netease.nim.yl.R;
import com.yl.lovestudy.adapter.TeacherStatisticsAdapter;
import com.yl.lovestudy.adapter.TeacherStatisticsMonthAdapter;
import com.yl.lovestudy.base.fragment.BaseFragment;
import com.yl.lovestudy.bean.TeacherSign;
import com.yl.lovestudy.bean.TeacherSignMonth;

import com.yl.lovestudy.widget.TypeSelectPopup;

import com.yl.lovestudy.mvp.contract.TeacherStatisticalContract;

import com.yl.lovestudy.mvp.presenter.TeacherStatisticalPresenter;

import com.yl.lovestudy.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TeacherStatisticalFragment extends BaseFragment<TeacherStatisticalPresenter> implements TeacherStatisticalContract.View {


    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.iv_arrow_left)
    public ImageView ivArrowLeft;
    @BindView(R.id.iv_arrow_right)
    public ImageView ivArrowRight;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.lay_top)
    public LinearLayout layTop;
    @BindView(R.id.tv_statistics_info)
    public TextView tvStatisticsInfo;
    @BindView(R.id.rv)
    public RecyclerView rv;

    @BindView(R.id.m_root_view)
    public FrameLayout mRootView;


    /**
     * Only switchMode changes this value. onDateClicked and onWeekNextClicked read it to choose
     * between a picker and a week shift.
     */
    public int viewMode = 0;//查看模式 0日， 1周  2月
    public LinearLayoutManager layoutManager;



    /**
     * The screen starts in day mode on today. The label, the presenter's date and tvDate all come
     * from the same "yyyy-MM-dd" string.
     */
    @Override
    public void initView() {

        tvType.setText("单日");
        tvType.setOnClickListener(this::onTypeClicked);
        tvDate.setOnClickListener(this::onDateClicked);
        rv.setFocusable(false);//设置其中的item不会抢占焦点
        rv.setOverScrollMode(View.OVER_SCROLL_NEVER);//取消水波纹或边界阴影
        rv.setFocusableInTouchMode(false);//设置是否可以在触摸模式里获得焦点。
        //强制获得焦点
        rv.requestFocus();
        layoutManager = new LinearLayoutManager(context);
        rv.setLayoutManager(layoutManager);
        // The date is stored before the load is requested, the same order that loadDay and
        // loadMonth keep.
        presenter.setDate(DateUtil.getTimeStr("yyyy-MM-dd"));
        presenter.loadDayData();
        tvDate.setText(DateUtil.getTimeStr("yyyy-MM-dd"));
    }



    private void onTypeClicked(View view) {
        new TypeSelectPopup(context, presenter).showAsDropDown(tvType);
    }

    /**
     * In week mode (1) a tap on the date does nothing, so weeks move only with the arrows.
     */
    private void onDateClicked(View view) {
        if (viewMode == 0) {
            showDayPicker();
        } else if (viewMode == 2) {
            showMonthPicker();
        }
    }

    /**
     * A new adapter is built for each result instead of the old adapter being updated.
     */
    @Override
    public void showDayRecords(List<TeacherSign> records) {
        TeacherStatisticsAdapter adapter = new TeacherStatisticsAdapter(context,records);
        rv.setAdapter(adapter);
    }

    /**
     * 切换模式 单日，单周，单月
     */
    @Override
    public void switchMode(int mode) {
        // The summary line shows only in day mode. In day and month mode the right arrow becomes a
        // picker icon and the left arrow is hidden.
        switch (mode) {
            case 0:
                tvType.setText("单日");
                viewMode = 0;
                ivArrowLeft.setVisibility(View.GONE);
                ivArrowRight.setVisibility(View.VISIBLE);
                ivArrowRight.setImageResource(R.mipmap.icon_pick_date);
                tvStatisticsInfo.setVisibility(View.VISIBLE);
                setDay(new Date());
                break;
            case 1:
                tvType.setText("单周");
                viewMode = 1;
                ivArrowLeft.setVisibility(View.VISIBLE);
                // Week mode opens on the current week, so the right arrow starts hidden and only
                // the left arrow can step back.
                ivArrowRight.setVisibility(View.GONE);
                ivArrowRight.setImageResource(R.mipmap.icon_arrow_next);
                tvStatisticsInfo.setVisibility(View.GONE);
                loadWeek(getWeekRange());
                break;
            case 2:
                tvType.setText("单月");
                viewMode = 2;
                ivArrowLeft.setVisibility(View.GONE);
                ivArrowRight.setVisibility(View.VISIBLE);
                ivArrowRight.setImageResource(R.mipmap.icon_pick_date);
                tvStatisticsInfo.setVisibility(View.GONE);
                setMonth(new Date());
                break;
            default:
                break;
        }
    }

    /**
     * 重置周范围
     *
     * @param isRight false为上一周 true为下一周
     * @return 重置后的开始时间到结束时间
     */
    public final String shiftWeekRange(boolean isRight) {
        // This relies on tvDate holding "start~end", which is true only after loadWeek. The left
        // arrow and the week branch of onWeekNextClicked are the only callers, and both run only
        // in week mode.
        String[] split = tvDate.getText().toString().split("~");
        int shift;
        if (isRight) {
            shift = 7;
        } else {
            shift = -7;
        }
        Calendar calendar = Calendar.getInstance();
        Date startTime = DateUtil.parse(split[0], "yyyy-MM-dd");
        calendar.setTime(startTime);
        // Both ends move by the same 7 days, and Calendar carries the change across month and year
        // boundaries, so the range stays exactly one week long.
        calendar.add(Calendar.DAY_OF_MONTH, shift);
        String start = DateUtil.format(calendar.getTime(), "yyyy-MM-dd");

        Date endTime = DateUtil.parse(split[1], "yyyy-MM-dd");
        calendar.setTime(endTime);
        calendar.add(Calendar.DAY_OF_MONTH, shift);
        String end = DateUtil.format(calendar.getTime(), "yyyy-MM-dd");

        // The new end is compared with today's date. When DateUtil.timeCompare returns false the
        // right arrow is hidden, which stops further forward steps.
        if (!DateUtil.timeCompare("yyyy-MM-dd", end, DateUtil.getTimeStr("yyyy-MM-dd"))) {
            ivArrowRight.setVisibility(View.GONE);
        } else {
            ivArrowRight.setVisibility(View.VISIBLE);
        }
        return start + "~" + end;
    }

    /**
     * 重置月范围
     *
     * @param date 日期
     */
    public final void setMonth(Date date) {
        // The "yyyy-MM" string that is displayed is also the value handed to the presenter.
        String month = DateUtil.format(date, "yyyy-MM");
        tvDate.setText(month);
        loadMonth(month);
    }

    public void loadMonth(String month) {
        // setDate must come before loadMonthData, as it does in loadDay and initView.
        presenter.setDate(month);
        presenter.loadMonthData();
    }

    /**
     * 重置日范围
     *
     * @param date 日期
     */
    public final void setDay(Date date) {
        String day = DateUtil.format(date, "yyyy-MM-dd");
        tvDate.setText(day);
        loadDay(day);
    }

    public void loadDay(String day) {
        presenter.setDate(day);
        presenter.loadDayData();
    }


    /**
     * 本周范围（周一至周日）
     */
    public final String getWeekRange() {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance(Locale.CHINA);
        // With the week starting on Monday, setting DAY_OF_WEEK to Sunday lands on the Sunday
        // after that week's Monday. The result is one Monday~Sunday string.
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        String start = dateFormat.format(cal.getTime());
        cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        String end = dateFormat.format(cal.getTime());
        return start + "~" + end;

    }

    @OnClick(R.id.iv_arrow_left)
    public void onWeekLastClicked() {
        // The left arrow is visible only in week mode, so this always shifts a "start~end" range.
        loadWeek(shiftWeekRange(false));
    }

    @OnClick(R.id.iv_arrow_right)
    public void onWeekNextClicked() {
        // The right arrow has two roles: it opens the matching picker in day or month mode and
        // moves a week forward in week mode.
        if (viewMode == 0) {
            showDayPicker();
        } else if (viewMode == 1) {
            loadWeek(shiftWeekRange((true)));
        } else if (viewMode == 2) {
            showMonthPicker();
        }

    }

    /**
     * 重置周范围
     *
     * @param weekRange 周
     */
    public final void loadWeek(String weekRange) {
        // The text is written first and then read back. weekRange must contain "~", otherwise split[1]
        // throws.
        tvDate.setText(weekRange);
        String[] split = tvDate.getText().toString().split("~");
        // The presenter receives the two halves as separate start and end strings.
        presenter.loadWeekData(split[0], split[1]);
    }


    @Override
    public void initData() {

    }

    /**
     * The day's records came: the presenter's list.
     */
    @Override
    public void updateList() {
        showDayRecords(presenter.getDataList());
    }

    @Override
    public void updateStatisticalNumberData(int signNum, int leaveNum) {
        // The counts pass through showCounts to showSummary, which formats the summary line.
        showCounts(signNum, leaveNum);
    }

    // The list view's other calls: the page has no paging, nor a refresh of its own.
    @Override
    public void changeItem(int position) {
    }

    @Override
    public void changeItem(int position, String payloads) {
    }

    @Override
    public void removeItem(int position) {
    }

    @Override
    public void refreshError() {
    }

    @Override
    public void loadMoreError() {
    }

    @Override
    public void finishLoadMore(boolean end) {
    }

    @Override
    public void noData() {
    }

    @Override
    public void finishRefresh() {
    }

    @Override
    public void insert(int positionStart, int itemCount) {
    }

    @Override
    public void showMonthRecords(List<TeacherSignMonth.RowsBean> records) {
        // Month rows use their own adapter type, which replaces whatever adapter was there before.
        TeacherStatisticsMonthAdapter adapter = new TeacherStatisticsMonthAdapter(context,records);
        rv.setAdapter(adapter);
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void showCounts(int receive, int actual) {
        showSummary(receive, actual);
    }

    @Override
    public void initPresenter() {
        presenter = new TeacherStatisticalPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_teacher_statistical;
    }

    @SuppressLint("DefaultLocale")
    public void showSummary(int receive, int actual) {
        // For example, receive 30 and actual 28 give "汇总：应到30人，实到28人", a string of 14 characters.
        String s = String.format("汇总：应到%d人，实到%d人", receive, actual);
        SpannableString spannableString = new SpannableString(s);
        String actualText = String.valueOf(actual);
        int length = actualText.length();
        // The span covers the digits of actual, ending just before the final character. In the
        // 14-character example it runs from 14-1-2=11 to 13, which colours "28".
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_color)),
                spannableString.length() - 1 - length, spannableString.length() - 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvStatisticsInfo.setText(spannableString);

    }

    public void showDayPicker() {
        // Both calendars start at the current moment. set then moves only the year, month and day
        // of the first one (months are 0-based), so the time of day is kept.
        Calendar calendar = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        calendar.set(2010, 0, 1);
        // The default date is the start of the range, so the picker opens at its earliest
        // selectable day. now caps the range at the present.
        TimePickerPopup timePickerPopup = new TimePickerPopup(context)
                .setDefaultDate(calendar)
                .setMode(TimePickerPopup.Mode.YMD)
                .setDateRange(calendar, now)
                .setTimePickerListener(new TimePickerListener() {
                    @Override
                    public void onTimeConfirm(Date date, View v) {
                        // The confirmed date goes through setDay, which updates tvDate and reloads
                        // that day.
                        setDay(date);
                    }

                    @Override
                    public void onTimeChanged(Date date) {

                    }

                    @Override
                    public void onCancel() {

                    }

                });

        new XPopup.Builder(context)
                .asCustom(timePickerPopup)
                .show();

    }

    public void showMonthPicker() {
        Calendar calendar = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        calendar.set(2010, 0, 1);
        // This is the same range set up as the day picker, but in year-month mode. The chosen date
        // is reduced to "yyyy-MM" by setMonth.
        TimePickerPopup timePickerPopup = new TimePickerPopup(context)
                .setDefaultDate(calendar)
                .setMode(TimePickerPopup.Mode.YM)
                .setDateRange(calendar, now)
                .setTimePickerListener(new TimePickerListener() {
                    @Override
                    public void onTimeConfirm(Date date, View v) {
                        setMonth(date);
                    }

                    @Override
                    public void onTimeChanged(Date date) {

                    }

                    @Override
                    public void onCancel() {

                    }

                });

        new XPopup.Builder(context)
                .asCustom(timePickerPopup)
                .show();

    }
}
