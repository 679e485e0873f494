/*
 * Shows attendance statistics for one day as a list managed by BaseListActivity, with a summary
 * line and a date label above it. The presenter owns the data list and the selected date, and the
 * adapter receives the same date as extra text. Picking a date updates the label, the presenter
 * and the adapter, then calls getPageData(true). initView dereferences statisticalAdapter, so
 * createAdapter must have run before it.
 */
package com.yl.lovestudy.mvp.activity;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lxj.xpopupext.popup.TimePickerPopup;
import com.netease.nim.yl.R;
import com.yl.lovestudy.adapter.StuStatisticalAdapter;
import com.yl.lovestudy.base.activity.BaseListActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.lxj.xpopupext.listener.TimePickerListener;

import com.lxj.xpopup.XPopup;

import com.yl.lovestudy.utils.DateUtil;

import java.util.Calendar;
import java.util.Date;

import com.yl.lovestudy.mvp.contract.StuStatisticalContract;

import com.yl.lovestudy.mvp.presenter.StuStatisticalPresenter;

public class StuStatisticalActivity extends BaseListActivity<StuStatisticalPresenter> implements StuStatisticalContract.View {

    @BindView(R.id.tv_statistics_info)
    public TextView mStatisticsInfo;
    @BindView(R.id.tv_date)
    public TextView mTvDate;
    @BindView(R.id.lay_top)
    public LinearLayout mLayTop;
    @BindView(R.id.rootView)
    public FrameLayout mRootView;

    /**
     * Created in createAdapter over the presenter's data list, and later methods assume it exists.
     */
    public StuStatisticalAdapter statisticalAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_stu_statistical;
    }

    @Override
    public void createPresenter() {
        presenter = new StuStatisticalPresenter(this);
    }

    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public void updateStatisticalNumberData(int requestCount, int requestNum) {
        // The summary holds the expected count and the actual count, and only the actual count
        // gets coloured.
        SpannableString string = new SpannableString(String.format("汇总：应到%d人，实到%d人", requestCount, requestNum));
        int length = String.valueOf(requestNum).length();//定义哪个位置变颜色
        // The span ends one character before the end, skipping the trailing unit character, and
        // starts length characters earlier. For requestNum 25, length is 2 and the span covers the
        // two digits of 25.
        string.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.theme_color)), string.length() - 1 - length, string.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mStatisticsInfo.setText(string);
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        // Shares the presenter's list object instead of copying it.
        statisticalAdapter = new StuStatisticalAdapter(this, presenter.getDataList());
        return statisticalAdapter;
    }

    @Override
    public void initView() {
        // Only the label and the adapter get today's date here; presenter.setDate is called only
        // after a picker confirmation.
        mTvDate.setText(DateUtil.getTimeStr("yyyy-MM-dd"));

        statisticalAdapter.setExtraText(DateUtil.getTimeStr("yyyy-MM-dd"));
        mTvDate.setOnClickListener(view -> showDatePicker());
        setTitle("考勤统计分析");
    }


    public final void showDatePicker() {

        // Now is both the default and the upper bound, so future days cannot be picked; the lower
        // bound is ten years back.
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -10);

        TimePickerPopup datePickerPopup = new TimePickerPopup(this)
                .setMode(TimePickerPopup.Mode.YMD)
                .setDefaultDate(selectedDate)
                .setDateRange(startDate, selectedDate)
                .setTimePickerListener(new TimePickerListener() {
                    @Override
                    public void onTimeConfirm(Date date, View v) {
                        // The label, presenter date and adapter text all get the same formatted
                        // string before the reload, so the new page is requested for the chosen
                        // day.
                        mTvDate.setText(DateUtil.date2Str(date, "yyyy-MM-dd"));
                        presenter.setDate(DateUtil.date2Str(date, "yyyy-MM-dd"));
                        statisticalAdapter.setExtraText(DateUtil.date2Str(date, "yyyy-MM-dd"));
                        presenter.getPageData(true);
                    }

                    @Override
                    public void onTimeChanged(Date date) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
        // This only shows the popup; the listener above does all the work on confirm.
        new XPopup.Builder(this)
                .asCustom(datePickerPopup)
                .show();

    }

}
