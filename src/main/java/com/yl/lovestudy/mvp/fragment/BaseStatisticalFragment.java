/*
 * Base for date-based statistics lists: it shows today's date, lets the user pick another date in
 * a year-month-day popup, and hands the chosen date string to the subclass through onDateSelected.
 * It also formats an expected-versus-present summary line with the present count highlighted in
 * the theme colour. Load-more is turned off, so each date's data is a single load the subclass
 * starts.
 */
package com.yl.lovestudy.mvp.fragment;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.listener.TimePickerListener;

import android.annotation.SuppressLint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lxj.xpopupext.popup.TimePickerPopup;
import com.netease.nim.yl.R;
import com.yl.lovestudy.base.fragment.BaseListFragment;

import com.yl.lovestudy.base.mvp.AListPresenter;

import com.yl.lovestudy.utils.DateUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * 统计基类
 */
public abstract class BaseStatisticalFragment<P extends AListPresenter> extends BaseListFragment<P> {
    @BindView(R.id.rootView)
    public FrameLayout mRootView;
    @BindView(R.id.tv_statistics_info)
    public TextView mStatisticsInfo;
    @BindView(R.id.tv_date)
    public TextView mTvDate;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_statistical;
    }

    @Override
    public void initView() {
        mTvDate.setOnClickListener(this::onDateClicked);
        setLoadMoreEnabled(false);

        // Starts with today in yyyy-MM-dd form, the same format the picker writes back.
        mTvDate.setText(DateUtil.getTimeStr("yyyy-MM-dd"));
    }

    private void onDateClicked(View v) {
        showTimePicker();
    }

    /**
     * 展示选择时间面板
     */
    public void showTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January; the earliest selectable date is fixed,
        // and the latest is now, since selectedDate doubles as the range end.
        startDate.set(2010, 0, 1);

        TimePickerListener listener = new TimePickerListener() {

            @Override
            public void onTimeConfirm(Date date, View v) {
                mTvDate.setText(DateUtil.date2Str(date, "yyyy-MM-dd"));
                // The subclass receives the string just written to mTvDate, so the label and the
                // query always use the same yyyy-MM-dd text.
                onDateSelected(mTvDate.getText().toString());
            }

            @Override
            public void onTimeChanged(Date date) {
            }

            @Override
            public void onCancel() {
            }
        };

        TimePickerPopup popup = new TimePickerPopup(context).setMode(TimePickerPopup.Mode.YMD).setDefaultDate(selectedDate).setDateRange(startDate, selectedDate).setTimePickerListener(listener);
        new XPopup.Builder(context).asCustom(popup).show();
    }

    public abstract void onDateSelected(String date);

    @SuppressLint("DefaultLocale")
    public void showStatistics(int workerCount, int workedCount) {

        // DefaultLocale is suppressed because only integers are formatted.
        String text = String.format("汇总：应到%d人，实到%d人", workerCount, workedCount);

        SpannableString spannableString = new SpannableString(text);
        // The span covers the last len characters before the closing "人". For workerCount 30 and
        // workedCount 28 the text "汇总：应到30人，实到28人" has 14 characters and len is 2, so the span
        // runs from 11 to 13 and colours exactly "28".
        int len = String.valueOf(workedCount).length();
        spannableString.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_color)),
                spannableString.length() - 1 - len, spannableString.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        mStatisticsInfo.setText(spannableString);

    }
}
