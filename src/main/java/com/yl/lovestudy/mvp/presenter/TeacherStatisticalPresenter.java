/*
 * Fetches staff attendance for a statistics screen by day, week or month. getPageData asks for the
 * records of mDate, lists them and reports a total and a count. loadWeekData and loadMonthData ask
 * for summary rows and pass them straight to the view. setDate must be called before a load to
 * move away from today, in the form the chosen call expects.
 */
package com.yl.lovestudy.mvp.presenter;

import android.text.TextUtils;

import com.yl.lovestudy.bean.TeacherSign;
import com.yl.lovestudy.bean.TeacherSignMonth;
import com.yl.lovestudy.mvp.contract.TeacherStatisticalContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class TeacherStatisticalPresenter extends TeacherStatisticalContract.Presenter {
    /**
     * The day ("yyyy-MM-dd") or the month ("yyyy-MM") asked; today until the view sets another.
     */
    private String mDate = DateUtil.getTimeStr("yyyy-MM-dd");

    public TeacherStatisticalPresenter(TeacherStatisticalContract.View view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isMore) {
        super.getPageData(isMore);

        // Only mDate is sent; the page tracked by the base class is not part of this request.
        addRx2Destroy(new RxSubscriber<List<TeacherSign>>(Api.getKindergartenTeacherSign(mDate)) {
            @Override
            protected void _onNext(List<TeacherSign> teacherSigns) {
                // A null or empty response is shown as an empty list with zero counts.
                if (teacherSigns == null) {
                    teacherSigns = new ArrayList<>();
                }
                setDataList(teacherSigns);
                // Counts are computed from the same list just shown, so they always match what is
                // displayed.
                initStatisticsNumData(teacherSigns);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                mView.loadError();
            }
        });
    }

    public void setDate(String date) {
        mDate = date;
    }

    public void loadDayData() {
        // Reloads the day list by the paging path with isMore set to true.
        getPageData(true);
    }

    public void loadWeekData(String start, String end) {
        loadRows(Api.getTeacherSignWeek(start, end));
    }

    public void loadMonthData() {
        loadRows(Api.getTeacherSignMonth(mDate));
    }

    /**
     * Week and month share one response type; only its rows reach the view, and with no _onError
     * override failures use RxSubscriber's own handling.
     */
    private void loadRows(io.reactivex.Observable<TeacherSignMonth> source) {
        addRx2Destroy(new RxSubscriber<TeacherSignMonth>(source) {
            @Override
            protected void _onNext(TeacherSignMonth month) {
                mView.showMonthRecords(month.getRows());
            }
        });
    }

    /**
     * The kind picked in the type popup: 0 a day, 1 a week, 2 a month.
     */
    public void switchMode(int mode) {
        mView.switchMode(mode);
    }

    /**
     * 设置统计数字数据
     */
    private void initStatisticsNumData(List<TeacherSign> teacherSigns) {
        // allNum is every record; normalNum counts records whose late flag is non-empty, so flags
        // "0", "" and "1" give 3 and 2.
        int allNum = teacherSigns.size();
        int normalNum = 0;
        for (TeacherSign sign : teacherSigns) {
            if (!TextUtils.isEmpty(sign.getLate_work())) {
                normalNum++;
            }
        }

        mView.updateStatisticalNumberData(allNum, normalNum);
    }
}
